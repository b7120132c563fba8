/*
 * Closed set of card states; only WithCard carries data beyond a registered flag, and a when over
 * the sealed type can be exhaustive.
 */
package com.quadero.subecommons.data

sealed class PhysicalSelbeRenStatus {
    data class NoCard(val registered: Boolean = false) : PhysicalSelbeRenStatus()
    object Unknown : PhysicalSelbeRenStatus()
    object UpdatingAccount : PhysicalSelbeRenStatus()
    /**
     * Its fields are vars that start as no balance, zero pending charges and both benefit flags
     * false.
     */
    data class WithCard(
        val cardNumber: String,
        var balance: PhysicalSelbeRenBalance? = null,
        var pendingCharges: PendingCharges = PendingCharges(0, 0.0),
        var benefitStatus: BenefitStatus = BenefitStatus(false, false)
    ) : PhysicalSelbeRenStatus() {

        data class PhysicalSelbeRenBalance(val amount: Int, val date: String)
        data class PendingCharges(val quantity: Int, val amount: Double)
    }
}
