/*
 * Builds the two navigation actions leaving the delete-card auth screen. One goes to the
 * change-password screen with no arguments. The other goes to the success screen and packs the
 * card number, ticket number and main card into a Bundle.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.mysube.R

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class DeleteCardAuthFragmentDirections private constructor() {
  data class ActionDeleteCardAuthFragmentToDeleteCardSuccessFragment(
    val cardNumber: String,
    val ticketNumber: String?,
    val mainCard: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_deleteCardAuthFragment_to_deleteCardSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putString("ticketNumber", this.ticketNumber)
        result.putString("mainCard", this.mainCard)
        return result
      }
  }

  companion object {
    fun actionDeleteCardAuthFragmentToChangeSubePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deleteCardAuthFragment_to_changeSubePasswordFragment)

    fun actionDeleteCardAuthFragmentToDeleteCardSuccessFragment(
      cardNumber: String,
      ticketNumber: String?,
      mainCard: String?
    ): NavDirections = ActionDeleteCardAuthFragmentToDeleteCardSuccessFragment(cardNumber,
        ticketNumber, mainCard)
  }
}
