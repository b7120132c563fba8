/*
 * Error screen for main card selection with two actions. Accept goes back one step in navigation,
 * and retry navigates to the selection screen by its action id. The view binding is created in
 * onCreateView and used by both click handlers and by the static handleClick.
 */
package com.quadero.app.settings.maincardselection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.quadero.app.R
import com.quadero.app.databinding.FragmentMainCardSelectionErrorBinding

class MainCardSelectionErrorFragment : Fragment() {

    private lateinit var binding: FragmentMainCardSelectionErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, then stored so onViewCreated and handleClick can reach
        // the buttons.
        return FragmentMainCardSelectionErrorBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptTextButtom.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
        binding.retryButtom.setOnClickListener {
            // Uses the action id directly with no arguments or options, rather than the Directions
            // class that would pass processEnabled.
            NavHostFragment.findNavController(this).navigate(R.id.action_MainCardSelectionErrorFragment_to_MainCardSelectionFragment, null, null)
        }
    }

    companion object {
        /** A tap on one of this screen's buttons, as ErrorFragmentClickListener (type 0) hands it on: what that button does. */
        @JvmStatic
        fun handleClick(fragment: MainCardSelectionErrorFragment, view: View) {
            // Any view other than the retry button is treated as accept.
            if (view.id == R.id.retryButtom) fragment.binding.retryButtom.callOnClick() else fragment.binding.acceptTextButtom.callOnClick()
        }
    }
}
