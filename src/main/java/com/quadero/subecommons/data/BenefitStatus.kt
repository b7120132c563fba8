/*
 * Two boolean flags, stored per key in AtsStatus and on WithCard.
 */
package com.quadero.subecommons.data

data class BenefitStatus(val hasSome: Boolean, val updatePending: Boolean)
