/*
 * Builds the navigation action from the reassignment screen to the delete-card screen. It passes
 * the number under the "cardNumber" key that DeleteCardFragmentArgs requires, since without that
 * key its fromBundle throws.
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.mysube.R

class DeleteCardReasignFragmentDirections private constructor() {
  data class ActionDeleteCardReasignFragmentToDeleteCardFragment(
    val cardNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_deleteCardReasignFragment_to_deleteCardFragment

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        return result
      }
  }

  companion object {
    fun actionDeleteCardReasignFragmentToDeleteCardFragment(cardNumber: String): NavDirections =
        ActionDeleteCardReasignFragmentToDeleteCardFragment(cardNumber)
  }
}
