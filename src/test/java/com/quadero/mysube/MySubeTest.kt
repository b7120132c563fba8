/*
 * Covers the card detail screen, card deletion and the SUBE password change. home() seeds the
 * server with a user, a physical card holding 1500.50 and a benefit, lets a test add more through
 * its lambda, signs in and waits for the card on the home. Later steps open the card screen by
 * deep link, tap through dialogs and forms, and drive the biometric prompt, biometric manager and
 * keyguard through Robolectric's shadows. changePasswordForm must be called after home(), since it
 * needs the activity home returns and the card it created.
 */
package com.quadero.mysube

import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.subecommons.ui.SubeTextInputLayoutTextClaveSube
import com.google.android.material.chip.Chip
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** My card and the card's deletion, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class MySubeTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /**
     * Ana's home, her physical card (the main one), a social benefit (without one the home reports an error in a snackbar
     * that may show over a later screen's) and what else happened outside the app.
     */
    private fun home(outside: () -> Unit = {}): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, CARD, BigDecimal("1500.50"))
        server.addBenefit(ANA, "A", "Nacional", true, false)
        // outside runs after the base data and before sign-in, so whatever it adds on the server
        // is there when the app first loads.
        outside()
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        // The home shows CARD in groups of four, so the wait looks for that spaced form.
        await("the card on the home") { "6061 2683 1234 5678" in texts(main.window.decorView) }
        return main
    }

    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    @Test
    fun theHomesCardOpensMyCardWithItsMovementsFromTheServer() {
        val main = home()
        // Tapping the card's text opens the card screen. The server returns one movement, whose
        // row text contains "Carga ".
        main.tapText("6061 2683 1234 5678")
        assertEquals(R.id.mySubeFragment, main.at())
        await("the movements") { main.findViewById<RecyclerView>(R.id.recyclerViewMovements)!!.childCount == 1 }
        assertTrue("Carga " in texts(main.window.decorView))
    }

    @Test
    fun aCardThatTheServerDoesNotKnowShowsTheMovementsError() {
        val main = home()
        // The deep link carries a number the server was never given. The screen must show the
        // error message and leave the movements list empty.
        main.findNavController(R.id.fragment).navigate(NavDeepLinkRequest.Builder.fromUri("android-app://mysube/my_sube_fragment/6061268399999999".toUri()).build())
        await("the error") { app.getString(R.string.mysube_error_message) in texts(main.window.decorView) }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerViewMovements)!!.childCount)
    }

    @Test
    fun theMainCardIsDeletedWithItsSubePasswordAndTheOtherCardBecomesTheMainOne() {
        // The digital card gives a second card to become the main one, and the password "1234" is
        // needed for the authentication step.
        val main = home {
            server.addCard(ANA, DIGITAL, BigDecimal.ZERO, true)
            server.setCardPassword(ANA, CARD, "1234")
        }
        main.findNavController(R.id.fragment).navigate(NavDeepLinkRequest.Builder.fromUri("android-app://mysube/my_sube_fragment/$CARD".toUri()).build())
        await("the card") { main.findViewById<View>(R.id.actionIcon)?.isShown == true }
        // The action icon opens the deletion reasons. The "lost" chip is chosen and accepted,
        // which must lead to the password step.
        main.findViewById<View>(R.id.actionIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<Chip>(R.id.lostMotiveChip)!!.performClick()
        main.findViewById<View>(R.id.accept)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.deleteCardAuthFragment, main.at())
        val password = main.findViewById<SubeTextInputLayoutTextClaveSube>(R.id.subeTextInputLayoutTextClaveSube)!!
        // The wrong password "9999" keeps the user on the step and sets the field's error text.
        // The correct "1234" then completes the deletion, and the success screen shows management
        // number 100001 through the nro_gestion_baja string.
        password.setText("9999")
        main.findViewById<View>(R.id.accept)!!.performClick()
        await("the refusal") { password.error == "La clave SUBE no es correcta" }
        password.setText("1234")
        main.findViewById<View>(R.id.accept)!!.performClick()
        await("the deletion") { main.at() == R.id.deleteCardSuccessFragment }
        assertTrue(app.getString(R.string.nro_gestion_baja, "100001") in texts(main.window.decorView))
        // Accepting the success screen shows the reassignment message naming the digital card as
        // the new main one.
        main.findViewById<View>(R.id.accept)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(app.getString(R.string.msj_reasignacion_tarjeta_1, DIGITAL) in texts(main.window.decorView))
    }

    /** My card's menu item opens the password form; both fields get the password. */
    private fun changePasswordForm(main: MainActivity, password: String, repeated: String) {
        // The card screen is reached by deep link, and its options menu item opens the change
        // form. Each looper idle lets the navigation or click finish before the next step.
        // Pressing the button with both fields filled starts validation, and the caller checks
        // what follows.
        main.findNavController(R.id.fragment).navigate(NavDeepLinkRequest.Builder.fromUri("android-app://mysube/my_sube_fragment/$CARD".toUri()).build())
        ShadowLooper.idleMainLooper()
        shadowOf(main).clickMenuItem(R.id.change_sube_password)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.changeSubePasswordFragment, main.at())
        main.findViewById<SubeTextInputLayoutTextClaveSube>(R.id.subeTextInputLayoutTextNewSubePassword)!!.setText(password)
        main.findViewById<SubeTextInputLayoutTextClaveSube>(R.id.subeTextInputLayoutTextReNewSubePassword)!!.setText(repeated)
        main.findViewById<View>(R.id.button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSubePasswordChangesBehindTheBiometricPrompt() {
        val main = home { server.setCardPassword(ANA, CARD, "1234") }
        changePasswordForm(main, "5678", "5678")
        // The prompt is completed successfully, and only then does the app return to the card
        // screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("back on My card") { main.at() == R.id.mySubeFragment }
        // The snackbar shows once its manager's message has run
        await("the confirmation") { "Actualizaste tu clave SUBE" in texts(main.window.decorView) }
    }

    @Test
    fun withoutAScreenLockTheAppSendsTheUserToTheSettingsAndWithOneItAsksForIt() {
        val main = home()
        // With the biometric manager reporting that it cannot authenticate, no prompt is created
        // and a dialog appears instead. Its positive button must start the biometric enroll
        // settings action, which is searched for among every activity started so far.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        changePasswordForm(main, "5678", "5678")
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.action == Settings.ACTION_BIOMETRIC_ENROLL })
        // Once the keyguard reports secure, the same button shows the prompt. An error from the
        // prompt appears as "Error de autenticación: " followed by its message.
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setIsKeyguardSecure(true)
        main.findViewById<View>(R.id.button)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Sin sensor")
        ShadowLooper.idleMainLooper()
        assertTrue("Error de autenticación: Sin sensor" in texts(main.window.decorView))
    }

    @Test
    fun passwordsThatDoNotMatchAreRefusedBeforeThePrompt() {
        val main = home()
        // Entries that differ by one digit put error_2629 on the repeated field, and no dialog
        // appears, so validation stops before any prompt or dialog.
        changePasswordForm(main, "5678", "5679")
        assertEquals(app.getString(R.string.error_2629),
            main.findViewById<SubeTextInputLayoutTextClaveSube>(R.id.subeTextInputLayoutTextReNewSubePassword)!!.error)
        assertNull(ShadowDialog.getLatestDialog())
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val CARD = "6061268312345678"
        const val DIGITAL = "6061268387654321"
    }
}
