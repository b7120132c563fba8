package result

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.quadero.app.R
import com.telvania.nssacommons.view.BaseBindingFragment
import com.telvania.user.databinding.FragmentAppDependantStepsResultBinding

/**
 * Result screen of a step whose outcome arrives as arguments: an animation, title, subtitle and
 * message, a primary button, a retry button shown only when there is somewhere to retry, and a
 * secondary button ("later") shown only when the step did not succeed.
 */
abstract class BaseResultFragment : BaseBindingFragment<FragmentAppDependantStepsResultBinding>(
    FragmentAppDependantStepsResultBinding::inflate
) {

    abstract fun resultAnimationRes(): Int
    abstract fun title(): String
    abstract fun subtitle(): String
    abstract fun resultMessage(): CharSequence
    abstract fun isSuccess(): Boolean
    abstract fun primaryButtonDirections(): NavDirections
    abstract fun retryButtonDirections(): NavDirections?
    abstract fun secondaryButtonText(): CharSequence
    abstract fun secondaryButtonDirections(): NavDirections

    override fun initGui() {
        with(binding) {
            resultAnimationView.setAnimation(resultAnimationRes())
            resultAnimationView.visibility = View.VISIBLE
            titleTextView.text = title()
            subtitleTextView.text = subtitle()
            subtitleTextView.visibility = View.VISIBLE
            messageTextView.text = resultMessage()
            messageTextView.visibility = View.VISIBLE

            actionButton.setOnClickListener { findNavController().navigate(primaryButtonDirections()) }

            val retryDirections = retryButtonDirections()
            footerButton.setText(R.string.text_retry)
            footerButton.visibility = if (retryDirections == null) View.GONE else View.VISIBLE
            footerButton.setOnClickListener { retryDirections?.let { findNavController().navigate(it) } }

            secondaryButton.text = secondaryButtonText()
            secondaryButton.visibility = if (isSuccess()) View.GONE else View.VISIBLE
            secondaryButton.setOnClickListener { findNavController().navigate(secondaryButtonDirections()) }
        }
    }

    /**
     * Nothing to observe: the screen is drawn once from its arguments.
     */
    override fun observeViewModel() {
    }
}
