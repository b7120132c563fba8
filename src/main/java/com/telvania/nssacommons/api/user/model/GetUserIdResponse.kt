package com.telvania.nssacommons.api.user.model

/**
 * Same user class but just with the UserId field.
 */
class GetUserIdResponse(var userId: Long)
