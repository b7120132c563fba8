/*
 * Holds a user's data, register date, additional data and two status flags. Moshi reads the JSON
 * key "aditionalData", spelled that way, into additionalData, and it needs a converter for
 * UserAdditionalData, such as its Adapter.
 */
package com.telvania.nssacommons.api.user.model

import com.squareup.moshi.Json

/**
 * Model class for a user minimal information.
 */
class GetUserResponse(
    var userId: String,
    var user: UserData,
    var registerDate: String,
    @Json(name = "aditionalData") var additionalData: UserAdditionalData,
    var onboardingInProgress: Boolean,
    var userRegistered: Boolean
) {
    /**
     * Nothing in this class reads these constants.
     */
    companion object {
        /**
         * Each constant's value is exactly its own name, so it can be compared with a received
         * code string.
         */
        const val PERSON_ALREADY_EXISTS = "PERSON_ALREADY_EXISTS"
        const val BAD_REQUEST = "BAD_REQUEST"
        const val RENAPER_NOT_DATA_FOUND = "RENAPER_NOT_DATA_FOUND"
        const val RENAPER_UNAVAILABLE_ERROR = "RENAPER_UNAVAILABLE_ERROR"
        const val UNREGISTERED_USER_ERROR = "UNREGISTERED_USER_ERROR"
        const val RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2 = "RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2"
    }
}
