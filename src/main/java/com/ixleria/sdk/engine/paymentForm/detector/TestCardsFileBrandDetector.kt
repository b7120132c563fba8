/*
 * Detects card brands by matching a PAN against the test cards loaded from the app's assets.
 * detect passes the PAN through removeSpaces, getBrand finds the matching card's brands, and
 * generateListOfDetectedBrands narrows them to supported brands.
 */
package com.ixleria.sdk.engine.paymentForm.detector

import android.content.Context
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.util.TestCardHolder

class TestCardsFileBrandDetector(
    val context: Context,
    private val supportedBrandList: List<Brand>,
    testCardsFilter: List<String> = ArrayList()
) : BrandDetector {

    /**
     * Loaded and filtered once, at construction, so a new filter needs a new detector.
     */
    private val testCardList = TestCardHolder.filterTestCardList(
        testCardList = TestCardHolder.getTestCardFromAssets(context),
        testCardsFilter = testCardsFilter
    )

    /**
     * Precondition: non-empty input, which detect ensures. With [A, B] and only B supported, the
     * result is [B]; if neither is supported it is [A]; a single brand is returned even if
     * unsupported.
     */
    private fun generateListOfDetectedBrands(brandList: List<Brand>): List<Brand> {
        val detectedBrandList = ArrayList<Brand>()

        if (brandList.size > 1) {
            brandList.forEach {
                if (supportedBrandList.contains(it)) {
                    detectedBrandList.add(it)
                }
            }

            if (detectedBrandList.isEmpty()) {
                detectedBrandList.add(brandList[0])
            }
        } else {
            detectedBrandList.add(brandList[0])
        }

        return detectedBrandList
    }

    /**
     * The first card whose pan equals the input exactly wins. With no match, the result is a
     * single DEFAULT brand.
     */
    private fun getBrand(panNumber: String): List<Brand> {
        try {
            testCardList.forEach { testCardBrand ->
                testCardBrand.testCards.forEach { testCard ->
                    if (testCard.pan == panNumber) {
                        return testCard.brands
                    }
                }
            }
        } catch (e: NoSuchElementException) {
            return listOf(Brand("DEFAULT"))
        }
        return listOf(Brand("DEFAULT"))
    }

    override fun detect(panNumber: String, forceLocal: Boolean): List<Brand> {
        val brandList = getBrand(removeSpaces(panNumber))
        // A matched card with no brands also yields DEFAULT, so brandList[0] below never sees an
        // empty list.
        return if (brandList.isEmpty()) {
            listOf(Brand("DEFAULT"))
        } else {
            generateListOfDetectedBrands(brandList)
        }
    }

}
