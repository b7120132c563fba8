/*
 * Drives the digital card feature end to end on Robolectric: each test registers an account and a
 * digital card on the StandInServer, logs in to the home, marks the pilot zone allowed and taps
 * the unknown-state message so the app fetches the card's state and trip token. Assertions read
 * the screen's texts, the state SubeDigitalDataStorage holds and the key pair kept in the user
 * preferences. homeAskingTheDigitalCard is the shared first step, and digitalHome and
 * digitalSettings build on it to open the card's own home or its settings. Server-side conditions,
 * such as another phone holding the card, are set through the outside callback, which runs before
 * the home is started.
 */
package com.quadero.subedigital

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.livedata.ErrorResult
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import app.travel.TripNotifier
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.google.android.material.tabs.TabLayout
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.navigation.NavigationView
import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.common.settings.DigitalPreferencesFragment
import com.quadero.subedigital.status.data.service.SubeDigitalService
import com.quadero.subedigital.status.data.model.DraviTra
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** The digital card, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class DigitalCardTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and sube.hosts
     * points at it before the test body starts the home.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /** Read once the home shows the state: the app's own readers would race with another thread's. */
    private val stored get() = SubeDigitalDataStorage(app, UserDatabase(app)).getSubeDigitalData()

    /**
     * Runs after each test, passing or failing, so the next test starts with a fresh server and a
     * fresh property.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana, in the digital card's pilot zone, with a digital card holding balance; her home's digital card tapped. */
    private fun homeAskingTheDigitalCard(balance: String, outside: () -> Unit = {}): MainActivity {
        // The account, its setup and a digital card with the given balance exist on the server
        // before the outside callback adds conditions on top of them.
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, DIGITAL, BigDecimal(balance), true)
        // Runs before the login, so the app's first fetch of the card already meets what the
        // callback set up, such as the card held on another device or a SUBE password.
        outside()
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        // Written with commit, so the pilot zone value is on disk before the unknown-state message
        // is tapped.
        UserDatabase(app).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
        val unknown = app.getString(R.string.digital_sube_unknown_message)
        // The home first shows the unknown-state message; tapping it starts the fetch whose
        // results the tests wait for.
        await("the digital card") { unknown in texts(main.window.decorView) }
        tapText(main.window.decorView, unknown)
        return main
    }

    @Test
    fun theDigitalCardsTripTokenIsFetchedForANewKeyAndTheHomeShowsTheCardEnabledWithItsBalance() {
        // A balance of 250.00 is shown with a comma, as "$ 250,00".
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), "6061 2683 8765 4321" in texts(main.window.decorView))
        // The fetched state must be the enabled, usable variant; any other type fails the cast.
        val enabled = stored as CardDataAvailable.WithTravelConstraints.Usable.Enabled
        // The token's hex data, read through DraviTra, holds the balance in cents: 250.00 gives
        // 25000.
        assertEquals(25000, DraviTra(enabled.travelConstraints.nfc.hexData).limiteDisponible)
        // The public key appears in the user preferences once the token has been fetched for the
        // new key.
        await("the key pair kept") { UserDatabase(app).preferences.contains("USER_PUBLIC_KEY_VALUE_KEY") }
    }

    @Test
    fun aCardWithoutBalanceHasNoCredit() {
        // A zero balance yields the NoCredit state, carrying the status message CardDataAvailable
        // defines for it.
        val main = homeAskingTheDigitalCard("0")
        await("the card's balance") { "$ 0,00" in texts(main.window.decorView) }
        val noCredit = stored as CardDataAvailable.WithTravelConstraints.NoCredit
        assertEquals(CardDataAvailable.NO_CREDIT_STATUS_MESSAGE, noCredit.statusMessage)
    }

    @Test
    fun aCardThatAnotherPhoneHoldsIsInUseAndNoKeyPairIsKept() {
        // The callback marks the card as held by another device before the login, so the first
        // fetch finds it in use.
        val main = homeAskingTheDigitalCard("250.00") { server.holdDigitalCardOnAnotherDevice(ANA, 99) }
        await("the card") { "6061 2683 8765 4321" in texts(main.window.decorView) }
        assertTrue(stored is CardDataAvailable.AlreadyInUse)
        // No public key is stored while the card is in use elsewhere.
        assertFalse(UserDatabase(app).preferences.contains("USER_PUBLIC_KEY_VALUE_KEY"))
    }

    @Test
    fun theAppsTokenOfACardThatAnotherPhoneTookIsNotTakenBackAndTheCardStaysAsItWas() {
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        // The card is fetched and enabled first, and only then does the server hand it to another
        // device.
        server.holdDigitalCardOnAnotherDevice(ANA, 99)
        // The home is the first child of the NavHost fragment, and its MainMenuViewModel exposes
        // the repository the screen itself uses.
        val home = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments.first()
        val repository = ViewModelProvider(home)[MainMenuViewModel::class.java].subeDigitalDataRepository
        // A direct request for a new token now returns an ErrorResult, while the stored state
        // keeps the enabled card from before.
        assertTrue(runBlocking { repository.requestDraviTraV4() } is ErrorResult)
        assertTrue(stored is CardDataAvailable.WithTravelConstraints.Usable.Enabled)
    }

    /** The home's digital card, holding a card, tapped: the digital card's home opens on its status tab. */
    private fun digitalHome(balance: String, shown: String, outside: () -> Unit = {}): MainActivity {
        val main = homeAskingTheDigitalCard(balance, outside)
        await("the card's balance") { shown in texts(main.window.decorView) }
        // Tapping the card number on the home opens the card's own home; the "Actualizar estado"
        // text shows that its status tab is up.
        tapText(main.window.decorView, "6061 2683 8765 4321")
        await("the status tab") { "Actualizar estado" in texts(main.window.decorView) }
        return main
    }

    private fun MainActivity.fragmentTagged(tag: String): Fragment? {
        // Depth-first: the tag is looked up in this manager, then in each fragment's child manager
        // in order; the first match wins, and null means that no manager holds the tag.
        fun under(manager: FragmentManager): Fragment? = manager.findFragmentByTag(tag)
            ?: manager.fragments.firstNotNullOfOrNull { under(it.childFragmentManager) }
        return under(supportFragmentManager)
    }

    @Test
    fun theHomesDigitalCardOpensTheDigitalCardsHomeWithTheCardItsTabsAndTheNotificationPermissionAsked() {
        val main = digitalHome("250.00", "$ 250,00")
        // Any view of the card's home gives the root to search, so the texts cover the card, the
        // balance and both tab titles.
        val home = main.findViewById<View>(R.id.statusMovementsSelectorView)!!.rootView
        assertTrue(texts(home).toString(), texts(home).containsAll(listOf("6061 2683 8765 4321", "$ 250,00", "Estado", "Viajes")))
        // single() also checks that the last request asked for exactly one permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        // The second tab, at index 1, must be enabled.
        assertTrue(main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view.isEnabled)
    }

    @Test
    fun theStatusTabShowsTheTokensTimeLeftAndItsManualUpdateFetchesANewTokenAfterTheConfirm() {
        val main = digitalHome("250.00", "$ 250,00")
        // The public key before the update; a different value later shows that a new key pair, and
        // so a new token, was made.
        val key = UserDatabase(app).preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null)
        val tab = main.findViewById<View>(R.id.manual_update_button)!!.rootView
        // The state's own status message holds the token's time left, so the tab must show it next
        // to the pay button.
        await("the time left") { (stored as CardDataAvailable).statusMessage in texts(tab) && "Pagar viaje" in texts(tab) }
        tapText(tab, "Actualizar estado")
        // The confirm is a DialogFragment, looked up by its tag through the whole fragment tree
        // until it has been added.
        await("the confirm") { main.fragmentTagged("ManualUpdateDialog") != null }
        // Pressing the dialog's positive button confirms the manual update.
        val dialog = main.fragmentTagged("ManualUpdateDialog") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the preferences until the public key differs from the one read before the update.
        await("a new token") { UserDatabase(app).preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null) != key }
    }

    /** The time left names its largest whole unit, also when that is exactly one: an hour, a day, a week. */
    @Test
    fun aTimeLeftOfExactlyOneUnitNamesThatUnit() {
        // 3600 s is one hour, 86400 = 24 × 3600 is one day and 604800 = 7 × 86400 is one week;
        // each one gives "más de 1" and the singular unit.
        assertEquals("más de 1 hora", TripNotifier.formatRemainingTime(3600))
        assertEquals("más de 1 día", TripNotifier.formatRemainingTime(86400))
        assertEquals("más de 1 semana", TripNotifier.formatRemainingTime(604800))
    }

    /** On a tall screen: the tab's rows below the card and the search are all laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun theTripsTabListsTheCardsMovementsOfTheLastMonthAndTheSearchKeepsThoseOfTheLine() {
        // The trips are added through the callback, before the login, so the first fetch already
        // sees them.
        val main = digitalHome("550.00", "$ 250,00") {
            server.addTrip(ANA, DIGITAL, "LINEA 60", 100, 0)
            server.addTrip(ANA, DIGITAL, "LINEA 152", 100, 2)
            // Of the three trips, only LINEA 29, added with 40 as its last argument where the
            // others have 0 and 2, is expected outside the last month.
            server.addTrip(ANA, DIGITAL, "LINEA 29", 100, 40)
        }
        tapText(main.window.decorView, "Viajes")
        await("the trips") {
            // Each poll advances the main looper by 100 ms, so posted list updates run between
            // checks.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            main.findViewById<View>(R.id.movementsList)?.let { "LINEA 60" in texts(it) && "LINEA 152" in texts(it) } == true
        }
        val tab = main.findViewById<View>(R.id.movementsList)!!
        assertFalse("LINEA 29" in texts(tab))
        // The search text 152 should leave only LINEA 152 in the list.
        main.findViewById<android.widget.EditText>(R.id.searchInput)!!.setText("152")
        // Waits for LINEA 60 to drop out of the same list view, then checks that LINEA 152 stayed.
        await("the line's trips") { "LINEA 60" !in texts(tab) }
        assertTrue("LINEA 152" in texts(tab))
    }

    /** The digital card's state asked on the home, then the drawer's "SUBE digital". */
    private fun digitalSettings(): Pair<MainActivity, DigitalPreferencesFragment> {
        val main = homeAskingTheDigitalCard("250.00")
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        // Fires the drawer's menu item for the preferences destination as a tap would, then idles
        // the main looper so the navigation completes.
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.digitalPreferencesFragment, 0)
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment)!!
        // The NavHost's primary navigation fragment is the destination on screen; the cast fails
        // if another screen is current.
        return main to host.childFragmentManager.primaryNavigationFragment as DigitalPreferencesFragment
    }

    @Test
    fun theDigitalSettingsCloseTheCardsSessionAfterTheConfirmReturningTheTokenAndClearingTheState() {
        val (main, _) = digitalSettings()
        // Tapping the close-session text opens the confirm dialog.
        tapText(main.window.decorView, app.getString(R.string.cerrar_sesion))
        // There is no await before this lookup, so the dialog has to be in the fragment tree as
        // soon as the tap returns.
        val confirm = main.fragmentTagged("returning_card_confirm_dialog_fragment") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The state goes back to Unknown once the card has been returned.
        await("the card returned") { stored is SubeDigitalData.Unknown }
    }

    @Test
    fun theOpenStationSwitchShowsTheBalanceListAndTheServiceSwitchStartsTheStatusServiceForAKnownCard() {
        val (main, settings) = digitalSettings()
        val balance = settings.findPreference<ListPreference>(app.getString(R.string.status__key_balance))!!
        // The balance list starts hidden and shows only after the open-station switch is tapped;
        // the switch's summary then reads sesion_iniciada.
        assertFalse(balance.isVisible)
        tapText(main.window.decorView, app.getString(R.string.key_open_station_title))
        assertTrue(balance.isVisible)
        assertEquals(app.getString(R.string.sesion_iniciada),
            settings.findPreference<SwitchPreferenceCompat>(app.getString(R.string.key_open_station_enabled))!!.summary)
        // Turning the service switch on should start SubeDigitalService; nextStartedService takes
        // the next start that the app asked for.
        tapText(main.window.decorView, app.getString(R.string.service_enabled_title))
        await("the status service") { shadowOf(app).nextStartedService?.component?.className == SubeDigitalService::class.java.name }
    }

    @Test
    fun aCardInUseOnAnotherPhoneIsBroughtHereWithItsSubePasswordAndAWrongOneIsRefused() {
        // Both the other device holding the card and its SUBE password 1234 are set before the
        // login.
        val main = homeAskingTheDigitalCard("250.00") {
            server.holdDigitalCardOnAnotherDevice(ANA, 99)
            server.setCardPassword(ANA, DIGITAL, "1234")
        }
        await("the card") { "6061 2683 8765 4321" in texts(main.window.decorView) }
        tapText(main.window.decorView, "6061 2683 8765 4321")
        // Tapping the card raises the other-device question, and its on_another_device_cancel
        // choice leads to the SUBE password field.
        await("the other phone's question") { app.getString(R.string.on_another_device_cancel) in texts(main.window.decorView) }
        tapText(main.window.decorView, app.getString(R.string.on_another_device_cancel))
        val password = main.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.subeTextInputLayoutTextClaveSube)!!.editText!!
        password.setText("9999")
        tapText(main.window.decorView, app.getString(R.string.aceptar))
        // The wrong password 9999 is refused with this message, and the card stays in use
        // elsewhere.
        await("the refusal") { "La clave SUBE no es correcta" in texts(main.window.decorView) }
        assertTrue(stored is CardDataAvailable.AlreadyInUse)
        password.setText("1234")
        tapText(main.window.decorView, app.getString(R.string.aceptar))
        // With 1234 the card comes to this phone as enabled, and navigation then returns to the
        // menuFragment destination.
        await("the card here") { stored is CardDataAvailable.WithTravelConstraints.Usable.Enabled }
        await("the home") { main.findNavController(R.id.fragment).currentDestination?.id == R.id.menuFragment }
    }

    private companion object {
        /**
         * Shared by the server setup and the login; DIGITAL is the card number that the home shows
         * in groups of four.
         */
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val DIGITAL = "6061268387654321"
    }
}
