/*
 * Opens the map from the home's "Puntos" entry, with three points on the server and the device
 * position set, then checks the camera, the markers, a point's sheet and the fault report.
 * StandInMap.current() exposes the map's camera, markers and taps, and StandInLocation supplies
 * the position. map() must run first in each test, since it creates the user, the points, the
 * position and the location permission before sign-in. The After hook resets the position to null
 * as well as stopping the server.
 */
package com.quadero.maps

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.storage2.AppDatabase
import com.google.android.gms.maps.model.LatLng
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.quadero.app.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.DeviceTestRunner
import start.await
import start.tap
import start.tapText
import start.text
import stubs.device.StandInLocation
import stubs.device.StandInMap
import stubs.server.StandInServer

/** The map of points from the home's "Puntos" and reporting a faulty point, through the app's wiring, the map and location stand-ins. */
@RunWith(DeviceTestRunner::class)
class MapTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
        // Clearing the position keeps it from carrying into the next test.
        StandInLocation.setPosition(null, null)
    }

    @Test
    fun thePointsOfTheAreaAroundTheUserAreOnTheMapAndAPointsSheetOpensItInMaps() {
        val main = map()
        // The camera is centered on the position set in map().
        assertEquals(LatLng(-34.6040, -58.3800), StandInMap.current()!!.camera().target)

        // Tapping A1's marker fills its sheet: the title and hours appear in mixed case instead of
        // the uppercase stored on the server, with "Horario: " before the hours. A1 is about 150 m
        // from the set position (0.0003° of latitude and 0.0016° of longitude), shown as "0.2Km".
        StandInMap.current()!!.tap(LatLng(-34.6037, -58.3816))
        assertEquals("Av. Corrientes 1234", main.text(R.id.titleView))
        assertEquals("Horario: Lunes a Viernes De 9 a 18", main.text(R.id.subtitleView))
        assertEquals("0.2Km", main.text(R.id.amountView))
        // An activity answering VIEW intents for geo: URIs is registered so the header's intent
        // resolves. Activities started earlier are drained, so the next one read is the header's.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        while (shadowOf(main).nextStartedActivity != null) continue
        main.tap(R.id.headerLayout)
        // The geo URI carries the point's coordinates in its query, with a label made of the point
        // type's name and the address.
        assertEquals("geo:0,0?q=-34.6037,-58.3816(Centro de atención SUBE (Av. Corrientes 1234))", shadowOf(main).nextStartedActivity.dataString)

        main.tapText("Car sharing") // the stops alone
        // The wait compares the whole marker list, so B2's position must be the only marker left.
        await("the stops") { StandInMap.current()!!.markers() == listOf(LatLng(-34.6045, -58.3790)) }
    }

    @Test
    fun aPointsSheetReportsAFaultWithItsReasonDateTimeAndAmountAndGivesTheTicketNumber() {
        val main = map()
        StandInMap.current()!!.tap(LatLng(-34.6037, -58.3816))
        // The footer opens the report. A reason is picked, today's date is typed into the date
        // picker as US month/day/year, the time picker is confirmed as preset and the amount 150
        // is entered before submitting.
        main.tap(R.id.footerLayout)
        main.tapText("Falta de limpieza")
        main.tapText("Continuar")
        main.tap(R.id.dateInput)
        // The header toggle switches the date picker to text input, because the date is typed
        // rather than picked from the calendar.
        dialog().findViewById<View>(R.id.mtrl_picker_header_toggle)!!.performClick()
        dialog().findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_date)!!.editText!!.setText(SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date()))
        dialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Idling lets the picker's confirmation reach the form before the time field is opened.
        ShadowLooper.idleMainLooper()
        main.tap(R.id.cvvInput)
        dialog().findViewById<View>(R.id.material_timepicker_ok_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<EditText>(R.id.amountInput)!!.setText("150")
        main.tap(R.id.submitButton)
        // "Aceptar" confirms the submission. The wait ends when the ticket number from the server
        // replaces the title.
        tapText(dialog().window!!.decorView, "Aceptar")
        await("the ticket number") { main.findViewById<TextView>(R.id.titleView)?.text == "7000001" }
    }

    /** Ana's map, with three points (two around her) and her position. */
    private fun map(): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addPoint("A1", -34.6037, -58.3816, 1, "AV. CORRIENTES 1234", "LUNES A VIERNES DE 9 A 18")
        server.addPoint("B2", -34.6045, -58.3790, 4, "PARADA PLAZA DE MAYO", "TODOS LOS DIAS")
        server.addPoint("C3", -34.7000, -58.5000, 2, "LEJOS 1", "24 HS")
        AppInfo(AppDatabase(app)).tutorialShown = true
        StandInLocation.setPosition(-34.6040, -58.3800)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = start.home(ANA, PASSWORD).get()
        main.tapText("Puntos")
        // C3 lies outside the area around the position, so exactly two markers, A1 and B2, are
        // expected.
        await("the points around the user") { StandInMap.current()?.markers()?.size == 2 }
        return main
    }

    /**
     * The most recent dialog; the !! fails when none has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()!!

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
    }
}
