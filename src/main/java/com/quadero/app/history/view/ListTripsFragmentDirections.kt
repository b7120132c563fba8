/*
 * Packs the detail screen's navigation arguments: the companion factory builds a data class whose
 * actionId names the navigation action and whose arguments getter copies the eight values into a
 * Bundle. The keys must match the destination's argument names, since Navigation looks values up
 * by key.
 */
package com.quadero.app.history.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

class ListTripsFragmentDirections private constructor() {
  data class ActionListTripsFragmentToHistoryDetailFragment(
    public val amount: String,
    public val date: String,
    public val externalCardSerialNumber: String,
    public val paymentCard: String,
    public val transactionId: Long,
    public val subeId: Long,
    public val status: String,
    public val cardType: String
  ) : NavDirections {
    /**
     * Resolved from the generated resource ids, so the action must exist in the navigation graph.
     */
    public override val actionId: Int = R.id.action_listTripsFragment_to_historyDetailFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changes to one returned Bundle
        // never reach later reads.
        val result = Bundle()
        result.putString("amount", this.amount)
        result.putString("date", this.date)
        result.putString("externalCardSerialNumber", this.externalCardSerialNumber)
        result.putString("paymentCard", this.paymentCard)
        // The two identifiers are stored as longs; every other value is a string.
        result.putLong("transactionId", this.transactionId)
        result.putLong("subeId", this.subeId)
        result.putString("status", this.status)
        result.putString("cardType", this.cardType)
        return result
      }
  }

  public companion object {
    public fun actionListTripsFragmentToHistoryDetailFragment(
      amount: String,
      date: String,
      externalCardSerialNumber: String,
      paymentCard: String,
      transactionId: Long,
      subeId: Long,
      status: String,
      cardType: String
    ): NavDirections =
        ActionListTripsFragmentToHistoryDetailFragment(amount, date, externalCardSerialNumber,
        paymentCard, transactionId, subeId, status, cardType)
  }
}
