package payment.methods

import com.quadero.buychargeplatformsaccess.model.PaymentMethod

/**
 * Listens to the user's choices when selecting a payment method.
 */
interface OnPaymentMethodListener {

    /**
     * Notifies [type] of payment method identified by [handle] was selected.
     */
    fun onPaymentMethodOpened(type: PaymentMethod.LinkType, link: String, handle: String)
}
