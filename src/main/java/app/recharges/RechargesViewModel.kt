/*
 * Reads a card's recharge counters over NFC and turns them into a RechargesResult. executeCommand
 * sends TransactionListCommand again and again while credit stays pending, merging the successive
 * Counters into one CardResponse. After each read it publishes the running applied-charge count
 * through retries. readResponse and extractResult pull the Counters out and build a message from
 * the pending amount. storeOkFlag records the outcome in analytics.
 */
package app.recharges

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import com.quadero.app.R
import command.CommandResponse
import result.CardResponse
import command.recharge.TransactionListCommand
import com.quadero.subecardinteraction.commands.recharges.model.RechargesResult
import login2.SecurityLibLogin
import login2.SelbeRenInteraction
import nfc.transaction.NfcCardTransaction
import transaction.apdu.Counters
import java.util.Locale

class RechargesViewModel(
    applicationContext: Context,
    startSelbeRenInteractionLoginUseCase: SecurityLibLogin
) : SelbeRenInteraction<RechargesResult>(applicationContext, startSelbeRenInteractionLoginUseCase) {

    /**
     * Kept to resolve string resources in extractResult.
     */
    private val context: Context = applicationContext
    /**
     * Set to 0 at the start of each executeCommand, then to the cumulative applied-charge count
     * after each read that returns a command response.
     */
    val retries = SingleEventLiveData<Int?>()

    public override fun readResponse(response: CardResponse): CommandResponse? {
        return response.commandResponse
    }

    public override fun extractResult(result: CommandResponse): RechargesResult {
        // Expects a Counters; any other CommandResponse type throws ClassCastException.
        val counters = result as Counters

        val totalAmount = counters.totalAmount
        val chargesAmount = counters.chargesAmount
        val pendingAmount = counters.pendingAmount

        // A null or non-zero appliedCharges shows the last-ten-uses text when nothing is pending,
        // or the formatted pending amount otherwise. Exactly zero shows the card's own message.
        var displayedChargeError = if (counters.appliedCharges == null || counters.appliedCharges != 0) {
            if (counters.pendingAmount == 0) {
                context.getString(R.string.credit_message_last_ten_uses)
            } else {
                // pendingAmount is in cents. 1250 gives $12 with 50 cents left, so .50 is appended
                // to make $12.50, while 1200 stays $12. The first $ is literal text.
                val chargeInPesos = "$${counters.pendingAmount / 100}"
                val chargeInCents = counters.pendingAmount % 100
                val displayedAmount =
                    if (chargeInCents == 0) chargeInPesos else chargeInPesos +
                        String.format(Locale.getDefault(), ".%02d", chargeInCents)
                String.format(
                    context
                        .getString(R.string.recharge_format_pending_credits),
                    displayedAmount
                )
            }
        } else {
            counters.message.toString()
        }

        return RechargesResult(
            totalAmount, chargesAmount,
            pendingAmount, displayedChargeError
        )
    }

    override fun storeOkFlag(ok: Boolean) {
        // Sends a try_apply_recharges analytics event whose success flag is the given result.
        val bundle = Bundle().apply { putBoolean("success", ok) }
        AnalyticsLogger.logEvent(bundle, "try_apply_recharges")
    }

    override fun executeCommand(nfc: NfcCardTransaction): CardResponse {
        // keepReading ends the loop once nothing is pending. counter is the number of reads
        // without a command response still allowed, and it resets to 5 after any read that returns
        // one.
        var keepReading = true
        var counter = 5
        var consolidatedResponse = CardResponse()
        // This placeholder is always replaced by the first read, whichever branch that read takes.
        consolidatedResponse.status = CardResponse.Status.NOT_EXECUTED
        consolidatedResponse.message = ""
        consolidatedResponse.commandResponse = null
        consolidatedResponse.payload = null
        retries.postValue(0)

        do {
            val response = nfc.processCard(TransactionListCommand())

            //If we dont have an error
            if (response.commandResponse != null) {
                //If we dont had any results before
                if (consolidatedResponse.commandResponse == null) {
                    // The first read with a command response is kept whole, even when its ok flag
                    // is false.
                    consolidatedResponse = response
                } else {
                    //If this read had no error
                    if (response.commandResponse.ok) {
                        // Merges an ok read: charges and applied-charge counts add up, while
                        // pending and total take the latest card values. For example, reads with
                        // charges 200 and 300, one application each and pending 0 at the end give
                        // 500, 2 and a stopped loop. A null appliedCharges on either side throws.
                        with(consolidatedResponse.commandResponse as Counters) {
                            val newResult = response.commandResponse as Counters
                            chargesAmount += newResult.chargesAmount
                            pendingAmount = newResult.pendingAmount
                            totalAmount = newResult.totalAmount
                            appliedCharges = appliedCharges!! + newResult.appliedCharges!!
                        }
                    } else {
                        (consolidatedResponse.commandResponse).apply {
                            // A failed later read appends its message and returns at once, keeping
                            // the amounts merged so far.
                            message += response.commandResponse.message
                        }
                        return consolidatedResponse
                    }
                }

                //When there are still credits, we need to keep reading the card
                keepReading = (consolidatedResponse.commandResponse as Counters).pendingAmount > 0
                retries.postValue((consolidatedResponse.commandResponse as Counters).appliedCharges)
                counter = 5
            } else {
                // Five reads in a row without a command response end the loop. A response with no
                // command result is kept only if nothing was stored before it.
                counter--
                if (consolidatedResponse.commandResponse == null) consolidatedResponse = response
            }
            Logger2.debug("Cantidad de reintentos disponibles: $counter de 5")
        } while (keepReading && counter > 0)
        // Reached once nothing is pending or the retry count runs out.
        return consolidatedResponse
    }
}
