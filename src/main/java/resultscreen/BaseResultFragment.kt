package resultscreen

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.view.BaseBindingFragment
import com.telvania.user.databinding.FragmentAppDependantStepsResultBinding

/**
 * Result screen of the DNI validation: a header animation and a result animation, subtitle,
 * description (hidden when empty) and a message, which is formattedMessage on success and
 * messageText otherwise. The primary and footer buttons always navigate; the secondary one is
 * shown only when it has directions.
 */
abstract class BaseResultFragment : BaseBindingFragment<FragmentAppDependantStepsResultBinding>(
    FragmentAppDependantStepsResultBinding::inflate
) {

    /** Lottie animation (raw resource) of the header. */
    abstract val headerTitle: Int
    abstract val isSuccess: Boolean
    /** Lottie animation (raw resource) of the result. */
    abstract val titleRes: Int
    abstract val messageText: CharSequence
    abstract val description: String
    abstract val subtitle: String
    abstract val formattedMessage: CharSequence
    abstract val footerButton: ActionOnlyNavDirections
    abstract val primaryButton: ActionOnlyNavDirections
    abstract val secondaryButton: NavDirections?

    override fun initGui() {
        with(binding) {
            headerAnimationView.setAnimation(headerTitle)
            headerAnimationView.visibility = View.VISIBLE
            resultAnimationView.setAnimation(titleRes)
            resultAnimationView.visibility = View.VISIBLE
            subtitleTextView.text = subtitle
            subtitleTextView.visibility = View.VISIBLE
            descriptionTextView.text = description
            descriptionTextView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
            messageTextView.text = if (isSuccess) formattedMessage else messageText
            messageTextView.visibility = View.VISIBLE

            actionButton.setOnClickListener { findNavController().navigate(this@BaseResultFragment.primaryButton) }

            val secondaryDirections = this@BaseResultFragment.secondaryButton
            secondaryButton.visibility = if (secondaryDirections == null) View.GONE else View.VISIBLE
            secondaryButton.setOnClickListener { secondaryDirections?.let { findNavController().navigate(it) } }

            footerButton.visibility = View.VISIBLE
            footerButton.setOnClickListener { findNavController().navigate(this@BaseResultFragment.footerButton) }
        }
    }

    /**
     * Nothing to observe: the screen is drawn once from its arguments.
     */
    override fun observeViewModel() {
    }
}
