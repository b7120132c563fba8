/*
 * Maps a category JSON object's appId field to an AppId, where CARD is the only value.
 */
package com.ixleria.sdk.model.enums

import org.json.JSONObject

enum class AppId {

    CARD;

    companion object {
        /**
         * from json object
         */
        internal fun fromCategoryJsonObject(categoryJsonObject: JSONObject): AppId{
            // A missing key gives null, which also yields CARD.
            return when(categoryJsonObject.opt("appId") as String?) {
                "card" -> CARD
                else -> CARD
            }
        }

    }
}
