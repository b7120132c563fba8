/*
 * Runs the balance check as the steps SelbeRenInteraction leaves open. executeCommand sends a
 * BalanceCheckOperation through the card transaction. readResponse takes the command response out
 * of the card's answer, extractResult turns it into a BalanceCheckResult, and storeOkFlag logs
 * whether the check succeeded.
 */
package balance

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import cardresponse.DepositResponse
import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import command.CommandResponse
import login2.SecurityLibLogin
import login2.SelbeRenInteraction
import nfc.transaction.NfcCardTransaction
import result.CardResponse

/**
 * The balance check of a held card through the card host: its number and balance.
 */
class BalanceCheckCommandUseCase(
    applicationContext: Context,
    startSelbeRenInteractionLoginUseCase: SecurityLibLogin
) : SelbeRenInteraction<BalanceCheckResult>(applicationContext, startSelbeRenInteractionLoginUseCase) {

    override fun executeCommand(transaction: NfcCardTransaction): CardResponse =
        transaction.processCard(BalanceCheckOperation())

    override fun readResponse(response: CardResponse): CommandResponse? = response.commandResponse

    override fun extractResult(commandResponse: CommandResponse): BalanceCheckResult {
        // Any response other than a DepositResponse makes this cast throw a ClassCastException.
        val deposit = commandResponse as DepositResponse
        return BalanceCheckResult(deposit.maskedPan, deposit.total, null)
    }

    override fun storeOkFlag(ok: Boolean) {
        // The event name is fixed, so only the boolean tells a success from a failure.
        AnalyticsLogger.logEvent(Bundle().apply { putBoolean("success", ok) }, "try_check_balance")
    }
}
