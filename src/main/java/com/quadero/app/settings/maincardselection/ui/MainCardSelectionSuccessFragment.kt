/*
 * Shows the confirmation screen after a main card was chosen, putting the formatted selectedCard
 * argument into the subtitle and going back up the navigation stack when the accept button is
 * tapped.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadero.app.R
import com.quadero.app.databinding.FragmentMainCardSelectionSuccessBinding
import app.core.formatCardNumber

class MainCardSelectionSuccessFragment : Fragment() {

    /**
     * Read lazily from the fragment's arguments on first use, in onViewCreated; a missing or null
     * selectedCard throws IllegalArgumentException there.
     */
    private val args: MainCardSelectionSuccessFragmentArgs by navArgs()
    private lateinit var binding: FragmentMainCardSelectionSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainCardSelectionSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subTitleTextView.text =
            getString(R.string.main_card_selection_success_card_field, args.selectedCard.formatCardNumber())
        binding.acceptButtom.setOnClickListener {
            // Moves up one destination rather than navigating forward.
            findNavController().navigateUp()
        }
    }
}
