/*
 * Success screen for the balance check. It inflates its layout by hand, checks each required child
 * view in turn, and builds the view binding only when all of them exist. It then shows the result
 * from the navigation arguments: the card number spaced out one character at a time, a copy
 * listener, and the ATS message. It also gives the base class the balance, its text view and the
 * animation view.
 */
package com.quadero.subecardinteraction.commands.balance.success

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
import balancesuccess.CopyCardNumberListener
import balancesuccess.SuccessFragmentArgs
import bindings.BalanceCheckSuccessBinding
import bindings.BalanceLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.quadero.app.R
import commandsuccess.BaseSuccessFragment
import listeners.FragmentClickListener

class BalanceCheckSuccessFragment : BaseSuccessFragment() {

	/**
	 * The binding is assigned only in onCreateView, so reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: BalanceCheckSuccessBinding
	/**
	 * This delegate is lazy, so the arguments are read on first use and then kept.
	 */
	private val args: SuccessFragmentArgs by navArgs()
	override val lottieAnimationView: LottieAnimationView get() = binding.lottieAnimationView
	override val balance: Int get() = args.result.balance
	override val currentBalanceView: TextView get() = binding.balanceLayout.textViewCurrentBalance

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The layout is inflated without a parent, so no container layout params are applied to
		// the root.
		val binder = inflater.inflate(R.layout.fragment_balance_check_success, null, false)
		binder.run {
			// missingId always holds the id currently being looked up, so the exception names the
			// first view that is absent.
			var missingId = R.id.accept
			val button = ViewBindings.findChildViewById<Button>(this, R.id.accept)
			if (button != null) {
				missingId = R.id.balanceLayout
				val balanceView = ViewBindings.findChildViewById<View>(this, R.id.balanceLayout)
				if (balanceView != null) {
					// The nested balance layout gets its own binding, which the success binding
					// then holds.
					val layoutBinding = BalanceLayoutBinding.bind(balanceView)
					missingId = R.id.imageViewCopyCardNumber
					val copyCardNumberView = ViewBindings.findChildViewById<ImageView>(this, R.id.imageViewCopyCardNumber)
					if (copyCardNumberView != null) {
						missingId = R.id.lottieAnimationView
						val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(this, R.id.lottieAnimationView)
						if (lottieAnimationView != null) {
							missingId = R.id.textViewAtsStatus
							val atsStatusView = ViewBindings.findChildViewById<TextView>(this, R.id.textViewAtsStatus)
							if (atsStatusView != null) {
								missingId = R.id.textViewCardNumber
								val cardNumberTextView = ViewBindings.findChildViewById<TextView>(this, R.id.textViewCardNumber)
								if (cardNumberTextView != null) {
									// The root is cast to ConstraintLayout, so a layout with a
									// different root type throws ClassCastException.
									binding =
										BalanceCheckSuccessBinding(
											this as ConstraintLayout,
											button,
											layoutBinding,
											copyCardNumberView,
											lottieAnimationView,
											atsStatusView,
											cardNumberTextView
										)
									return this
								}
							}
						}
					}
				}
			}
			// This line is reached only when a lookup returned null. For example, if
			// textViewAtsStatus is absent, the message names that id.
			throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The base class runs first, before any of this screen's views are filled in.
		super.onViewCreated(view, savedInstanceState)

		binding.run {
			val pureCardNumber = args.result.cardNumber

			// Each character becomes its own entry, so "1234" is shown as "1 2 3 4".
			textViewCardNumber.text = pureCardNumber.toList().joinToString(" ")
			imageViewCopyCardNumber.setOnClickListener(CopyCardNumberListener(this, this@BalanceCheckSuccessFragment))
			val atsMessage = args.result.atsMessage
			// A null ATS message leaves the text view empty.
			textViewAtsStatus.text = atsMessage
			accept.setOnClickListener(FragmentClickListener(this@BalanceCheckSuccessFragment, 4))
		}
	}
}
