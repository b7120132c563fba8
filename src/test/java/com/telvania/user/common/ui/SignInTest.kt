package com.telvania.user.common.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.inputs.BaseInputLayout
import app.resource.ResourceStatus
import app.storage2.AppDatabase
import app.user3.PREMAIN_USER_ACCESS_TOKEN_KEY
import app.user3.PREMAIN_USER_FIREBASE_TOKEN_KEY
import app.user3.PREMAIN_USER_REFRESH_TOKEN_KEY
import app.user3.WITH_PENDING_STEPS_KEY
import com.google.android.material.navigation.NavigationView
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.google.firebase.messaging.RemoteMessage
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService
import nextstep.UserStatusViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.at
import start.await
import start.tap
import start.text
import stubs.server.StandInServer
import user.status.VerifiedFlagStatus

/** Sign-in and account: the pre-main screens through the app's wiring, against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class SignInTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /**
     * A getter, so each use reads app.userUserInfo's prefs anew instead of keeping one object from
     * construction time.
     */
    private val prefs get() = app.userUserInfo.encryptedPrefs

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /**
     * Builds PremainActivity and sets it up to resumed. With signUp, the "fragment" extra set to
     * "signUp" makes the graph start at sign-up, as the first test checks.
     */
    private fun premain(signUp: Boolean = false): PremainActivity {
        val intent = Intent(app, PremainActivity::class.java)
        if (signUp) intent.putExtra("fragment", "signUp")
        return Robolectric.buildActivity(PremainActivity::class.java, intent).setup().get()
    }

    private fun PremainActivity.nav() = findNavController(R.id.premain_fragmentContainerView)
    /**
     * Null when there is no current entry, no arguments, or no string under that name.
     */
    private fun PremainActivity.argument(name: String) = nav().currentBackStackEntry?.arguments?.getString(name)

    private fun Activity.input(id: Int) = findViewById<BaseInputLayout>(id)!!

    /**
     * Null while no snackbar is shown, because Material's snackbar text view is looked up under
     * the decor view.
     */
    private fun snackbar(activity: Activity) =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * An absent key reads as the default "", so tests compare with "" to mean no token is stored.
     */
    private fun token(key: String) = prefs.getString(key, "")!!

    /**
     * Returns the activity even when sign-in fails, which is how the wrong-password and
     * not-validated cases inspect it.
     */
    private fun signIn(email: String, password: String = PASSWORD) = start.signIn(email, password)

    /**
     * Gives the intent that a successful sign-in starts MainActivity with. The tokens are already
     * stored once it returns, as the login test checks right after calling it.
     */
    private fun signedIn(email: String) = start.signedIn(email, PASSWORD)

    @Test
    fun premainStartsAtTheRouterOrWithTheSignUpExtraAtSignUpAndItsExitDialogSignsOutToTheLoginScreen() {
        val signUp = premain(signUp = true)
        // The graph's start destination is checked as well as the current one, so the extra
        // changes where the graph starts rather than navigating after start.
        assertEquals(R.id.singUpFragment, signUp.nav().graph.startDestinationId)
        assertEquals(R.id.singUpFragment, signUp.at())

        val premain = premain()
        // Without the extra the graph starts at the router. With no account signed in, the router
        // goes on to the login form.
        assertEquals(R.id.nextStepFragment, premain.nav().graph.startDestinationId)
        await("the login form") { premain.at() == R.id.loginFormFragment }

        // A new account signs in: MainActivity hands it to the router, which shows the first onboarding step,
        // where Back asks before leaving.
        server.addUser(ANA, PASSWORD, true)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = Robolectric.buildActivity(MainActivity::class.java, signedIn(ANA)).setup().get()
        // MainActivity's next started intent opens the PremainActivity that hosts the steps, so
        // building from it reproduces that handoff.
        val steps = Robolectric.buildActivity(PremainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await("the onboarding step") { steps.at() == R.id.appDependantStepsWelcomeFragment }
        steps.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Back on the welcome step does not leave it; it only opens the exit dialog.
        assertEquals(R.id.appDependantStepsWelcomeFragment, steps.at())
        (steps.appDependantStepsExitDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.errorPremainLoginFragment, steps.at())
        // Confirming the dialog signs out. contains is false only if all three premain tokens were
        // removed, not merely emptied.
        assertFalse(prefs.contains(PREMAIN_USER_ACCESS_TOKEN_KEY) || prefs.contains(PREMAIN_USER_REFRESH_TOKEN_KEY)
            || prefs.contains(PREMAIN_USER_FIREBASE_TOKEN_KEY))
    }

    @Test
    fun loginRefusesAWrongPasswordSendsANotValidatedAccountToValidationAndSignsAValidatedOneIn() {
        server.addUser(ANA, PASSWORD, true)
        server.addUser(BETO, PASSWORD, false)

        // A wrong password leaves the form in place, shows the server's login error in a snackbar
        // and stores no access token.
        val wrong = signIn(ANA, "Clave-Mala-456")
        await("the error") { snackbar(wrong) != null }
        assertEquals(app.getString(R.string.error_login_form_error_login_server), snackbar(wrong))
        assertEquals(R.id.loginFormFragment, wrong.at())
        assertEquals("", token(PREMAIN_USER_ACCESS_TOKEN_KEY))

        // BETO was added with false and is not validated. Sign-in goes to validation, passes the
        // e-mail as an argument and stores no token.
        val notValidated = signIn(BETO)
        await("account validation") { notValidated.at() == R.id.accountValidationFragment }
        assertEquals(BETO, notValidated.argument("email"))
        assertEquals("", token(PREMAIN_USER_ACCESS_TOKEN_KEY))

        signedIn(ANA)
        assertTrue(token(PREMAIN_USER_ACCESS_TOKEN_KEY).isNotEmpty())
        assertTrue(token(PREMAIN_USER_REFRESH_TOKEN_KEY).isNotEmpty())
        // A successful sign-in stores a user id other than "undefined".
        assertNotEquals("undefined", app.userUserInfo.getUserId())
    }

    @Test
    fun aSignedInCallAnswered401IsRetriedWithTheAccessTokenOfTheRefreshGrant() {
        server.addUser(ANA, PASSWORD, true)
        signedIn(ANA)
        val refresh = token(PREMAIN_USER_REFRESH_TOKEN_KEY)
        // commit writes synchronously, so the next call already sends the replaced, unusable
        // access token.
        prefs.edit().putString(PREMAIN_USER_ACCESS_TOKEN_KEY, "expired").commit()

        // GET v2/user, as the router asks it, on a host that does not route.
        val status = ViewModelProvider(premain(signUp = true))[UserStatusViewModel::class.java]
        // Issues the GET of the user's status through the app's signed-in client.
        status.start()
        await("the user's status") { status.userStatusLiveData.value != null }
        // The call succeeds only after the refresh grant. That grant replaced both tokens: the
        // access token is no longer "expired", and the refresh token differs from the one read
        // before.
        assertEquals(ResourceStatus.SUCCESS, status.userStatusLiveData.value!!.status)
        assertTrue(status.userStatusLiveData.value!!.data is VerifiedFlagStatus)
        assertNotEquals("expired", token(PREMAIN_USER_ACCESS_TOKEN_KEY))
        assertNotEquals(refresh, token(PREMAIN_USER_REFRESH_TOKEN_KEY))
    }

    @Test
    fun signUpCreatesTheAccountAndGoesToValidationAndTheServersFieldErrorShowsOnTheForm() {
        // Fills the e-mail, both password fields and the phone, checks the terms box, then taps
        // sign-up on a fresh activity that opens at sign-up.
        fun signUp(email: String): PremainActivity = premain(signUp = true).apply {
            input(R.id.textInputLayoutEmail).setText(email)
            input(R.id.textInputLayoutPassword).setText(PASSWORD)
            input(R.id.textInputLayoutRePassword).setText(PASSWORD)
            input(R.id.textInputLayoutPhoneNumber).setText("1123456789")
            findViewById<CheckBox>(R.id.checkBoxTermsAndConditions)!!.isChecked = true
            tap(R.id.buttonSignUp)
        }

        val created = signUp(ANA)
        await("account validation") { created.at() == R.id.accountValidationFragment }
        assertEquals(ANA, created.argument("email"))
        // addUser returns false for an e-mail the server already holds, which shows the sign-up
        // reached the server.
        assertFalse("the server has the account", server.addUser(ANA, PASSWORD, true))

        val again = signUp(ANA)
        // The server's field error is shown on the e-mail input, and the screen stays on sign-up.
        await("the e-mail's error") { !again.input(R.id.textInputLayoutEmail).error.isNullOrEmpty() }
        assertEquals("Ya existe una cuenta con este correo electrónico", again.input(R.id.textInputLayoutEmail).error.toString())
        assertEquals(R.id.singUpFragment, again.at())
    }

    @Test
    fun resendingTheValidationEmailShowsThatItWasSentAgain() {
        server.addUser(BETO, PASSWORD, false)
        val premain = premain(signUp = true)
        // Navigates straight to validation with the same "email" argument that sign-in and sign-up
        // pass.
        premain.nav().navigate(R.id.accountValidationFragment, bundleOf("email" to BETO))
        ShadowLooper.idleMainLooper()
        premain.tap(R.id.resendButton)
        await("the resend's answer") { premain.text(R.id.descriptionText) == app.getString(R.string.account_validation_repeat_success) }
    }

    @Test
    fun passwordRecoverySendsTheResetThenOffersToResendAndAnUnknownEmailShowsTheError() {
        server.addUser(ANA, PASSWORD, true)
        // The e-mail is typed on the login form and carried to recovery, where the action is
        // tapped without typing it again. Navigation to recovery is synchronous, so it is asserted
        // right after the tap.
        fun recover(email: String): PremainActivity = premain().apply {
            await("the login form") { at() == R.id.loginFormFragment }
            input(R.id.textInputLayoutEmail).setText(email)
            tap(R.id.buttonRecover)
            assertEquals(R.id.passwordRecoveryFragment, at())
            tap(R.id.buttonAction)
        }

        val sent = recover(ANA)
        await("the reset's answer") { sent.text(R.id.textViewMessage) == app.getString(R.string.check_your_email) }
        // After a sent reset, the e-mail input is hidden and the action button becomes "resend".
        assertEquals(View.GONE, sent.input(R.id.textInputLayoutEmail).visibility)
        assertEquals(app.getString(R.string.resend), sent.findViewById<Button>(R.id.buttonAction)!!.text.toString())

        val unknown = recover("nadie@example.com")
        await("the e-mail's error") { !unknown.input(R.id.textInputLayoutEmail).error.isNullOrEmpty() }
        // An e-mail the server does not know gets the server's error on the input, and the screen
        // stays on recovery.
        assertEquals("Solicitud inválida", unknown.input(R.id.textInputLayoutEmail).error.toString())
        assertEquals(R.id.passwordRecoveryFragment, unknown.at())
    }

    @Test
    fun logoutFromTheDrawerClearsTheTokensAndRestartsAtPremain() {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val activity = start.home(ANA, PASSWORD).get()
        // Drains the application's queue of started intents, so the next one read is the restart
        // that logout causes.
        generateSequence { shadowOf(app).nextStartedActivity }.toList() // what was started before the logout

        // Runs the drawer item's handler as a tap would, without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.drawerMenuLogout, 0)
        ShadowLooper.idleMainLooper()
        assertFalse(prefs.contains(PREMAIN_USER_ACCESS_TOKEN_KEY) || prefs.contains(PREMAIN_USER_REFRESH_TOKEN_KEY))
        // The default of false shows that logout stored true for pending steps; the key is not
        // merely absent.
        assertTrue(prefs.getBoolean(WITH_PENDING_STEPS_KEY, false))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(PremainActivity::class.java.name, restart.component!!.className)
        // CLEAR_TASK means the restart replaces the home's task instead of stacking on it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theDebugScreenShowsTheCloudTokenAndTheLastCloudMessage() {
        val service = Robolectric.setupService(NssaFirebaseMessagingService::class.java)
        service.onNewToken("cloud-token-1")
        // The service records the new token and the message's fields, and the debug screen then
        // shows them.
        service.onMessageReceived(RemoteMessage(bundleOf("identifyFeature" to "some_feature", "success" to "true")))

        // The login form's debug button (debug builds only) goes here.
        val premain = premain()
        // Navigated to directly, since the debug button that leads here is not used in this test.
        premain.nav().navigate(R.id.debugScreenFragment)
        ShadowLooper.idleMainLooper()
        assertEquals("cloud-token-1", premain.text(R.id.appInfoText))
        assertEquals("Identify Feature: some_feature", premain.text(R.id.identifyFeatureText))
        assertEquals("Success: true", premain.text(R.id.successText))
    }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val BETO = "beto@example.com"
    }
}
