package com.quadero.app.history

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import start.await
import start.tap
import start.texts
import stubs.server.StandInServer

/** Issue 11, the activity history, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class HistoryTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    private fun history(): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addTopUp(ANA, CARD, "500".toBigDecimal(), "VISA", "4242")
        server.addTopUp(ANA, CARD, "1250.50".toBigDecimal(), "MASTERCARD", "5454")
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        await("the home's activities") { app.getString(R.string.see_complete_history) in texts(main.window.decorView) }
        main.tap(R.id.see_more_text_view)
        await("the history") { main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        return main
    }

    @Test
    fun theHistoryListsTheTopUpsNewestFirstAndARowExpandsToItsDetails() {
        val main = history()
        assertEquals(R.id.listTripsFragment, main.findNavController(R.id.fragment).currentDestination?.id)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("$ 1.250,50", rows.getChildAt(0).findViewById<TextView>(R.id.amountText)!!.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar)!!.visibility)

        rows.getChildAt(1).findViewById<View>(R.id.expandButton)!!.performClick()
        await("the top-up's details") { "Acreditada" in texts(rows.getChildAt(1)) }
        val details = texts(rows.getChildAt(1))
        assertTrue(details.toString(), "VISA ***** 4242" in details)
        assertTrue(details.toString(), "6061 2683 1234 5678" in details)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val CARD = "6061268312345678"
    }
}
