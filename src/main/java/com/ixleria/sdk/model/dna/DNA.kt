/*
 * Holds one payment session's settings plus card, category and token lists that callers fill in.
 * isRegister reads the amount, and getBrandPriorityAsListOfString flattens brandPriority. copyDna
 * duplicates the session and deep-copies its cards.
 */
package com.ixleria.sdk.model.dna

import com.ixleria.sdk.model.Brand

data class DNA(
    var amount: Long,
    var currency: String,
    var shopName: String,
    var mode: String,
    var version: Int,
    var jSessionId: String,
    var country: String,
    var apiRestVersion: String = "V4",
    var orderId: String? = null,
    var brandPriority: List<Brand>? = null,
    var testCards: MutableList<String> = mutableListOf()
) {

    internal var googlePayForm: GooglePayForm? = null
    internal var forceToken = false
    internal var cardList = mutableListOf<Card>()
    internal var brandsForActiveCategory: List<Brand> = mutableListOf()
    internal var categoryList = mutableListOf<Category>()
    internal var tokenList = mutableListOf<Token>()

    /**
     * Any nonzero amount, including a negative one, yields false.
     */
    internal fun isRegister(): Boolean = amount == 0L

    internal fun addCard(card: Card) {
        cardList.add(card)
    }

    internal fun addCategory(category: Category) {
        categoryList.add(category)
    }

    internal fun addGooglePayForm(googlePayForm: GooglePayForm) {
        this.googlePayForm = googlePayForm
    }

    internal fun copyDna() : DNA {
        // Data-class copy() carries only constructor properties. googlePayForm, forceToken,
        // categoryList, tokenList and brandsForActiveCategory start at their defaults in the copy,
        // and only cardList is carried over below.
        val dnaCp = this.copy()
        val newCardList = mutableListOf<Card>()
        cardList.forEach {
            newCardList.add(it.copyCard())
        }
        dnaCp.cardList = newCardList
        return dnaCp
    }

    internal fun getBrandPriorityAsListOfString() : ArrayList<String>{
        val arrayList = arrayListOf<String>()
        // A null brandPriority yields an empty list. Each brand contributes its enum constant's
        // name.
        brandPriority?.forEach { brand ->
            arrayList.add(brand.getBrandEnum().name)
        }
        return arrayList
    }

}
