/*
 * Shows an animated waiting screen during trip payment, then moves on to the result screen. It
 * shares TripPaymentViewModel with the hosting activity and copies branchCount into the progress
 * bar. When paymentResult reports PAYMENT_NOT_STARTED, it navigates to the result fragment; its
 * view comes from ProcessingBindingFactory.
 */
package com.quadero.subedigital.trippayment.ui

import android.view.Menu
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.telvania.nssacommons.view.BaseBindingFragment
import com.airbnb.lottie.LottieDrawable
import com.quadero.subedigital.R
import com.quadero.subedigital.databinding.FragmentTripProcessingBinding
import com.quadero.subedigital.trippayment.domain.model.PaymentStatus
import app.statusui.TripPaymentViewModel

class TripProcessingFragment :
    BaseBindingFragment<FragmentTripProcessingBinding>(ProcessingBindingFactory) {

    /**
     * Activity-scoped, so this is the same instance that the activity and any other fragment using
     * activityViewModels receive.
     */
    private val viewModel by activityViewModels<TripPaymentViewModel>()

    override fun initGui() {
        binding.lottie.repeatMode = LottieDrawable.REVERSE
        binding.lottie.playAnimation()
    }

    override fun observeViewModel() {
        viewModel.paymentResult.observe(viewLifecycleOwner) { data ->

            if (data.paymentStatus == PaymentStatus.PAYMENT_NOT_STARTED) findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_tripProcessingFragment_to_tripResultFragment),
            )
        }

        viewModel.branchCount.observe(viewLifecycleOwner) { branchCount ->
            binding.progress.progress = branchCount
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Assumes the menu holds open_menu; otherwise findItem returns null and setting isVisible
        // throws.
        val item = menu.findItem(R.id.open_menu)
        item.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
