package com.quadero.app.main_menu.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quadero.app.R
import dialog.AlertDialogBuilder

// The default makes the no-argument constructor that a recreation uses; the recreated dialog then only closes.
class SubsidiesDetailDialogFragment constructor(private val onPositive: () -> Unit = {}): DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialogBuilder(requireContext(), 0)
      .setView(layoutInflater.inflate(R.layout.subsidies_detail_dialog_layout, null))
      .setNegativeButton("Cerrar") { _, _ -> }
      .setPositiveButton("Continuar") {
        di,_ -> di.dismiss()
        onPositive()
      }
      .create().apply {
        // Only the positive button runs onPositive; back presses and taps outside the dialog
        // cannot dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
      }
  }
}
