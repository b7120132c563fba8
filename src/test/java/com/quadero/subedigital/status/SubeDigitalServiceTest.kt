/*
 * Checks SubeDigitalService through the running app. home() logs in with the service switch on and
 * fetches the card's token, and the tests then watch the service's foreground notification, its
 * ticks and the trips that a StandInValidator pays while offline. Trips paid offline wait among
 * TripsModule's pending transactions until a tick with the phone online sends them. home() returns
 * an ActivityController, so the tests can put the app in the background and bring it back.
 */
package com.quadero.subedigital.status

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ServiceInfo
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.app.main_menu.MainMenuViewModel
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.status.data.service.SubeDigitalService
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.DeviceTestRunner
import start.Services
import start.await
import start.holdToValidator
import start.phoneOnline
import start.tapText
import start.texts
import stubs.device.StandInValidator
import stubs.server.StandInServer
import trips.TripsModule

/** The digital card's status service, and its 10-second checks, through the app's wiring. */
@RunWith(DeviceTestRunner::class)
class SubeDigitalServiceTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /**
     * Reads the current trip token as hex; the cast fails unless the stored state holds travel
     * constraints.
     */
    private val token get() = (SubeDigitalDataStorage(app, UserDatabase(app)).getSubeDigitalData() as CardDataAvailable.WithTravelConstraints).travelConstraints.nfc.hexData
    /**
     * Blocks until the pending-transactions DAO returns every trip kept on the phone.
     */
    private val pending get() = runBlocking { TripsModule.pendingTransactionsDao.getAll() }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana's home, her digital card's state fetched, with the status service's switch on. */
    private fun home(): ActivityController<MainActivity> {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, DIGITAL, BigDecimal("250.00"), true)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val home = start.home(ANA, PASSWORD)
        // The service switch is written to the default shared preferences before the card's state
        // is fetched.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.service_enabled_subekey), true).commit()
        UserDatabase(app).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
        val unknown = app.getString(R.string.digital_sube_unknown_message)
        await("the digital card") { unknown in texts(home.get().window.decorView) }
        tapText(home.get().window.decorView, unknown)
        await("the card's balance") { "$ 250,00" in texts(home.get().window.decorView) }
        return home
    }

    @Test
    fun theHomeStartsTheServiceWhoseTickSendsTheTripPaidOfflineWhichTheCardThenShows() {
        val home = home()
        // Services.settle is called on each poll so that the started service shows up in
        // Services.running.
        await("the service started") { Services.settle(); SubeDigitalService::class.java.name in Services.running }
        val service = Services.running.values.single().get()
        val notification = { shadowOf(service).lastForegroundNotification }
        // The foreground notification must be ongoing and must open something when tapped.
        assertTrue(notification().flags and Notification.FLAG_ONGOING_EVENT != 0 && notification().contentIntent != null)
        await("the tick's status") { notification().extras.getString(Notification.EXTRA_TEXT) == app.getString(R.string.card_with_balance) }
        // Ends the running services before the offline part begins.
        Services.end()

        // The app goes to the background and the network and phone go offline, so the validator's
        // 9600 fare is paid from the token alone and the trip is kept as pending.
        home.pause().stop()
        server.networkDown()
        phoneOnline(false)
        assertTrue(holdToValidator(StandInValidator(server.validatorKey(), 9600, 60, 1234))!!.paid)
        await("the trip kept on the phone") { pending.isNotEmpty() }
        server.networkUp()
        phoneOnline(true)
        // Back online and on screen, the service's tick empties the pending list by sending the
        // trip.
        home.restart().resume()
        await("the service's tick") { Services.settle(); pending.isEmpty() }

        val menu = home.get().supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments.first()
        ViewModelProvider(menu)[MainMenuViewModel::class.java].updateDigitalSube()
        // A balance of 250.00 less the 96.00 fare is 154.00.
        await("the card's balance less the fare") { "$ 154,00" in texts(home.get().window.decorView) }
    }

    @Test
    fun aTokenAtItsTripsThresholdIsRenewedOnlyWhileOnlineWithTheAppOnScreen() {
        val home = home()
        home.pause().stop()
        val validator = StandInValidator(server.validatorKey(), 100, 60, 1234)
        // Eight fares of 100 cents bring the token to its trips threshold while the app is in the
        // background.
        repeat(8) { assertTrue(holdToValidator(validator)!!.paid) }
        val atThreshold = token
        phoneOnline(false)
        home.restart().resume()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // 11 seconds outlasts the 10-second check, so one offline tick has run and the token must
        // be unchanged.
        Thread.sleep(11_000) // a tick of the check, offline
        assertEquals(atThreshold, token)
        phoneOnline(true)
        await("the token renewed") { token != atThreshold }
        // A balance of 250.00 less 8 × 1.00 is 242.00.
        await("the card's balance less the fares") { "$ 242,00" in texts(home.get().window.decorView) }
    }

    @Test
    fun withTheBalanceReminderOnTheServicesTickRemindsABalanceAtOrBelowItsThreshold() {
        home()
        // Turns the reminder on with a threshold of 30000, and the card's 25000 is at or below it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.history_show_subekey), true)
            .putString(app.getString(R.string.status__key_balance), "30000").commit()
        // The service is created directly, outside the home, so that its tick posts the reminder.
        Robolectric.buildService(SubeDigitalService::class.java).create()
        val reminder = app.getString(R.string.pierde_beneficio_tarifa)
        await("the reminder") {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any { it.extras.getString(Notification.EXTRA_TEXT) == reminder }
        }
    }

    @Test
    fun theServiceStopsItselfWhenItsForegroundTimeRunsOut() {
        val service = Robolectric.buildService(SubeDigitalService::class.java).create().get()
        // Start id 1 and the data-sync foreground type are passed as a system timeout would pass
        // them, and the service must then stop itself.
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val DIGITAL = "6061268387654321"
    }
}
