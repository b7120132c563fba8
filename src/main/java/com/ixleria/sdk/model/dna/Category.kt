package com.ixleria.sdk.model.dna

import com.ixleria.sdk.model.enums.AppId

/**
 * The Category dna object holds a list of card names and a list of fields.
 * @param name String.
 * @param appId [AppId]
 */
class Category(internal val name: String, val appId: AppId) {
    internal val cardList: MutableList<String> = mutableListOf()

    internal val fieldList: MutableList<Field> = mutableListOf()

    /**
     * Adds the given card to the category's card list.
     * @param card String.
     */
    internal fun addCard(card: String) {
        // Duplicate card names are kept; no check is made here.
        cardList.add(card)
    }

    /**
     * Adds the given field to the category's field list.
     * @param field Field
     */
    internal fun addField(field: Field) {
        // Unlike Card.addField, fields with an existing name are added again.
        fieldList.add(field)
    }
}
