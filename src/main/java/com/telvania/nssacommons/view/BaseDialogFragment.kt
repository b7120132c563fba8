package com.telvania.nssacommons.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A confirm dialog whose texts the subclass gives: title, subtitle and body as its message, the
 * positive button's text, and a cancel button; each button only forwards to its click method.
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun setupDialog()
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun getBody(): String
    abstract fun getButtonText(): String
    abstract fun onPositiveClick()
    abstract fun onNegativeClick()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupDialog()
        return AlertDialog.Builder(requireContext())
            .setTitle(getTitle())
            .setMessage(getSubtitle() + "\n\n" + getBody())
            .setPositiveButton(getButtonText(), PositiveButtonListener(this))
            .setNegativeButton(android.R.string.cancel, NegativeButtonListener(this))
            .create()
    }
}
