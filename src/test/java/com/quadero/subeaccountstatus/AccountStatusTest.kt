/*
 * Drives the SUBE account-status flows in MainActivity under Robolectric, against a StandInServer
 * that each test instance starts itself. Each test first calls home, which seeds the server, runs
 * the test's outside lambda and logs in. The test then reaches the step through the deep link or a
 * home dialog and walks the screens by typing into fields and tapping. Which screen a step opens
 * depends on the cards the server held at login, so seeding has to happen inside outside and never
 * after home returns. Results are read as the NavController's current destination, error texts on
 * fields and visible texts.
 */
package com.quadero.subeaccountstatus

import android.view.View
import android.widget.EditText
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import app.inputs.BaseInputLayout
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** The account status: the next SUBE step and the cards' sign-up and allocation, against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class AccountStatusTest {

    /**
     * Port 0 lets the server take any free port. The property is set while the field initializes,
     * so it is in place before any test body logs in. JUnit builds a new instance for each test,
     * so each test gets its own server.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        // Stopping the server and clearing the property leaves nothing for the next test's
        // instance, which sets both again.
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Beto's home, after what happened outside the app (his cards, the cards that SUBE knows). */
    private fun home(outside: () -> Unit = {}): MainActivity {
        // The user must exist and have finished setup before outside runs, so that the cards and
        // benefits it adds attach to him. They must also be added before login so that the home
        // fetches them.
        server.addUser(BETO, PASSWORD, true)
        server.finishSetup(BETO, "Beto", "Gómez")
        outside()
        // With the tutorial marked as shown, nothing covers the home, and the greeting can be
        // awaited.
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(BETO, PASSWORD).get()
        await("the home") { "¡Hola, Beto!" in texts(main.window.decorView) }
        return main
    }

    /**
     * This is null while no destination is set. Comparisons with an R.id then fail, so await keeps
     * polling instead of throwing.
     */
    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    /** The account status' deep link, as the home's create-digital-card and link-card dialogs open it. */
    private fun MainActivity.nextStep(isDigitalProcess: Boolean, expected: Int) {
        // The last path segment carries isDigitalProcess. The destination also depends on the
        // server: false leads to subeSignupExplanationFragment for an account without cards, but
        // to selbeRenAllocationExplanationFragment for one that holds a digital card.
        findNavController(R.id.fragment).navigate(
            NavDeepLinkRequest.Builder.fromUri("android-app://subeaccountstatus/next_sube_step_fragment/$isDigitalProcess".toUri()).build())
        await("the next step") { at() == expected }
    }

    /**
     * The !! makes a missing view fail the test at once instead of skipping the input.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<BaseInputLayout>(id)!!.setText(text)

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        // Idling runs the work the click posted, so a navigation it started has landed. That lets
        // tests read at() right after a tap, without await.
        ShadowLooper.idleMainLooper()
    }

    /**
     * This is null while the field shows no error; toString turns the CharSequence into a String
     * so it can be compared with the expected message.
     */
    private fun MainActivity.error(id: Int) = findViewById<BaseInputLayout>(id)!!.error?.toString()

    @Test
    fun theHomesLinkCardDialogOpensTheExplanationThatAnAccountWithoutCardsNeeds() {
        // No cards are added, only a benefit, so the home offers to link a card.
        val main = home { server.addBenefit(BETO, "A", "Nacional", true, false) }
        tapText(main.window.decorView, "Asociá tu tarjeta SUBE")
        // The latest dialog is the one the tap opened, and its Aceptar goes on to the explanation.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Aceptar")
        await("the explanation") { main.at() == R.id.subeSignupExplanationFragment }
        // a beneficiary's account: the card asks for the ANSES PIN too
        assertTrue(main.findViewById<View>(R.id.explanationCardAnses)!!.isShown)
        assertTrue(main.findViewById<View>(R.id.explanationCardSubeAccount)!!.isShown)
    }

    @Test
    fun anAccountWithBothCardsNeedsNothingAndTheStepGoesBack() {
        // The account holds both a physical and a digital card. The link is navigated directly
        // because the expected end is the menu, not a step screen.
        val main = home {
            server.addCard(BETO, CARD, BigDecimal.TEN)
            server.addCard(BETO, DIGITAL, BigDecimal.ZERO, true)
        }
        main.findNavController(R.id.fragment).navigate(
            NavDeepLinkRequest.Builder.fromUri("android-app://subeaccountstatus/next_sube_step_fragment/false".toUri()).build())
        await("back home") { main.at() == R.id.menuFragment }
    }

    @Test
    fun theDigitalCardsExplanationLeadsAnAccountWithoutCardsToTheSignUp() {
        // Without cards, the start button leads to the sign-up, where the repeated-password field
        // shows.
        val main = home()
        main.nextStep(true, R.id.digitalSubeExplanationFragment)
        main.tap(R.id.startButton)
        assertEquals(R.id.digitalSubeSignUpFragment, main.at())
        assertTrue(main.findViewById<View>(R.id.subeTextInputLayoutTextClaveSubeRe)!!.isShown)
    }

    @Test
    fun theDigitalSignUpMakesTheSubeAccountWithItsCardAndFetchesTheCardsTripToken() {
        val main = home()
        main.nextStep(true, R.id.digitalSubeExplanationFragment)
        main.tap(R.id.startButton)
        // Both fields hold the same password; the send only reaches the server with matching
        // entries in this flow.
        main.type(R.id.subeTextInputLayoutTextClaveSube, "2468")
        main.type(R.id.subeTextInputLayoutTextClaveSubeRe, "2468")
        main.tap(R.id.buttonSend)
        await("the success screen") { main.at() == R.id.digitalSubeRegistrationSuccessFragment }
        main.tap(R.id.acceptButton)
        // The number is the one the test expects for the card made by the sign-up. It appears once
        // accepting returns home.
        await("the new card on the home") { "6061 2683 0000 0001" in texts(main.window.decorView) }
        // The digital data stored for the user being CardDataAvailable is the sign-up's last
        // effect, after the home shows the card.
        assertTrue(SubeDigitalDataStorage(app, UserDatabase(app)).getSubeDigitalData() is CardDataAvailable)
    }

    @Test
    fun theDigitalCardJoinsTheAccountOnlyWithItsSubePassword() {
        val main = home {
            server.addCard(BETO, CARD, BigDecimal.TEN)
            server.setCardPassword(BETO, CARD, "1234")
        }
        main.nextStep(true, R.id.digitalSubeExplanationFragment)
        main.tap(R.id.startButton)
        // The account already has a physical card with a SUBE password, so start leads to the
        // allocation, not the sign-up.
        assertEquals(R.id.digitalSubeAllocationFragment, main.at())
        main.type(R.id.subeTextInputLayoutTextClaveSube, "9999")
        // The chip is chosen once and keeps its state for the second send.
        main.tap(R.id.chipSi)
        main.tap(R.id.buttonSend)
        await("the refusal") { main.error(R.id.subeTextInputLayoutTextClaveSube) == "La clave SUBE no es correcta" }
        // Only the password is corrected; the second send reuses the rest of the form.
        main.type(R.id.subeTextInputLayoutTextClaveSube, "1234")
        main.tap(R.id.buttonSend)
        await("the success screen") { main.at() == R.id.digitalSubeRegistrationSuccessFragment }
    }

    @Test
    fun aPhysicalCardMakesTheSubeAccountWithTheCardsAnsesPinAndOpensMyCard() {
        val main = home {
            server.addBenefit(BETO, "A", "Nacional", true, false)
            // The third argument is the PIN that the second attempt types, "123456". The first
            // attempt's "654321" differs from it and is refused.
            server.addKnownCard(CARD, BigDecimal("800"), "123456")
        }
        main.nextStep(false, R.id.subeSignupExplanationFragment)
        main.tap(R.id.buttonContinue)
        // The number is a plain EditText, not a BaseInputLayout, so its text is set directly.
        main.findViewById<EditText>(R.id.numberInput)!!.setText(CARD)
        main.type(R.id.subeTextInputLayoutTextClaveSube, "1234")
        main.type(R.id.subeTextInputLayoutTextClaveSubeRe, "1234")
        main.type(R.id.subeTextInputLayoutTextPinAnses, "654321")
        main.tap(R.id.buttonSend)
        await("the refusal") { main.error(R.id.subeTextInputLayoutTextPinAnses) == "El PIN ANSES no es correcto" }
        main.type(R.id.subeTextInputLayoutTextPinAnses, "123456")
        main.tap(R.id.buttonSend)
        // The card's balance of 800 shows as "$ 800,00" once My card opens.
        await("My card") { main.at() == R.id.mySubeFragment && "$ 800,00" in texts(main.window.decorView) }
    }

    @Test
    fun aPhysicalCardJoinsTheAccountOfADigitalCardAndOpensMyCard() {
        val main = home {
            server.addCard(BETO, DIGITAL, BigDecimal.ZERO, true)
            server.setCardPassword(BETO, DIGITAL, "1234")
            // The known card has no PIN, and the form here asks only for the SUBE password of the
            // digital card.
            server.addKnownCard(CARD, BigDecimal("800"), null)
        }
        main.nextStep(false, R.id.selbeRenAllocationExplanationFragment)
        main.tap(R.id.buttonContinue)
        main.findViewById<EditText>(R.id.numberInput)!!.setText(CARD)
        main.type(R.id.subeTextInputLayoutTextClaveSube, "1234")
        main.tap(R.id.chipNo)
        main.tap(R.id.buttonSend)
        await("My card") { main.at() == R.id.mySubeFragment && "6061 2683 1234 5678" in texts(main.window.decorView) }
    }

    @Test
    fun aCardThatAnotherAccountHoldsOrThatSubeDoesNotKnowIsRefusedOnItsNumber() {
        val main = home {
            server.addCard(BETO, DIGITAL, BigDecimal.ZERO, true)
            server.setCardPassword(BETO, DIGITAL, "1234")
            server.addUser(ANA, PASSWORD, true)
            server.addCard(ANA, CARD, BigDecimal.TEN)
        }
        main.nextStep(false, R.id.selbeRenAllocationExplanationFragment)
        main.tap(R.id.buttonContinue)
        // The field is looked up once, so its error can be read after each send.
        val number = main.findViewById<EditText>(R.id.numberInput)!!
        main.type(R.id.subeTextInputLayoutTextClaveSube, "1234")
        main.tap(R.id.chipSi)
        number.setText(CARD)
        main.tap(R.id.buttonSend)
        await("the refusal") { number.error?.toString() == "La tarjeta ya está asociada a una cuenta" }
        // This number is not among the cards seeded on the server, so it is refused as unknown
        // rather than as taken.
        number.setText("6061268399999999")
        main.tap(R.id.buttonSend)
        await("the refusal") { number.error?.toString() == "La tarjeta no existe" }
        // Both refusals leave the user on the allocation screen to fix the number.
        assertEquals(R.id.selbeRenAllocationFragment, main.at())
    }

    @Test
    fun theSubePasswordChangedInsideTheFlowIsTheOneThatLinksTheCard() {
        val main = home {
            server.addCard(BETO, DIGITAL, BigDecimal.ZERO, true)
            server.setCardPassword(BETO, DIGITAL, "1234")
            server.addKnownCard(CARD, BigDecimal("800"), null)
        }
        main.nextStep(false, R.id.selbeRenAllocationExplanationFragment)
        main.tap(R.id.buttonContinue)
        // The password link leaves the allocation for the recovery screen, which asks for the new
        // password twice.
        main.tap(R.id.textButtonPassword)
        assertEquals(R.id.incompleteSubePasswordRecoveryFragment, main.at())
        main.type(R.id.subeTextInputLayoutTextNewSubePassword, "4321")
        main.type(R.id.subeTextInputLayoutTextReNewSubePassword, "4321")
        main.tap(R.id.button)
        // After saving, the flow comes back to the allocation instead of ending.
        await("back at the card") { main.at() == R.id.selbeRenAllocationFragment }
        main.findViewById<EditText>(R.id.numberInput)!!.setText(CARD)
        // Linking with "4321" succeeds although the digital card was set up with "1234", so the
        // recovery changed the password on the server.
        main.type(R.id.subeTextInputLayoutTextClaveSube, "4321")
        main.tap(R.id.chipSi)
        main.tap(R.id.buttonSend)
        await("My card") { main.at() == R.id.mySubeFragment }
    }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val BETO = "beto@example.com"
        const val ANA = "ana@example.com"
        /**
         * Both card numbers have 16 digits; the screens show them in groups of four, as in "6061
         * 2683 1234 5678".
         */
        const val CARD = "6061268312345678"
        const val DIGITAL = "6061268387654321"
    }
}
