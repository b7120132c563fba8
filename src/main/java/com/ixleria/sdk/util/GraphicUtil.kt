/*
 * Android view helpers for hiding the keyboard, converting between dp and pixels, checking the
 * network and locking the screen orientation. lockScreenOrientation saves the activity's previous
 * requested orientation in shared companion state, and restoreScreenOrientation reapplies and
 * clears it, so calls should pair a lock with a later restore.
 */
package com.ixleria.sdk.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class GraphicUtil {

    companion object {

        /**
         * Previous requested orientation saved by the lock; null means no lock is held, so
         * repeated lock calls keep the first saved value.
         */
        private var currentOrientation: Int? = null

        internal fun closeSoftKeyboard(view: View) {
            val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            (inputManager as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun dpToPx(context: Context, dp: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }

        fun getCurrentOrientation(): Int? {
            return currentOrientation
        }

        fun getDimension(context: Context, idDimens: Int): Int {
            return context.resources.getDimension(idDimens).toInt()
        }

        internal fun hasConnectivity(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val ni = connectivityManager!!.activeNetworkInfo
            // False both when there is no active network and when it is neither connected nor
            // connecting.
            return ni != null && ni.isConnectedOrConnecting
        }

        internal fun lockScreenOrientation(context: Context) {
            if (context is Activity) {
                if (getCurrentOrientation() == null) {
                    val orientationBkp = context.getRequestedOrientation()
                    // Maps the display rotation to the fixed orientation that keeps it, e.g.
                    // ROTATION_90 becomes LANDSCAPE; any other value stays PORTRAIT.
                    val rotation = context.windowManager.defaultDisplay.rotation
                    var newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    when (rotation) {
                        Surface.ROTATION_0 -> newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_90 -> newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_180 -> newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        Surface.ROTATION_270 -> newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                    context.setRequestedOrientation(newOrientation)
                    setCurrentOrientation(orientationBkp)
                }
            } else {
                // A context that is not an Activity discards any saved orientation, so a later
                // restore does nothing.
                setCurrentOrientation(null)
            }
        }

        fun pxToDp(context: Context, px: Int): Float {
            // Divides by the display density, e.g. 300 px at density 2.0 gives 150 dp.
            return px / context.resources.displayMetrics.density
        }

        internal fun restoreScreenOrientation(context : Context) {
            if (context is Activity) {
                if (getCurrentOrientation() != null) {
                    context.setRequestedOrientation(getCurrentOrientation()!!)
                    setCurrentOrientation(null)
                }
            }
        }

        fun setCurrentOrientation(orientation: Int?) {
            currentOrientation = orientation
        }
    }
}
