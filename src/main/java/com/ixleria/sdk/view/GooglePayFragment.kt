/*
 * Shows a Google Pay button, or opens the payment sheet at once in direct mode, for a payment
 * described by the shared DNA, and reports the outcome to the shared listener. onCreateView builds
 * a GooglePayManager from the DNA, creates the PaymentsClient for the DNA mode and registers the
 * result launcher. A click or direct pay builds a PaymentDataRequest and passes the completed
 * loadPaymentData task to that launcher. The launcher callback routes the result by status code to
 * the listener. The isClickable flag allows only one request until that callback runs, and a
 * separate isReadyToPay query decides whether the button is made visible.
 */
package com.ixleria.sdk.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.button.ButtonConstants
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.R
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.manager.GooglePayManager
import com.ixleria.sdk.manager.createPaymentsClient
import com.ixleria.sdk.model.dna.DNA
import com.ixleria.sdk.util.SdkLogger

import org.json.JSONException
import org.json.JSONObject

internal class GooglePayFragment : Fragment() {

    /**
     * Cleared when a request starts and set again only in the launcher callback, so repeated
     * clicks start one payment sheet at a time.
     */
    private var isClickable = true
    /**
     * Both are set in onCreateView; later calls go through ?. so they do nothing when a value is
     * missing.
     */
    private var googlePayManager: GooglePayManager? = null
    private var paymentsClient: PaymentsClient? = null

    private lateinit var googlePayBtn: PayButton
    /**
     * registerForActivityResult must run before the fragment is started, which is why onCreateView
     * registers it every time, also in direct mode.
     */
    private lateinit var paymentDataLauncher: ActivityResultLauncher<Task<PaymentData>>
    private lateinit var fragmentContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On recreation from saved state the listener is told about this new instance. The setup
        // below still runs. A restore in a new process, where newInstance never ran, removes the
        // fragment instead.
        savedInstanceState?.apply {
            if (!hasListener()) {
                parentFragmentManager.beginTransaction().remove(this@GooglePayFragment).commitAllowingStateLoss()
                return null
            }
            listener.onGooglePayFragmentRecreated(this@GooglePayFragment)
        }

        // The manager holds the merchant name, gateway tokenization and card networks in brand
        // priority order; its allowed payment methods feed both the button options and the payment
        // request.
        googlePayManager = GooglePayManager().apply {
            setMerchantInfo(dna.shopName)
            setGatewayTokenizationSpecification(
                gateway = dna.googlePayForm!!.gateway,
                gatewayMerchantId = dna.googlePayForm!!.gatewayMerchantId
            )
            setAllowedCardNetworks(dna.getBrandPriorityAsListOfString())
        }
        fragmentContext = requireContext()
        paymentsClient = createPaymentsClient(
            context = fragmentContext,
            paymentMode = dna.mode
        )

        // Runs when the Google Pay flow returns; clicks are enabled again only after the result
        // has been handled, whatever its status.
        paymentDataLauncher =
            registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) {
                googlePayHandler(it)
                isClickable = true
            }

        // Only a true value selects direct mode. The request is made on first creation only, so a
        // recreated fragment does not ask again, and no view is returned.
        if (directPay == true) {
            if (savedInstanceState == null) {
                onGooglePayRequested(null)
            }
            return null
        }

        // Inflated without a parent because addGooglePayButton returns it as the fragment's root
        // view.
        googlePayBtn =
            LayoutInflater.from(fragmentContext).inflate(R.layout.payment_sdk_googlepay_btn, null)
                    as PayButton

        // The readiness check completes asynchronously, so the button may become visible after the
        // view has already been returned.
        possiblyShowGooglePayButton()
        return addGooglePayButton()
    }

    /**
     * Add the GooglePay's button in the layout
     */
    private fun addGooglePayButton(): View {
        // Any failure while building the options or initializing the button is logged, and the
        // button is still returned.
        try {
            val buttonOptions = ButtonOptions.newBuilder()
                .setButtonType(8)
                .setCornerRadius(10)
                .setButtonTheme(ButtonConstants.ButtonTheme.DARK)
                .setAllowedPaymentMethods(googlePayManager?.getAllowedPaymentMethods().toString())
                .build()
            googlePayBtn.initialize(buttonOptions)
            googlePayBtn.setOnClickListener {
                onGooglePayRequested(it)
            }

        } catch (throwable: Throwable) {
            val e = LyraMobException(LyraMobException.ErrorType.GOOGLE_PAY_BUTTON_INIT_ERROR, throwable)

            SdkLogger.error(Lyra::class.java.toString(), e.errorMessage,e)
        }

        return googlePayBtn
    }

    /**
     * Builds the request from the DNA amount, country and currency; shipping address is requested
     * only when the form exists and its flag is true. Returns null when no PaymentsClient was
     * created.
     */
    private fun getLoadPaymentDataTask(): Task<PaymentData>? {
        val googlePayRequest = googlePayManager?.getPaymentDataRequest(
            priceCents = dna.amount,
            countryCode = dna.country,
            currencyCode = dna.currency,
            shippingAddressRequired = dna.googlePayForm?.walletShippingAddress ?: false
        )
        val request = PaymentDataRequest.fromJson(googlePayRequest.toString())
        return paymentsClient?.loadPaymentData(request)
    }


    /**
     * Detect the google payment button click
     *
     * @param view view
     */
    private fun onGooglePayRequested(view : View?) {
        // A second call while a request is pending is ignored.
        if(isClickable) {
            isClickable = false
            val getPaymentDataTask = getLoadPaymentDataTask()
            requireNotNull(getPaymentDataTask)
            // The task is handed over once complete, whether it succeeded or failed; the launcher
            // resolves it and delivers an ApiTaskResult to googlePayHandler.
            getPaymentDataTask.addOnCompleteListener {
                paymentDataLauncher.launch(it)
            }
        }
    }

    /**
     * Handle the registered activity result
     * Process a successful response,
     * report an error response to the listener
     */
    private fun googlePayHandler(paymentData: ApiTaskResult<PaymentData>) {
        // Only these four codes are handled; any other status code does nothing. A cancel does
        // nothing either, so the user can simply try again.
        when (paymentData.status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // A success status is expected to carry a result; requireNotNull throws if it does
                // not.
                val dataResponse = requireNotNull(paymentData.result)
                processPaymentByGooglePay(paymentData = dataResponse, agreementUUid = dna.googlePayForm!!.agreementUuid)

            }
            CommonStatusCodes.CANCELED -> {}
            AutoResolveHelper.RESULT_ERROR -> {
                Toast.makeText(activity, "Payment error", Toast.LENGTH_SHORT).show()
                listener.onPaymentError(LyraMobException(LyraMobException.ErrorType.PAYMENT_REFUSED))

            }
            CommonStatusCodes.INTERNAL_ERROR -> {
                Toast.makeText(activity, "Payment internal error", Toast.LENGTH_SHORT).show()
                listener.onPaymentError(LyraMobException(LyraMobException.ErrorType.UNEXPECTED_ERROR))
            }
        }
    }

    /**
     * The listener is told only when paymentMethodData.tokenizationData.token exists in the raw
     * JSON. A missing key throws JSONException, which skips the call.
     */
    private fun processPaymentByGooglePay(paymentData: PaymentData, agreementUUid: String) {
        //Get the raw payment data
        val jsonObject = JSONObject(paymentData.toJson())
        try {
            jsonObject.getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
            listener.onGooglePaySelected(
                paymentData = paymentData,
                agreementUUid = agreementUUid
            )
        } catch (e: JSONException) {
            e.toString()
        }
    }

    /**
     * Determine the viewer's ability to pay with a payment method supported by your app and display a
     * Google Pay payment button.
     *
     * @post [com.google.android.gms.wallet.PaymentsClient.isReadyToPay]
     * [com.google.android.gms.wallet.PaymentsClient.isReadyToPay]
     */
    private fun possiblyShowGooglePayButton() {

        // Without a manager there is no readiness check, so the button keeps the visibility set in
        // its layout.
        val isReadyToPayRequest = googlePayManager?.isReadyToPayRequest() ?: return
        val task = paymentsClient?.let {

            val isReadyToPayRequestJson = isReadyToPayRequest.toString()

            val request = IsReadyToPayRequest.fromJson(isReadyToPayRequestJson)

            it.isReadyToPay(request)
        }

        task?.addOnCompleteListener(
            OnCompleteListener<Boolean> { completedTask ->
                try {
                    // A null result or an ApiException leaves the button unchanged and shows no
                    // message.
                    completedTask.getResult(ApiException::class.java)?.let(::setGooglePayAvailable)
                } catch (exception: ApiException) {
                }
            })
    }

    /**
     * If isReadyToPay returned `true`, show the button. Otherwise,
     * notify the user that Google Pay is not available.
     *
     * @param available isReadyToPay API response.
     */
    private fun setGooglePayAvailable(available: Boolean) {
        // For example, true makes the button visible, while false leaves it as is and shows a long
        // toast instead.
        if (available) {
            googlePayBtn.visibility = View.VISIBLE
        } else {
            Toast.makeText(fragmentContext, R.string.googlepay_status_unavailable, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * This state is static, so it is shared by every instance. newInstance must run before
     * onCreateView, otherwise the lateinit reads throw; a restore without it removes the fragment.
     */
    companion object {

        const val TAG = "GooglePayFragment"

        /**
         * Nullable; a null value behaves like false and shows the button.
         */
        private var directPay : Boolean? = false

        private lateinit var dna: DNA
        private lateinit var listener: GooglePayListener

        /**
         * True once newInstance has run in this process, even for an earlier fragment.
         */
        private fun hasListener(): Boolean = ::listener.isInitialized

        /**
         * Each call overwrites the shared DNA, listener and direct flag for every instance,
         * including one that already exists.
         */
        internal fun newInstance(
            dna: DNA,
            googlePayListener: GooglePayListener,
            directPay: Boolean? = false
        ): GooglePayFragment =
            GooglePayFragment().apply {
                Companion.dna = dna
                listener = googlePayListener
                Companion.directPay = directPay
            }
    }
}
