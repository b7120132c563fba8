package com.ixleria.sdk.util

import android.content.Context
import com.ixleria.sdk.manager.testCard.TestCardParser
import com.ixleria.sdk.model.testCard.TestCardBrand
import java.io.IOException

/**
 * The test cards offered in test mode: read from the SDK's asset and narrowed to what the
 * merchant's form allows.
 */
internal object TestCardHolder {

    /** Asset holding the test cards by brand, in the shape that [TestCardParser] reads. */
    private const val TEST_CARDS_ASSET = "payment_sdk_test_cards.json"

    /**
     * All the test cards of the asset, by brand; an empty list when the asset cannot be read or
     * parsed.
     */
    fun getTestCardFromAssets(context: Context): List<TestCardBrand> = try {
        val json = context.assets.open(TEST_CARDS_ASSET).bufferedReader().use { it.readText() }
        TestCardParser.convertToTestCardBrandList(json)
    } catch (e: IOException) {
        SdkLogger.warning(TestCardHolder::class.java.toString(), "Test cards asset unreadable", e)
        emptyList()
    }

    /**
     * Keeps the cards whose properties are all in [testCardsFilter] (a card without properties is
     * always kept), and the brands left with at least one card. The given lists are not changed.
     */
    fun filterTestCardList(
        testCardList: List<TestCardBrand>,
        testCardsFilter: List<String>
    ): List<TestCardBrand> = testCardList.mapNotNull { testCardBrand ->
        val kept = testCardBrand.testCards.filter { testCardsFilter.containsAll(it.properties) }
        if (kept.isEmpty()) {
            null
        } else {
            TestCardBrand(testCardBrand.brand).apply { testCards.addAll(kept) }
        }
    }
}
