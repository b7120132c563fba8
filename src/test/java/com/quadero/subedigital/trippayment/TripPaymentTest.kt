/*
 * Pays trips through card emulation. cardOnThePhone fetches the card's token into the app, and
 * holdToValidator runs a StandInValidator session against it, returning the phone's answer,
 * whether the trip was paid and the balance the validator saw. The phone's side is checked through
 * the token kept in SubeDigitalDataStorage, read as DraviTra, and through the last posted
 * notification. Each test reuses one validator, so the checksums it records and the pauses and
 * faults set on it carry over to the next tap.
 */
package com.quadero.subedigital.trippayment

import android.app.KeyguardManager
import android.app.NotificationManager
import android.os.Looper
import java.time.Duration
import android.content.Context
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.subedigital.common.data.model.SubeDigitalData.KnownState.CardDataAvailable
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import com.quadero.subedigital.status.data.model.DraviTra
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.DeviceTestRunner
import start.await
import start.holdToValidator
import start.tapText
import start.texts
import stubs.device.StandInValidator
import stubs.server.StandInServer

/** Paying a trip at a validator with the phone (card emulation), through the app's wiring. */
@RunWith(DeviceTestRunner::class)
class TripPaymentTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    private val stored get() = SubeDigitalDataStorage(app, UserDatabase(app)).getSubeDigitalData()
    /**
     * Lazy, so it is built on first use with the server's validator key and the 9600 fare.
     */
    private val validator by lazy { StandInValidator(server.validatorKey(), FARE, 60, 1234) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana's digital card with its trip token on the phone, then the app in the background (the phone in her pocket) or left on screen. */
    private fun cardOnThePhone(balance: String, onScreen: Boolean = false): android.app.Activity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        // A balance may be written with a comma, as "0,00"; it becomes a dot for BigDecimal and a
        // comma again for the screen text, so "1.00" is awaited as "$ 1,00".
        server.addCard(ANA, DIGITAL, BigDecimal(balance.replace(',', '.')), true)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val home = start.home(ANA, PASSWORD)
        UserDatabase(app).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
        val main = home.get()
        val unknown = app.getString(R.string.digital_sube_unknown_message)
        await("the digital card") { unknown in texts(main.window.decorView) }
        tapText(main.window.decorView, unknown)
        await("the card's balance") { "$ " + balance.replace('.', ',') in texts(main.window.decorView) }
        // Unless onScreen is set, the home is paused and stopped, so the payment runs with the app
        // in the background.
        if (!onScreen) home.pause().stop()
        return main
    }

    /**
     * The text of the last notification posted, or null when there is none.
     */
    private fun notification(): String? =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .lastOrNull()?.extras?.getCharSequence("android.text")?.toString()

    /**
     * The balance in cents left in the stored token: 25000 for a card of 250.00.
     */
    private val balanceLeft get() = DraviTra((stored as CardDataAvailable.WithTravelConstraints).travelConstraints.nfc.hexData).limiteDisponible

    @Test
    fun theValidatorDebitsTheFareFromTheTokenWhichThePhoneKeepsAndTheResultIsNotified() {
        cardOnThePhone("250.00")
        val tap = holdToValidator(validator)!!
        assertTrue(tap.toString(), tap.paid)
        // 25000 less the 9600 fare leaves 15400, both as the validator saw it and in the token the
        // phone kept.
        assertEquals(25000 - FARE, tap.balanceLeft)
        assertEquals(25000 - FARE, balanceLeft)
        assertEquals(app.getString(R.string.communication_payment_ok), notification())
        // The checksums from the first tap are compared with those after a second tap, and they
        // must match.
        val checksums = validator.idChecksums
        assertTrue(holdToValidator(validator)!!.paid)
        assertArrayEquals("the user's and the phone's checksums stay the same", checksums, validator.idChecksums)
    }

    @Test
    fun withTheAppOnScreenThePaymentShowsTheProcessingThenTheResultScreen() {
        val screen = cardOnThePhone("250.00", onScreen = true).window.decorView
        var whileProcessing = emptyList<String>()
        // Runs while the validator holds back its result: idling the main looper lets the screen
        // draw, and its texts are captured at that moment.
        validator.pauseBeforeResult { shadowOf(Looper.getMainLooper()).idle(); whileProcessing = texts(screen) }
        assertTrue(holdToValidator(validator)!!.paid)
        assertTrue(whileProcessing.toString(), app.getString(R.string.trip_processing) in whileProcessing)
        await("the result") { app.getString(R.string.close) in texts(screen) }
        assertTrue(texts(screen).toString(), app.getString(R.string.communication_payment_ok) in texts(screen))
        tapText(screen, app.getString(R.string.close))
        // Closing the result screen removes its close button.
        await("the result closed") { app.getString(R.string.close) !in texts(screen) }
    }

    @Test
    fun aLockedPhoneRefusesToPayUnlessTheOpenStationSettingAllowsIt() {
        cardOnThePhone("250.00")
        // With the device locked, the phone answers 6501, notifies the failed title and keeps the
        // balance at 25000.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceLocked(true)
        val refused = holdToValidator(validator)!!
        assertEquals("6501", refused.phoneAnswer)
        assertEquals(app.getString(R.string.trip_payment_failed_title), notification())
        assertEquals(25000, balanceLeft)
        // With the open-station setting on, the same locked phone pays.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.key_open_station_enabled), true).commit()
        assertTrue(holdToValidator(validator)!!.paid)
    }

    @Test
    fun aCardWithoutBalanceIsRefusedByThePhoneBeforeTheValidatorIsAnswered() {
        cardOnThePhone("0,00")
        // A zero balance makes the phone answer 6502 and post the pending title.
        assertEquals("6502", holdToValidator(validator)!!.phoneAnswer)
        assertEquals(app.getString(R.string.trip_payment_pending_title), notification())
    }

    @Test
    fun theValidatorsRefusalABadCrcAndATimeoutBetweenStepsEachEndThePaymentWithItsResult() {
        // A balance of 1.00 leaves 100 cents, less than the 9600 fare.
        cardOnThePhone("1.00")
        assertEquals("6503", holdToValidator(validator)!!.phoneAnswer)
        assertEquals(app.getString(R.string.communication_no_credit), notification())

        // The next hello reaches the phone corrupted, and that ends in the generic error.
        validator.corruptNextHello()
        assertEquals("6503", holdToValidator(validator)!!.phoneAnswer)
        assertEquals(app.getString(R.string.communication_generic_error), notification())

        // Idling the main looper for six seconds before the result is sent makes the phone stop
        // waiting, so the result is reported as unconfirmed.
        validator.pauseBeforeResult { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) }
        assertEquals("6503", holdToValidator(validator)!!.phoneAnswer)
        assertEquals(app.getString(R.string.communication_result_unconfirmed), notification())
        // None of the three sessions changed the 100 cents held in the token.
        assertEquals(100, balanceLeft)
    }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val DIGITAL = "6061268387654321"
        const val FARE = 9600
    }
}
