/*
 * Pairs a non-null alias with a non-null phone number.
 */
package com.telvania.nssacommons.api.user.model

class UserUpdateRequest (
        var alias : String,
        var phoneNumber : String
)
