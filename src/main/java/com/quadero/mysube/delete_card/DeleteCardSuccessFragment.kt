/*
 * Shows the screen that follows a card removal. It fills the card number and a formatted ticket
 * line from the navigation arguments. The accept button then moves on to the reassign screen
 * carrying mainCard, or pops back.
 */
package com.quadero.mysube.delete_card

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.mysube.R
import com.quadero.mysube.databinding.FragmentDeleteCardSuccessBinding

class DeleteCardSuccessFragment :
    BaseBindingFragment<FragmentDeleteCardSuccessBinding>(FragmentDeleteCardSuccessBinding::inflate) {

    private val args: DeleteCardSuccessFragmentArgs by navArgs()

    override fun initGui() {

        binding.textViewCardNumber.text = args.cardNumber
        // ticketNumber is nullable and is passed straight in as the format argument of
        // nro_gestion_baja.
        binding.textViewGestion.text = getString(R.string.nro_gestion_baja, args.ticketNumber)
        binding.accept.setOnClickListener {
            // With a main card to reassign, continue to the reassign screen; otherwise just go back
            if (args.mainCard?.isNotEmpty() == true) {
                findNavController().navigate(
                    DeleteCardSuccessFragmentDirections.actionDeleteCardSuccessFragmentToDeleteCardReasignFragment(
                        args.mainCard.toString()
                    )
                )
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * No observers are set; the screen depends only on its arguments.
     */
    override fun observeViewModel() {
    }
}
