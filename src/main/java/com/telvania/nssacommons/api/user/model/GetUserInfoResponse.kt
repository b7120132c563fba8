/*
 * Holds a user's id, name, identity number, city, type and activity category fields.
 */
package com.telvania.nssacommons.api.user.model

class GetUserInfoResponse(
    var city: String,
    var emvcoActivityDescription: String,
    var emvcoCategoryCode: String,
    var emvcoSubCategoryName: String,
    var fullName: String,
    var identityNumber: String,
    var userId: Long,
    var userType: String
)
