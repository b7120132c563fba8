/*
 * Shows the transfer-success screen and returns the user one step up the navigation stack when the
 * accept button is tapped.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quadero.app.databinding.FragmentTransferBenefitSuccessBinding

class TransferBenefitSuccessFragment : Fragment() {
    private lateinit var binding: FragmentTransferBenefitSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and read in onViewCreated, which runs after this method
        // returns.
        binding = FragmentTransferBenefitSuccessBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptButtom.setOnClickListener {
            onAcceptButtonClick()
        }
    }

    private fun onAcceptButtonClick() {
        // navigateUp goes back one step instead of to a fixed destination.
        findNavController().navigateUp()
    }

}
