/*
 * Request carrying only the new key as a mutable string.
 */
package com.quadero.subecommons.api.physical_sube.model

class UpdClaveSubeRequest(
    var newKey: String
)
