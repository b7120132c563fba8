/*
 * Shows a message naming the card in reasignCardNumber and offers two ways out. Accept pops this
 * screen off the back stack. The other button opens the delete-card screen for the same card
 * number.
 */
package com.quadero.mysube.delete_card

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.mysube.R
import com.quadero.mysube.databinding.FragmentDeleteCardReasignBinding

class DeleteCardReasignFragment :
    BaseBindingFragment<FragmentDeleteCardReasignBinding>(FragmentDeleteCardReasignBinding::inflate) {

    private val args: DeleteCardReasignFragmentArgs by navArgs()


    override fun initGui() = with(binding) {
        // The card number fills the placeholder in the format string resource.
        textViewCardNumber.text =
            getString(R.string.msj_reasignacion_tarjeta_1, args.reasignCardNumber)

        accept.setOnClickListener {
            findNavController().popBackStack()
        }
        // The number is passed on under the key that DeleteCardFragmentArgs reads, "cardNumber".
        reasingDeleteButton.setOnClickListener {
            findNavController().navigate(
                DeleteCardReasignFragmentDirections.actionDeleteCardReasignFragmentToDeleteCardFragment(
                    args.reasignCardNumber
                )
            )
        }
    }


    override fun observeViewModel() {}

}
