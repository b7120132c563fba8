/*
 * Shows an explanation screen with one start button that chooses the next screen from the
 * navigation arguments. The binding is inflated in onCreateView and used in onViewCreated. The
 * click listener therefore exists only once the view is built, and the arguments are first read
 * when it fires. Both destinations receive haveAnyMainCard unchanged.
 */
package com.quadero.subeaccountstatus.digitalsube.ui

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgsLazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadero.subeaccountstatus.databinding.DigitalSubeExplanationFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DigitalSubeExplanationFragment : Hilt_DigitalSubeExplanationFragment() {

    /**
     * Accessing this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DigitalSubeExplanationFragmentBinding

    private val args: DigitalSubeExplanationFragmentArgs by NavArgsLazy(DigitalSubeExplanationFragmentArgs::class) {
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
            // For example, isSignUp=true and haveAnyMainCard=false go to sign-up with false. With
            // isSignUp=false they go to allocation with false instead.
            if (args.isSignUp) {
                NavHostFragment
                    .findNavController(this)
                    .navigate(
                        DigitalSubeExplanationFragmentDirections
                            .actionDigitalSubeExplanationFragmentToDigitalSubeSignUpFragment(
                                haveAnyMainCard = args.haveAnyMainCard
                            )
                    )
            } else {
                NavHostFragment
                    .findNavController(this)
                    .navigate(
                        DigitalSubeExplanationFragmentDirections
                            .actionDigitalSubeExplanationFragmentToDigitalSubeAllocationFragment(
                                haveAnyMainCard = args.haveAnyMainCard
                            )
                    )
            }
        }
    }
}
