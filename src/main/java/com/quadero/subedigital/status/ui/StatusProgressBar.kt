/*
 * A constraint layout that inflates its own progress bar and label. setStatus recolours and fills
 * the bar, sets the text, and makes the view visible.
 */
package com.quadero.subedigital.status.ui

import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout

class StatusProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val progressBar: ProgressBar
    val statusText: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated views children of this layout, and inflate then
        // returns this layout itself.
        val rootCl = inflater.inflate(com.quadero.subedigital.R.layout.view_status_progress_bar, this, true)

        // The !! throws if the layout lacks either id.
        progressBar = rootCl.findViewById<ProgressBar>(com.quadero.subedigital.R.id.status_pb)!!
        statusText = rootCl.findViewById<TextView>(com.quadero.subedigital.R.id.status_tv)!!
    }

    /**
     * Each call makes the view visible again. The ProgressBar clamps progress to its own range.
     */
    fun setStatus(@ColorRes colorId: Int, progress: Int, statusTextAsString: String?, @ColorRes textColor: Int?) {
        visibility = View.VISIBLE
        progressBar.progressTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(progressBar.context.resources, colorId, null)
        )
        progressBar.progress = progress
        statusText.text = statusTextAsString
        // A null textColor keeps the label's current color.
        textColor?.let { statusText.setTextColor(statusText.context.getColor(it)) }
    }
}
