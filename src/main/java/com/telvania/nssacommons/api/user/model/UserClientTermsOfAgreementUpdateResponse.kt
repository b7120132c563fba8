/*
 * Plain holder pairing a non-null type string with an integer version.
 */
package com.telvania.nssacommons.api.user.model

class UserClientTermsOfAgreementUpdateResponse (
        var type : String,
        var version : Int
)
