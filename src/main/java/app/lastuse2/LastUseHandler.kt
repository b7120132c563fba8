package app.lastuse2

import commandbase.CommandResponse
import android.content.Context
import android.os.Bundle
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import cardresponse.CardResponse
import cardmodel.CardModel
import lastuseresponse.LastUseCommandResponse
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
) : SelbeRenInteraction(
    applicationContext,
    startSelbeRenInteractionLoginUseCase
) {

    private val applicationContext2 = applicationContext

    /**
     * Unless errorCode is 0x63, a null errorCode, firstByte or secondByte throws at the !! below,
     * and a non-empty dateText must match dd-MM-yyyy or parsing throws.
     */
    override fun extractResult(result: CommandResponse): CardModel {
        val result = result as LastUseCommandResponse
        // The 0x63 branch builds its result from the two string resources and the error code only;
        // the status bytes are not read.
        return if (result.errorCode != null && result.errorCode == 0x63.toByte()) {
            LastUseResult(applicationContext2.getString(R.string.asiste), transactionType = applicationContext2.getString(R.string.valida_fracc_id), errorStatus = result.errorCode!!)
        } else LastUseResult(
            // An empty date shows only the time
            transactionStatus = if (result.dateText?.isEmpty() == true) "${result.time} h"
            else LocalDate.parse(result.dateText, DateTimeFormat.forPattern("dd-MM-yyyy"))
                .toString("dd 'de' MMMM',' yyyy ", Locale.getDefault()) + "\n ${result.time} h",
            transactionType = result.extra.toString(),
            errorStatus = result.errorCode!!,
            statusBitA = result.firstByte!!,
            statusBitB = result.secondByte!!
        )
    }

    /**
     * Logs a "try_get_last_use" analytics event whose "success" flag is tagLastDay.
     */
    override fun storeOkFlag(tagLastDay: Boolean) {
        AnalyticsLogger.logEvent(
            Bundle().apply { putBoolean("success", tagLastDay)
            }, "try_get_last_use")
    }

    /**
     * A null transactionLogic throws here.
     */
    override fun executeCommand(transactionLogic: NfcCardTransaction?) =
        transactionLogic!!.processCard(LastUseCommand())

    override fun readResponse(interMediateResponse: CardResponse) =
        interMediateResponse.commandResponse
}
