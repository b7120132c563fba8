/*
 * Drives MainActivity under Robolectric against a StandInServer that each test instance starts for
 * itself. The server's base URL is published in the sube.hosts system property before any activity
 * is built, and it is cleared after each test. Most tests seed the server with an account, a card
 * and benefits through homeShown. They mark the tutorial as seen so start-up goes straight to the
 * home, then poll with await until the answers are rendered. Only then do they assert on view
 * texts, navigation destinations, and the shadows' records of permissions, started or stopped
 * services and notifications.
 */
package com.quadero.app

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.LoginStateHolder
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.google.android.material.navigation.NavigationView
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.quadero.app.common.data.AppInfo
import com.quadero.app.main_menu.data.RemoteConfigSubeAppConfigurationDataSource
import com.quadero.subedigital.status.data.service.SubeDigitalService
import com.telvania.nssacommons.notifications.NssaFirebaseMessagingService
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.await
import start.text
import start.texts
import stubs.device.StandInRemoteConfig
import stubs.server.StandInServer

/** The home: MainActivity's shell and the home screen of a signed-in user, against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class HomeTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server. The
     * property is set here, in the field initialiser, so it is in place before any activity the
     * test builds reads sube.hosts.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    /**
     * The application Robolectric created for this test, used for resources, the app's databases
     * and shadows.
     */
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps a later test from being pointed at this stopped server.
        System.clearProperty("sube.hosts")
    }

    /** Ana, set up with a card, signs in; her home once the server's answers are shown. */
    private fun home(benefitPendingOnCard: Boolean = false): MainActivity = homeShown(benefitPendingOnCard).get()

    /**
     * Seeds the server in the order sign-in needs: first the account with its setup finished, then
     * the card with the balance parsed as BigDecimal, then whatever benefits adds. By default that
     * is one national benefit, whose last argument is the pending-on-card flag. It returns the
     * controller rather than the activity so that a caller can deliver new intents. It returns
     * only after shown, the balance as displayed, is among the window's texts.
     */
    private fun homeShown(
        benefitPendingOnCard: Boolean = false, balance: String = "1500.50", shown: String = "$ 1.500,50",
        benefits: () -> Unit = { server.addBenefit(ANA, "A", "Nacional", true, benefitPendingOnCard) },
    ): ActivityController<MainActivity> {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, CARD, balance.toBigDecimal())
        benefits()
        // Marking the tutorial as seen keeps MainActivity from routing to TutorialActivity on
        // start, which is the routing StartUpTest checks.
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD)
        // The balance is displayed with a dot for thousands and a comma for cents, so the default
        // 1500.50 appears as "$ 1.500,50".
        await("the card's balance") { shown in texts(main.get().window.decorView) }
        return main
    }

    /** 4.35 is 434.99… cents in floating point: the balance is shown to the cent. */
    @Test
    fun aBalanceWithCentsIsShownToTheCent() {
        // The seed is the string "4.35" turned into a BigDecimal, so any cent lost on screen comes
        // from the app's formatting, not from the seed.
        homeShown(balance = "4.35", shown = "$ 4,35")
    }

    /** Two local benefits, the first in force and the second pending: each is named as it stands. */
    @Test
    fun aLocalBenefitInForceAndOnePendingAreEachNamedAsTheyStand() {
        // Replaces the default benefit with two; the last argument marks only the second one as
        // pending.
        val main = homeShown(benefits = {
            server.addBenefit(ANA, "M1", "CORDOBA", true, false)
            server.addBenefit(ANA, "M2", "MENDOZA", true, true)
        }).get()
        // Counts the rows by their prefix and waits for both, so the assertion below cannot see a
        // list with only one row.
        await("the benefits") { texts(main.window.decorView).count { it.startsWith("Beneficio de") } == 2 }
        val shown = texts(main.window.decorView)
        // The regions go in upper case and come out with only the first letter capitalised, and
        // the pending benefit gets a suffix.
        assertTrue(shown.toString(), shown.containsAll(listOf("Beneficio de Cordoba", "Beneficio de Mendoza pendiente de acreditar")))
    }

    @Test
    fun theShellGreetsTheUserNamesThemInTheDrawerAndWarnsOfAnUpdateOnEachLoginState() {
        val main = home()
        // The greeting uses the first name alone, while the drawer header below joins the first
        // and last names.
        await("the greeting") { main.text(R.id.text_view_user_greeting_name) == "¡Hola, Ana!" }
        val header = main.findViewById<NavigationView>(R.id.navigation_view)!!.getHeaderView(0)
        assertEquals("Ana García", header.findViewById<TextView>(R.id.textViewAccountLabel)!!.text.toString())
        // A signed-in home shows the toolbar and leaves the drawer unlocked on the start side.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.constraint_layout_toolbar)!!.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.findViewById<DrawerLayout>(R.id.drawerLayout)!!.getDrawerLockMode(Gravity.START))

        // Setting the shared login state from outside the activity is what raises the force-update
        // snackbar. Idling the main looper lets the observer run before the snackbar is looked up.
        LoginStateHolder.loginState.value = true
        ShadowLooper.idleMainLooper()
        // The snackbar's text view is found by Material's own id inside the window's decor view.
        val snackbar = main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(app.getString(R.string.error_force_update), snackbar.text.toString())
    }

    @Test
    fun theHomeShowsTheCardTheBenefitsAndTheActivitiesAndPullingRefreshesThem() {
        val main = home()
        // Waits for both the national label and the empty-activity message, so the card number
        // read next comes from a fully filled home.
        await("the benefit and the activities") {
            texts(main.window.decorView).let { app.getString(R.string.national_label) in it && "Todavía no tenés movimientos" in it }
        }
        val shown = texts(main.window.decorView)
        // The 16-digit card number is displayed in groups of four.
        assertTrue(shown.toString(), "6061 2683 1234 5678" in shown)
        // Showing the home requests the notification permission, and that permission alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())

        // A student benefit reaches the record; pulling the home down asks again.
        server.addBenefit(ANA, "CF1", "Buenos Aires", true, false)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The listener that the user's pull runs (the view keeps it to itself).
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // isRefreshing turns false once the refresh ends, so the student benefit added above must
        // be showing by then.
        await("the refresh") { !refresh.isRefreshing }
        assertTrue(app.getString(R.string.student_label) in texts(main.window.decorView))
    }

    @Test
    fun theHomeShowsTheStatusTitlePublishedInRemoteConfigWithTheDefaultMessageAndNoError() {
        // The title is set before the home is built, so the home's first read of the remote config
        // already sees it.
        StandInRemoteConfig.set(RemoteConfigSubeAppConfigurationDataSource.WITH_CARD_TITLE_KEY, "Tu SUBE, al día")
        val main = home()
        await("the published title") { "Tu SUBE, al día" in texts(main.window.decorView) }
        val shown = texts(main.window.decorView)
        // Only the title key was set, so the message under it keeps its default text.
        assertTrue(shown.toString(), "Acreditá tus cargas en una terminal automática." in shown)
        assertFalse(shown.toString(), app.getString(R.string.generic_error) in shown)
    }

    @Test
    fun aBenefitPendingOnTheCardShowsItsBannerWhichLeadsToTheNfcStatusOnAPhoneWithoutNfc() {
        val main = home(benefitPendingOnCard = true)
        val banner = main.findViewById<View>(R.id.subePendingBenefitView)!!
        await("the banner") { banner.visibility == View.VISIBLE }
        // The click navigates within the nav host with id fragment. Idling runs that navigation,
        // which here lands on the NFC status screen.
        banner.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.nfcStatusFragment, main.findNavController(R.id.fragment).currentDestination?.id)
    }

    @Test
    fun aNewCloudTokenIsSentFromTheHomeAndACloudMessageBecomesANotificationThatOpensTheHomeWithItsFeature() {
        // The token arrives before anyone signs in. The await below treats a missing
        // MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY as still pending, through its default of true, and
        // passes only once the home has sent the token and stored false.
        val service = Robolectric.setupService(NssaFirebaseMessagingService::class.java)
        service.onNewToken("cloud-token-2")
        val main = homeShown()
        await("the token's sending") { !AppDatabase(app).preferences.getBoolean("MUST_UPDATE_CLOUD_MESSAGING_TOKEN_KEY", true) }

        // identifyFeature and success are data keys. The gcm.n. keys make this a notification
        // message, and gcm.n.body becomes the text shown.
        service.onMessageReceived(
            RemoteMessage(bundleOf("identifyFeature" to "digital_charge_result", "success" to "true",
                "gcm.n.e" to "1", "gcm.n.body" to "Tu carga se acreditó"))
        )
        await("the notification") { shadowOf(app.getSystemService<NotificationManager>()).allNotifications.isNotEmpty() }
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService<NotificationManager>()).allNotifications.single()
        assertEquals("Tu carga se acreditó", shadowOf(notification).contentText.toString())

        // Tapping it brings the intent to the open MainActivity (singleTop), which has the digital card's balance
        // asked again.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("digital_charge_result", tap.getStringExtra("identifyFeature"))
        assertEquals(Intent.ACTION_MAIN, tap.action)
        val store = UserDatabase(app).preferences
        // Removing the stored balance body first makes its return proof that this intent caused a
        // new request, rather than a leftover answer from sign-in.
        store.edit().remove("SUBE_DIGITAL_BALANCE_RESPONSE_BODY_KEY").commit()
        // newIntent hands the intent to the running activity through onNewIntent instead of
        // creating another activity.
        main.newIntent(tap)
        await("the digital card's balance asked again") { store.contains("SUBE_DIGITAL_BALANCE_RESPONSE_BODY_KEY") }
    }

    @Test
    fun aCardTagOpensTheNfcHubAndTheApplyTopUpsLinksShowTheNfcStatusWithNfcOff() {
        val pm = app.packageManager
        // Checks the manifest: the tech-discovered intent, limited to this package, resolves only
        // to an alias whose target is MainActivity.
        val tag = pm.queryIntentActivities(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).setPackage(app.packageName), 0)
        assertEquals(listOf(MainActivity::class.java.name), tag.map { it.activityInfo.targetActivity })
        // The host comes from a string resource and the path is aplicar-cargas; the check below is
        // that MainActivity itself handles the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.host_apply_subscription)}/aplicar-cargas"))
        assertEquals(MainActivity::class.java.name, pm.resolveActivity(link.setPackage(app.packageName), 0)!!.activityInfo.name)

        // Called only for what it leaves behind: a signed-in account and a tutorial already seen.
        home()
        // A card opens the app at the NFC hub, which applies the card's charges unless the user picks otherwise.
        val fromTag = Robolectric.buildActivity(MainActivity::class.java, Intent(NfcAdapter.ACTION_TECH_DISCOVERED)).setup().get()
        assertEquals(R.id.subeCardInteractionMainFragment, fromTag.findNavController(R.id.fragment).currentDestination?.id)
        assertTrue(app.getString(R.string.aplicacion_cargas_message) in texts(fromTag.window.decorView))
        fromTag.findViewById<View>(R.id.verSaldoButton)!!.performClick()
        assertTrue(app.getString(R.string.consulta_saldo_message) in texts(fromTag.window.decorView))

        val opened = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertEquals(R.id.nfcStatusFragment, opened.findNavController(R.id.fragment).currentDestination?.id)
        // This device has no NFC adapter, so the status screen shows the no-adapter message.
        assertTrue(app.getString(NfcCompatibility.NO_NFC_ADAPTER.messageId) in texts(opened.window.decorView))

        // The Dynamic Link, as its SDK hands it to the app in the intent.
        val dynamic = Intent(app, MainActivity::class.java)
        // The deep link is serialised into the extra that Firebase Dynamic Links reads, with every
        // other field left null or zero.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null,
            "https://www.argentina.gob.ar/sube/preguntas-frecuentes/cargarla", 0, 0L, null, null),
            dynamic, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val fromDynamicLink = Robolectric.buildActivity(MainActivity::class.java, dynamic).setup().get()
        // Unlike the two intents above, this destination is polled rather than read right after
        // setup.
        await("the NFC status") { fromDynamicLink.findNavController(R.id.fragment).currentDestination?.id == R.id.nfcStatusFragment }
    }

    @Test
    fun whileTheHomeIsResumedWithNoDigitalCardStateKnownTheDigitalCardServiceIsStopped() {
        // The digital-card service switch is turned on before the home starts, so the stop seen
        // below does not just reflect a disabled switch.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.service_enabled_subekey), true).commit()
        home()
        // Only a known state (the digital-card screens' check gives one) starts it.
        assertEquals(null, shadowOf(app).peekNextStartedService())
        // nextStoppedService records stopService calls; SubeDigitalService is stopped even though
        // nothing started it.
        assertEquals(SubeDigitalService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    private companion object {
        /**
         * The credentials, the account and the card number that every test seeds; the card is
         * displayed as 6061 2683 1234 5678.
         */
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val CARD = "6061268312345678"
    }
}
