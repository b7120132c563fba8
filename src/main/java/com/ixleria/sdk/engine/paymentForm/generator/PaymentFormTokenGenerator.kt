/*
 * Builds the payment form for a saved token. The constructor shows the dialog at once and seeds
 * the form data with the token's PAN default and its token id. updateRenderers copies each
 * read-only field's default into data, forces the card's brand and focuses the first editable
 * field. filterPaymentData strips those read-only values from the outgoing payment. saveState and
 * restoreState do nothing.
 */
package com.ixleria.sdk.engine.paymentForm.generator

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentManager

import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.Payment
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.view.PaymentDialogFragment

internal open class PaymentFormTokenGenerator(
    internal val token: Token,
    dna: DNA,
    lyraHandler: LyraHandler,
    vadConfig: VADConfig,
    fragmentManager: FragmentManager,
    engineHandlerListener: EngineHandlerListener
) : PaymentFormGenerator(dna, lyraHandler, vadConfig, engineHandlerListener) {
    init {
        dialogFragment = PaymentDialogFragment()
        dialogFragment.dna = dna
        dialogFragment.paymentFormGeneratorListener = this
        dialogFragment.displayTestButton = false
        dialogFragment.show(fragmentManager, "PaymentDialogFragment")

        // first throws NoSuchElementException if the token's card has no PAN field; getPanField
        // follows the same rule.
        data.put("pan", token.card.fieldList.first { it.getType() == Field.Type.PAN }.defaultValue)
        data.put(PAYMENT_METHOD_TOKEN, token.tokenId)
    }

    /**
     * Each read-only field of the token card is removed by name, so the defaults copied in by
     * updateRenderers are not sent; editable fields stay in the payment.
     */
    override fun filterPaymentData(paymentData: Payment): Payment {
        token.card.fieldList.forEach { field ->
            if (field.getReadOnly()) paymentData.remove(field.name)
        }
        return paymentData
    }

    override fun getCurrentCard() = token.card

    override fun getPanField() = token.card.fieldList.first { it.getType() == Field.Type.PAN }

    override fun restoreState(outState: Bundle) {}
    override fun saveState(outState: Bundle) {}

    /**
     * Unlike the Google Pay form, this form always renders, because the token is always present.
     */
    override fun updateRenderers(forceBrand: Brand?) {
        // Set static value
        token.card.fieldList.forEach { field ->
            if (field.getReadOnly()) data.put(field.name, field.defaultValue)
        }

        handleBrand(
            true,
            forceBrand = listOf(getCurrentCard().brand)
        )

        handleLogos(isHighlight = false)

        super.updateRenderers(forceBrand = null)
        handleFullForm(isFull = true, requestFocus = false)
        handlePayButton()

        // To force the keyboard to be displayed.
        Handler(Looper.getMainLooper()).postDelayed({
            // After 100 ms on the main looper, the first renderer that is not read-only gets
            // focus; nothing happens if every field is read-only.
            fieldRendererList.find {
                !it.isReadOnly
            }?.setFocus()

        }, 100)
    }

    companion object {
        const val PAYMENT_METHOD_TOKEN = "paymentMethodToken"
    }
}
