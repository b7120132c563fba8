package com.telvania.user.common.data.api.user_login.model

/**
 * Modelo para el request del login con el refresh token.
 */
data class StartLoginWithRefreshTokenRequest(

    var clientId: String,
    var firebaseToken: Boolean = true,
    var grantType: String,
    var realm: String,
    var refreshToken: String
)
