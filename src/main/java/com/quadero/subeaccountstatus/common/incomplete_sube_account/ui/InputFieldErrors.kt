/*
 * Holds one error message each for card, clave and pin fields.
 */
package com.quadero.subeaccountstatus.common.incomplete_sube_account.ui

data class InputFieldErrors(
    val cardErrorMessages: String,
    val claveErrorMessages: String,
    val pinErrorMessages: String
)
