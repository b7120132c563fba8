/*
 * Holds payment timing, status and precondition state; lastUpdated lives in the body, so the
 * generated equals, hashCode and copy ignore it.
 */
package app.cynolix

data class CynoLixState(
    var paymentTotalTime: Long = 0L,
    val paymentAppStatus: String = "",
    var paymentPreconditionsMet: Boolean = false
) {
    var lastUpdated: Long = 0L

    override fun toString(): String =
        "TryCynoLix(paymentTotalTime=$paymentTotalTime, paymentAppStatus=$paymentAppStatus" +
            ", paymentPreconditionsMet=$paymentPreconditionsMet)"
}
