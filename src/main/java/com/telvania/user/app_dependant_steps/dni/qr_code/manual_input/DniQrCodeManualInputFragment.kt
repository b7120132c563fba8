/*
 * Sets up a manual-input screen whose only wired behaviour is the button click, since
 * observeViewModel is left empty.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.manual_input

import app.dni.qr.DniInputClickListener
import com.telvania.nssacommons.view.BaseBindingFragment
import com.telvania.user.databinding.FragmentDniQrCodeManualInputBinding

internal class DniQrCodeManualInputFragment : BaseBindingFragment<FragmentDniQrCodeManualInputBinding>(FragmentDniQrCodeManualInputBinding::inflate) {

    override fun observeViewModel() {
        // nothing
    }

    override fun initGui() {
        val binding = binding
        // Click handling is handed entirely to DniInputClickListener, which gets the binding and
        // this fragment.
        binding.button.setOnClickListener(DniInputClickListener(0, binding, this))
    }
}
