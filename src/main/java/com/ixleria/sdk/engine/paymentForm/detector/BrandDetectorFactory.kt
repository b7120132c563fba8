/*
 * Chooses a BrandDetector for the given type and passes along the brands the caller supports.
 */
package com.ixleria.sdk.engine.paymentForm.detector

import android.content.Context
import com.ixleria.sdk.model.Brand

internal object BrandDetectorFactory {

    fun getBrandDetector(
            brandDetectorType: BrandDetectorType,
            context: Context,
            supportedBrandList: List<Brand>,
            testCardsList: List<String> = ArrayList()
    ): BrandDetector {

        return when(brandDetectorType) {
            BrandDetectorType.BIN_RANGE -> BinRangeFileBrandDetector(context, supportedBrandList)
            // testCardsList is used only by this branch and defaults to an empty list.
            BrandDetectorType.TEST_CARDS -> TestCardsFileBrandDetector(context, supportedBrandList, testCardsList)
        }
    }

    enum class BrandDetectorType {
        BIN_RANGE, TEST_CARDS;
    }

}
