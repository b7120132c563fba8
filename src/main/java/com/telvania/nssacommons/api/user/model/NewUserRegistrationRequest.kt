/*
 * Groups the six text fields of a registration request, password included.
 */
package com.telvania.nssacommons.api.user.model

class NewUserRegistrationRequest(
    var custClientIdEmailParameter: String,
    var email: String,
    var password: String,
    var phoneNumber: String,
    var mobileToken: String,
    var clientId: String
)
