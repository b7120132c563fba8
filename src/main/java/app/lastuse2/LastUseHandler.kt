/*
 * Implements the last-use hooks of SelbeRenInteraction. executeCommand sends LastUseCommand over
 * the NFC transaction, and readResponse takes its commandResponse. extractResult turns that
 * response into a displayable LastUseResult, and storeOkFlag records whether the read succeeded as
 * an analytics event.
 */
package app.lastuse2

import command.CommandResponse
import android.content.Context
import android.os.Bundle
import com.quadero.app.R
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import result.CardResponse
import cardresponse.DiagnosticResponse
import login2.SecurityLibLogin
import login2.SelbeRenInteraction
import analytics.AnalyticsLogger
import lastusecommand.LastUseCommand
import nfc.transaction.NfcCardTransaction
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class LastUseHandler(
    applicationContext: Context,
    startSelbeRenInteractionLoginUseCase: SecurityLibLogin
) : SelbeRenInteraction<LastUseResult>(
    applicationContext,
    startSelbeRenInteractionLoginUseCase
) {

    private val applicationContext2 = applicationContext

    /**
     * A non-empty date must match dd-MM-yyyy or parsing throws.
     */
    override fun extractResult(result: CommandResponse): LastUseResult {
        // Throws ClassCastException if the response is not a DiagnosticResponse.
        val result = result as DiagnosticResponse
        // When firstFlag equals 0x63, fixed string resources replace the response's date and text,
        // while firstFlag is still kept as transportationType.
        return if (result.firstFlag == 0x63.toByte()) {
            LastUseResult(applicationContext2.getString(R.string.asiste), description = applicationContext2.getString(R.string.valida_fracc_id), transportationType = result.firstFlag)
        } else LastUseResult(
            // An empty date shows only the time
            date = if (result.date.isNullOrEmpty()) "${result.time} h"
            else LocalDate.parse(result.date, DateTimeFormat.forPattern("dd-MM-yyyy"))
                .toString("dd 'de' MMMM',' yyyy ", Locale.getDefault()) + "\n ${result.time} h",
            description = result.text.toString(),
            transportationType = result.firstFlag,
            integrationStep = result.secondFlag,
            travelType = result.thirdFlag
        )
    }

    /**
     * Logs a "try_get_last_use" event whose "success" value is tagLastDay.
     */
    override fun storeOkFlag(tagLastDay: Boolean) {
        AnalyticsLogger.logEvent(
            Bundle().apply { putBoolean("success", tagLastDay)
            }, "try_get_last_use")
    }

    override fun executeCommand(transactionLogic: NfcCardTransaction) =
        transactionLogic.processCard(LastUseCommand())

    /**
     * Passes the response through unchanged for extractResult to cast.
     */
    override fun readResponse(interMediateResponse: CardResponse) =
        interMediateResponse.commandResponse
}
