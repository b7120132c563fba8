/*
 * Screen with a confirm button and a cancel button, each handled by a listener that receives this
 * fragment; it observes no view model.
 */
package com.quadero.subedigital.onanotherdevice

import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.subedigital.databinding.FragmentOnAnotherDeviceBinding
import deviceactions.DeviceCancelClickListener
import deviceactions.DeviceConfirmClickListener

class OnAnotherDeviceFragment :
    BaseBindingFragment<FragmentOnAnotherDeviceBinding>(FragmentOnAnotherDeviceBinding::inflate) {

    /**
     * Empty: this screen has no view model data to observe.
     */
    override fun observeViewModel() {
    }

    override fun initGui() {
        binding.apply {
            confirmButton.setOnClickListener(
                DeviceConfirmClickListener(this@OnAnotherDeviceFragment)
            )
            cancelButton.setOnClickListener(
                DeviceCancelClickListener(this@OnAnotherDeviceFragment)
            )
        }
    }
}
