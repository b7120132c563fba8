/*
 * Converts a JSON text of test cards into a list of TestCardBrand groups. The public
 * convertToTestCardBrandList walks the top-level "cards" array and builds one TestCardBrand per
 * entry. It fills each group's testCards from a nested array under the same key, using the two
 * private helpers for the optional brands and properties arrays. Any parsing or cast failure
 * anywhere yields an empty list rather than a partial result.
 */
package com.ixleria.sdk.manager.testCard

import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.testCard.Status
import com.ixleria.sdk.model.testCard.TestCard
import com.ixleria.sdk.model.testCard.TestCardBrand

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Class implementing the parsing logic of testCards.
 */
internal object TestCardParser {

    /**
     * The same key names both the top-level group array and the array of cards inside each group.
     */
    private const val CARDS = "cards"
    private const val BRAND = "brand"
    private const val PAN = "pan"
    private const val EXPIRY_DATE = "expiryDate"
    private const val SECURITY_CODE = "securityCode"
    private const val STATUS = "status"
    private const val DETAIL = "detail"
    private const val BRANDS = "brands"
    private const val PROPERTIES = "properties"

    /**
     * This function extracts the array of brands embedded in a test card. This array may be absent.
     * @param jsonArray the brands array of a test card, or null.
     */
    private fun extractBrands(jsonArray: JSONArray?): List<Brand> {
        val brands = mutableListOf<Brand>()
        // A missing brands array yields an empty list, so cards without brands still parse.
        jsonArray?.let { array ->
            for (index in 0 until array.length()) {
                // A non-string element throws ClassCastException, which the public parser turns
                // into an empty result.
                brands.add(Brand(array.get(index) as String))
            }
        }
        return brands
    }

    private fun extractProperties(jsonArray: JSONArray?): MutableList<String> {
        val properties = mutableListOf<String>()
        jsonArray?.let { array ->
            for (index in 0 until array.length()) {
                properties.add(array.get(index) as String)
            }
        }
        return properties
    }

    /**
     * This function parses a JsonString into a List of [TestCardBrand].
     */
    fun convertToTestCardBrandList(jsonString: String): List<TestCardBrand> = try {
        val listTestCardBrands = mutableListOf<TestCardBrand>()
        val json = JSONObject(jsonString)
        val cards = json.getJSONArray(CARDS)
        for (i in 0..<cards.length()) {
            val jsonObject = cards.getJSONObject(i)
            val testCardBrand = TestCardBrand(Brand(jsonObject.getString(BRAND)))
            val testCards = jsonObject.getJSONArray(CARDS)
            for (jsonTestCard in 0..<testCards.length()) {
                val testCardJsonObject = testCards.getJSONObject(jsonTestCard)
                // pan, status and detail are required, because getString throws when any of them
                // is missing. optString below gives an empty string for an absent expiry date or
                // security code.
                val pan = testCardJsonObject.getString(PAN)
                val expiry = testCardJsonObject.optString(EXPIRY_DATE)
                val securityCode = testCardJsonObject.optString(SECURITY_CODE)
                val status = Status.fromName(testCardJsonObject.getString(STATUS))
                val detail = testCardJsonObject.getString(DETAIL)
                val brands = extractBrands(testCardJsonObject.optJSONArray(BRANDS))
                val properties = extractProperties(testCardJsonObject.optJSONArray(PROPERTIES))
                val testCard = TestCard(pan, expiry, securityCode, status, detail, brands, properties)
                val statusName = testCardJsonObject.getString(STATUS)
                testCard.status = Status.fromName(statusName)
                testCardBrand.testCards.add(testCard)
            }
            listTestCardBrands.add(testCardBrand)
        }
        listTestCardBrands.toList()
    } catch (e: JSONException) {
        emptyList()
    } catch (e: RuntimeException) {
        emptyList()
    }
}
