/*
 * Models a user's profile with a status enum, and builds it from the raw JSON form. Moshi calls
 * the Adapter's @FromJson method with an already parsed UserDataJson. That method maps the status
 * string onto a UserStatus constant and copies every other field across unchanged.
 */
package com.telvania.nssacommons.api.user.model

import com.squareup.moshi.FromJson

class UserData (
        var userStatus : UserStatus,
        var name : String?,
        var lastName : String?,
        var alias : String?,
        var email : String,
        var phoneNumber : String?
) {


    enum class UserStatus {
        REQUIRES_VERIFY_EMAIL,
        REQUIRES_UPDATE_PASSWORD,
        REQUIRES_RENAPER_DATA_VALIDATION,
        REQUIRES_RENAPER_SELFIE_VALIDATION,
        PENDING_RENAPER_SELFIE_VALIDATION,
        REQUIRES_TERMS_OF_AGREEMENT_ACCEPTATION,
        REQUIRES_ADD_USER_TO_GROUP,
        NONE
    }

    /**
     * Equality compares only status, name, last name and email, so two users differing just in
     * alias or phone number are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserData) return false
        return this.userStatus == other.userStatus &&
                this.name == other.name &&
                this.lastName == other.lastName &&
                this.email == other.email
    }

    class Adapter {

        @FromJson
        fun fromJson (userStatusString: UserDataJson) : UserData {
            // A null status becomes NONE. A status string that matches no constant name exactly
            // makes valueOf throw IllegalArgumentException.
            val userStatus = userStatusString.userStatus?.let { UserStatus.valueOf(it) } ?: kotlin.run { UserData.UserStatus.NONE }
            return UserData( userStatus, userStatusString.name, userStatusString.lastName, userStatusString.alias, userStatusString.email, userStatusString.phoneNumber)
        }

    }

}
