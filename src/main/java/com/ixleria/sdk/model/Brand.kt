package com.ixleria.sdk.model

import com.ixleria.sdk.util.SdkLogger

/**
 * This class allows to establish the link between a Brand displayed to the user and a brand enum managed by the SDK.
 * @param brandName String the brand enum name.
 * @constructor Constructs a Brand from a [BrandEnum] name.
 */
class Brand(val brandName: String) {

    /**
     * Fetches the BrandEnum linked to the instanced Brand object.
     * @return The BrandEnum object associated with the Brand object.
     */
    fun getBrandEnum() =
        fromName(brandName)

    /**
     * An unrecognized name resolves to DEFAULT's drawable and logs a warning on every call.
     */
    fun getDrawableId() =
        fromName(brandName).drawableId

    companion object {
        /**
         * Maps each reference brand (the key) to the brands linked to it (the values).
         * For example, visa is a reference key and visa electron is one of its linked brands.
         */
        private val associatedBrands = hashMapOf(
            BrandEnum.VISA to listOf(
                BrandEnum.VISA_DEBIT,
                BrandEnum.VISA_ELECTRON,
                BrandEnum.VPAY,
                BrandEnum.VISA_BBVA,
                BrandEnum.VISA_CHACO,
                BrandEnum.VISA_CIUDAD,
                BrandEnum.VISA_COLUMBIA,
                BrandEnum.VISA_COMAFI,
                BrandEnum.VISA_CORDOBESA,
                BrandEnum.VISA_CORRIENTES,
                BrandEnum.VISA_CREDICOOP,
                BrandEnum.VISA_FORMOSA,
                BrandEnum.VISA_GALICIA,
                BrandEnum.VISA_HIPOTECARIO,
                BrandEnum.VISA_HSBC,
                BrandEnum.VISA_ICBC,
                BrandEnum.VISA_INDUSTRIAL,
                BrandEnum.VISA_ITAU,
                BrandEnum.VISA_MACRO,
                BrandEnum.VISA_NACION,
                BrandEnum.VISA_NEUQUEN,
                BrandEnum.VISA_PATAGONIA,
                BrandEnum.VISA_PROVINCIA,
                BrandEnum.VISA_SANTANDER
            ),
            BrandEnum.MASTERCARD to listOf(
                BrandEnum.MAESTRO,
                BrandEnum.MASTERCARD_DEBIT,
                BrandEnum.MC_BBVA,
                BrandEnum.MC_CENCOSUD,
                BrandEnum.MC_CITYBANK,
                BrandEnum.MC_COLUMBIA,
                BrandEnum.MC_COMAFI,
                BrandEnum.MC_CORDOBA,
                BrandEnum.MC_FALABELLA,
                BrandEnum.MC_GALICIA,
                BrandEnum.MC_HSBC,
                BrandEnum.MC_ICBC,
                BrandEnum.MC_ITAU,
                BrandEnum.MC_MACRO,
                BrandEnum.MC_NACION,
                BrandEnum.MC_PATAGONIA,
                BrandEnum.MC_SANTANDER
            ),
            BrandEnum.AMEX to listOf(
                BrandEnum.AMEX_BANSUD,
                BrandEnum.AMEX_GALICIA,
                BrandEnum.AMEX_HSBC,
                BrandEnum.AMEX_NARANJA,
                BrandEnum.AMEX_PATAGONIA,
                BrandEnum.AMEX_SANTANDER
            ),
            BrandEnum.EDENRED_CO to listOf(
                BrandEnum.EDENRED_CO_TR,
                BrandEnum.EDENRED_CO_GIFT,
                BrandEnum.EDENRED_CO_GAS,
                BrandEnum.EDENRED_CO_DON,
            )
        )

        /**
         * Fetches the reference brand for the given brand enum.
         * If the brand is not defined in associatedBrands it is only linked to itself and thus will be its own reference.
         * @param brand the [BrandEnum] which need a reference.
         * @return a [BrandEnum] which is the reference of the given param.
         */
        fun getReferenceBrand(brand: BrandEnum): BrandEnum {
            // HashMap key order is unspecified, so each linked brand must appear under one key
            // only, as it does now, or the result would vary.
            for (referenceBrand in associatedBrands.keys) {
                // The key comes from the map's own key set, so the lookup is never null.
                if (associatedBrands[referenceBrand]!!.contains(brand)) {
                    return referenceBrand
                }
            }
            // Reference keys and unlisted brands map to themselves, e.g. VISA gives VISA,
            // VISA_ELECTRON gives VISA.
            return brand
        }

        /**
         * Fetches the [BrandEnum] matching a String.
         * @param name the String holding the raw Brand name.
         * @return the matching BrandEnum, or [BrandEnum.DEFAULT] if the name is not recognized.
         */
        fun fromName(name: String) = try {
            // valueOf needs the exact constant name, so "visa" maps to DEFAULT while "VISA" maps
            // to VISA.
            BrandEnum.valueOf(name)
        } catch (e: IllegalArgumentException) {
            SdkLogger.warning("Brand not recognized by SDK: $name")
            BrandEnum.DEFAULT
        }

        /**
         * Creates a [Brand] from a [BrandEnum]
         * @param brandEnum the BrandEnum used to create the Brand.
         * @return a Brand.
         */
        fun getBrand(brandEnum: BrandEnum) = Brand(brandEnum.name)
    }

    /**
     * Equality compares raw names, so two different unrecognized names are unequal even though
     * both resolve to DEFAULT.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Brand) {
            brandName == other.brandName
        } else {
            // For a non-Brand this is a reference check, so it is always false.
            super.equals(other)
        }
}
