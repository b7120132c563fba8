/*
 * Exposes the movements from the movements use case and the preferred card number, which is read
 * once at construction. The companion function builds a plain-text report from a movement list and
 * returns it as UTF-8 bytes. The report has a card-number header, then one dash-framed block per
 * movement with localized labels. Because the function lives in the companion, callers must pass
 * the context, the list and the card number themselves, for example this view model's cardNumber.
 */
package com.quadero.subedigital.movements.ui.history

import android.content.Context
import appupdate.BaseAuthViewModel as BaseViewModel
import app.cytevo.CardNumberHolder as GetCardNumberUseCase
import com.quadero.app.R
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import formatting.toARS
import formatting.toFormattedDate
import java.util.ArrayList
import app.movements3.MovementsViewModel as GetMovementsUseCase

class ListTripsViewModel(
    val movementsUseCase: GetMovementsUseCase,
    getCardNumberUseCase: GetCardNumberUseCase
) : BaseViewModel() {

    val movements = movementsUseCase.movements
    /**
     * This value is fetched once when the view model is created, so later changes to the preferred
     * card are not reflected.
     */
    val cardNumber: String = getCardNumberUseCase.preferredCardNumber()

    companion object {
        fun buildReportBytes(
            context: Context,
            movements: ArrayList<LastMovementResponse>?,
            cardNumber: String
        ): ByteArray {
            val buffer = buildString {
                append(" \n")
                append("${context.getString(R.string.card_number)} $cardNumber")
                append("\n")
                // A null or empty list yields only the header lines.
                movements?.forEach {
                    append(" \n  ")
                    append("\n -------------------------------------------- \n")
                    // A null amount or discount short-circuits through ?. and the string template
                    // prints the literal text null.
                    append(" ${it.lineMasterDescription} - ${it.trxDate.toString().toFormattedDate()} - ${it.effectiveAmount?.toInt()?.toARS()} ")
                    append("\n -------------------------------------------- \n")
                    append(" ${context.getString(R.string.type)} ${it.transactionDescription}")
                    append("\n")
                    append(" ${context.getString(R.string.effective_amount)} ${it.effectiveAmount?.toInt()?.toARS()}")
                    append("\n")
                    append(" ${context.getString(R.string.discount)} ${it.itgDiscount?.toInt()?.toARS()} ")
                    append("\n")
                    append(" ${context.getString(R.string.amount)} ${it.effectiveAmount?.toInt()?.toARS()} ")
                    append("\n")
                    append(" ${context.getString(R.string.line_detail)} ${it.lineDetailDescription}")
                    append("\n -------------------------------------------- \n  \n")
                }
            }
            return buffer.toByteArray(Charsets.UTF_8)
        }
    }
}
