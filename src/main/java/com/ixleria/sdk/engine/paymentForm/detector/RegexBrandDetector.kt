/*
 * Detects a card brand from the number's leading digits using fixed prefix patterns, with no file
 * access. The number is stripped of whitespace, the patterns are tried in a set order, and the
 * first match returns its brand as a single-item list. forceLocal is ignored here.
 */
package com.ixleria.sdk.engine.paymentForm.detector

import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum

object RegexBrandDetector : BrandDetector {

    /**
     * Each pattern ends in .* and is used with matches, so it is only a prefix test on the cleaned
     * number.
     */
    private val REGEX_VISA_ELECTRON =
            "^(4913|4917|4026|417500|4508|4844).*".toRegex()
    private val REGEX_VISA =
            "^4.*".toRegex()
    private val REGEX_AMEX =
            "^3[47].*".toRegex()
    private val REGEX_BANCONTACT =
            "^6703.*".toRegex()
    private val REGEX_MAESTRO =
            "^(5000|5018|502|503|506|56|58|6304|639|6220|67).*".toRegex()
    private val REGEX_DINERS =
            "^(30[6-9]|36|38).*".toRegex()
    private val REGEX_DINERS_BLANCHE =
            "^30[0-5].*".toRegex()
    /**
     * The 622 branch accepts six-digit prefixes 622126 through 622925; for example, 622500 passes
     * through [2-8][0-9]{2}.
     */
    private val REGEX_DISCOVER =
            "^(6011|622(12[6-9]|1[3-9][0-9]|[2-8][0-9]{2}|9[0-1][0-9]|92[0-5]|64[4-9])|65).*".toRegex()
    private val REGEX_MASTERCARD =
            "^(51|52|53|54|55|59|22|23|24|25|26|27).*".toRegex()
    private val REGEX_JCB =
            "^35.*".toRegex()
    private val REGEX_APETIZ =
            "^507596.*".toRegex()
    private val REGEX_EDENRED =
            "^507598.*".toRegex()
    private val REGEX_CHQ_DEJ =
            "^507599.*".toRegex()
    private val REGEX_SODEXO =
            "^507597.*".toRegex()

    override fun detect(panNumber: String, forceLocal: Boolean): List<Brand> {
        val cleanPanNumber = removeSpaces(panNumber)

        // Order matters where prefixes overlap. "4917 0000" is cleaned to "49170000" and matches
        // this pattern, so it never reaches REGEX_VISA, which would also accept it.
        if (REGEX_VISA_ELECTRON.matches(cleanPanNumber)) { // check before visa
            return listOf(Brand.getBrand(BrandEnum.VISA_ELECTRON))

        } else if (REGEX_VISA.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.VISA))

        } else if (REGEX_AMEX.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.AMEX))

        } else if (REGEX_BANCONTACT.matches(cleanPanNumber)) { // check before maestro
            return listOf(Brand.getBrand(BrandEnum.BANCONTACT))

        } else if (REGEX_MAESTRO.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.MAESTRO))

        } else if (REGEX_DINERS.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.DINERS))

        } else if (REGEX_DINERS_BLANCHE.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.DINERS_BLANCHE))

        } else if (REGEX_DISCOVER.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.DISCOVER))

        } else if (REGEX_MASTERCARD.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.MASTERCARD))

        } else if (REGEX_JCB.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.JCB))
        }
        else if (REGEX_APETIZ.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.APETIZ))
        }
        else if (REGEX_EDENRED.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.EDENRED))
        }
        else if (REGEX_CHQ_DEJ.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.CHQ_DEJ))
        }
        else if (REGEX_SODEXO.matches(cleanPanNumber)) {
            return listOf(Brand.getBrand(BrandEnum.SODEXO))
        }

        // Reached for an empty number or any prefix no pattern covers.
        return listOf(Brand.getBrand(BrandEnum.DEFAULT))
    }
}
