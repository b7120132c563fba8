/*
 * Shows long-duration Material snackbars in three styles: an error one tinted from the theme, a
 * plain one and a green success one. The error variant uses the generic error text for an empty
 * message and logs any exception instead of throwing it.
 */
package app.version

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.logging.Logger2
import com.quadero.app.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(
    val context: Context
) {
    fun showError(view: View?, message: String) {
        try {
            if (view == null) return
            val msg = message.ifEmpty { context.getString(R.string.generic_error) }
            val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)

            // The color attribute is resolved against the view's context, so the tint follows the
            // theme of the screen showing it.
            val backgroundColor = ColorStateList.valueOf(
                MaterialColors.getColor(
                    view,
                    com.google.android.material.R.attr.colorOnPrimaryContainer
                )
            )

            snackbar.view.backgroundTintList = backgroundColor
            snackbar.show()

        } catch (ex: Exception) {
            Logger2.error(ex)
        }
    }

    /** A plain snackbar with the message; a null view shows nothing. */
    fun showSnackbar(view: View?, message: String) {
        if (view == null) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** A green snackbar that tells of a success. */
    fun makeGreenSnackbar(view: View, message: String) {
        // Unlike the other two methods, this one takes a non-null view and has no try block, so a
        // failure in make reaches the caller.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(context.getColor(R.color.success_green))
            .show()
    }
}
