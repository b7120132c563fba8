/*
 * Card callback for AldaDorAmountFragment that ignores the card it receives and hands the
 * buy_rec_payment_amount_container destination, with the fragment's NavController, to
 * NavigationHelper.navigate.
 */
package app.aldador

import accountvalidation.NavigationHelper
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import androidx.navigation.fragment.NavHostFragment

class CardNavigationLambda(private val fragment: AldaDorAmountFragment) : (PaymentCard) -> kotlin.Unit {

    override fun invoke(it: PaymentCard) {
        // findNavController needs the fragment to be hosted in a navigation graph when the
        // callback fires.
        NavigationHelper.navigate(
            R.id.buy_rec_payment_amount_container,
            NavHostFragment.findNavController(fragment)
        )
    }
}
