/*
 * Shows a registration success screen whose accept button leaves via navigateUp. It reads no
 * navigation arguments. Its binding follows the same inflate-then-use order as the explanation
 * screen.
 */
package com.quadero.subeaccountstatus.digitalsube.ui

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quadero.subeaccountstatus.databinding.DigitalSubeRegistrationSuccessFragmentBinding

class DigitalSubeRegistrationSuccessFragment : Fragment() {

    private lateinit var binding: DigitalSubeRegistrationSuccessFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DigitalSubeRegistrationSuccessFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptButton.setOnClickListener {
            // The Boolean returned by navigateUp is ignored, so when there is nothing to go up to,
            // the click has no further effect here.
            NavHostFragment
                .findNavController(this)
                .navigateUp()
        }
    }
}
