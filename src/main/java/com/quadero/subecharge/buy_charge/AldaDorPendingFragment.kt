/*
 * Shows a pending screen whose single button, when tapped, navigates through
 * NavigatingClickListener using this fragment and the argument 1.
 */
package com.quadero.subecharge.buy_charge

import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.settings.passwordsmanagement.nssa.NavigatingClickListener
import com.quadero.subecharge.databinding.FragmentAldaDorPendingBinding

class AldaDorPendingFragment : BaseBindingFragment<FragmentAldaDorPendingBinding>(FragmentAldaDorPendingBinding::inflate) {

    override fun initGui() {
        with(binding) {
            button.setOnClickListener(NavigatingClickListener(this@AldaDorPendingFragment, 1))
        }
    }

    /**
     * The screen observes no data.
     */
    override fun observeViewModel() {
    }

}
