/*
 * Mutable request body that carries only a device token.
 */
package com.quadero.subecommons.api.physical_sube.model

import androidx.annotation.Keep

@Keep
class CardUserRegistrationStatusRequest(
        var deviceToken:String
) {
}
