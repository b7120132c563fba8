/*
 * Card callback for AldaDorPaycardManageFragment that ignores the card it receives and passes the
 * nav_manage_payment_card_container destination, with the fragment's NavController, to
 * NavigationHelper.navigate.
 */
package app.aldador

import accountvalidation.NavigationHelper
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.buy_charge.AldaDorPaycardManageFragment
import androidx.navigation.fragment.NavHostFragment

class PaycardManageNavigationLambda(private val fragment: AldaDorPaycardManageFragment) : (PaymentCard) -> kotlin.Unit {

    override fun invoke(it: PaymentCard) {
        NavigationHelper.navigate(
            R.id.nav_manage_payment_card_container,
            NavHostFragment.findNavController(fragment)
        )
    }
}
