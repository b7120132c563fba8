/*
 * Holds a transfer status string plus BenefitStatus values keyed by string.
 */
package com.quadero.subecommons.data

data class AtsStatus(val transferStatus: String, val atsStatusDetail: Map<String, BenefitStatus>) {
    companion object
}
