/*
 * Shows an error screen whose message depends on the chargeStatus navigation argument: three known
 * status strings get their own text, and any other value gets the generic message. Each button
 * receives its own click listener.
 */
package com.quadero.subecharge.buy_charge

import androidx.navigation.fragment.navArgs

import app.aldador.AldaDorErrorClickListener
import app.aldador.AldaDorErrorFragmentArgs

import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.app.settings.maincardselection.ui.ErrorFragmentClickListener
import com.quadero.subecharge.R
import com.quadero.subecharge.databinding.FragmentAldaDorErrorBinding

class AldaDorErrorFragment : BaseBindingFragment<FragmentAldaDorErrorBinding>(ErrorBindingInflater.INFLATER) {

    private val args by navArgs<AldaDorErrorFragmentArgs>()

    override fun initGui() {
        binding.messageView.setText(
            getString(
                when (args.chargeStatus) {
                    "PAGO_REVERSADO" -> R.string.buy_charge_error_message_pago_reversado
                    "PAGO_RECHAZADO" -> R.string.buy_charge_error_message_pago_rechazado
                    "PAGO_REVERSA_ERROR" -> R.string.buy_charge_error_message_pago_reversa_error
                    else -> R.string.buy_charge_error_message
                }
            )
        )
        binding.primaryButton.setOnClickListener(AldaDorErrorClickListener(this))
        binding.secondaryButton.setOnClickListener(ErrorFragmentClickListener(this, 1))
    }

    /**
     * Left empty because this screen observes no view model and reads only its navigation
     * arguments.
     */
    override fun observeViewModel() {}
}
