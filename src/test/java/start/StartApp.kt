package start

import android.nfc.NfcAdapter
import stubs.device.StandInCard
import android.app.Activity
import android.app.NotificationManager
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.quadero.app.MainActivity
import com.quadero.app.R
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer
import stubs.device.StandInLocation
import stubs.device.StandInPlayStore
import stubs.device.StandInRemoteConfig
import stubs.device.StandInMap
import stubs.device.StandInValidator
import com.google.android.gms.maps.model.LatLng

/**
 * The start command (README): starts the app through its Application, Hilt component and launcher
 * activity against the stand-in server, applies the steps of `-Dsteps` (separated by `;`):
 * `tap:<id name, text or content description>`, `type:<id name>=<text>`, `back`, `wait`, `open:<uri, intent action or activity class>`,
 * `link:<in-app deep link>` (the screen shown navigates to it, as the app's screens navigate to their deep links),
 * `validate:<e-mail>` (the user follows the link of the validation e-mail that the stand-in server sent),
 * `account:<e-mail>=<password>:<name>:<last name>` (an account whose onboarding was done already, e.g. on
 * another device),
 * `card:<e-mail>=<card number>:<balance>[:DIGITAL]` (the stand-in server holds that card, or digital card, for the user),
 * `password:<e-mail>=<card number>:<SUBE password>` (the card's SUBE password, set when it was registered),
 * `phone:<e-mail>=<device id>` (another phone holds the user's digital card), `inzone` (the user passed the
 * pilot-zone check, which lets the home's digital card ask for its state),
 * `benefit:<e-mail>=<code>:<jurisdiction>` (a social benefit in force on the user's record);
 * `platform:<handle>=<name>:<DEEPLINK|PACKAGE_NAME|WEB_LINK>:<brand colour>:<link>` (a payment platform in the
 * Realtime Database's `paymentMethods`, which the platforms tab lists);
 * `amounts:<amount>,<amount>,<amount>…[=<maximum>]` (the top-up's preset amounts, and the maximum of a charge, in Firestore);
 * `paycard:<e-mail>=<brand>:<number>[:SUSPENDIDO]` (a payment card that the user saved), `bank:<number>=<accept|3ds>`
 * (the card's bank accepts payments from it, or asks its holder for 3-D Secure);
 * `person:<DNI number>=<gender>:<procedure number>:<name>:<last name>` (a person of the registry that the DNI
 * check asks), `grant:<permission>` (the user allows it), `deny` (the user refuses the permission that the system's dialog asks for), `show:<text>` (a PDF417 code of that text, such as a
 * DNI's, is held up to the camera), `menu:<item id name>` (the screen's menu item),
 * `lock:<screen|none>` (the phone has no biometric, only a screen lock or none at all),
 * `prompt:<success|fail|cancel>` (the user's answer to the system's biometric or screen-lock prompt),
 * `subecard:<e-mail>=<card number>:<alias>:<background>` (another's SUBE card that the user added on another device),
 * `swipe:<text or id name>` (a finger drags it to the left), `touch:<text or id name>` (a finger touches it and lifts),
 * `point:<company id>=<lat>:<lng>:<type>:<address>:<hours>` (a point of service on the map's server),
 * `location:<lat>,<lng>` (where the phone is), `marker:<lat>,<lng>` (taps the map's marker nearest there);
 * `service` (the user turned the digital settings' status service on before), `offline` and `online` (the phone
 * loses its network and gets it back), `foreground` (the app comes back from the background), `notifications` (prints
 * the texts of the phone's notifications),
 * `dni:<e-mail>=<DNI number>:<gender>` (the account's DNI check was done before), `hold:<card number>=<balance in
 * cents>[:<line>[:<trips of its integration>]]` (a SUBE card, a stand-in MIFARE Classic card, is held to the phone: its
 * tag reaches the activity; a line given, the card's last trip was on it, by bus, now),
 * `brush:<card number>=<balance in cents>` (the card touches the phone and leaves before the app reads it),
 * `nfc:<off|on>` (the user turns the phone's NFC off or on), `hostlibrary:<version>` (the card host logs in only
 * security libraries of that version or newer), `hostlimit:<e-mail>=<operations>` (the card operations that the card
 * host lets the user make), `config:<key>=<value>` (a parameter published in Remote Config, which the app's next fetch
 * gets);
 * after the start and after each step it saves `app/target/start/NN.png` and prints the visible texts (with an
 * open dialog's).
 * Activities that the app starts are started in turn, as the system would.
 */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.hosts()) }
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val cards = mutableMapOf<String, StandInCard>()
    private val out = File("target/start").apply { mkdirs() }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    @Test
    fun run() {
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), MainActivity::class.java)
        report(0, "start")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, step -> apply(step); report(i + 1, step) }
    }

    private fun current(): Activity = stack.last().get()

    private fun launch(intent: Intent, cls: Class<out Activity>) {
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        settle()
    }

    /**
     * Runs the main looper until it has nothing left to do now; an endless animation (Compose's progress bars) would
     * never let it finish, so that stops after some seconds of its frames.
     */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(3000) { if (looper.isIdle) return else looper.runOneTask() }
    }

    /** Runs the main looper, starts what the current activity asked for and drops finished ones. */
    private fun settle() {
        repeat(20) {
            idle()
            Services.settle()
            val next = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }
            when {
                next != null -> (next.component?.className ?: current().packageManager.resolveActivity(next, 0)?.activityInfo?.let { it.targetActivity ?: it.name })
                    ?.let { launch(next, Class.forName(it).asSubclass(Activity::class.java)) }
                    ?: println("   (to the system: ${next.action})")
                stack.isNotEmpty() && current().isFinishing -> stack.removeLast().pause().stop().destroy()
                else -> return
            }
        }
    }

    private fun apply(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: current().window.decorView
        when (verb) {
            // As a finger would: the tapped view, or the nearest one around it that takes taps.
            "tap" -> find(root, arg)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
                ?.performClick() ?: tapCompose(root, arg).takeIf { it } ?: println("no view: $arg")
            // A finger's swipe to the left across the view (e.g. a list's row), or a touch that stays put.
            "swipe" -> find(root, arg)?.let { drag(root, it, -root.width) } ?: println("no view: $arg")
            "touch" -> find(root, arg)?.let { drag(root, it, 0) } ?: println("no view: $arg")
            "type" -> arg.split('=', limit = 2).let { (id, text) ->
                find(root, id)?.let { views(it).firstOrNull { v -> v is EditText } as? EditText }?.setText(text)
            }
            "back" -> current().onBackPressed()
            "open" -> if (arg.contains("://")) {
                current().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(current().packageName))
            } else if (arg.contains(".action.")) { // e.g. a card tag: android.nfc.action.TECH_DISCOVERED
                current().startActivity(Intent(arg).setPackage(current().packageName))
            } else {
                launch(Intent(), Class.forName(arg).asSubclass(Activity::class.java))
            }
            "link" -> (current() as FragmentActivity).supportFragmentManager.fragments.firstNotNullOf { it as? NavHostFragment }
                .navController.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(arg)).build())
            // The stand-in server's answers (1 s), or that many seconds of the app's time (e.g. a screen that asks again).
            "wait" -> if (arg.isEmpty()) Thread.sleep(1000) else ShadowLooper.idleMainLooper(arg.toLong(), TimeUnit.SECONDS)
            "validate" -> server.validateEmail(arg)
            "account" -> arg.split('=', ':').let { (email, password, name, lastName) ->
                server.addUser(email, password, true)
                server.finishSetup(email, name, lastName)
            }
            "benefit" -> arg.split('=', ':').let { (email, code, jurisdiction) -> server.addBenefit(email, code, jurisdiction, true, false) }
            "platform" -> arg.split('=', limit = 2).let { (handle, row) -> row.split(':', limit = 4).let { (name, type, colour, link) ->
                FirebaseDatabase.getInstance().getReference("paymentMethods").child(handle)
                    .setValue(mapOf("handle" to handle, "name" to name, "linkType" to type, "brandColor" to colour, "link" to link))
            } }
            "amounts" -> arg.split('=').let { parts ->
                FirebaseFirestore.getInstance().collection("subecharge-amounts").document("y0vXMUAAYnTNbfanK2SZ").set(mapOf(
                    "amounts" to parts[0].split(','), "max-amount" to parts.getOrElse(1) { "40000" }, "max-amount-digital" to parts.getOrElse(1) { "40000" }))
            }
            "paycard" -> arg.split('=', ':').let { p -> server.addPaymentCard(p[0], p[1], p[2], p.getOrNull(3) == "SUSPENDIDO") }
            "bank" -> arg.split('=').let { (number, answer) -> if (answer == "3ds") server.askAuthentication(number) else server.acceptCard(number) }
            "topup" -> arg.split('=', ':').let { (email, number, amount, brand, pan) -> server.addTopUp(email, number, BigDecimal(amount), brand, pan) }
            "card" -> arg.split('=', ':').let { (email, number, balance) -> server.addCard(email, number, BigDecimal(balance), arg.endsWith(":DIGITAL")) }
            "pending" -> arg.split('=', ':').let { (email, number, amount) -> server.addPendingCharge(email, number, BigDecimal(amount)) }
            "netloss" -> server.loseNetworkAtNextCardResult()
            "subecard" -> arg.split('=', ':').let { (email, number, alias, background) -> server.addSubeCard(email, number, alias, background.toInt()) }
            "password" -> arg.split('=', ':').let { (email, number, password) -> server.setCardPassword(email, number, password) }
            "known" -> arg.split('=', ':').let { p -> server.addKnownCard(p[0], BigDecimal(p[1]), p.getOrNull(2)) }
            "phone" -> arg.split('=').let { (email, device) -> server.holdDigitalCardOnAnotherDevice(email, device.toLong()) }
            "trip" -> arg.split('=', ':').let { (email, number, line, fare) -> server.addTrip(email, number, line, fare.toInt(), arg.split(':').getOrNull(3)?.toInt() ?: 0) }
            "dni" -> arg.split('=', ':').let { (email, number, gender) -> server.setDocument(email, number, gender) }
            "hold", "brush" -> arg.split('=', ':').let { (number, balance) ->
                // The phone's Android ID, which its device information to the card host carries.
                android.provider.Settings.Secure.putString(current().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c")
                val card = cards.getOrPut(number) { StandInCard.issue(number, balance.toInt()) }
                // A line given: the card's last trip, as the validator wrote it.
                arg.split(':').getOrNull(1)?.let { line -> card.travel(line, arg.split(':').getOrNull(2)?.toInt() ?: 0) }
                // A brushed card touches the phone and leaves before the app reads it.
                card.setPresent(verb == "hold")
                val tag = card.tag()
                stack.last().newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
                    .putExtra(NfcAdapter.EXTRA_ID, tag.id))
            }
            "inzone" -> app.storage2.UserDatabase(current()).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
            "person" -> arg.split('=', ':').let { (number, gender, procedure, name, lastName) ->
                server.addPerson(number, gender, procedure, name, lastName)
            }
            "grant" -> shadowOf(current().application).grantPermissions(arg)
            "deny" -> deny(current())
            "menu" -> shadowOf(current()).clickMenuItem(current().resources.getIdentifier(arg, "id", R::class.java.`package`!!.name))
            "lock" -> {
                Shadow.extract<ShadowBiometricManager>(current().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
                shadowOf(current().getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(arg == "screen")
            }
            "prompt" -> when (arg) {
                "success" -> ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                "fail" -> ShadowBiometricPrompt.failCurrentSessionOnce()
                else -> ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelado")
            }
            "nfc" -> {
                if (arg.isEmpty()) shadowOf(current().packageManager).run { setSystemFeature(PackageManager.FEATURE_NFC, true); setSystemFeature("com.nxp.mifare", true) }
                // The phone's NFC is on, or the user turns it off or on (e.g. in the quick settings).
                shadowOf(NfcAdapter.getDefaultAdapter(current())).setEnabled(arg != "off")
                if (arg.isNotEmpty()) current().sendBroadcast(Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
                    .putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, if (arg == "on") NfcAdapter.STATE_ON else NfcAdapter.STATE_OFF))
            }
            "hostlibrary" -> server.requireSecurityLibrary(arg.toInt())
            "hostlimit" -> arg.split('=').let { (email, operations) -> server.limitCardOperations(email, operations.toInt()) }
            "update" -> StandInPlayStore.store(current()).setUpdateAvailable(arg.toInt())
            "config" -> arg.split('=', limit = 2).let { (key, value) -> StandInRemoteConfig.set(key, value) }
            "background" -> stack.last().pause().stop()
            "foreground" -> stack.last().restart().resume()
            "service" -> androidx.preference.PreferenceManager.getDefaultSharedPreferences(current()).edit()
                .putBoolean(current().getString(R.string.service_enabled_subekey), true).commit()
            "notifications" -> shadowOf(current().getSystemService(NotificationManager::class.java)).allNotifications
                .forEach { println("Notificación: " + it.extras.getCharSequence("android.text")) }
            "offline", "online" -> {
                if (verb == "offline") server.networkDown() else server.networkUp()
                phoneOnline(verb == "online")
            }
            "validator" -> {
                val validator = StandInValidator(server.validatorKey(), arg.toInt(), 60, 1234)
                // The app's main thread runs while the validator works out its answer, as on a phone.
                validator.pauseBeforeResult { shadowOf(Looper.getMainLooper()).idle() }
                println("Validador: " + (holdToValidator(validator) ?: "el teléfono no responde"))
                shadowOf(current().getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
                    ?.let { println("Notificación: " + it.extras.getCharSequence("android.text")) }
            }
            "point" -> arg.split('=', ':').let { p -> server.addPoint(p[0], p[1].toDouble(), p[2].toDouble(), p[3].toInt(), p[4], p[5]) }
            "location" -> arg.split(',').let { (lat, lng) -> StandInLocation.setPosition(lat.toDouble(), lng.toDouble()) }
            "marker" -> arg.split(',').let { (lat, lng) -> StandInMap.current()?.tap(LatLng(lat.toDouble(), lng.toDouble())) }
            "show" -> ProcessCameraProvider.showToCamera(pdf417(arg))
            "face" -> arg.split(':').let { size ->
                ProcessCameraProvider.showToCamera(face(size[0].toFloat(), size[1].toFloat(), size.getOrElse(2) { "200" }.toInt()))
            }
        }
        settle()
    }

    private fun find(root: View, key: String): View? {
        val id = root.resources.getIdentifier(key, "id", R::class.java.`package`!!.name)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        return views(root).firstOrNull { it.isShown && (it is TextView && it.text.toString().trim() == key || it.contentDescription?.toString() == key) }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun report(n: Int, step: String) {
        val root = current().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(out, "%02d.png".format(n))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $n $step -> ${current().javaClass.simpleName} ($png)")
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        (listOf(root) + listOfNotNull(dialog?.window?.decorView)).flatMap { views(it) }
            .filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .forEach { println("   " + (it as TextView).text) }
        composeTexts(root).forEach { println("   $it") }
    }
}
