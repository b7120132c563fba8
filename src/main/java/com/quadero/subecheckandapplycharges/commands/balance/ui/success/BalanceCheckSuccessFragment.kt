/*
 * Shows the result of a successful balance check that arrives in the navigation arguments.
 * onCreateView builds the ResultViewBinding by hand from the inflated layout, and onViewCreated
 * then fills in the card number, the message and the click listeners. The three getter overrides
 * give BaseFragment the balance text view, the balance amount and the animation view. Because
 * binding is lateinit, onCreateView must finish before onViewCreated or any getter that reads
 * binding runs.
 */
package com.quadero.subecheckandapplycharges.commands.balance.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import balanceresult.BaseFragment
import balancesuccess.BalanceCheckSuccessFragmentArgs
import balancesuccess.CopyCardNumberListener
import balancesuccess.FragmentClickListener
import cardnumber.CardNumberGroups
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subecheckandapplycharges.R
import viewbinding.ResultViewBinding
import com.quadero.subecheckandapplycharges.databinding.ViewHeaderBinding

class BalanceCheckSuccessFragment : BaseFragment() {

    /**
     * The navigation arguments are read lazily, on first access. balanceCheckResult supplies the
     * balance, the card number and the message shown below.
     */
    private val navArgsLazy: BalanceCheckSuccessFragmentArgs by navArgs()
    /**
     * The value is assigned only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ResultViewBinding

    override fun getCurrentBalanceView(): TextView {
        return binding.headerBinding.textViewCurrentBalance
    }

    override fun getBalance(): Int {
        return navArgsLazy.balanceCheckResult.balance
    }

    override fun getLottieAnimationView(): LottieAnimationView {
        return binding.lottieAnimationView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.result_view, null, false)
        // id always holds the ID of the view being looked up at that moment, and each successful
        // lookup moves it forward. If a lookup returns null, control falls out of the nested lets
        // with id still naming the missing view. For example, if iconView is absent, id stays
        // R.id.iconView.
        var id: Int = R.id.actionButton
        ViewBindings.findChildViewById<Button>(view, R.id.actionButton)?.let { actionButton ->
            id = R.id.bottomLayout
            ViewBindings.findChildViewById<View>(view, R.id.bottomLayout)?.let { bottomLayout ->
                val headerBinding = ViewHeaderBinding.bind(bottomLayout)
                id = R.id.iconView
                ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)?.let { iconView ->
                    id = R.id.lottieAnimationView
                    ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)?.let { lottieAnimationView ->
                        id = R.id.subtitleText
                        ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)?.let { subtitleText ->
                            id = R.id.titleText
                            ViewBindings.findChildViewById<TextView>(view, R.id.titleText)?.let { titleText ->
                                binding = ResultViewBinding(
                                    view as ConstraintLayout,
                                    actionButton,
                                    headerBinding,
                                    iconView,
                                    lottieAnimationView,
                                    subtitleText,
                                    titleText
                                )
                                // Returning from inside the innermost let leaves onCreateView, so
                                // the throw below runs only when some lookup failed.
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its full resource name so that the exception message is
        // readable.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardNumber = navArgsLazy.balanceCheckResult.cardNumber

        // The groups returned by split are joined with single spaces. For example, the groups
        // "1234" and "5678" would display as "1234 5678".
        binding.titleText.text = CardNumberGroups.split(cardNumber).joinToString(" ")
        // The copy listener receives both the binding and this fragment.
        binding.iconView.setOnClickListener(CopyCardNumberListener(binding, this))
        binding.subtitleText.text = navArgsLazy.balanceCheckResult.atsMessage
        binding.actionButton.setOnClickListener(FragmentClickListener(this))
    }
}
