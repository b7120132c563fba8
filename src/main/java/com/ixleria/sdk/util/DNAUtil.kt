/*
 * Reads a DNA object to list its brands, to pick and trim the card for the preferred brand, and to
 * fetch a field's rules, falling back to the card whose brand is DEFAULT.
 */
package com.ixleria.sdk.util

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.BrandEnum
import com.ixleria.sdk.model.dna.Card
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import org.json.JSONObject

object DNAUtil {

    /**
     * Keeps the card order and drops every card whose brand equals the default brand.
     */
    internal fun getBrandNameList(dna: DNA): List<Brand> {
        return dna.cardList.map { it.brand }.filter { it != Brand.getBrand(BrandEnum.DEFAULT) }.toList()
    }

    /**
     * Sorts the caller's brandsList in place by priority and takes the first card matching its
     * head, so brandsList must not be empty; the removals below change that same card inside
     * dna.cardList.
     */
    internal fun getDNAAssociatedCard(dna: DNA, brandsList: MutableList<String>, paymentInfo: JSONObject): Card? {
        val brandPriority = dna.brandPriority
        // Brands absent from the priority list get index -1 and are sorted first
        brandsList.sortBy { brandName -> brandPriority?.indexOfFirst { brand -> brand.brandName == brandName } }
        val card = dna.cardList.firstOrNull { it.brand.brandName == brandsList[0] }
        // Fields already provided by the payment data are removed from the card
        card?.fieldList?.removeAll { field ->
            field.getType() == Field.Type.PAN || field.getType() == Field.Type.EXPIRY_DATE
        }
        // Drops fields that offer no real choice, e.g. a list field with one value, or an
        // installments field with two values where one is keyed DYNAMIC.
        card?.fieldList?.removeAll { field ->
            (field.getType() == Field.Type.INSTALLMENTS || field.getType() == Field.Type.FIRST_INSTALLMENTS_DELAY || field.getType() == Field.Type.LIST) && field.values.size == 1 ||
                    (field.getType() == Field.Type.INSTALLMENTS || field.getType() == Field.Type.FIRST_INSTALLMENTS_DELAY) && field.values.size == 2 &&
                    (field.values.firstOrNull { it.key == "DYNAMIC" } != null)
        }
        card?.fieldList?.removeAll { field ->
            field.getType() == Field.Type.CVV
        }
        if (paymentInfo.has("email")) {
            card?.fieldList?.removeAll { field ->
                field.name == "cardHolderMail"
            }
        }
        // False whenever any level of the nested path is missing.
        val nameAddress = paymentInfo
                .optJSONObject("paymentMethodData")
                ?.optJSONObject("info")
                ?.optJSONObject("billingAddress")
                ?.has("name") ?: false
        if (nameAddress) {
            card?.fieldList?.removeAll { field ->
                field.name == "cardHolderName"
            }
        }

        return card
    }

    /**
     * Uses the card of the given brand when present, otherwise the DEFAULT card, and returns an
     * empty list when neither is found.
     */
    internal fun getRules(dna: DNA, brand: Brand, fieldName: String): MutableList<BaseRule> {
        val card = dna.cardList.firstOrNull { it.brand.brandName == brand.brandName }
        if (card != null) {
            return card.getField(fieldName)!!.getRules()
        }
        return dna.cardList.firstOrNull { it.brand.brandName == "DEFAULT" }
                ?.getField(fieldName)?.getRules() ?: ArrayList()
    }
}
