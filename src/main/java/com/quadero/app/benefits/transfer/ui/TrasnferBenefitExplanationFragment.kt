/*
 * Shows the explanation screen of the benefit transfer flow and moves to the next destination when
 * the next button is tapped.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quadero.app.databinding.FragmentTransferBenefitExplanationBinding

class TrasnferBenefitExplanationFragment : Fragment() {
    private lateinit var binding: FragmentTransferBenefitExplanationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the binding is kept in a lateinit field for
        // onViewCreated, which runs after this method.
        binding = FragmentTransferBenefitExplanationBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButtom.setOnClickListener {
            onNextButtonClick()
        }
    }

    private fun onNextButtonClick() {
        // The directions action is called with no arguments.
        findNavController().navigate(
            TrasnferBenefitExplanationFragmentDirections
                .actionTrasnferBenefitExplanationFragmentToTransferBenefitExplanationFragment2()
        )
    }

}
