/*
 * Drives the payment platforms tab. Platforms are written under "paymentMethods" in the Realtime
 * Database, and the user's chosen handles are stored in the user preferences as a bracketed list
 * string. The tab is added by hand as a child fragment of the home's current screen. Tests check
 * the order of chosen and other platforms, how each link type opens and that choosing or swiping
 * rewrites the stored choice. The After hook stops the server, clears the host property and sets
 * the whole platforms node to null, so each test starts with no platforms.
 */
package com.quadero.buychargeplatformsaccess

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.firebase.database.FirebaseDatabaseHolder
import app.payment.PaymentMethodsViewModel
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import app.user.UserInfoHolder
import com.google.firebase.database.FirebaseDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment
import com.telvania.nssacommons.view.PaymentMethodSwipeCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.DeviceTestRunner
import start.await
import start.tapText
import start.texts
import stubs.server.StandInServer

/** The payment platforms tab, through the app's wiring with the Realtime Database stand-in's platforms. */
@RunWith(DeviceTestRunner::class)
class PlatformsTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    /**
     * The node holding every platform. Each test writes its own children here, and stop() removes
     * them all at once.
     */
    private val platforms = FirebaseDatabase.getInstance().getReference("paymentMethods")

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
        platforms.setValue(null)
    }

    /**
     * Writes one platform under its handle, with the handle repeated inside the value. Every
     * platform gets the same brand color.
     */
    private fun platform(handle: String, name: String, linkType: String, link: String) =
        platforms.child(handle).setValue(mapOf("name" to name, "handle" to handle, "linkType" to linkType, "link" to link, "brandColor" to "#1565C0"))

    /**
     * Joins the handles as quoted strings in brackets, so "uno","dos" becomes ["uno","dos"] and no
     * handles become []. commit writes before returning.
     */
    private fun choose(vararg handles: String) =
        UserDatabase(app).preferences.edit().putString(UserInfoHolder.SELECTED_PAYMENT_METHODS, handles.joinToString(",", "[", "]") { "\"$it\"" }).commit()

    /**
     * Ana's home, with the platforms tab opened as the charge method selector's pager opens it: a child fragment of
     * the screen that the app's navigation host shows (here the home, whose root view holds the tab's view).
     */
    private fun platformsTab(chosen: Array<String> = emptyArray()): Pair<MainActivity, AldaDorPlatformsFragment> {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        // The choice is stored after sign-in and before the tab is created, so the tab starts from
        // it.
        choose(*chosen)
        val screen = (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val tab = AldaDorPlatformsFragment()
        // The screen's root view gets a generated id so it can act as the transaction's container.
        // commitNow attaches the tab synchronously, so its binding is ready when the helper
        // returns.
        screen.requireView().id = View.generateViewId()
        screen.childFragmentManager.beginTransaction().add(screen.requireView().id, tab).commitNow()
        // Drains every activity started so far, so the later nextStartedActivity calls see only
        // what the tab's taps start.
        while (shadowOf(main).nextStartedActivity != null) continue
        return main to tab
    }

    @Test
    fun aChosenPlatformOpensItsPageInTheAppsWebView() {
        platform("uno", "Billetera Uno", "WEB_LINK", "https://billetera-uno.example/cargar")
        platform("dos", "Billetera Dos", "DEEPLINK", "billeterados://cargar")
        val (main, tab) = platformsTab()
        // Waiting for the last platform's name means both database children have reached the tab
        // before any tap.
        await("the platforms from the database") { "Billetera Dos" in texts(main.window.decorView) }
        // The first tap on an unchosen platform adds it to the chosen list and saves ["uno"]. The
        // second tap, now on a chosen platform, navigates to the web browser destination, which
        // loads its link.
        main.tapText("Billetera Uno")
        await("Billetera Uno among the chosen") { tab.binding.selectedWallets.selectedWalletsAdapter.currentList.first().handle == "uno" }
        assertEquals(listOf("uno"), UserInfoHolder(UserDatabase(app)).selectedPaymentMethods())
        main.tapText("Billetera Uno")
        assertEquals(R.id.aldaDorPlatformWebBrowserFragment, main.findNavController(R.id.fragment).currentDestination?.id)
        await("the platform's page") { shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl == "https://billetera-uno.example/cargar" }
    }

    @Test
    fun theChosenPlatformsComeFirstInTheUsersOrderFilledToFourAndTheOthersFollow() {
        platform("a_uno", "Billetera Uno", "WEB_LINK", "https://billetera-uno.example/cargar")
        platform("b_dos", "Billetera Dos", "DEEPLINK", "billeterados://cargar")
        platform("c_tres", "Billetera Tres", "PACKAGE_NAME", "com.billetera.tres")
        // "gone" names no platform and is dropped. The displayed list keeps c_tres and a_uno in
        // the stored order and is filled to four with "2placeholder" and "3placeholder", whose
        // numbers match their positions. b_dos, not chosen, is the only other method.
        choose("c_tres", "gone", "a_uno")
        // The view model is built directly, without the tab. The await waits until both of its
        // LiveData values are set.
        val methods = PaymentMethodsViewModel(app, FirebaseDatabaseHolder(app), UserInfoHolder(UserDatabase(app)))
        await("the lists") { methods.displayedMethods.value != null && methods.otherMethods.value != null }
        assertEquals(listOf("c_tres", "a_uno", "2placeholder", "3placeholder"), methods.displayedMethods.value!!.map { it.handle })
        assertEquals(listOf("b_dos"), methods.otherMethods.value!!.map { it.handle })
    }

    @Test
    fun aPlatformOpensByItsDeepLinkItsAppOrElseItsStorePageAndASwipeDropsItFromTheChosen() {
        platform("dos", "Billetera Dos", "DEEPLINK", "billeterados://cargar")
        platform("tres", "Billetera Tres", "PACKAGE_NAME", "com.billetera.tres")
        platform("cuatro", "Billetera Cuatro", "PACKAGE_NAME", "com.billetera.cuatro")
        // Only tres's package gets a launcher activity in the shadow package manager. So tres
        // opens its app, while cuatro, with no app installed, falls back to the store page built
        // by prefixing the play_store_app string to its package name.
        val home = ComponentName("com.billetera.tres", "com.billetera.tres.Inicio")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(home)
            addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val (main, tab) = platformsTab(arrayOf("dos", "tres", "cuatro"))
        await("the chosen platforms") { "Billetera Cuatro" in texts(main.window.decorView) }

        // Each tap starts one activity, read with nextStartedActivity: the deep link arrives as
        // the intent data, the installed app as the component and the store page as the data.
        main.tapText("Billetera Dos")
        assertEquals(Uri.parse("billeterados://cargar"), shadowOf(main).nextStartedActivity.data)
        main.tapText("Billetera Tres")
        assertEquals(home, shadowOf(main).nextStartedActivity.component)
        main.tapText("Billetera Cuatro")
        assertEquals(Uri.parse(main.getString(R.string.play_store_app) + "com.billetera.cuatro"), shadowOf(main).nextStartedActivity.data)

        val chosen = tab.binding.selectedWallets
        // The swipe callback is built with the tab's listener, and onSwiped is called directly on
        // the first chosen row, dos, with no gesture. dos moves to the other list, and the stored
        // choice keeps tres and cuatro in order.
        PaymentMethodSwipeCallback(main, chosen.selectedWalletsAdapter, AldaDorPlatformsFragment.PaymentMethodSwipeListener(tab))
            .onSwiped(chosen.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.START)
        await("Billetera Dos back among the others") { tab.binding.nonSelectedWallets.nonSelectedWalletsAdapter.currentList.map { it.handle } == listOf("dos") }
        assertEquals(listOf("tres", "cuatro"), UserInfoHolder(UserDatabase(app)).selectedPaymentMethods())
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
    }
}
