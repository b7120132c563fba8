/*
 * Base screen for NFC tag reading, where subclasses supply the status text, a reset action and the
 * destination for a detected tag. The view follows the status text: it picks a scanning or
 * detected animation and shows the card, which calls reset, only for the no-credit or low-credit
 * messages. Once started, it collects tags from its view model and navigates to each destination
 * built by createAction, while the action button navigates up.
 */
package nfc.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.main.navigation.MainViewModel
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import viewbinding.CardBinding

abstract class TagReaderFragment : Fragment() {
    lateinit var binding: CardBinding
    /**
     * Scoped to this fragment by viewModels(), so each fragment instance gets its own
     * MainViewModel.
     */
    private val viewModel: MainViewModel by viewModels()

    abstract fun getStatusText(): String

    abstract fun createAction(tagAndId: TagAndId): NavDirections

    abstract fun reset()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardBinding.inflate(inflater)
        binding.run {
            textViewStatus.text = getStatusText()
            // Only the exact not-detected string gets the scanning animation, and any other text,
            // including the credit messages, gets the detected one.
            animationView.setAnimation(
                if (getStatusText() == getString(R.string.nfc_tag_not_detected))
                    R.raw.card_scanning_nfc else
                    R.raw.card_detected_no_phone_version
            )
            cardView.isVisible = when (getStatusText()) {
                getString(R.string.nfc_tag_no_credits),
                getString(R.string.nfc_tag_low_credits) -> true
                else -> false
            }

            cardView.setOnClickListener {
                reset()
            }

            actionButton.setOnClickListener {
                onClickButtonActionLambda(this@TagReaderFragment)
            }
        }
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view is below STARTED, so no navigation
        // is attempted while the screen is stopped.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.state.collect {
                NavHostFragment.findNavController(this@TagReaderFragment).navigate(createAction(it))
            }
        }
    }

    companion object {
        private fun onClickButtonActionLambda(fragment: TagReaderFragment) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
