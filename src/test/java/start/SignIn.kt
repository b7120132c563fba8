package start

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import app.inputs.BaseInputLayout
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.pdf417.PDF417Writer
import com.telvania.user.common.ui.PremainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until done, waiting for the stand-in server's answers (60 s at most). */
fun await(what: String, done: () -> Boolean) {
    repeat(2400) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(25)
    }
    fail("timed out waiting for $what")
}

/** Opens PremainActivity, which routes a signed-out user to the login form, and signs in there. */
fun signIn(email: String, password: String): PremainActivity = signingIn(email, password).get()

private fun signingIn(email: String, password: String): ActivityController<PremainActivity> {
    val controller = Robolectric.buildActivity(PremainActivity::class.java).setup()
    val premain = controller.get()
    val nav = premain.findNavController(R.id.premain_fragmentContainerView)
    await("the login form") { nav.currentDestination?.id == R.id.loginFormFragment }
    premain.findViewById<BaseInputLayout>(R.id.textInputLayoutEmail)!!.setText(email)
    premain.findViewById<BaseInputLayout>(R.id.textInputLayoutPassword)!!.setText(password)
    premain.findViewById<android.view.View>(R.id.buttonSignIn)!!.performClick()
    ShadowLooper.idleMainLooper()
    return controller
}

/** Signs in and gives the intent of the MainActivity that the login opens (the sign-in screen stays behind it). */
fun signedIn(email: String, password: String): Intent {
    val premain = signingIn(email, password)
    await("MainActivity") { shadowOf(premain.get()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    premain.pause().stop() // behind MainActivity now
    return shadowOf(premain.get()).nextStartedActivity
}

/**
 * Signs in as a user whose account has nothing pending, as the app goes on: the MainActivity that the login
 * opens hands over to PremainActivity until the steps are known, whose router asks the server and, with none
 * pending, opens MainActivity again. Gives that MainActivity's controller.
 */
fun home(email: String, password: String): ActivityController<MainActivity> {
    val first = Robolectric.buildActivity(MainActivity::class.java, signedIn(email, password)).setup()
    val router = Robolectric.buildActivity(PremainActivity::class.java, shadowOf(first.get()).nextStartedActivity).setup()
    first.pause().stop().destroy()
    await("MainActivity") { shadowOf(router.get()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router.get()).nextStartedActivity).setup()
    router.pause().stop().destroy()
    return main
}

/** A picture of a PDF417 code holding text, as a DNI carries its data. */
fun pdf417(text: String): Bitmap {
    val matrix = PDF417Writer().encode(text, BarcodeFormat.PDF_417, 600, 200)
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

/** A face before a plain wall, as the front camera sees it (480 x 640): its top and bottom at those fractions of the height. */
fun face(top: Float, bottom: Float, width: Int = 200): Bitmap {
    val pixels = IntArray(480 * 640) {
        val x = it % 480
        val y = it / 480
        if (y >= top * 640 && y < bottom * 640 && x >= 240 - width / 2 && x < 240 + width / 2) Color.rgb(230, 190, 160)
        else Color.DKGRAY
    }
    return Bitmap.createBitmap(pixels, 480, 640, Bitmap.Config.ARGB_8888)
}

/** The destination that the pre-main screens show. */
fun PremainActivity.at() = findNavController(R.id.premain_fragmentContainerView).currentDestination?.id

/** The user refuses what the system's permission dialog asks for (the activity's last request). */
fun deny(activity: Activity) {
    val request = org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission!!
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
    ShadowLooper.idleMainLooper()
}

/** Taps the view, as a finger would, and lets the main looper run what that started. */
fun Activity.tap(id: Int) {
    findViewById<View>(id)!!.performClick()
    ShadowLooper.idleMainLooper()
}

fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** Taps the text view that shows text, or the nearest view around it that takes taps, as a finger would. */
fun Activity.tapText(text: String) = tapText(window.decorView, text)

/** The same under view (e.g. a dialog's, in a window of its own). */
fun tapText(under: View, text: String) {
    generateSequence(textView(under, text)) { it.parent as? View }.first { it.isClickable }.performClick()
    ShadowLooper.idleMainLooper()
}

/** The text view under view that shows text. */
fun textView(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(group.getChildAt(it), text) } }

/** The texts of the visible text views under view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A finger put on the middle of the view's laid-out place (a swiped row's place, uncovered, too), moved dx pixels
 * across in ten steps and lifted, through the window's touch dispatch; the window is drawn after each event, as the
 * phone's frames (a list's swipe draws its rows as it goes).
 */
fun drag(root: View, view: View, dx: Int) {
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] - generateSequence(view) { it.parent as? View }.sumOf { it.translationX.toDouble() }.toFloat() + view.width / 2f
    val y = at[1] + view.height / 2f
    val down = SystemClock.uptimeMillis()
    val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    fun send(action: Int, step: Int) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * step / 10f, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        ShadowLooper.idleMainLooper()
        root.draw(frame)
    }
    send(MotionEvent.ACTION_DOWN, 0)
    (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
    send(MotionEvent.ACTION_UP, 10)
}
