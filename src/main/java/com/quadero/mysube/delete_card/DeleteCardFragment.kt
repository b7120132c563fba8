/*
 * Lets the user pick one reason chip for removing the card received as cardNumber, then opens the
 * authorization step with that card number and the chosen reason's position. The chip group's
 * listener keeps a local code in step with the selection and turns the accept button on or off.
 * The accept handler reads that same code before navigating.
 */
package com.quadero.mysube.delete_card

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quadero.mysube.databinding.FragmentDeleteCardBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteCardFragment :
    Hilt_DeleteCardFragment<FragmentDeleteCardBinding>(FragmentDeleteCardBinding::inflate) {
    private val args: DeleteCardFragmentArgs by navArgs()

    override fun initGui() = with(binding) {
        // Shared by both listeners below, where -1 means no reason is chosen.
        var code = -1
        chipGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == View.NO_ID) {//none checked
                code = -1
                accept.isEnabled = false
            } else {//some checked
                // The code is the checked view's position among all of the group's children, so
                // checking the second child gives 1.
                for (i in 0 until group.childCount) {
                    if (group.getChildAt(i).id == checkedId) code = i
                }
                accept.isEnabled = true
            }
        }
        accept.setOnClickListener {
            // This guards against a tap that comes while no reason is chosen.
            if (code >= 0) {
                // Making the chips and button unclickable means further taps are ignored once
                // navigation starts.
                lostMotiveChip.isClickable = false
                breakMotiveChip.isClickable = false
                theftMotiveChip.isClickable = false
                accept.isClickable = false
                findNavController().navigate(
                    DeleteCardFragmentDirections.actionDeleteCardFragmentToDeleteCardAuthFragment(
                        args.cardNumber, code
                    )
                )
            }
        }
    }

    override fun observeViewModel() {}
}
