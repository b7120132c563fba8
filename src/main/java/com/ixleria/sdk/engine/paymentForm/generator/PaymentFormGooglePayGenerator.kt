/*
 * Builds the payment form for a payment that Google Pay has already returned. The constructor puts
 * the Google Pay result into the shared form data. getPayload then asks the server for payload
 * information. payloadHandler matches the returned brands against the DNA to pick a card, removes
 * its registration field, adds a read-only PAN holding the last digits, and shows the dialog. When
 * that card needs more than the PAN, a token is kept and updateRenderers draws the form; without a
 * token, updateRenderers hides the form and executes the payment at once.
 */
package com.ixleria.sdk.engine.paymentForm.generator

import com.google.android.gms.wallet.PaymentData

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentManager

import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.client.core.GenericCallback
import com.ixleria.sdk.client.core.VADConfig
import com.ixleria.sdk.engine.EngineHandlerListener
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.dna.Card
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Token
import com.ixleria.sdk.util.DNAUtil
import com.ixleria.sdk.view.PaymentDialogFragment

import org.json.JSONException
import org.json.JSONObject

internal open class PaymentFormGooglePayGenerator(
    internal val googlePayPaymentInfo: PaymentData,
    dna: DNA,
    lyraHandler: LyraHandler,
    vadConfig: VADConfig,
    private val fragmentManager: FragmentManager,
    engineHandlerListener: EngineHandlerListener,
) : PaymentFormGenerator(dna, lyraHandler, vadConfig, engineHandlerListener) {
    /**
     * Set only by payloadHandler when the matched card has fields besides the PAN; null means
     * there is no form to fill, and getCurrentCard, getPanField and updateRenderers all branch on
     * it.
     */
    private var token: Token? = null
    /**
     * The prefix followed by the Google Pay cardDetails string; stays null when no token was
     * created, and saveState writes it to the bundle.
     */
    private var cardDetails: String? = null

    init {
        // The dialog is configured here but not shown; payloadHandler shows it once the card is
        // known.
        dialogFragment = PaymentDialogFragment()
        dialogFragment.dna = dna
        dialogFragment.paymentFormGeneratorListener = this
        dialogFragment.displayTestButton = false

        // Set before any server call, so every later submission carries the Google Pay method name
        // and the full Google Pay JSON.
        data.put(PAYMENT_METHOD_TOKEN, "GooglePay")
        data.put(PAYMENT_METHOD_VALUE, JSONObject(googlePayPaymentInfo.toJson()))
    }

    override fun getCurrentCard(): Card {
        if (token != null) {
            return token!!.card
        }

        return super.getCurrentCard()
    }

    override fun getPanField(): Field {
        if (token != null) {
            // This cannot miss once a token exists, because payloadHandler adds a PAN field to the
            // card before creating the token.
            return token!!.card.fieldList.first { it.getType() == Field.Type.PAN }
        }

        // Placeholder PAN field, used while no token is available.
        return Field(true, true, true, "pan")
    }

    /**
     * Only a successful response containing an "answer" object reaches payloadHandler; errors go
     * to handleOnError.
     */
    fun getPayload(agreementUUid: String) {
        vadClient.getGooglePayloadInfos(googlePayPaymentInfo, vadConfig, agreementUUid, object : GenericCallback {
            override fun onFinally() {
            }

            override fun onSuccess(serverResponse: String, httpStatus: Int , ecsPaymentId : String) {
                JSONObject(serverResponse).optJSONObject("answer")?.also {
                    payloadHandler(it)
                }
            }

            override fun onError(exception: LyraException, serverResponse: String?, httpStatus: Int?) {
                handleOnError(exception, serverResponse)
            }
        })
    }

    @Throws(JSONException::class)
    fun payloadHandler(answer: JSONObject) {
        // A non-empty errorCode ends the flow with a LyraException built from the four error
        // fields, and the dialog is never shown.
        if ((answer.optString("errorCode") ?: "") != "") {
            val errorCode = answer.getString("errorCode")
            val errorMessage = answer.optString("errorMessage")
            val detailedErrorCode = answer.optString("detailedErrorCode")
            val detailedErrorMessage = answer.optString("detailedErrorMessage")
            val errorResult = LyraException(errorCode, errorMessage, detailedErrorCode, detailedErrorMessage)
            engineHandlerListener.onPaymentError(lyraException = errorResult)
            return
        }

        // A missing brands array leaves the list empty, which is then reported as a
        // CARD_PAYLOAD_INFO_ERROR.
        val jsonBrands = answer.optJSONArray("brands")

        val brands = mutableListOf<String>()

        if (jsonBrands != null) {
            for (i in 0 until jsonBrands.length()) {
                brands.add(jsonBrands.getString(i))
            }
        }

        val paymentMethodJson = JSONObject(googlePayPaymentInfo.toJson())
        val card = DNAUtil.getDNAAssociatedCard(dna, brands, paymentMethodJson)

        // Fails when the server named no brand or when no DNA card matches those brands for this
        // payment method.
        if (brands.isEmpty() || card == null) {
            engineHandlerListener.onPaymentError(LyraMobException(LyraMobException.ErrorType.CARD_PAYLOAD_INFO_ERROR))
            return
        }

        // Removes every field named doRegister, using the same test as isDoRegisterField.
        if (card.getField("doRegister") != null) {
            // "doRegister" field is hide for google pay
            card.fieldList.removeAll { field -> isDoRegisterField(field) }
        }

        val panField = Field(false, false, true, "pan")

        // When present, the Google Pay description becomes the default value of the new PAN field.
        val lastFourDigit =
            paymentMethodJson.getJSONObject("paymentMethodData").opt("description")
        if (lastFourDigit != null) {
            // Set last for digit value
            panField.defaultValue = lastFourDigit as String
        }
        panField.setReadOnly(true)
        card.addField(panField)

        // if card fields contains extra fields inside than pan, show form
        if (card.fieldList.size > 1) {
            // Example: a card with the added PAN plus a CVV-like field has a size of 2, so a token
            // is created; a card holding only the added PAN has a size of 1, so no token is made
            // and the background is hidden.
            token = Token("GetGooglePayToken", card)
        } else {
            // Do not display form background if current card fields contains only "pan"
            dialogFragment.hideBackground = true
        }

        // The masked PAN is written into data only when a token exists.
        token?.also { _ ->
            cardDetails = DEFAULT_PAN_VALUE_PREFIX + paymentMethodJson
                .getJSONObject("paymentMethodData")
                .getJSONObject("info")
                .getString("cardDetails")

            data.put("pan", cardDetails)
        }

        // Shown in both cases; updateRenderers later decides between drawing the form and paying
        // directly.
        dialogFragment.show(fragmentManager, "PaymentDialogFragment")
    }

    override fun restoreState(outState: Bundle) {

        val panDataUsedByGooglePay = outState.getString("panDataFromGooglePay")
        data.put("pan", panDataUsedByGooglePay)

        super.restoreState(outState)
    }

    override fun saveState(outState: Bundle) {

        // Null is stored when no token was created.
        outState.putString("panDataFromGooglePay", cardDetails)

        super.saveState(outState)
    }

    override fun updateRenderers(forceBrand: Brand?) {
        // No token means no extra fields to collect, so the payment runs without the form.
        if (token == null) {
            // execute_payment validation directly without showing form
            this.hideFormLayoutScrollView()
            onExecutePayment()
            return
        }

        // Set static value
        token?.card?.fieldList?.forEach { field ->
            if (field.getReadOnly()) {
                // Copies each read-only default, including the masked PAN, into the submitted
                // data.
                data.put(field.name, field.defaultValue)
            }
        }

        // The brand is fixed to the matched card's brand rather than detected from input.
        handleBrand(true, forceBrand = listOf(getCurrentCard().brand))
        handleLogos(false)

        super.updateRenderers(forceBrand = null)
        handleFullForm(isFull = true, requestFocus = false)
        handlePayButton()


        // To force the keyboard to be displayed.
        Handler(Looper.getMainLooper()).postDelayed({
            // Waits 100 ms on the main looper, then focuses the first editable renderer, if there
            // is one.
            fieldRendererList.find {
                !it.isReadOnly
            }?.setFocus()

        }, 100)
    }

    companion object {
        const val PAYMENT_METHOD_TOKEN = "paymentMethodToken"
        const val PAYMENT_METHOD_VALUE = "paymentMethodValue"

        /** Shown before the card's last digits in the read-only PAN. */
        const val DEFAULT_PAN_VALUE_PREFIX = "\u2022\u2022\u2022\u2022 "

        /** The field that the Google Pay form hides. */
        @JvmStatic
        fun isDoRegisterField(field: Field): Boolean = field.name == "doRegister"
    }
}
