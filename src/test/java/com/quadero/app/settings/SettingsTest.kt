/*
 * Drives the settings screens end to end under Robolectric. Each test starts a StandInServer on a
 * free port and points the app at it through the "sube.hosts" system property. It then signs a
 * user in to the home, opens a drawer entry and taps through the real fragments, checking the
 * navigation destination, the visible texts and what gets stored. The helpers general and drawer
 * build on drawer's setup, so every test reaches its screen through drawer or repeats its steps.
 * The After hook stops the server and clears the property so the next test's new server is the one
 * the app reaches.
 */
package com.quadero.app.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.net.Uri
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.SwitchPreferenceCompat
import androidx.lifecycle.ViewModelProvider
import app.livedata.SuccessResult
import app.selberen.viewmodel.SelbeRenViewModel
import app.user3.EncryptedUserPrefs
import kotlinx.coroutines.runBlocking
import app.storage2.AppDatabase
import com.google.android.material.navigation.NavigationView
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.app.settings.passwordsmanagement.PasswordsManagementPreferenceFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.annotation.GraphicsMode
import start.DeviceTestRunner
import start.drag
import start.textView
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** The settings, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class SettingsTest {

    /**
     * Port 0 lets the server pick a free port. The property is set while the test instance is
     * constructed, before any helper signs in, so every request the app makes during the test goes
     * to this server's base URL.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /**
     * The alias component that the general switch enables and disables. The NFC test reads its
     * enabled state back from the package manager instead of trusting the switch alone.
     */
    private val alias = ComponentName(app, "com.quadero.app.MainActivityAlias")

    @After
    fun stop() {
        server.stop()
        // The property is cleared after the server stops so a stopped server's URL does not carry
        // into a later test in the same process.
        System.clearProperty("sube.hosts")
    }

    /** Ana's home, then the drawer's item. */
    private fun drawer(item: Int, homeShows: String? = null): MainActivity {
        // The account, its finished setup and the tutorial flag must all be in place before
        // start.home signs in, because the helper expects the home to be the screen it works from.
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        // Only when homeShows is given does this poll until that text appears anywhere in the
        // window's views. Tests that need the home's data loaded before opening settings pass it;
        // the others skip the wait.
        homeShows?.let { shown -> await("the home's $shown") { shown in texts(main.window.decorView) } }
        // The drawer item is triggered programmatically rather than tapped. Idling the main looper
        // lets the navigation run, so at() reports the new destination, and the assertion fails
        // early if the item did not navigate.
        main.findViewById<NavigationView>(R.id.navigation_view)!!.menu.performIdentifierAction(item, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(item, main.at())
        return main
    }

    /**
     * The id of the destination currently shown by the navigation controller hosted in
     * R.id.fragment, or null when there is none. Tests compare it with destination ids from the
     * navigation graph.
     */
    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    /**
     * The nav host is found by its container id, and its child manager's primary navigation
     * fragment is the visible destination. Either !! throws if the host or its destination is
     * missing.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The drawer's "General". */
    private fun general(): Pair<MainActivity, SwitchPreferenceCompat> {
        val main = drawer(R.id.generalPreferencesFragment)
        // The app-icon switch is looked up by its key string on the general preferences fragment.
        // The cast fails if the drawer item led to another screen.
        return main to (main.screen() as GeneralPreferencesFragment).findPreference(app.getString(R.string.setting_app_icon_key))!!
    }

    @Test
    fun theGeneralSwitchTurnsOffAndOnTheAppOpeningWhenACardIsHeldToThePhone() {
        // The NFC feature is declared before general() builds the screen; with it, the switch must
        // be visible and start checked.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val (main, switch) = general()
        assertTrue(switch.isVisible)
        assertTrue(switch.isChecked)
        // Each tap on the title toggles the switch. The first turns it off and the alias becomes
        // disabled; the second turns it back on and the alias becomes enabled, so the component
        // state follows the switch both ways.
        main.tapText(app.getString(R.string.setting_app_icon_title))
        assertFalse(switch.isChecked)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(alias))
        main.tapText(app.getString(R.string.setting_app_icon_title))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(alias))
    }

    @Test
    fun withoutNfcTheSwitchIsNotShown() {
        // With the NFC hardware reported missing, the switch preference still exists, since
        // findPreference must not return null, but it is hidden.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        assertFalse(general().second.isVisible)
    }

    @Test
    fun everyEntryOfTheSettingsRootOpensItsScreen() {
        val main = drawer(R.id.userPreferencesFragment)
        // Ana has no card, so no main card is offered.
        assertFalse((main.screen() as PreferenceFragmentCompat).findPreference<Preference>(app.getString(R.string.main_card_selection_title))!!.isVisible)
        // Each pair is a root entry's title and the destination it must open. After each tap, the
        // back press plus a looper idle returns to the root before the next entry; the final
        // assertion checks that the last return also worked.
        for ((entry, screen) in listOf(R.string.user_profile_title to R.id.userProfileFragment,
                R.string.update_password_title to R.id.passwordManagementPreferencesFragment,
                R.string.preferences_delete_account to R.id.accountDeletionWebBrowserFragment)) {
            main.tapText(app.getString(entry))
            assertEquals(screen, main.at())
            main.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
        }
        assertEquals(R.id.userPreferencesFragment, main.at())
    }

    @Test
    fun theAccountPasswordSendsTheRecoveryEmailWhichCanBeSentAgain() {
        val main = drawer(R.id.userPreferencesFragment)
        main.tapText(app.getString(R.string.update_password_title))
        val passwords = main.screen() as PasswordsManagementPreferenceFragment
        // Ana has no card, so the card's password is not offered.
        assertFalse(passwords.findPreference<Preference>(app.getString(R.string.preferences_sube_card_password_key))!!.isVisible)
        // This tap asks the server to send the recovery e-mail. The await polls until navigation
        // reaches the recovery e-mail screen, whose message must contain the user's address
        // formatted into the string.
        main.tapText(app.getString(R.string.preferences_password_nssa_title))
        await("the recovery e-mail") { main.at() == R.id.nssaPasswordRecoveryEmailFragment }
        assertTrue(texts(main.window.decorView).contains(app.getString(R.string.nssa_send_password_recovery_email_message, ANA)))
        // The wait ends once the resend button is enabled again, which the test takes as the
        // second sending having finished.
        main.tapText(app.getString(R.string.nssa_send_password_recovery_email_resend))
        await("the e-mail sent again") { main.findViewById<View>(R.id.buttonResend)!!.isEnabled }
        // Back from the e-mail screen returns to the passwords screen, not to the settings root.
        main.tapText(app.getString(R.string.nssa_send_password_recovery_email_back))
        assertEquals(R.id.passwordManagementPreferencesFragment, main.at())
    }

    @Test
    fun theProfileKeepsOnlyAnAliasAndPhoneThatTheServerAccepts() {
        val main = drawer(R.id.userPreferencesFragment)
        main.tapText(app.getString(R.string.user_profile_title))
        // The profile screen's results are read from the encrypted preferences under the alias and
        // phone keys.
        val prefs = EncryptedUserPrefs(app).encryptedPrefs
        // Fills both fields, taps save and waits for the send button to be enabled again as the
        // sign that the server has answered.
        fun save(alias: String, phone: String) {
            main.findViewById<TextView>(R.id.aliasEditText)!!.text = alias
            main.findViewById<TextView>(R.id.phoneNumberEditText)!!.text = phone
            main.tapText(app.getString(R.string.user_profile_save))
            await("the server's answer") { main.findViewById<View>(R.id.buttonSend)!!.isEnabled }
        }
        // The alias is captured before any save. Saving "Anita" with the phone "12345" must leave
        // it unchanged, so a refused pair writes nothing.
        val alias = prefs.getString("PREMAIN_USER_ALIAS_KEY", "")
        save("Anita", "12345")
        assertEquals(alias, prefs.getString("PREMAIN_USER_ALIAS_KEY", ""))
        // An empty alias, as every new account has, is sent as it is.
        save("", "1144445555")
        // After the empty alias with phone "1144445555" is sent, the phone is what gets stored
        // under its key.
        assertEquals("1144445555", prefs.getString("PREMAIN_USER_PHONENUMBER_KEY", ""))
    }

    @Test
    fun theAccountDeletionFormOffersARetryWhenItFailsToLoad() {
        val main = drawer(R.id.userPreferencesFragment)
        main.tapText(app.getString(R.string.preferences_delete_account))
        val web = main.findViewById<WebView>(R.id.webView)!!
        // The form URL is loaded as soon as the screen opens. The retry button stays gone until a
        // load error is reported.
        assertEquals("https://forms.example/pe/account-deletion", shadowOf(web).lastLoadedUrl)
        val retry = main.findViewById<View>(R.id.retryButton)!!
        assertEquals(View.GONE, retry.visibility)
        // A minimal request that reports the loaded URL as a main-frame GET without a gesture, as
        // the page's own load would be.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // onReceivedError is called directly on the screen's WebViewClient, with null as the
        // error. This must make retry visible, and clicking retry must reload the web view exactly
        // once.
        shadowOf(web).webViewClient.onReceivedError(web, request, null)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun anotherCardChosenAndConfirmedBecomesTheMainCard() {
        // A physical card with a balance of ten and a digital card with a zero balance are
        // created. The success screen later names the digital card's number, so the digital card
        // is the one chosen.
        server.addUser(ANA, PASSWORD, true)
        server.addCard(ANA, PHYSICAL, BigDecimal.TEN)
        server.addCard(ANA, DIGITAL, BigDecimal.ZERO, true)
        // The settings' view model looks for the cards once, so the user opens them after the home shows the card.
        val main = drawer(R.id.userPreferencesFragment, homeShows = "6061 2683 1234 5678")
        // The entry shows once the view model has found more than one card
        await("the main card's entry") { app.getString(R.string.main_card_selection_title) in texts(main.window.decorView) }
        // Opening the entry leads to the selection screen with two lists: the current main card
        // and the cards it can be replaced by.
        main.tapText(app.getString(R.string.main_card_selection_title))
        assertEquals(R.id.mainCardSelectionFragment, main.at())
        val confirm = main.findViewById<View>(R.id.confirmButton)!!
        // The card that is already the main one can't be confirmed again.
        main.findViewById<RecyclerView>(R.id.mainCardRecyclerView)!!.getChildAt(0)!!.findViewById<View>(R.id.physicalSelbeRenView)!!.performClick()
        assertFalse(confirm.isEnabled)
        main.findViewById<RecyclerView>(R.id.targetCardsRecyclerView)!!.getChildAt(0)!!.findViewById<View>(R.id.digitalSelbeRenView)!!.performClick()
        assertTrue(confirm.isEnabled)
        // Confirm opens an alert dialog once the looper runs. Only after its positive button is
        // pressed does the screen move to the success destination, which shows the chosen card's
        // number in groups of four.
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the new main card") { main.at() == R.id.mainCardSelectionSuccessFragment }
        assertTrue(texts(main.window.decorView).contains(app.getString(R.string.main_card_selection_success_card_field, "6061 2683 8765 4321")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the swipe draws the list's rows as it goes
    fun theLinkedCardsListTheAddedOnesRemoveASwipedOneAndAddThroughTheAddCardScreen() {
        // Two linked cards are created on the server, each with a holder name. The list shows them
        // by those names, which the later waits rely on.
        server.addUser(ANA, PASSWORD, true)
        server.addSubeCard(ANA, OTHER, "Juan", 2)
        server.addSubeCard(ANA, "6061268399998888", "Eva", 3)
        val main = drawer(R.id.userPreferencesFragment)
        main.tapText(app.getString(R.string.cards_list_title))
        assertEquals(R.id.cardsManagementFragment, main.at())
        val screen = main.window.decorView
        await("the cards") { texts(screen).containsAll(listOf("Juan", "Eva")) }
        // The "Juan" row is dragged left by the screen's width and then drag is called again with
        // 0, which swipes it. A dialog follows, and its "Aceptar" button confirms the removal.
        drag(screen, textView(screen, "Juan")!!, -screen.width)
        drag(screen, textView(screen, "Juan")!!, 0)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Aceptar")
        await("Juan's card gone") { "Juan" !in texts(screen) && "Eva" in texts(screen) }
        // The SelbeRenViewModel scoped to the current screen gives the repository. Its payment
        // cards, fetched blocking, must now hold only the remaining card's number, so the removal
        // reached the server.
        val repository = ViewModelProvider(main.screen())[SelbeRenViewModel::class.java].subePayRepository
        assertEquals(listOf("6061268399998888"), (runBlocking { repository.getPaymentCards() } as SuccessResult).value.map { it.externalCardSerialNumber })
        // The list's last child is taken as the add-card item. Clicking it and idling must reach
        // the add screen.
        main.findViewById<RecyclerView>(R.id.recyclerView2)!!.let { it.getChildAt(it.childCount - 1) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.addSelbeRenFragment, main.at())
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val PHYSICAL = "6061268312345678"
        const val DIGITAL = "6061268387654321"
        const val OTHER = "6061268355554444"
    }
}
