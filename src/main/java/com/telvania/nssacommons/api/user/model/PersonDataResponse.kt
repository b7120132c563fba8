/*
 * Holds a person's identity, contact and birth data, all as strings.
 */
package com.telvania.nssacommons.api.user.model

class PersonDataResponse(
    var birthdate: String,
    var cuil: String,
    var documentNumber: String,
    var email: String,
    var gender: String,
    var lastname: String,
    var name: String,
    var phoneNumber: String,
    var subeUserId: String,
    var tramitId: String
)
