/*
 * Data class with a single mutable field, so equality compares that one value.
 */
package com.telvania.nssacommons.api.user.model

data class AppNameRequest(
    var custClientIdEmailParameter: String
)
