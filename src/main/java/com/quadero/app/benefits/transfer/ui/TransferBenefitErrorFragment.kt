/*
 * Error screen of the benefit transfer flow. It inflates its layout and wires the accept and
 * contact buttons, each to its own private handler.
 */
package com.quadero.app.benefits.transfer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.fragment.app.Fragment
import com.quadero.app.databinding.FragmentTransferBenefitErrorBinding

class TransferBenefitErrorFragment : Fragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTransferBenefitErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The one-argument inflate passes no parent, so no layout parameters from the container
        // are applied.
        binding = FragmentTransferBenefitErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here, after onCreateView has assigned the binding.
        binding.acceptTextButtom.setOnClickListener { onAcceptClick() }
        binding.contactUsButtom.setOnClickListener { onContactUsClick() }
    }

    private fun onContactUsClick() {
        m_2.N(this).r()
    }

    private fun onAcceptClick() {
        m_2.N(this).s()
    }
}
