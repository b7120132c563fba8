/*
 * Holds a current key and its replacement together as one mutable request value.
 */
package com.quadero.subecommons.api.physical_sube.model

class UpdpinSubeRequest(
    var currentKey: String,
    var newKey: String,
)
