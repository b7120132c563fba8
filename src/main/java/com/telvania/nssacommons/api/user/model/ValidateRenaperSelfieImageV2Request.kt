/*
 * Pairs a selfie image, held as a string, with a device token.
 */
package com.telvania.nssacommons.api.user.model

class ValidateRenaperSelfieImageV2Request (
        var selfieImage : String,
        var deviceToken : String
)
