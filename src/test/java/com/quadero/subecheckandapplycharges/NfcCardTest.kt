/*
 * Tests MainActivity's NFC hub under Robolectric by holding StandInCard tags to it. hub seeds Ana
 * on the server, declares NFC on the phone, logs in and opens the hub. Each test taps a hub
 * choice, and hold then delivers the card's tag as a new ACTION_TECH_DISCOVERED intent to the same
 * ActivityController. The server can be set to end card-host sessions, demand a newer security
 * library, limit operations or lose the network. Each card keeps its own balance, so writes can be
 * checked on the card as well as on the screen.
 */
package com.quadero.subecheckandapplycharges

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.provider.Settings
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.subemobileclient.security.SecurityWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import java.math.BigDecimal
import stubs.device.StandInCard
import stubs.device.StandInPlayStore
import stubs.server.StandInServer

/** A SUBE card held to the phone on the NFC hub, through the app's wiring, the card host and the card stand-ins. */
@RunWith(DeviceTestRunner::class)
class NfcCardTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.hosts()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    /** The activity of the test, ended after it: its screen's collector of card tags (NfcEvents, one per process) with it, and what it posts to the app's holders (one per process too) delivered. */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The ?. chain does nothing when hub never ran. Otherwise the activity goes through pause,
        // stop and destroy in lifecycle order.
        activity?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty("sube.hosts")
    }

    @Test
    fun aCardHeldForItsBalanceShowsItsNumberAndBalance() {
        val main = hub()
        main.get().tapText("Ver saldo")
        // The balance is given in cents: 150050 shows as "$ 1.500,50".
        hold(main, StandInCard.issue("6061268312345678", 150050))
        await("the balance") { "$ 1.500,50" in texts(main.get().window.decorView) }
        assertTrue("6061 2683 1234 5678" in texts(main.get().window.decorView))
    }

    @Test
    fun aCardLiftedBeforeItIsReadShowsTheErrorAndANewTapRetries() {
        val main = hub()
        liftedThenHeldAgain(main, "Ver saldo")
        await("the balance") { "$ 1.500,50" in texts(main.get().window.decorView) }
    }

    @Test
    fun aCardHostSessionThatEndedIsLoggedInAgain() {
        val main = hub()
        val card = StandInCard.issue("6061268312345678", 150050)
        main.get().tapText("Ver saldo")
        hold(main, card)
        await("the balance") { "$ 1.500,50" in texts(main.get().window.decorView) }
        // The server drops its card-host sessions while the app still holds one.
        server.endCardHostSessions()
        main.get().onBackPressed()
        // Holding the same card after returning to the hub has to show the balance again, so the
        // app has to log in to the card host anew.
        main.get().tapText("Ver saldo")
        hold(main, card)
        await("the balance again") { "$ 1.500,50" in texts(main.get().window.decorView) }
    }

    @Test
    fun anAccountWithoutItsDniCheckIsNotLoggedInWithTheCardHost() {
        // Without setDocument, the account has no DNI, and holding the card ends in the
        // unavailable message.
        val main = hub(dni = false)
        main.get().tapText("Ver saldo")
        hold(main, StandInCard.issue("6061268312345678", 150050))
        await("the error") { "El servicio no se encuentra disponible" in texts(main.get().window.decorView) }
    }

    @Test
    fun aCardThatIsNoSubeCardIsRefusedWithTheHostsMessage() {
        val main = hub()
        main.get().tapText("Ver saldo")
        // This card number is not a SUBE number, so the host refuses it.
        hold(main, StandInCard.issue("4111111111111111", 0))
        await("the refusal") { "La tarjeta no es una tarjeta SUBE." in texts(main.get().window.decorView) }
    }

    @Test
    fun aCardHeldForItsLastTripShowsItsLineAndIntegration() {
        val main = hub()
        main.get().tapText("Último viaje")
        // travel sets the card's last line and its trip count, which the screen words as "Llevás 2
        // viajes".
        hold(main, StandInCard.issue("6061268312345678", 150050).travel("Línea 60", 2))
        await("the last trip") { "Línea 60" in texts(main.get().window.decorView) }
        assertTrue("Llevás 2 viajes en la Red SUBE" in texts(main.get().window.decorView))
    }

    @Test
    fun aLastTripThatFailsShowsTheErrorAndANewTapOfACardWithoutTripsSaysSo() {
        val main = hub()
        liftedThenHeldAgain(main, "Último viaje")
        await("no trips") { "Sin viajes" in texts(main.get().window.decorView) }
    }

    @Test
    fun nfcTurnedOffWhileTheHubWaitsForACardIsAskedBackOn() {
        val main = hub()
        // NFC is turned off while the hub is open and waiting for a card.
        nfc(false)
        await("the ask") { "Para operar tenés que activar NFC" in texts(main.get().window.decorView) }
        nfc(true)
        await("the ask gone") { "Para operar tenés que activar NFC" !in texts(main.get().window.decorView) }
    }

    @Test
    fun theCardHostsMustUpdateAndUserLimitAnswersShowTheirMessages() {
        val main = hub()
        val card = StandInCard.issue("6061268312345678", 150050)
        // Demanding one version above the app's brings the must-update answer, shown as an
        // internal error. Restoring the version and setting the limit to 0 brings the user-limit
        // answer on the next tap.
        server.requireSecurityLibrary(SecurityWrapper.VERSION + 1)
        main.get().tapText("Ver saldo")
        hold(main, card)
        await("must update") { "Ha ocurrido un error interno" in texts(main.get().window.decorView) }
        server.requireSecurityLibrary(SecurityWrapper.VERSION)
        server.limitCardOperations(ANA, 0)
        hold(main, card)
        await("user limit") { "Superaste la cantidad máxima de cargas" in texts(main.get().window.decorView) }
    }

    /** The user turns the phone's NFC off or on. */
    private fun nfc(on: Boolean) {
        // Both the adapter's state and the broadcast change, so code that asks the adapter and
        // code that listens for the change agree.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(on)
        app.sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
            .putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, if (on) NfcAdapter.STATE_ON else NfcAdapter.STATE_OFF))
    }

    @Test
    fun aHeldCardTakesItsPendingChargeAndTheAppAsksForAReview() {
        val main = hub()
        val card = pendingCharge()
        main.get().tapText("Acreditar cargas")
        hold(main, card)
        // The message confirms the pending charge of 500 was written to the card.
        await("the applied amount") { "Se acreditaron $500" in texts(main.get().window.decorView) }
        // 150050 plus 50000 cents for the charge of 500 makes 200050, shown as "$ 2.000,50".
        assertEquals(200050, card.balance())
        assertTrue("$ 2.000,50" in texts(main.get().window.decorView))
        await("the review, 5 s later") { main.get() in StandInPlayStore.Review.reviewed() }
    }

    @Test
    fun resultsThatDidNotReachTheCardHostAreSentAtTheNextTapAndTheChargeIsNotWrittenTwice() {
        val main = hub()
        val card = pendingCharge()
        main.get().tapText("Acreditar cargas")
        // The network is lost at the next result, so the charge is written but its result never
        // reaches the card host.
        server.loseNetworkAtNextCardResult()
        hold(main, card)
        await("the error") { "No se pudo comunicar con el servidor. Revisá tu conexión." in texts(main.get().window.decorView) }
        // The balance already includes the charge, although the screen shows a network error.
        assertEquals(200050, card.balance())
        server.networkUp()
        hold(main, card)
        // The second tap sends the held result first. The host then has nothing left to apply, and
        // the balance stays at 200050.
        await("nothing left to apply") { "No tenés cargas pendientes de acreditar." in texts(main.get().window.decorView) }
        assertEquals(200050, card.balance())
    }

    /** Ana's card, with $ 1.500,50 on it and a charge of $ 500 bought for it, waiting to be written onto it. */
    private fun pendingCharge(): StandInCard {
        server.addCard(ANA, NUMBER, BigDecimal("1500.50"))
        server.addPendingCharge(ANA, NUMBER, BigDecimal("500"))
        return StandInCard.issue(NUMBER, 150050)
    }

    private fun hub(dni: Boolean = true): ActivityController<MainActivity> {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        if (dni) server.setDocument(ANA, "30123456", "F")
        AppInfo(AppDatabase(app)).tutorialShown = true
        // The ANDROID_ID is set to a fixed value before login, so every run presents the same
        // device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        shadowOf(app.packageManager).run {
            // Both features are declared so the app treats the phone as able to read the card.
            setSystemFeature(PackageManager.FEATURE_NFC, true)
            setSystemFeature("com.nxp.mifare", true)
        }
        // NFC is on before login, so the hub does not open asking for it.
        nfc(true)
        // The controller is kept so stop can end it.
        val main = start.home(ANA, PASSWORD).also { activity = it }
        main.get().tapText("Acreditá")
        return main
    }

    /** The hub's [choice], a card lifted before it is read (the error screen), then the card held again. */
    private fun liftedThenHeldAgain(main: ActivityController<MainActivity>, choice: String) {
        main.get().tapText(choice)
        val card = StandInCard.issue("6061268312345678", 150050)
        // The card is marked absent, so reading its tag fails.
        card.setPresent(false)
        hold(main, card)
        await("the error") { "No se pudo leer la tarjeta. Apoyala de nuevo en el teléfono." in texts(main.get().window.decorView) }
        card.setPresent(true)
        hold(main, card)
    }

    private fun hold(main: ActivityController<MainActivity>, card: StandInCard) {
        val tag = card.tag()
        // The tag and its id go into the extras that an NFC discovery intent carries, so the
        // activity gets them as a card held to the phone.
        main.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, tag.id))
    }

    companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val NUMBER = "6061268312345678"
    }
}
