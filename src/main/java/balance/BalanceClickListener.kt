package balance

import android.view.View
import com.quadero.subecommons.ui.card.SubeBalanceView

/**
 * The eye of a SubeBalanceView: each tap shows or hides the balance, then tells [onBalanceClick]
 * (which keeps the choice).
 */
class BalanceClickListener(
    private val balanceView: SubeBalanceView,
    private val onBalanceClick: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        balanceView.balanceVisible = !balanceView.balanceVisible
        balanceView.updateDisplay()
        onBalanceClick?.invoke()
    }
}
