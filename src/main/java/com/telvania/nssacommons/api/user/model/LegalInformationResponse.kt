/*
 * Holds a legal text with its type and an integer version.
 */
package com.telvania.nssacommons.api.user.model

class LegalInformationResponse(
    var description: String,
    var type : String,
    var version : Int
)
