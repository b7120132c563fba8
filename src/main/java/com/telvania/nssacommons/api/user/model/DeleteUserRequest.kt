/*
 * Groups the six text fields of a request to delete a user.
 */
package com.telvania.nssacommons.api.user.model

class DeleteUserRequest(
    var adminSsoUsername: String,
    var clientId: String,
    var comments: String,
    var email: String,
    var requestingEntity: String,
    var username: String
)
