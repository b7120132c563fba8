/*
 * Forwards a click from any view to the selection listener, passing the handle of the payment
 * method bound at construction. The clicked view itself is ignored.
 */
package app.paymentmethods

import android.view.View
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import wallets.nonselected.OnPaymentMethodSelectedListener as OnSelectListener

internal class PaymentMethodClickListener(
    private val onSelectListener: OnSelectListener,
    private val paymentMethod: PaymentMethod
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        onSelectListener.onPaymentMethodSelected(paymentMethod.handle)
    }
}
