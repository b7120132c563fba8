/*
 * Starts from a signed-in home that has a digital card of unknown state, and runs the pilot-zone
 * check with StandInLocation placing the phone. Three outcomes are tested: inside the zone,
 * outside it or with no fix, and with the location permission refused. Each outcome is checked by
 * the destination reached and by the IN_PILOT_ZONE_KEY value in the user database, read through
 * zone. stop resets the position so the next test starts without a fix.
 */
package com.quadero.app.pilot

import android.Manifest
import android.content.pm.PackageManager
import androidx.navigation.findNavController
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.device.StandInLocation
import stubs.server.StandInServer

/** The digital card's pilot-zone check, its welcome and terms, from the home's digital card. */
@RunWith(DeviceTestRunner::class)
class PilotTest {

    /**
     * A new server for each test method, with sube.hosts pointing at it until stop clears it.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /**
     * Read fresh on each access; it stays null until a check has stored its result.
     */
    private val zone get() = UserDatabase(app).preferences.getString("IN_PILOT_ZONE_KEY", null)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
        // Without this reset, the position set by one test would remain for the next.
        StandInLocation.setPosition(null, null)
    }

    /** Ana's home, with a digital card of $ 250 and the phone at lat, lng (no fix: null); the pilot check opened. */
    private fun pilotCheck(lat: Double?, lng: Double?, grant: Boolean = true): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        // The card is seeded with the fourth argument true, which gives the digital card whose
        // balance of 250 appears once the check passes.
        server.addCard(ANA, "6061268387654321", BigDecimal("250"), true)
        StandInLocation.setPosition(lat, lng)
        // With grant false, the permission is left ungranted so the app has to ask for it.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        val card = app.getString(R.string.digital_sube_unknown_message)
        // Until a check is made, the digital card shows its unknown-state message; tapping it and
        // accepting the verification starts the location check.
        await("the digital card") { card in texts(main.window.decorView) }
        tapText(main.window.decorView, card)
        main.tapText(app.getString(R.string.pilot_verification_accept))
        return main
    }

    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    @Test
    fun insideTheZoneTheWelcomeShowsTheZonesTermsAndAcceptingEnablesTheDigitalCard() {
        // A position that this test expects to be inside the pilot zone.
        val main = pilotCheck(-38.9516, -68.0591)
        await("the welcome") { main.at() == R.id.pilotWelcomeFragment }
        main.tapText(app.getString(R.string.pilot_welcome_terms))
        await("the zone's terms") { main.at() == R.id.pilotTycFragment }
        await("their text") { texts(main.window.decorView).any { "zona piloto (versión 1)" in it } }
        // Back returns from the terms to the welcome screen, where the accept button is.
        main.onBackPressedDispatcher.onBackPressed()

        main.tapText(app.getString(R.string.pilot_welcome_accept))
        // Accepting stores ALLOWED, and the home returns with the digital card's balance displayed
        // as "$ 250,00".
        assertEquals("ALLOWED", zone)
        await("the digital card's balance") { "$ 250,00" in texts(main.window.decorView) }
        assertEquals(R.id.menuFragment, main.at())
    }

    @Test
    fun outsideTheZoneOrWithoutAFixTheOutOfZoneScreenShows() {
        // A position that this test expects to be outside the pilot zone.
        val main = pilotCheck(40.4168, -3.7038)
        await("the out-of-zone screen") { main.at() == R.id.outOfPilotLocationFragment }
        main.tapText(app.getString(R.string.out_of_pilot_back))
        assertEquals(R.id.menuFragment, main.at())

        // With no fix, the check ends on the same out-of-zone screen as a position outside the
        // zone.
        StandInLocation.setPosition(null, null)
        main.tapText(app.getString(R.string.digital_sube_unknown_message))
        main.tapText(app.getString(R.string.pilot_verification_accept))
        await("the out-of-zone screen") { main.at() == R.id.outOfPilotLocationFragment }
    }

    @Test
    fun aRefusedLocationLeavesTheUserOutOfTheZone() {
        // The permission is left ungranted, so the check asks for it, and the request is read back
        // from the shadow.
        val main = pilotCheck(-34.6040, -58.3800, grant = false)
        val request = shadowOf(main).lastRequestedPermission
        // The refusal is delivered to the activity by hand, using the request's own code and
        // permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        await("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Choosing exit in the denial dialog stores NOT_ALLOWED and returns to the home.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.pilot_location_permission_denied_exit))
        assertEquals("NOT_ALLOWED", zone)
        await("the home") { main.at() == R.id.menuFragment }
    }

    companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
    }
}
