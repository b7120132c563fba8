/*
 * Tests the SUBE top-up screens by driving MainActivity under Robolectric against a StandInServer
 * started per test instance: adding and editing cards to charge, swiping cards off, the charge
 * tabs, payment cards and the charge itself. home seeds Ana with a physical card, runs the test's
 * outside lambda and logs in. amountFor writes the preset amounts to Firestore and walks to the
 * amount screen; charge then picks an amount and the payment card and passes the biometric prompt.
 * Server-side effects are checked through the MobileExchangeRepository that the shown screen's
 * SelbeRenViewModel holds. Refusals by the payment SDK are caught through a Timber tree planted
 * around the call.
 */
package com.quadero.subecharge

import android.widget.EditText
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import activities.MobileExchangeRepository
import app.inputs.BaseInputLayout
import app.livedata.SuccessResult
import app.paymentcards.CardsLoader
import app.selberen.viewmodel.SelbeRenViewModel
import app.storage2.AppDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.ixleria.sdk.exception.LyraMobException
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import com.google.firebase.database.FirebaseDatabase
import start.DeviceTestRunner
import start.await
import start.drag
import start.tap
import start.tapText
import start.textView
import start.text
import start.texts
import stubs.server.StandInServer
import timber.log.Timber

/** The top-up, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the swipe draws the list's rows as it goes
class TopUpTest {

    /**
     * Port 0 lets the server pick a free port. The property is set while the field initializes,
     * before any login, and each test instance has its own server.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        // Stopping the server and clearing the property keeps the next test from reaching this
        // server.
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana's home, with her physical card and what else happened outside the app. */
    private fun home(outside: () -> Unit = {}): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        // The balance of 1500.50 belongs to the physical card whose grouped number the home is
        // awaited to show.
        server.addCard(ANA, CARD, BigDecimal("1500.50"))
        outside()
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        await("the card on the home") { "6061 2683 1234 5678" in texts(main.window.decorView) }
        return main
    }

    /** The top-up's amount for the card, as the cards to charge open it, with these preset amounts in Firestore. */
    private fun MainActivity.amountFor(vararg amounts: String) {
        // The document is written before Cargá is tapped, so the amount screen can use the amounts
        // and maxima. The label asserted later, "Podés cargar hasta $ 40000", shows the max-amount
        // set here.
        FirebaseFirestore.getInstance().collection("subecharge-amounts").document("y0vXMUAAYnTNbfanK2SZ")
            .set(mapOf("amounts" to amounts.toList(), "max-amount" to "40000", "max-amount-digital" to "25000"))
        tapText("Cargá")
        // The trailing space is part of how the list labels the own card, and tapText needs the
        // exact text.
        await("the cards") { "6061 2683 1234 5678 " in texts(window.decorView) }
        tapText("6061 2683 1234 5678 ")
        // containerFour being shown means the preset amounts are laid out. The masked number
        // proves the payment cards loaded too, since charge needs both.
        await("the amounts and the payment cards") { findViewById<android.view.View>(R.id.containerFour)?.isShown == true && "**** **** **** ${VISA.takeLast(4)}" in texts(window.decorView) }
    }

    /** Picks the second preset amount and the payment card, charges and passes the biometric prompt. */
    private fun MainActivity.charge() {
        await("the payment cards") { "**** **** **** ${VISA.takeLast(4)}" in texts(window.decorView) }
        // With amounts "1000", "2000", "5000", containerTwo is the "2000" one.
        tap(R.id.containerTwo)
        tapText("**** **** **** ${VISA.takeLast(4)}")
        tap(R.id.actionButton)
        // Without a successful authentication the charge would stay waiting at the prompt.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    private fun MainActivity.open(link: String) {
        findNavController(R.id.fragment).navigate(NavDeepLinkRequest.Builder.fromUri(link.toUri()).build())
        // Idling settles the navigation the deep link started before the caller reads the
        // destination.
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.type(id: Int, text: String) {
        findViewById<EditText>(id)!!.setText(text)
        // Idling runs the text watchers, so state such as the send button's enabling is current
        // when asserted.
        ShadowLooper.idleMainLooper()
    }

    /** The app's mobile-exchange repository, as the screen shown has it. */
    private fun MainActivity.repository(): MobileExchangeRepository {
        // The NavHost's primaryNavigationFragment is the screen on top. ViewModelProvider on it
        // returns that screen's SelbeRenViewModel, so this must be called while the intended
        // screen is still shown; the tests call it before tapping send.
        val screen = supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return ViewModelProvider(screen)[SelbeRenViewModel::class.java].subePayRepository
    }

    /** The SUBE cards that the server gives the app, as alias, background and type by number. */
    private fun MobileExchangeRepository.cards(): Map<String, String> =
        (runBlocking { getPaymentCards() } as SuccessResult).value
            .associate { it.externalCardSerialNumber to "${it.alias}:${it.codeCardDesign}:${it.cardType}" }

    @Test
    fun anotherOnesCardIsAddedWithItsNumberAliasAndBackground() {
        val main = home()
        main.open(ADD)
        main.type(R.id.numberInput, OTHER)
        main.type(R.id.nameEditText, "Juan")
        // The background at adapter position 2 is picked; the server's record shows design 1 for
        // it in the assertion below.
        main.findViewById<RecyclerView>(R.id.subeBackgroundRecyclerView)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val repository = main.repository()
        main.tap(R.id.buttonSend)
        await("the card saved") { main.at() == R.id.menuFragment }
        // Ana's own card keeps no alias; only the added card carries "Juan" and the third-party
        // type.
        assertEquals(mapOf(CARD to "null:0:TARJETA_FISICA_PROPIA", OTHER to "Juan:1:TARJETA_TERCERO"), repository.cards())
    }

    @Test
    fun aCardIsSentOnlyOnceItsNumberHas16Digits() {
        val main = home()
        main.open(ADD)
        val send = main.findViewById<android.view.View>(R.id.buttonSend)!!
        // With 15 digits, then 16, then 15 again, the button follows each change, not just the
        // first one that reaches 16.
        main.type(R.id.numberInput, OTHER.dropLast(1))
        assertFalse(send.isEnabled)
        main.type(R.id.numberInput, OTHER)
        assertTrue(send.isEnabled)
        main.type(R.id.numberInput, OTHER.dropLast(1))
        assertFalse(send.isEnabled)
    }

    @Test
    fun editingACardChangesItsAliasAndBackground() {
        val main = home { server.addSubeCard(ANA, OTHER, "Juan", 2) }
        // Where ADD passes null, -1 and null, this link passes the card's alias, design and
        // number, so the form opens filled in.
        main.open("android-app://subecharge/add_sube_card_fragment/Juan/2/$OTHER")
        assertEquals(OTHER, main.findViewById<EditText>(R.id.numberInput)!!.text.toString())
        main.type(R.id.nameEditText, "Juan Pérez")
        // Position 0 is picked, which the server records as design 12 in the assertion below.
        main.findViewById<RecyclerView>(R.id.subeBackgroundRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val repository = main.repository()
        main.tap(R.id.buttonSend)
        await("the card saved") { main.at() == R.id.menuFragment }
        assertEquals("Juan Pérez:12:TARJETA_TERCERO", repository.cards()[OTHER])
    }

    @Test
    fun theCardsToChargeShowOwnAndOthersCardsAndASwipedOneIsRemovedOnTheServer() {
        val main = home { server.addSubeCard(ANA, OTHER, "Juan", 2) }
        main.tapText("Cargá")
        val screen = main.window.decorView
        await("the cards") { texts(screen).containsAll(listOf("6061 2683 1234 5678 ", "Juan", "6061 2683 5555 4444")) }
        val repository = main.repository()
        // The row is dragged a full screen width to the left, then the second drag goes to offset
        // zero. The swipe opens the confirmation dialog, and only its Aceptar removes the card.
        drag(screen, textView(screen, "Juan")!!, -screen.width)
        drag(screen, textView(screen, "Juan")!!, 0)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Aceptar")
        await("Juan's card gone") { "Juan" !in texts(screen) }
        // Only Ana's own card is left on the server.
        assertEquals(setOf(CARD), repository.cards().keys)
        // The own card goes to the amount.
        main.tapText("6061 2683 1234 5678 ")
        assertEquals(R.id.aldaDorAmountFragment, main.at())
    }

    @Test
    fun cargaOpensTheChargeMethodsTabsTheSecondListingThePlatforms() {
        // The platform is written before login, so the platforms tab can list it.
        val platforms = FirebaseDatabase.getInstance().getReference("paymentMethods")
        platforms.child("uno").setValue(mapOf("name" to "Billetera Uno", "handle" to "uno", "linkType" to "WEB_LINK", "link" to "https://billetera-uno.example", "brandColor" to "#1565C0"))
        val main = home()
        main.tapText("Cargá")
        assertEquals(R.id.buy_charge_fragment, main.at())
        main.tapText("Plataformas de pago")
        await("the platform") { "Billetera Uno" in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).contains("Tarjetas SUBE"))
        // Clearing the node keeps the platform from showing in other tests that read
        // paymentMethods.
        platforms.setValue(null)
    }

    @Test
    fun aTopUpPaidWithACardWhoseBankAsks3dsReachesThePaymentSdkWhichRefusesThePlaceholderKey() {
        // The payment card starts unaccepted, and askAuthentication has the server make its bank
        // ask for 3DS.
        val main = home { server.addPaymentCard(ANA, "VISA", VISA, false); server.askAuthentication(VISA) }
        main.amountFor("1000", "2000", "5000")
        assertEquals("Podés cargar hasta $ 40000", main.text(R.id.labelTextOne))
        val logged = mutableListOf<Throwable>()
        // The tree keeps only the throwables that are logged, and ignores plain messages.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(logged::add) }
        }
        // The tree is planted just before the charge and uprooted right after the refusal, so it
        // gathers only what this charge logs.
        Timber.plant(tree)
        main.charge()
        // The app's view model ends the charge's job on the SDK's refusal and logs it
        await("the SDK's refusal") { logged.any { it is LyraMobException } }
        Timber.uproot(tree)
        // single() also checks that exactly one such exception was logged.
        assertEquals("MOB_001", logged.filterIsInstance<LyraMobException>().single().errorCode)
        // The refusal leaves the user on the amount screen.
        assertEquals(R.id.aldaDorAmountFragment, main.at())
    }

    @Test
    fun theAmountsManageCardsPageListsThePaymentCardsUpToTwo() {
        val main = home { server.addPaymentCard(ANA, "VISA", VISA, false) }
        main.amountFor("1000", "2000", "5000")
        main.tapText("Agregar o administrar tarjetas")
        assertEquals(R.id.aldaDorPaycardManageFragment, main.at())
        val screen = main.window.decorView
        val card = "**** **** **** ${VISA.takeLast(4)}"
        await("the card and how many may be saved") { texts(screen).containsAll(listOf(card, "Podés guardar hasta 2 tarjetas de pago")) }
        // The activities are fetched before the payment cards are loaded, and the one card counted
        // is the VISA added in home.
        runBlocking { main.repository().getActivities2(null, null) }
        assertEquals("the activities' fetch keeps the saved card", 1, runBlocking { CardsLoader().loadCards() }.value.size)
    }

    @Test
    fun aSwipedPaymentCardIsRemovedOnTheServerOnceConfirmed() {
        val main = home { server.addPaymentCard(ANA, "VISA", VISA, false) }
        main.amountFor("1000", "2000", "5000")
        main.tapText("Agregar o administrar tarjetas")
        val screen = main.window.decorView
        val card = "**** **** **** ${VISA.takeLast(4)}"
        await("the card") { card in texts(screen) }
        drag(screen, textView(screen, card)!!, -screen.width)
        drag(screen, textView(screen, card)!!, 0)
        // The message names the brand and VISA.takeLast(4), which is "0055".
        assertEquals("¿Querés eliminar tu tarjeta VISA terminada en 0055 ?", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Aceptar")
        await("the card gone") { card !in texts(screen) }
        // The sync going through the repository returns no payment cards, which shows the removal
        // reached the server.
        assertTrue((runBlocking { main.repository().syncPaymentCards() } as SuccessResult).value.isEmpty())
    }

    @Test
    fun addingAPaymentCardAsksTheFormTokenForTheOwnersDniAndReachesTheSdkWhichRefusesThePlaceholderKey() {
        val main = home { server.addPaymentCard(ANA, "VISA", VISA, false) }
        main.amountFor("1000", "2000", "5000")
        main.tapText("Agregar o administrar tarjetas")
        await("the add-card row") { "Agregar o administrar tarjetas" in texts(main.window.decorView) }
        // The first tap, on the amount screen, opened the manage page; this second tap hits the
        // same-labelled row on that page and opens the owner's DNI form.
        main.tapText("Agregar o administrar tarjetas")
        assertEquals(R.id.ownerDniFragment, main.at())
        val dni = main.findViewById<BaseInputLayout>(R.id.dniInput)!!
        // "301234" has 6 digits, so it is refused without a request. "30123456" below has 8 and is
        // sent.
        dni.setText("301234")
        main.tap(R.id.button)
        assertEquals("El DNI debe tener 7 u 8 dígitos", dni.error)
        val logged = mutableListOf<Throwable>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let(logged::add) }
        }
        Timber.plant(tree)
        dni.setText("30123456")
        main.tap(R.id.button)
        // The form token came: the app calls Lyra.initialize, whose refusal its view model logs, and the screen stays
        await("the SDK's refusal") { logged.any { it is LyraMobException } }
        Timber.uproot(tree)
        assertEquals("MOB_001", logged.filterIsInstance<LyraMobException>().single().errorCode)
        // After the refusal the screen stays on the DNI form.
        assertEquals(R.id.ownerDniFragment, main.at())
    }

    @Test
    fun aRefusedTopUpShowsWhyAndRetriesWithTheAmountAndOnceTheBankAcceptsTheCardItIsPaid() {
        val main = home { server.addPaymentCard(ANA, "VISA", VISA, false) }
        main.amountFor("1000", "2000", "5000")
        main.charge()
        // The card is not yet accepted by the bank, so the first charge ends on the error screen.
        await("the refusal") { main.at() == R.id.aldaDorErrorFragment }
        assertEquals("Tu pago fue rechazado. Probá con otro medio de pago.", main.text(R.id.messageView))
        // The primary button goes back to the amount, where charge can pick it again.
        main.tap(R.id.primaryButton)
        assertEquals(R.id.aldaDorAmountFragment, main.at())
        // From here on, the server accepts the card, so the second charge succeeds.
        server.acceptCard(VISA)
        main.charge()
        await("the receipt") { main.at() == R.id.aldaDorSuccessFragment }
        // The receipt shows the status, the charged card's grouped number and the brand with the
        // last four digits of VISA.
        assertEquals(listOf("Procesando", "6061 2683 1234 5678", "VISA ***** 0055"),
            listOf(main.text(R.id.statusText), main.text(R.id.serialNumberText), main.text(R.id.paymentCardText)))
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val CARD = "6061268312345678"
        const val OTHER = "6061268355554444"
        const val VISA = "4970100000000055"
        /**
         * The null, -1 and null segments open the form for a new card, with nothing filled in.
         */
        const val ADD = "android-app://subecharge/add_sube_card_fragment/null/-1/null"
    }
}
