/*
 * Opens About us from the drawer of a signed-in home and checks its Compose texts. It also follows
 * the terms link into the terms text and back, and the privacy link into the web terms page. The
 * screen's progress bar animates without end, so waiting for the looper to go idle would never
 * finish. The choreographer is therefore paused, and frames advances app time in fixed steps,
 * checking a condition after each step.
 */
package com.quadero.app.about_us

import androidx.navigation.findNavController
import app.storage2.AppDatabase
import com.google.android.material.navigation.NavigationView
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.composeTexts
import start.tapCompose
import start.text
import stubs.server.StandInServer

/** About us (Compose), through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class AboutUsTest {

    /**
     * A new server for each test method, with sube.hosts pointing at it until stop clears it.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /**
     * The id of the nav host's current destination, or null before a graph is set.
     */
    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    /** Lets the app's time pass, frame by frame (the screen's progress bar animates without end), until done. */
    private fun frames(what: String, done: () -> Boolean) {
        // Up to 300 rounds, each of 100 ms of looper time plus 25 ms of real sleep for background
        // threads: at most 30 seconds of app time.
        repeat(300) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aboutUsShowsTheServersTermsOnceAndOpensTheTermsPage() {
        // With the choreographer paused, frame callbacks run only when frames moves the clock, so
        // the endless animation cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        // Runs the drawer item's action for the About us destination, as a tap would.
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.aboutUsFragment, 0)
        val root = main.window.decorView
        frames("About us") { "Versión 2.7.25-212" in composeTexts(root) }

        assertTrue(tapCompose(root, app.getString(R.string.aboutUsTermsAndConditionsHeader)))
        frames("the terms text") { main.at() == R.id.termsAndConditionsTextFragment }
        assertTrue(main.text(R.id.termsTextView).startsWith("Términos y condiciones de uso de la aplicación (versión 2)"))
        // Back on About us, the terms that the view model still holds do not open the text again.
        main.onBackPressedDispatcher.onBackPressed()
        frames("About us again") { main.at() == R.id.aboutUsFragment && composeTexts(root).isNotEmpty() }
        // One more second of app time gives any repeated navigation the chance to happen before
        // the destination is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.aboutUsFragment, main.at())

        assertTrue(tapCompose(root, app.getString(R.string.aboutUsTermsAndConditionsSectionDataPrivacy)))
        frames("the terms page") { main.at() == R.id.tyCWebFragment }
        // The page's URL reaches TyCWebFragment as a navigation argument. It is read back from the
        // nav host's primary fragment through the generated args class.
        assertEquals(app.getString(R.string.terms_and_conditions_url),
            TyCWebFragmentArgs.fromBundle(main.supportFragmentManager.findFragmentById(R.id.fragment)!!
                .childFragmentManager.primaryNavigationFragment!!.requireArguments()).url)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
    }
}
