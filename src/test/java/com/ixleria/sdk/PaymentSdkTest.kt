/*
 * Tests the payment SDK from a form token to the app's LyraHandler. A server started for each test
 * acts as the payment platform, and formToken sends the merchant's request to it. process then
 * starts an EngineHandler in a bare FragmentActivity. Each test then drives the form dialog, the
 * selector, the keyboards or the popups and checks what reached the handler, which gathers
 * outcomes in errors and successes. Work on the main thread is flushed with ShadowLooper, and
 * answers that come from other threads are waited for with await. stop resets the shared static
 * state that tests change.
 */
package com.ixleria.sdk

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.widget.GridView
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.textfield.TextInputLayout
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.engine.EngineHandler
import com.ixleria.sdk.exception.LyraException
import com.ixleria.sdk.exception.LyraMobException
import com.ixleria.sdk.engine.paymentForm.generator.PaymentFormGenerator
import com.ixleria.sdk.view.PaymentDialogFragment
import com.ixleria.sdk.view.PaymentSelectorFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/**
 * The payment SDK behind its key check: the app's placeholder keys are refused by Lyra.initialize, so
 * these tests begin at what Lyra.process hands on to, EngineHandler.process, with a form token that the stand-in
 * payment platform issued.
 */
@RunWith(DeviceTestRunner::class)
class PaymentSdkTest {

    private val server = StandInServer.start(0)
    private val errors = mutableListOf<LyraException>()
    private val successes = mutableListOf<LyraResponse>()
    /**
     * Outcomes are collected rather than asserted inside the callbacks, so tests can check exact
     * counts, for example a single success after a retried 503.
     */
    private val handler = object : LyraHandler {
        override fun onSuccess(lyraResponse: LyraResponse) {
            successes += lyraResponse
        }

        override fun onError(lyraException: LyraException, lyraResponse: LyraResponse?) {
            errors += lyraException
        }
    }

    @After
    fun stop() {
        server.stop()
        // Lyra.cancelProcess reads this static handler, so clearing it keeps one test's handler,
        // bound to its old activity, out of the next test.
        Lyra.engineHandler = null
        // Clears the card set by the Google Pay tests;
        // googlePaysButtonStaysHiddenWhileGooglePayCannotPay relies on no card being set.
        PaymentsClient.useCard(null, null)
    }

    /**
     * The merchant's server, outside the app, asks the payment platform for a form token (for one of its customers;
     * asks: more of the request).
     */
    private fun formToken(amount: Long, customer: String? = null, asks: String = ""): String {
        // Goes straight to the platform's CreatePayment endpoint, outside the SDK, the way a
        // merchant's server would.
        val connection = URL(server.paymentHostUrl() + "/api-payment/V4/Charge/CreatePayment").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The fragment starts with its own comma so it can follow orderId. For example, customer
        // 30123456 gives ,"customer":{"reference":"30123456"}; no customer adds nothing.
        val named = customer?.let { ""","customer":{"reference":"$it"}""" } ?: ""
        // asks is appended as it stands, so it too must begin with a comma, as
        // googlePayFormToken's does. The amount is in hundredths: 150000 shows as 1,500.00 ARS.
        connection.outputStream.use { it.write("""{"amount":$amount,"currency":"ARS","orderId":"A-1"$named$asks}""".toByteArray()) }
        // Only answer.formToken is read; a reply without it throws JSONException here.
        return JSONObject(connection.inputStream.reader().readText()).getJSONObject("answer").getString("formToken")
    }

    private fun process(formToken: String): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, so the SDK's views inflate under it.
        controller.get().setTheme(com.quadero.app.R.style.Theme_Sube)
        val activity = controller.setup().get()
        // Behind the key check: the app's own placeholder key, which Lyra.initialize refuses
        Lyra.publicKey = "YOUR_SHOP_ID:YOUR_PUBLIC_KEY"
        // As Lyra.process hands it on
        Lyra.engineHandler = EngineHandler(activity.supportFragmentManager, handler).apply { process(formToken, HashMap()) }
        // Runs the fragment transactions and tasks that process posted, so the dialog or selector
        // can be found right after.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aFormTokenWithOneCardCategoryOpensTheCardForm() {
        // With the default request, process opens the card form directly, with no selector in
        // front of it.
        val activity = process(formToken(150000))
        assertEquals(emptyList<LyraException>(), errors)
        val dialog = activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment
        assertTrue(dialog.isVisible)
        // Shows the order id A-1 from formToken and the amount 150000 as 1,500.00 ARS.
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Pedido A-1", "1,500.00 ARS")))
    }

    @Test
    fun theCardNumberIsCheckedOnceTypingPausesAndAWrongOneShowsTheFieldsError() {
        val activity = process(formToken(150000))
        val dialog = activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment
        val pan = dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!
        pan.editText!!.requestFocus()
        pan.editText!!.setText("4111111111111112")
        // Moves the looper clock one second, so the number check that waits for typing to pause
        // has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(activity.getString(R.string.payment_sdk_invalid_pan_error), pan.error)
        // A number that passes the check clears the error left by the previous one.
        pan.editText!!.setText("4111111111111111")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, pan.error)
    }

    /** The card form filled in (the expiry and security code as their keyboards bind them) and paid. */
    private fun pay(
        dialog: PaymentDialogFragment,
        pan: String,
        answered: () -> Boolean = { dialog.isErrorStatusMessageVisible() || successes.isNotEmpty() },
    ) {
        dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!.setText(pan)
        // The expiry and security code go straight into the generator's data, the map the payment
        // reads, skipping their own keyboards; the card number still goes through its EditText.
        val generator = dialog.paymentFormGeneratorListener as PaymentFormGenerator
        generator.data.put("expiryDate", "12/2030")
        generator.data.put("securityCode", "123")
        generator.onExecutePayment()
        // By default this waits until the dialog shows an error or a success arrives. Callers pass
        // another condition when the outcome shows elsewhere, such as an onError call or a loaded
        // 3-D Secure page.
        await("the platform's answer", answered)
    }

    @Test
    fun thePlatformRefusesThePaymentUntilTheCardsBankAcceptsTheCardAndTheUserPaysAgain() {
        val activity = process(formToken(150000))
        val dialog = activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment
        // The server has not accepted this card yet, so the dialog shows the ACQ_001 refusal; the
        // empty errors asserted later show the refusal never reached onError.
        pay(dialog, "4970100000000055")
        assertTrue(dialog.getErrorStatusMessage().startsWith("El pago fue rechazado (ACQ_001)"))
        // After the server accepts the card, the same dialog pays again; single shows that the
        // refused attempt added no success.
        server.acceptCard("4970100000000055")
        pay(dialog, "4970100000000055")
        assertEquals(emptyList<LyraException>(), errors)
        // The success carries the platform's answer as a JSON string under kr-answer.
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
    }

    @Test
    fun cancellingTheProcessClosesTheFormAndTellsTheApp() {
        val activity = process(formToken(150000))
        // Cancelled before any payment: onError receives PAYMENT_CANCELLED, the dialog is removed
        // and Lyra's engine handler is cleared.
        Lyra.cancelProcess()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LyraMobException.ErrorType.PAYMENT_CANCELLED.errorCode), errors.map { it.errorCode })
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment"))
        assertEquals(null, Lyra.engineHandler)
    }

    @Test
    fun aPaymentAlreadyRunningCannotBeCancelledAndItsFormStays() {
        val activity = process(formToken(150000))
        // The running state is set directly, so cancelProcess sees a payment in progress without
        // one being started.
        Lyra.engineHandler!!.currentState = EngineHandler.CurrentState.PAYMENT_RUNNING
        Lyra.cancelProcess()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LyraMobException.ErrorType.PAYMENT_CANNOT_BE_CANCELLED.errorCode), errors.map { it.errorCode })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") != null)
    }

    @Test
    fun aFormTokenWhoseContentWasAlteredIsRefusedAndNoFormOpens() {
        val (version, content, checksum) = formToken(150000).split('.')
        // Replaces the last two characters of the middle part so it always differs: a part ending
        // in AA ends in BB, and any other ending becomes AA. The version and checksum parts stay
        // as issued.
        val altered = content.dropLast(2) + if (content.endsWith("AA")) "BB" else "AA"
        val activity = process("$version.$altered.$checksum")
        // The altered token reaches onError as INVALID_FORMTOKEN, and no form opens.
        assertEquals(listOf(LyraMobException.ErrorType.INVALID_FORMTOKEN.errorCode), errors.map { it.errorCode })
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment"))
    }

    /** The merchant's server asks a form that offers Google Pay too, and asks these fields beyond the card's. */
    private fun googlePayFormToken(vararg fields: String) =
        formToken(150000, asks = ""","paymentMethods":["GOOGLEPAY"],"fields":${JSONArray(fields)}""")

    /** Google Pay chosen in the selector, once Google Pay says that it can pay. */
    private fun chooseGooglePay() {
        // The Google Pay button sits in the selector fragment, which process opens when the token
        // offers Google Pay.
        val googlePay = Lyra.engineHandler!!.paymentSelectorFragment!!.requireView().findViewById<View>(R.id.googlePayButton)!!
        // Google Pay answers its readiness asynchronously, so the test waits until the button
        // shows before clicking it.
        await("Google Pay's readiness") { googlePay.isShown }
        googlePay.performClick()
    }

    @Test
    fun googlePayChosenInTheSelectorPaysWithItsCardAndTheExtraFieldOnceTheCardsBankAcceptsTheCard() {
        // The Google Pay card is set before process so both readiness and the payload use it, and
        // the server accepts that same number.
        PaymentsClient.useCard("VISA", "4970100000000055")
        server.acceptCard("4970100000000055")
        val activity = process(googlePayFormToken("cardHolderName"))
        chooseGooglePay()
        // The card form opens only after Google Pay's payload arrives, which is why this waits
        // rather than flushing the looper.
        await("the payload's infos") { activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment")?.isVisible == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment
        // The form shows the payload card's last four digits; the cardHolderName field that the
        // token asked for still has to be filled in.
        assertTrue(texts(dialog.requireView()).contains("•••• 0055"))
        dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_cardHolderName)!!.editText!!.setText("Ana García")
        // Unlike pay, this goes through the pay button itself.
        dialog.payBtn.performClick()
        await("the platform's answer") { dialog.isErrorStatusMessageVisible() || successes.isNotEmpty() }
        assertEquals(emptyList<LyraException>(), errors)
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
    }

    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment

    @Test
    fun aPlatformThatFailsOnceIsAskedAgainButAGatewayTimeoutEndsThePayment() {
        server.acceptCard("4970100000000055")
        // The first attempt gets a 503 and still ends PAID, so the SDK asked the platform again.
        server.failNextPayment(503)
        pay(dialog(process(formToken(150000))), "4970100000000055")
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
        // A 504 is not asked again; the payment ends in onError as SERVER_TIMEOUT_ERROR, and the
        // success count stays at 1.
        server.failNextPayment(504)
        pay(dialog(process(formToken(150000))), "4970100000000055") { errors.isNotEmpty() }
        assertEquals(listOf(LyraMobException.ErrorType.SERVER_TIMEOUT_ERROR.errorCode), errors.map { it.errorCode })
        assertEquals(1, successes.size)
    }

    /** A method of the JavaScript bridge (the pages' global "sdk"), called as the WebView calls it, off the main thread. */
    private fun WebView.sdk(method: String, vararg args: String): Any? {
        // Robolectric's WebView shadow returns the object registered under the name sdk.
        val bridge = shadowOf(this).getJavascriptInterface("sdk")
        var result: Any? = null
        // Finds the method by name through reflection and runs it on a new thread that is joined
        // at once, like the page's calls that arrive off the main thread. The first method with
        // that name is taken, so overloads are not told apart.
        thread { result = bridge.javaClass.methods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args) }.join()
        return result
    }

    private fun post(url: String, form: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Writing output makes HttpURLConnection send a POST.
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.reader().readText()
    }

    /**
     * Pays with a card whose bank asks 3-D Secure (and accepts the card), and does what 3ds.html does, as Robolectric
     * runs no JavaScript: the instruction's body posted to its page in the frame, the holder's answer there (SUCCESS or
     * FAILED, as its buttons post it), and what the page posts back handed to the bridge's success.
     */
    private fun payAuthenticating(answer: String): PaymentDialogFragment {
        server.acceptCard("4970100000000055")
        // The card is both accepted and marked for authentication. pay therefore stops at the 3-D
        // Secure page, so its condition watches the WebView's last loaded URL.
        server.askAuthentication("4970100000000055")
        val dialog = dialog(process(formToken(150000)))
        val web = dialog.requireView().findViewById<WebView>(R.id.webRenderer)!!
        pay(dialog, "4970100000000055") { shadowOf(web).lastLoadedUrl != null }
        // The SDK loads the page from its bundled assets.
        assertEquals("file:///android_asset/3ds.html", shadowOf(web).lastLoadedUrl)
        // Opening the asset only shows that 3ds.html is bundled; its script never runs under
        // Robolectric.
        web.context.assets.open("3ds.html").close()
        // The instruction holds an id, and under value.http the url and body that the page posts
        // in its frame.
        val instruction = JSONObject(web.sdk("instruction") as String)
        val http = instruction.getJSONObject("value").getJSONObject("http")
        // Joins the body's entries as key=value pairs separated by &, with no URL encoding.
        val body = http.getJSONObject("body").let { b -> b.keys().asSequence().joinToString("&") { "$it=${b.getString(it)}" } }
        // Posted without a status, the reply is the authentication page that holds the Autorizar
        // button.
        assertTrue(post(http.getString("url"), body).contains("Autorizar"))
        // The second post adds the holder's answer, as the page's buttons send it.
        val page = post(http.getString("url"), "$body&status=$answer")
        // The reply hands its result to postMessage with "*" as the target; the regex takes the
        // first argument, the JSON for the parent page.
        val posted = JSONObject(Regex("""postMessage\((.*), "\*"\)""").find(page)!!.groupValues[1])
        // Returns that JSON to the bridge's success under the instruction's id, which lets the
        // payment continue.
        web.sdk("success", JSONObject().put("id", instruction.getString("id")).put("value", posted).toString())
        return dialog
    }

    @Test
    fun aCardWhoseBankAsks3DSecureIsPaidOnceTheHolderAuthenticatesInThe3dsPage() {
        payAuthenticating("SUCCESS")
        // The payment continues after the bridge call on another thread, hence the wait.
        await("the payment") { successes.isNotEmpty() }
        assertEquals(emptyList<LyraException>(), errors)
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
    }

    @Test
    fun googlePaysButtonStaysHiddenWhileGooglePayCannotPay() {
        process(googlePayFormToken())
        // Without a useCard call Google Pay reports that it cannot pay, and the toast that appears
        // marks that its readiness has been answered.
        await("Google Pay's readiness") { ShadowToast.getLatestToast() != null }
        assertFalse(Lyra.engineHandler!!.paymentSelectorFragment!!.requireView().findViewById<View>(R.id.googlePayButton)!!.isShown)
    }

    @Test
    fun googlePayWithNothingMoreToAskPaysAtOnceWithoutAForm() {
        PaymentsClient.useCard("MASTERCARD", "5555555555554444")
        server.acceptCard("5555555555554444")
        process(googlePayFormToken())
        chooseGooglePay()
        // Waits for either outcome, so a failure also ends the wait; the token asks for no extra
        // fields and no form is filled.
        await("the platform's answer") { successes.isNotEmpty() || errors.isNotEmpty() }
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
    }

    @Test
    fun aFailedAuthenticationRefusesThePayment() {
        val dialog = payAuthenticating("FAILED")
        await("the refusal") { dialog.isErrorStatusMessageVisible() }
        // A FAILED answer is shown in the dialog as an ACQ_001 refusal and produces no success.
        assertTrue(dialog.getErrorStatusMessage().startsWith("La autenticación 3-D Secure falló (ACQ_001)"))
        assertEquals(emptyList<LyraResponse>(), successes)
    }

    private fun selectors(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PaymentSelectorFragment>()

    /** The card form paid with the accepted card and its register-card switch turned on (or left off). */
    private fun payAndRegister(customer: String, register: Boolean) {
        // The customer reference links the saved card to this customer, so a later token with the
        // same reference can offer it.
        val dialog = dialog(process(formToken(150000, customer)))
        dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!.setText("4970100000000055")
        // Lets the delayed card-number check finish before the register switch is set.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.requireView().findViewById<Switch>(R.id.payment_sdk_field_doRegister)!!.isChecked = register
        pay(dialog, "4970100000000055")
    }

    @Test
    fun aCardSavedWithTheRegisterSwitchIsOfferedInTheCustomersNextPaymentAndPaysByItsToken() {
        server.acceptCard("4970100000000055")
        payAndRegister("30123456", register = true)
        // A second token for the same customer opens a selector listing the saved card next to the
        // plain card option.
        val activity = process(formToken(90000, "30123456"))
        val selector = selectors(activity).single()
        assertTrue(texts(selector.requireView()).containsAll(listOf("\u2022\u2022\u2022\u2022 0055", "Tarjeta de crédito o débito")))
        tapText(selector.requireView(), "\u2022\u2022\u2022\u2022 0055")
        val dialog = dialog(activity)
        // Picking the saved card fills the number field with its masked number in groups of four;
        // only the security code is added before paying.
        assertEquals("4970 10XX XXXX 0055", dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!.text.toString())
        val generator = dialog.paymentFormGeneratorListener as PaymentFormGenerator
        generator.data.put("securityCode", "123")
        generator.onExecutePayment()
        // Waits for two successes because successes still holds the payment that saved the card.
        await("the platform's answer") { successes.size == 2 || dialog.isErrorStatusMessageVisible() }
        assertEquals(emptyList<LyraException>(), errors)
        // The last success is the second payment, with 90000 as its total.
        assertEquals(90000, JSONObject(successes.last().getString("kr-answer")).getJSONObject("orderDetails").getInt("orderTotalAmount"))
    }

    @Test
    fun aPaymentWithTheRegisterSwitchOffSavesNoCardWhileARegistrationFormSavesTheAcceptedOne() {
        server.acceptCard("4970100000000055")
        payAndRegister("30123456", register = false)
        // With the switch off nothing is saved, so the customer's next token opens no selector.
        assertEquals(emptyList<PaymentSelectorFragment>(), selectors(process(formToken(90000, "30123456"))))
        // An amount of 0 gives a registration form whose button reads Registrar tarjeta; its
        // answer also arrives as PAID.
        val registration = dialog(process(formToken(0, "30123456")))
        assertEquals("Registrar tarjeta", registration.payBtn.text.toString())
        pay(registration, "4970100000000055") { successes.size == 2 }
        assertEquals(listOf("PAID", "PAID"), successes.map { JSONObject(it.getString("kr-answer")).getString("orderStatus") })
        // After that registration, the customer's next token opens exactly one selector again.
        assertEquals(1, selectors(process(formToken(90000, "30123456"))).size)
    }

    @Test
    fun closingTheSelectorAsksBeforeQuittingWhereNoKeepsItOpenAndYesCancelsThePayment() {
        server.acceptCard("4970100000000055")
        payAndRegister("30123456", register = true)
        val activity = process(formToken(90000, "30123456"))
        // A local function so each step reads the selector as it is at that moment; single also
        // asserts that there is exactly one.
        fun selector() = selectors(activity).single()
        // The saved card's form, closed by its back button, goes back to the selector
        tapText(selector().requireView(), "\u2022\u2022\u2022\u2022 0055")
        // The form's back button removes the form and leaves the selector underneath.
        dialog(activity).requireView().findViewById<View>(R.id.payment_sdk_header_back_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("PaymentDialogFragment"))
        // Back on the selector asks for confirmation instead of closing it.
        selector().dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("¿Querés cancelar el pago?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The negative button keeps the selector open. Back plus the positive button later cancels
        // with PAYMENT_CANCELLED and removes the selector.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(selector().isVisible)
        selector().dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(LyraMobException.ErrorType.PAYMENT_CANCELLED.errorCode), errors.map { it.errorCode })
        assertEquals(emptyList<PaymentSelectorFragment>(), selectors(activity))
    }

    @Test
    fun theSecurityCodesHelpShowsTheBrandsOwnInAPopupThatItsButtonCloses() {
        // The 16-digit number expects the general security-code help, and the 15-digit number
        // starting 37 expects the Amex help.
        for ((number, help) in listOf("4111111111111111" to R.string.payment_sdk_cvv_help, "378282246310005" to R.string.payment_sdk_cvv_amex_help)) {
            // Each round runs process again, so it works on a new dialog.
            val dialog = dialog(process(formToken(150000)))
            val pan = dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!
            pan.setText(number)
            // The editor action and the one-second idle let the typed number be handled before the
            // help button is pressed.
            pan.onEditorAction(EditorInfo.IME_ACTION_NEXT)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            dialog.requireView().findViewById<View>(R.id.payment_sdk_cvv_help_button)!!.performClick()
            // Robolectric's application shadow gives the latest popup shown.
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            assertTrue(texts(popup.contentView).contains(dialog.getString(help)))
            popup.contentView.findViewById<View>(R.id.buttonHelpClose)!!.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertFalse(popup.isShowing)
        }
    }

    @Test
    fun aTestCardPickedInTheTestModesPopupFillsTheForm() {
        val dialog = dialog(process(formToken(150000)))
        // This button opens the test-mode picker of cards.
        dialog.requireView().findViewById<View>(R.id.floatingActionButton)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(texts(popup.contentView).containsAll(listOf("VISA", "MASTERCARD", "AMEX")))
        popup.contentView.findViewById<View>(R.id.testCardLogo)!!.performClick()
        // Choosing a logo and then Pago aceptado closes the popup and fills in the card number,
        // expiry and security code.
        tapText(popup.contentView, "Pago aceptado")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(popup.isShowing)
        val data = (dialog.paymentFormGeneratorListener as PaymentFormGenerator).data
        assertEquals(listOf("4970100000000006", "12/2030", "123"), listOf("pan", "expiryDate", "securityCode").map { data.getString(it) })
        // The field shows the number in groups of four, while data holds it without spaces.
        assertEquals("4970 1000 0000 0006", dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!.text.toString())
        assertEquals(View.VISIBLE, dialog.payBtn.visibility)
    }

    @Test
    fun theExpiryFieldOpensItsMonthYearKeyboardWhichOffersNoPastDateAndAWholeDateLetsThePaymentGoOn() {
        server.acceptCard("4970100000000055")
        val activity = process(formToken(150000))
        val dialog = dialog(activity)
        dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_pan)!!.editText!!.apply { requestFocus(); setText("4970100000000055") }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The full form focuses the expiry field, which opens the keyboard (years from this one)
        fun keyboard() = activity.supportFragmentManager.findFragmentByTag("ExpirationDateKeyboardFragment") as DialogFragment?
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The keyboard's years start at this one, read here from Calendar.
        tapText(keyboard()!!.requireView(), "$year")
        // This year's past months can't be picked
        val months = keyboard()!!.requireView().findViewById<GridView>(R.id.expiration_month_grid_view)!!
        val thisMonth = Calendar.getInstance().get(Calendar.MONTH)
        // Calendar.MONTH counts from zero, so month index i is enabled exactly when i is at least
        // this month. For example, with MONTH 2, indices 0 and 1 are disabled.
        assertEquals((0 until 12).map { it >= thisMonth }, (0 until 12).map { months.getChildAt(it).isEnabled })
        // A touch outside the keyboard closes it on a date without its month: the field's error
        keyboard()!!.dialog!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        // A touch outside the keyboard closed it with a year picked but no month.
        ShadowLooper.idleMainLooper()
        val expiry = dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_expiryDate)!!
        assertEquals(null, keyboard())
        // The field is left holding only a slash and the year, and shows the invalid-field error.
        assertEquals("/$year" to dialog.getString(R.string.payment_sdk_invalid_field_error), expiry.editText!!.text.toString() to expiry.error)
        // Tapped again: another year, then a month, fill the field and the payment's data
        expiry.editText!!.performClick()
        ShadowLooper.idleMainLooper()
        tapText(keyboard()!!.requireView(), "${year + 1}")
        // Choosing next year and then month 01 closes the keyboard and writes 01/ plus that year
        // to both the field and the payment data.
        tapText(keyboard()!!.requireView(), "01")
        val generator = dialog.paymentFormGeneratorListener as PaymentFormGenerator
        assertEquals(listOf("01/${year + 1}", "01/${year + 1}"), listOf(expiry.editText!!.text.toString(), generator.data.getString("expiryDate")))
        assertEquals(null, keyboard())
        assertEquals(null, expiry.error)
        // The security code is typed into its field this time, and the pay button is used before
        // waiting for the platform's answer.
        dialog.requireView().findViewById<TextInputLayout>(R.id.payment_sdk_field_securityCode)!!.editText!!.setText("123")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.payBtn.performClick()
        await("the platform's answer") { dialog.isErrorStatusMessageVisible() || successes.isNotEmpty() }
        assertEquals("PAID", JSONObject(successes.single().getString("kr-answer")).getString("orderStatus"))
    }
}
