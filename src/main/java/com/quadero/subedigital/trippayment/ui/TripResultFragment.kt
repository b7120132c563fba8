/*
 * Shows the outcome of a trip payment with a success or error animation, the result text and a
 * button labelled close or retry. Once paymentResult reports PAYMENT_NOT_STARTED, paymentSuccess
 * picks both the animation and the label. Clicks on the button go to a ResultClickListener built
 * with this fragment.
 */
package com.quadero.subedigital.trippayment.ui

import android.view.Menu
import androidx.fragment.app.viewModels
import base.BaseScreenFragment
import base.ResultClickListener
import com.quadero.subedigital.R
import com.quadero.subedigital.databinding.FragmentTripResultBinding
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus
import app.statusui.TripPaymentViewModel

class TripResultFragment : BaseScreenFragment<FragmentTripResultBinding>(ResultBindingFactory) {

    /**
     * Scoped to this fragment through viewModels, not to the activity.
     */
    private val viewModel by viewModels<TripPaymentViewModel>()

    override fun initGui() {
        binding.button.setOnClickListener(ResultClickListener(this))
    }

    override fun observeViewModel() {
        viewModel.paymentResult.observe(viewLifecycleOwner) { data ->

            if (data.paymentStatus == PaymentStatus.PAYMENT_NOT_STARTED) {
                if (data.paymentSuccess) {
                    binding.animation.setAnimation(R.raw.animation_success)
                    binding.button.text = getString(R.string.close)
                } else {
                    binding.animation.setAnimation(R.raw.animation_error)
                    binding.button.text = getString(R.string.retry)
                }
                binding.animation.playAnimation()
                // The text is whatever paymentResult's toString returns.
                binding.text.text = data.paymentResult.toString()
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides open_menu on this screen; the menu must contain that item, or this line throws.
        val item = menu.findItem(R.id.open_menu)
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
