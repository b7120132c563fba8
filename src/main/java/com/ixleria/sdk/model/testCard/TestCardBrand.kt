/*
 * A brand with its test cards, where testCards is excluded from equals and copy.
 */
package com.ixleria.sdk.model.testCard

import com.ixleria.sdk.model.Brand

data class TestCardBrand(val brand: Brand) {
    val testCards: MutableList<TestCard> = mutableListOf()
}
