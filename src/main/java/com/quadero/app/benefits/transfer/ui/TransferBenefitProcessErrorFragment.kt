/*
 * Shows the failure screen for a benefit transfer with two exits: accept pops back with
 * navigateUp, and contact-us follows the generated action into the customer support graph.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quadero.app.databinding.FragmentTransferBenefitProcessErrorBinding

class TransferBenefitProcessErrorFragment : Fragment() {
    private lateinit var binding: FragmentTransferBenefitProcessErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferBenefitProcessErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acceptTextButtom.setOnClickListener {
            navigateBack()
        }

        // The support destination comes from the Directions class, so renaming the action id in
        // the navigation graph requires updating that class.
        binding.contactUsButtom.setOnClickListener {
            openCustomerSupport()
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun openCustomerSupport() {
        findNavController().navigate(
            TransferBenefitProcessErrorFragmentDirections.actionTransferBenefitProcessErrorFragmentToCustomerSupportNavGraph(),
        )
    }
}
