/*
 * Shows the with-access screen for another device. The base class inflates it through the
 * companion inflater, and initGui gives the accept button a listener built with this fragment; no
 * view model is observed.
 */
package com.quadero.subedigital.onanotherdevice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.subedigital.databinding.FragmentOnAnotherDeviceWithAccessBinding
import screens.WithAccessButtonClickListener

class OnAnotherDeviceWithAccessFragment :
    BaseBindingFragment<FragmentOnAnotherDeviceWithAccessBinding>(WithAccessBindingInflater) {
    override fun initGui() {
        binding.buttonAccept.setOnClickListener(
            WithAccessButtonClickListener(this)
        )
    }

    /**
     * Empty because this screen holds no view model, so there is nothing to observe.
     */
    override fun observeViewModel() {
    }

    // Inflates the view binding of this screen
    private companion object WithAccessBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOnAnotherDeviceWithAccessBinding> {
        override fun invoke(
            p0: LayoutInflater, p1: ViewGroup?, p2: Boolean
        ): FragmentOnAnotherDeviceWithAccessBinding {
            return FragmentOnAnotherDeviceWithAccessBinding.inflate(p0, p1, p2)
        }
    }
}
