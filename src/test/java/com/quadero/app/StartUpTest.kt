/*
 * Covers what happens at launch under Robolectric. It checks SubeApp's initialisation and
 * MainActivity's routing by two things: whether the tutorial was seen and whether an access token
 * is stored. It also follows the tutorial's buttons into PremainActivity and the two forced-update
 * paths. One path depends on the server's minimum version, the other on StandInPlayStore reporting
 * an update. Started activities are read from shadow queues rather than launched.
 */
package com.quadero.app

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.storage2.AppDatabase
import app.user3.PREMAIN_USER_ACCESS_TOKEN_KEY
import app.user3.WITH_PENDING_STEPS_KEY
import appupdate.ForceUpdateViewModel
import com.quadero.app.common.data.AppInfo
import com.quadero.app.tutorial.TutorialActivity
import com.telvania.user.common.ui.PremainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import stubs.device.StandInPlayStore
import stubs.server.StandInServer

/** The app's start: init, routing to the tutorial, the tutorial's way out, and the forced update. */
@RunWith(DeviceTestRunner::class)
class StartUpTest {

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
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * nextStartedActivity pops from the shadow's queue, so each call reads the next start, or null
     * once the queue is empty.
     */
    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun initInjectsTheUserPrefsAndOpensTheDatabase() {
        // With nobody signed in, the injected user prefs report the literal id "undefined".
        assertEquals("undefined", app.userUserInfo.getUserId())
        // The Room database is named sube_db, and a writable handle to it opens.
        assertEquals("sube_db", app.dataBase.openHelper.databaseName)
        assertTrue(app.dataBase.openHelper.writableDatabase.isOpen)
    }

    @Test
    fun aFirstLaunchOpensTheTutorialAndASignedOutOneOpensPremain() {
        val first = startMain()
        // On a first launch with the tutorial not yet seen, MainActivity starts TutorialActivity
        // and finishes itself.
        assertEquals(TutorialActivity::class.java.name, nextStarted(first))
        assertTrue(first.isFinishing)

        AppInfo(AppDatabase(app)).tutorialShown = true
        assertEquals(PremainActivity::class.java.name, nextStarted(startMain()))
    }

    @Test
    fun theTutorialsLastStepOpensPremainAtSignUpOrSignIn() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // A single tap on nextButton reaches the step that has the sign-up and sign-in buttons;
        // idling lets the page change settle first.
        tutorial.findViewById<TextView>(R.id.nextButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        tutorial.findViewById<TextView>(R.id.signUpButton)!!.performClick()
        val signUp = shadowOf(tutorial).nextStartedActivity
        assertEquals(PremainActivity::class.java.name, signUp.component!!.className)
        // The fragment extra tells PremainActivity to open at sign-up; the sign-in button below
        // leaves it unset.
        assertEquals("signUp", signUp.getStringExtra("fragment"))

        tutorial.findViewById<TextView>(R.id.signInButton)!!.performClick()
        assertNull(shadowOf(tutorial).nextStartedActivity.getStringExtra("fragment"))
    }

    /** Signed in with no pending steps, past the tutorial: MainActivity asks for the version. */
    private fun mainAfterTheVersionCheck(): MainActivity {
        // A stored access token and a false pending-steps flag make the start count as signed in
        // and fully set up.
        AppInfo(AppDatabase(app)).tutorialShown = true
        app.userUserInfo.encryptedPrefs.edit()
            .putString(PREMAIN_USER_ACCESS_TOKEN_KEY, "token").putBoolean(WITH_PENDING_STEPS_KEY, false).commit()
        val main = startMain()
        // ViewModelProvider returns the instance already bound to this activity, so this is the
        // view model the activity itself observes.
        val check = ViewModelProvider(main)[ForceUpdateViewModel::class.java].forceUpdateLiveData
        // Polls up to 100 times, 50 ms apart (about 5 seconds), until the version check posts a
        // value; after that the remaining rounds do nothing.
        repeat(100) { if (check.value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // One more idle lets the observer's navigation run after the final post.
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun anUpdateThatTheServerRequiresShowsTheMustUpdateScreenAndNoneDoesNot() {
        // A minimum of 2.7.25, the version About us displays, does not force an update. A minimum
        // of 2.8.0 does, and its third argument is the subtitle shown on the must-update screen.
        server.setMinimumVersion("app_sube_android", "2.7.25", "")
        assertNotEquals(R.id.mustUpdateFragment, mainAfterTheVersionCheck().findNavController(R.id.fragment).currentDestination?.id)

        server.setMinimumVersion("app_sube_android", "2.8.0", "Actualizá la app para seguir usándola")
        val main = mainAfterTheVersionCheck()
        assertEquals(R.id.mustUpdateFragment, main.findNavController(R.id.fragment).currentDestination?.id)
        assertEquals("Actualizá la app para seguir usándola", main.findViewById<TextView>(R.id.subtitleTextTwo)!!.text.toString())
    }

    @Test
    fun anUpdateInThePlayStoreOpensItsImmediateFlow() {
        // Without an update in the store, the immediate flow stays hidden.
        assertFalse(StandInPlayStore.store(mainAfterTheVersionCheck()).isImmediateFlowVisible)

        StandInPlayStore.store(app).setUpdateAvailable(2800)
        assertTrue(StandInPlayStore.store(mainAfterTheVersionCheck()).isImmediateFlowVisible)
    }
}
