package com.quadero.subedigital

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.livedata.ErrorResult
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.movements.ui.history.ListTripsFragment
import com.quadero.subedigital.status.data.model.DraviTra
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** Issue 18, the digital card, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class DigitalCardTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /** Read once the home shows the state: the app's own readers would race with another thread's. */
    private val stored get() = SubeDigitalDataStorage(app, UserDatabase(app)).getSubeDigitalData()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana, in the digital card's pilot zone, with a digital card holding balance; her home's digital card tapped. */
    private fun homeAskingTheDigitalCard(balance: String, outside: () -> Unit = {}): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, DIGITAL, BigDecimal(balance), true)
        outside()
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        UserDatabase(app).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
        val unknown = app.getString(R.string.digital_sube_unknown_message)
        await("the digital card") { unknown in texts(main.window.decorView) }
        tapText(main.window.decorView, unknown)
        return main
    }

    @Test
    fun theDigitalCardsTripTokenIsFetchedForANewKeyAndTheHomeShowsTheCardEnabledWithItsBalance() {
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), "6061 2683 8765 4321" in texts(main.window.decorView))
        val enabled = stored as CardDataAvailable.WithTravelConstraints.Usable.Enabled
        assertEquals(25000, DraviTra(enabled.travelConstraints.nfc.hexData).limiteDisponible)
        await("the key pair kept") { UserDatabase(app).preferences.contains("USER_PUBLIC_KEY_VALUE_KEY") }
    }

    @Test
    fun aCardWithoutBalanceHasNoCredit() {
        val main = homeAskingTheDigitalCard("0")
        await("the card's balance") { "$ 0,00" in texts(main.window.decorView) }
        val noCredit = stored as CardDataAvailable.WithTravelConstraints.NoCredit
        assertEquals(CardDataAvailable.NO_CREDIT_STATUS_MESSAGE, noCredit.statusMessage)
    }

    @Test
    fun aCardThatAnotherPhoneHoldsIsInUseAndNoKeyPairIsKept() {
        val main = homeAskingTheDigitalCard("250.00") { server.holdDigitalCardOnAnotherDevice(ANA, 99) }
        await("the card") { "6061 2683 8765 4321" in texts(main.window.decorView) }
        assertTrue(stored is CardDataAvailable.AlreadyInUse)
        assertFalse(UserDatabase(app).preferences.contains("USER_PUBLIC_KEY_VALUE_KEY"))
    }

    @Test
    fun theAppsTokenOfACardThatAnotherPhoneTookIsNotTakenBackAndTheCardStaysAsItWas() {
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        server.holdDigitalCardOnAnotherDevice(ANA, 99)
        val home = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments.first()
        val repository = ViewModelProvider(home)[MainMenuViewModel::class.java].subeDigitalDataRepository
        assertTrue(runBlocking { repository.requestDraviTraV4() } is ErrorResult)
        assertTrue(stored is CardDataAvailable.WithTravelConstraints.Usable.Enabled)
    }

    /** Hosted in the home until the digital-card home (job 2), whose first tab it is, comes in. */
    @Test
    fun theStatusTabShowsTheTokensTimeLeftAndItsManualUpdateFetchesANewTokenAfterTheConfirm() {
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        val key = UserDatabase(app).preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, DraviTraStatusFragment()).commitNow()
        val tab = main.findViewById<View>(R.id.manual_update_button)!!.rootView
        await("the time left") { (stored as CardDataAvailable).statusMessage in texts(tab) && "Pagar viaje" in texts(tab) }
        tapText(tab, "Actualizar estado")
        await("the confirm") { main.supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentByTag("ManualUpdateDialog") != null } }
        val dialog = main.supportFragmentManager.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag("ManualUpdateDialog") } as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("a new token") { UserDatabase(app).preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null) != key }
        assertFalse(main.findViewById<View>(R.id.manual_update_button)!!.isEnabled)
    }

    /** Hosted in the home until the digital-card home (job 2), whose second tab it is, comes in. */
    @Test
    fun theTripsTabListsTheCardsMovementsOfTheLastMonthAndTheSearchKeepsThoseOfTheLine() {
        val main = homeAskingTheDigitalCard("550.00") {
            server.addTrip(ANA, DIGITAL, "LINEA 60", 100, 0)
            server.addTrip(ANA, DIGITAL, "LINEA 152", 100, 2)
            server.addTrip(ANA, DIGITAL, "LINEA 29", 100, 40)
        }
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, ListTripsFragment()).commitNow()
        val tab = main.findViewById<View>(R.id.movementsList)!!
        await("the trips") { "LINEA 60" in texts(tab) && "LINEA 152" in texts(tab) }
        assertFalse("LINEA 29" in texts(tab))
        main.findViewById<android.widget.EditText>(R.id.searchInput)!!.setText("152")
        await("the line's trips") { "LINEA 60" !in texts(tab) }
        assertTrue("LINEA 152" in texts(tab))
    }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val DIGITAL = "6061268387654321"
    }
}
