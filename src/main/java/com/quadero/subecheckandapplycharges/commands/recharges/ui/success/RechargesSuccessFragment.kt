/*
 * Shows the finished recharge from the rechargesResult navigation argument. It gives the base
 * class the balance view, the animation view and the balance, and formats the applied amount from
 * cents into dollars. Five seconds after the view is created it asks for a review through a Timer.
 * The timer is cancelled when the view is destroyed. The continue button goes back through
 * NavigateBackClickListener.
 */
package com.quadero.subecheckandapplycharges.commands.recharges.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.core.ReviewRequestTask
import app.recharges.injection.NavigateBackClickListener
import app.recharges.injection.RechargesSuccessFragmentArgs
import app.recharges.injection.RechargesSuccessFragmentBase
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subecheckandapplycharges.R
import java.util.Locale
import java.util.Timer
import viewbinding.RechargesSuccessBinding

class RechargesSuccessFragment : RechargesSuccessFragmentBase() {

    private val navArgs: RechargesSuccessFragmentArgs by navArgs()
    /**
     * At most one pending review timer is kept, so a recreated view replaces the old timer instead
     * of adding a second one.
     */
    private var reviewTimer: Timer? = null
    override fun getCurrentBalanceView(): TextView = binding.balanceTexts.textViewCurrentBalance

    override fun getLottieAnimationView(): LottieAnimationView = binding.lottieAnimationView

    override fun getBalance() = navArgs.rechargesResult.balance

    /**
     * Set in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : RechargesSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RechargesSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = navArgs.rechargesResult

        binding.appliedAmountText.apply {

            // If the applied amount is zero, we must hide the status text
            if (result.appliedAmount == 0) {
                visibility = View.GONE
            } else {
                // Applied amount is showed in $
                var amountInDollars = "$${result.appliedAmount / 100}"

                // The cents must be added in case they are different from zero
                val cents = result.appliedAmount % 100

                if (cents != 0) {
                    // %02d pads single digits, so 5 cents gives ".05" and not ".5".
                    amountInDollars += String.format(Locale.getDefault(), ".%02d", cents)
                }

                text = getString(R.string.applied_amount, amountInDollars)

                visibility = View.VISIBLE
            }
        }

        binding.rechargeResultText.text = result.rechargeResult

        // Solicitamos Review
        activity?.let { activity ->
            reviewTimer?.cancel()
            // ReviewRequestTask runs on the Timer's own background thread after 5000 ms, not on
            // the main thread, and only if the fragment had an activity when the view was created.
            reviewTimer = Timer().apply { schedule(ReviewRequestTask(activity), 5000) }
        }

        binding.continueButton.setOnClickListener(NavigateBackClickListener(this))
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending review request from firing after the view is gone.
        reviewTimer?.cancel()
        reviewTimer = null
        super.onDestroyView()
    }


}
