package com.telvania.user.common.data.api.user_login.model

/**
 * Modelo para el request del login con credenciales
 */
data class StartLoginWithCredentialsRequest(

    var clientId: String,
    var firebaseToken: Boolean = true,
    var grantType: String,
    var password: String,
    var realm: String,
    var tokenRecaptcha: String,
    var username: String
)
