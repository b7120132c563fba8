/*
 * Data class with a nullable card number, main-card flag and type; equality compares all three.
 */
package com.quadero.subecommons.api.physical_sube.model

data class SelbeRen(
    var cardNumber: String?,
    var mainCard: Boolean,
    var type: String
)
