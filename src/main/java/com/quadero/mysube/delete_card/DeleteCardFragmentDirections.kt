/*
 * Builds the navigation action from the delete-card screen to its authorization step. It packs the
 * card number under "cardNumber" and the reason position under "code".
 */
package com.quadero.mysube.delete_card

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.mysube.R

class DeleteCardFragmentDirections private constructor() {
  data class ActionDeleteCardFragmentToDeleteCardAuthFragment(
    val cardNumber: String,
    val code: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_deleteCardFragment_to_deleteCardAuthFragment

    /**
     * A new Bundle is built on every read, so changes to one returned bundle do not carry over to
     * the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardNumber", this.cardNumber)
        result.putInt("code", this.code)
        return result
      }
  }

  companion object {
    fun actionDeleteCardFragmentToDeleteCardAuthFragment(cardNumber: String, code: Int):
        NavDirections = ActionDeleteCardFragmentToDeleteCardAuthFragment(cardNumber, code)
  }
}
