package com.telvania.nssacommons.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A confirm dialog whose texts the subclass gives: title, message and both buttons' texts; each
 * button only forwards to its click method.
 */
abstract class BaseConfirmDialog : DialogFragment() {
    abstract fun getTitle(): String
    abstract fun getMessage(): String
    abstract fun prepareButtons()
    abstract fun getPositiveButtonText(): String
    abstract fun getNegativeButtonText(): String
    abstract fun onPositiveClick()
    abstract fun onNegativeClick()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareButtons()
        return AlertDialog.Builder(requireContext())
            .setTitle(getTitle())
            .setMessage(getMessage())
            .setPositiveButton(getPositiveButtonText()) { _, _ -> onPositiveClick() }
            .setNegativeButton(getNegativeButtonText()) { _, _ -> onNegativeClick() }
            .create()
    }
}
