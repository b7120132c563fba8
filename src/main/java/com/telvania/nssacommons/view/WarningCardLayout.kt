/*
 * Card layout that inflates warning_layout into itself, binds it, and sets the title from the
 * first tertiaryAttrs styled attribute; setupTitle can replace that title later.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.livedata.AttributeIds
import app.ui.binding2.TextLayoutBinding
import com.telvania.nssacommons.R

class WarningCardLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: TextLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.warning_layout, this, false)
        addView(view)

        binding = TextLayoutBinding.bind(view)

        // A missing attribute gives null title text, and the finally block recycles the array even
        // if reading throws.
        val a = context.theme.obtainStyledAttributes(attrs, AttributeIds.tertiaryAttrs, 0, 0)

        try {
            val text = a.getString(0)
            binding.titleText.text = text
        } finally {
            a.recycle()

        }

    }

    fun setupTitle(title: String) {
        binding.titleText.text = title
    }

}
