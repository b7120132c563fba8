/*
 * Groups document number, gender and process id, all as non-null strings.
 */
package com.telvania.nssacommons.api.user.model

class ValidateRenaperDataV2Request(
        var documentNumber : String,
        var gender : String,
        var processId : String
)
