// Stand-in for Google Pay's client library (com.google.android.gms:play-services-wallet), which the registry does
// not serve: only the members the payment SDK calls. There is no Google account or payment sheet here: the
// phone is ready to pay, and the sheet hands back a card, only after a test's own call says so
// (PaymentsClient.useCard); until then isReadyToPay answers false and the sheet reports an error.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options.environment)
}

class IsReadyToPayRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(JSONObject(json))
    }
}

class PaymentDataRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(JSONObject(json))
    }
}

/** What the payment sheet hands back: the chosen card and the gateway's token for it. */
class PaymentData internal constructor(private val json: String) {
    fun toJson(): String = json
}

class PaymentsClient internal constructor(val environment: Int) {

    /** Ready when a card is set up and the request allows its network. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        Tasks.forResult(card?.let { allowedNetworks(request.json).contains(it.network) } ?: false)

    /**
     * The sheet's answer: the set-up card, tokenized for the request's gateway (the token names the
     * gateway, the merchant, the amount and the card's number); no card: the task fails.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val card = card ?: return Tasks.forException(IllegalStateException("No card in Google Pay"))
        val method = request.json.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        val tokenization = method.getJSONObject("tokenizationSpecification").getJSONObject("parameters")
        val token = JSONObject()
            .put("gateway", tokenization.optString("gateway"))
            .put("gatewayMerchantId", tokenization.optString("gatewayMerchantId"))
            .put("totalPrice", request.json.optJSONObject("transactionInfo")?.optString("totalPrice"))
            .put("pan", card.pan)
        val data = JSONObject()
            .put("apiVersion", 2)
            .put("paymentMethodData", JSONObject()
                .put("type", "CARD")
                .put("description", "${card.network} •••• ${card.pan.takeLast(4)}")
                .put("info", JSONObject().put("cardNetwork", card.network).put("cardDetails", card.pan.takeLast(4)))
                .put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString())))
        return Tasks.forResult(PaymentData(data.toString()))
    }

    private fun allowedNetworks(request: JSONObject): List<String> {
        val methods = request.optJSONArray("allowedPaymentMethods") ?: return emptyList()
        return (0 until methods.length()).flatMap { i ->
            val networks = methods.getJSONObject(i).optJSONObject("parameters")?.optJSONArray("allowedCardNetworks")
            (0 until (networks?.length() ?: 0)).map { networks!!.getString(it) }
        }
    }

    companion object {
        private class Card(val network: String, val pan: String)

        private var card: Card? = null

        /** A test's own call: the user's Google account holds this card (network such as VISA), or none (null). */
        @JvmStatic
        fun useCard(network: String?, pan: String?) {
            card = if (network != null && pan != null) Card(network, pan) else null
        }
    }
}
