package com.quadero.app.settings

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.SwitchPreferenceCompat
import app.storage2.AppDatabase
import com.google.android.material.navigation.NavigationView
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import start.DeviceTestRunner
import start.await
import stubs.server.StandInServer

/** Issue 12, the settings, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class SettingsTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    private val alias = ComponentName(app, "com.quadero.app.MainActivityAlias")

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana's home, then the drawer's "General". */
    private fun general(): Pair<MainActivity, SwitchPreferenceCompat> {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(R.id.generalPreferencesFragment, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.generalPreferencesFragment, main.findNavController(R.id.fragment).currentDestination?.id)
        val screen = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment
        return main to (screen as GeneralPreferencesFragment).findPreference(app.getString(R.string.setting_app_icon_key))!!
    }

    private fun MainActivity.tapText(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        generateSequence(find(window.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theGeneralSwitchTurnsOffAndOnTheAppOpeningWhenACardIsHeldToThePhone() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val (main, switch) = general()
        assertTrue(switch.isVisible)
        assertTrue(switch.isChecked)
        main.tapText(app.getString(R.string.setting_app_icon_title))
        assertFalse(switch.isChecked)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(alias))
        main.tapText(app.getString(R.string.setting_app_icon_title))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(alias))
    }

    @Test
    fun withoutNfcTheSwitchIsNotShown() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        assertFalse(general().second.isVisible)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
    }
}
