/*
 * Shows a card command's result. On view creation it reads the balance and the two views from the
 * subclass, writes the balance as pesos into the text view and plays the success animation.
 */
package balanceresult

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subecheckandapplycharges.R
import java.text.NumberFormat
import java.util.Locale

/**
 * A card command's result screen: the card's balance (cents) in pesos and the result's animation.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getCurrentBalanceView(): TextView

    abstract fun getBalance(): Int

    abstract fun getLottieAnimationView(): LottieAnimationView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cents become pesos with exactly two decimals in Argentine format: 123456 cents gives
        // 1234.56, shown as "1.234,56", and 5 cents gives "0,05".
        val pesos = NumberFormat.getNumberInstance(Locale("es", "AR")).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(getBalance() / 100.0)
        getCurrentBalanceView().text = getString(R.string.balance_format, pesos)
        getLottieAnimationView().setAnimation(R.raw.label_result_success)
        getLottieAnimationView().playAnimation()
    }
}
