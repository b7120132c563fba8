package paymentholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import databinding.ItemRechargePaymentMethodBinding
import payment.methods.OnPaymentMethodListener

/** A chosen platform's row. */
class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemRechargePaymentMethodBinding.bind(view)
}

/** An empty place among the chosen platforms. */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Opens the chosen platform by its link. */
class PaymentMethodClickListener(
    private val listener: OnPaymentMethodListener,
    private val paymentMethod: PaymentMethod
) : View.OnClickListener {
    override fun onClick(v: View?) =
        listener.onPaymentMethodOpened(paymentMethod.linkType, paymentMethod.link, paymentMethod.handle)
}
