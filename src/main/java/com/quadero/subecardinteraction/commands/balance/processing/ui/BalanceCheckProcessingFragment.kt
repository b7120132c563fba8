/*
 * Processing screen for the balance check. It gives the base class the scanned tag, a loading text
 * and an activity-scoped view model. It then turns the outcome into navigation to the success or
 * error screen.
 */
package com.quadero.subecardinteraction.commands.balance.processing.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import processing.BaseProcessingFragment
import processing.ProcessingFragmentArgs
import processing.ToErrorAction
import processing.ToSuccessAction
import viewmodel.BaseViewModel

class BalanceCheckProcessingFragment: BaseProcessingFragment() {

	private val args: ProcessingFragmentArgs get() = navArgs<ProcessingFragmentArgs>().value
	override val tagAndId: TagAndId get() = args.tagAndId

	override val loadingMessage get() = getString(R.string.processing_balance_message)

	/**
	 * The view model is scoped to the activity, so every access returns the same
	 * BalanceCheckProcessingViewModel while the activity lives.
	 */
	override val viewModel: BaseViewModel<BalanceCheckResult>
		get() = ViewModelProvider(requireActivity())[BalanceCheckProcessingViewModel::class.java]

	override fun navigateToSuccess(result: Any?) {
		// A null result passes the cast and causes no navigation. A non-null value of another type
		// throws ClassCastException.
		val castData = result as BalanceCheckResult?
		castData?.let {
			findNavController().navigate(
				ToSuccessAction(
					it
				)
			)
		}
	}

	override fun navigateToError(errorMessage: String?) {
		// When the message is null, the screen stays where it is.
		errorMessage?.let { findNavController().navigate(ToErrorAction(it)) }
	}

	override fun hideProgress() {
		binding.progressBar.visibility = View.GONE
	}
}
