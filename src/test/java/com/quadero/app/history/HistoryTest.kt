/*
 * Signs a user with two seeded top-ups into the home and follows its link into the activity
 * history. It checks the order of the list, a row's expanded details, the receipt screen and the
 * shared receipt image. NATIVE graphics mode makes Robolectric draw real bitmaps, which the last
 * test decodes and measures. A separate test checks the relative-date formatting used for row
 * dates directly.
 */
package com.quadero.app.history

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.formatRelativeDate
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.DeviceTestRunner
import start.await
import start.tap
import start.text
import start.texts
import stubs.server.StandInServer

/** The activity history, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {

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
     * Seeds two top-ups of 500 and 1250.50 and signs in. It waits for the home's
     * see-complete-history link, opens the history, and returns once exactly two rows have been
     * laid out.
     */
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

    /** A row's date: today's and yesterday's are named by the day, whatever their time. */
    @Test
    fun datesOfTodayAndYesterdayAreNamedByTheDay() {
        // Both timestamps are built in the device's default time zone, for today and for 86400000
        // ms (24 hours) ago. formatRelativeDate names them by the day and keeps hours and minutes,
        // so 23:59:30 becomes "Ayer 23:59".
        val day = SimpleDateFormat("yyyy-MM-dd")
        assertEquals("Hoy 10:15", "${day.format(Date())}T10:15:00".formatRelativeDate())
        assertEquals("Ayer 23:59", "${day.format(Date(System.currentTimeMillis() - 86400000L))}T23:59:30".formatRelativeDate())
    }

    @Test
    fun theHistoryListsTheTopUpsNewestFirstAndARowExpandsToItsDetails() {
        val main = history()
        assertEquals(R.id.listTripsFragment, main.findNavController(R.id.fragment).currentDestination?.id)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 0 is the 1250.50 top-up, the one added last, which shows the list is ordered newest
        // first.
        assertEquals("$ 1.250,50", rows.getChildAt(0).findViewById<TextView>(R.id.amountText)!!.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar)!!.visibility)

        // Row 1 is the 500 top-up. Its details show the paying card as network and last four
        // digits, and the SUBE card number in groups of four.
        rows.getChildAt(1).findViewById<View>(R.id.expandButton)!!.performClick()
        await("the top-up's details") { "Acreditada" in texts(rows.getChildAt(1)) }
        val details = texts(rows.getChildAt(1))
        assertTrue(details.toString(), "VISA ***** 4242" in details)
        assertTrue(details.toString(), "6061 2683 1234 5678" in details)
    }

    @Test
    fun aTopUpsDetailShowsItsReceiptWhichIsSharedAsAnImage() {
        val main = history()
        // The newest first; a row is bound again once its details arrive.
        val row = { main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0) }
        row().findViewById<View>(R.id.expandButton)!!.performClick()
        // isShown is true only once the button and all its parents are visible, that is, once the
        // expanded details are laid out.
        await("the top-up's details") { row().findViewById<View>(R.id.detailsButton)!!.isShown }
        row().findViewById<View>(R.id.detailsButton)!!.performClick()
        await("the receipt") { main.findNavController(R.id.fragment).currentDestination?.id == R.id.historyDetailFragment }
        assertEquals("$ 1.250,50", main.text(R.id.amountValue))
        assertEquals("MASTERCARD ***** 5454", main.text(R.id.cardValue))
        assertEquals("Acreditada", main.text(R.id.statusValue))

        // Share starts a chooser whose EXTRA_INTENT holds the actual share intent, with the
        // receipt image as its EXTRA_STREAM.
        main.tap(R.id.shareView)
        val chooser = shadowOf(main).nextStartedActivity!!
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val receipt = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The receipt is served through the app's FileProvider authority, and reading it through
        // the content resolver decodes it into a bitmap.
        assertEquals("com.quadero.app.fileprovider", receipt.authority)
        val image = main.contentResolver.openInputStream(receipt)!!.use { BitmapFactory.decodeStream(it) }
        // The image is exactly as wide as the ticket view, so it is a drawing of that view.
        assertEquals(main.findViewById<View>(R.id.ticketView)!!.width, image.width)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val CARD = "6061268312345678"
    }
}
