/*
 * Shows the result of a recharge command from the navigation arguments: it fills the
 * applied-amount label and the result text, and gives the Lottie view, the result code and the
 * balance view to RechargesBaseFragment through overridden getters. The binding is set in
 * onCreateView, so those getters work only after it runs. The user can leave through the accept
 * button, and a timed task is also scheduled.
 */
package com.quadero.subecardinteraction.commands.recharges.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.quadero.app.R
import di.FinishActivityTask
import gm.RechargesBaseFragment
import gm.RechargesSuccessArgs
import hm.FragmentRechargesSuccessBinding
import java.util.Timer
import x8.AmountFormatter

internal class RechargesSuccessFragment : RechargesBaseFragment() {

    companion object {
        const val NO_STATE = 0
    }

    private val viewModel by navArgs<RechargesSuccessArgs>()

    private lateinit var binding: FragmentRechargesSuccessBinding

    override val lottieAnimationView: LottieAnimationView
        get() = binding.lottieAnimationView

    override val resultCode: Int
        get() = viewModel.result.balance

    override val currentBalanceView: TextView
        get() = binding.balanceLayout.textViewCurrentBalance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached to the parent here; the
        // fragment attaches the returned view.
        binding = FragmentRechargesSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel.result) {
            with(binding.textViewAppliedAmountLabel) {
                // A zero amount hides the label. Any other value, negative too, is formatted by
                // AmountFormatter into the string resource and the label is shown.
                if (appliedAmount == 0) {
                    visibility = View.GONE
                } else {
                    text = getString(
                        R.string.total_recharges_command_result_message,
                        AmountFormatter.format(appliedAmount)
                    )
                    visibility = View.VISIBLE
                }
            }
            binding.textViewRechargeResult.text = rechargeResult
        }

        // If the fragment has no activity, no task is scheduled. Otherwise FinishActivityTask runs
        // once on the Timer's background thread after 5 × 1000 = 5000 ms, whether or not accept
        // was pressed first.
        activity?.let {
            Timer().schedule(FinishActivityTask(it), 5L * 1000)
        }

        binding.accept.setOnClickListener { activity?.finish() }
    }
}
