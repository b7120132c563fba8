/*
 * Pairs a card type with its ATS status, both as mutable strings.
 */
package com.quadero.subecommons.api.sb_social_benefits.model

data class AtsStatusDetail(var cardType: String, var atsStatus: String)
