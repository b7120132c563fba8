package com.quadero.subeaccountstatus.digitalsube.ui

import N2.g_2
import P2.d_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quadero.subeaccountstatus.databinding.DigitalSubeExplanationFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalSubeExplanationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DigitalSubeExplanationFragmentBinding

    /**
     * If the fragment has no arguments bundle, this supplier throws IllegalStateException naming
     * the fragment.
     */
    private val args: DigitalSubeExplanationFragmentArgs by g_2(DigitalSubeExplanationFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DigitalSubeExplanationFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startButton.setOnClickListener {
            // Only isSignUp picks the screen, sign-up or allocation; haveAnyMainCard is passed on
            // unchanged in both branches.
            if (args.isSignUp) {
                d_2
                    .a(this)
                    .p(
                        DigitalSubeExplanationFragmentDirections
                            .actionDigitalSubeExplanationFragmentToDigitalSubeSignUpFragment(
                                haveAnyMainCard = args.haveAnyMainCard
                            )
                    )
            } else {
                d_2
                    .a(this)
                    .p(
                        DigitalSubeExplanationFragmentDirections
                            .actionDigitalSubeExplanationFragmentToDigitalSubeAllocationFragment(
                                haveAnyMainCard = args.haveAnyMainCard
                            )
                    )
            }
        }
    }
}
