package com.quadero.mysube

import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.DeviceTestRunner
import start.await
import start.texts
import stubs.server.StandInServer

/** Issue 13, My card, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
class MySubeTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    private fun home(): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, CARD, BigDecimal("1500.50"))
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        await("the card on the home") { "6061 2683 1234 5678" in texts(main.window.decorView) }
        return main
    }

    private fun MainActivity.at() = findNavController(R.id.fragment).currentDestination?.id

    @Test
    fun theHomesCardOpensMyCardWithItsMovementsFromTheServer() {
        val main = home()
        fun find(view: View): View? = if (view is TextView && view.text.toString() == "6061 2683 1234 5678") view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        generateSequence(find(main.window.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
        assertEquals(R.id.mySubeFragment, main.at())
        await("the movements") { main.findViewById<RecyclerView>(R.id.recyclerViewMovements)!!.childCount == 1 }
        assertTrue("Carga " in texts(main.window.decorView))
    }

    @Test
    fun aCardThatTheServerDoesNotKnowShowsTheMovementsError() {
        val main = home()
        main.findNavController(R.id.fragment).navigate(NavDeepLinkRequest.Builder.fromUri("android-app://mysube/my_sube_fragment/6061268399999999".toUri()).build())
        await("the error") { app.getString(R.string.mysube_error_message) in texts(main.window.decorView) }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerViewMovements)!!.childCount)
    }

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
        const val CARD = "6061268312345678"
    }
}
