/*
 * Models a typed message about a user. Moshi first parses JSON into UserAdditionalDataJson, then
 * Adapter turns it into this class, filling in a default when the type is absent.
 */
package com.telvania.nssacommons.api.user.model

import com.squareup.moshi.FromJson

/**
 * message may be null.
 */
class UserAdditionalData (
    var type: Type,
    var message: String?
) {

    /**
     * NONE stands for the case where JSON gives no type.
     */
    enum class Type {
        RENAPER_NOHIT_ERROR,
        RENAPER_UNAVAILABLE_ERROR,
        NONE
    }

    /**
     * Works only once added to a Moshi builder.
     */
    class Adapter {

        // A missing type maps to NONE
        @FromJson
        fun fromJson(userAdditionalDataJson: UserAdditionalDataJson): UserAdditionalData {
            // Matching is exact and case-sensitive: "RENAPER_NOHIT_ERROR" gives
            // RENAPER_NOHIT_ERROR, but any other name makes enumValueOf throw
            // IllegalArgumentException.
            val type: Type = userAdditionalDataJson.type?.let { enumValueOf<Type>(it) } ?: Type.NONE
            val message = userAdditionalDataJson.message

            return UserAdditionalData(type, message)
        }
    }
}
