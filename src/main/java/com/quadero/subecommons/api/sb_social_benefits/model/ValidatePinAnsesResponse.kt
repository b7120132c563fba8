/*
 * Carries a Boolean status and a String message as a simple result.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

class ValidatePinAnsesResponse(var status : Boolean, var message: String)
