package com.telvania.nssacommons.view

import android.view.View
import android.webkit.WebView
import app.storage2.AppDatabase
import com.quadero.app.R
import com.quadero.app.common.data.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.DeviceTestRunner
import stubs.server.StandInServer

/**
 * The customer-support chat: the screens that open it (the benefit transfer's error, the older
 * card-interaction error screens) are not reached by the app, so it is hosted in the home.
 */
@RunWith(DeviceTestRunner::class)
class CustomerSupportTest {

    /**
     * Started in the field initializer, so the property is set before any activity in the test
     * reads it. JUnit builds a new instance for each test, so no server is shared between tests.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    @Test
    fun theChatHidesItsRetryWhileItsStartPageLoadsAndTheRetryLoadsTheStartPageAgain() {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        AppInfo(AppDatabase(RuntimeEnvironment.getApplication())).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, CustomerSupportWebBrowserFragment()).commitNow()
        val web = main.findViewById<WebView>(R.id.webView)!!
        val retry = main.findViewById<View>(R.id.retryButton)!!
        // Adding the fragment loads the chat's start page at once. lastLoadedUrl records that load
        // without any network.
        assertEquals(START, shadowOf(web).lastLoadedUrl)
        // The retry stays hidden while the page that starts is START and shows for any other URL,
        // such as a page on a different host.
        shadowOf(web).webViewClient.onPageStarted(web, START, null)
        assertEquals(View.GONE, retry.visibility)
        shadowOf(web).webViewClient.onPageStarted(web, "https://otro.example/", null)
        assertEquals(View.VISIBLE, retry.visibility)
        web.loadUrl("https://otro.example/")
        // Retry reloads START, even though the WebView last loaded another page.
        retry.performClick()
        assertEquals(START, shadowOf(web).lastLoadedUrl)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val START = "https://api.customer-support.example/chatbotweb/"
    }
}
