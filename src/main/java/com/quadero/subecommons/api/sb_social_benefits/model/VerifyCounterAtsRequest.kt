/*
 * Empty request type with no fields, constructor parameters or members.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

class VerifyCounterAtsRequest
