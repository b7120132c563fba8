/*
 * A bar that pairs a badge icon with a message and inflates its own layout into itself. The four
 * coloured setters differ only in the drawable they pass to setBadge, and each of them, like
 * setText, makes the bar visible even if it was hidden before.
 */
package com.quadero.app.main_menu.ui.sube_cards.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadero.app.R

class StatusBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val badgeImageView: ImageView
    private val textViewMessage: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated views to this bar; the !! calls throw if the layout
        // lacks either id.
        val view = inflater.inflate(R.layout.status_bar, this, true)
        badgeImageView = view.findViewById<ImageView>(R.id.badgeImageView)!!
        textViewMessage = view.findViewById<TextView>(R.id.textViewMessage)!!
    }

    fun setGreenCheck(statusMessage: String) {
        setBadge(R.drawable.ic_check_green_circular, statusMessage)
    }

    fun setYellowWarn(statusMessage: String) {
        setBadge(R.drawable.ic_warning_yellow, statusMessage)
    }

    fun setRedWarn(statusMessage: String) {
        setBadge(R.drawable.ic_warning_red, statusMessage)
    }

    fun setBlueWarn(statusMessage: String) {
        setBadge(R.drawable.ic_info_blue, statusMessage)
    }

    /**
     * Changes only the text; the badge stays as the last setBadge call left it.
     */
    fun setText(text: String) {
        visibility = View.VISIBLE
        textViewMessage.text = text
    }

    private fun setBadge(@DrawableRes statusBadge: Int, statusMessage: String) {
        visibility = View.VISIBLE
        badgeImageView.setImageResource(statusBadge)
        textViewMessage.text = statusMessage
    }
}
