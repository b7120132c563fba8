/*
 * Error screen for a failed balance check: it takes the card number from its navigation arguments,
 * builds a BalanceCheckErrorCommand direction from a TagAndId, and opens the customer support
 * graph through a navigation action.
 */
package com.quadero.subecardinteraction.commands.balance.error

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import balanceerror.BalanceCheckErrorCommand
import balanceerror.ErrorFragmentArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import commanderror.BaseFragment
import navutils.navigateTo

class BalanceCheckErrorFragment: BaseFragment() {

	/**
	 * This is a getter, not a delegated property, so the navigation arguments are read again on
	 * every access.
	 */
	private val args: ErrorFragmentArgs get() = navArgs<ErrorFragmentArgs>().value
	override val cardNumber: String get() = args.cardNumber

	override fun createCommand(tagAndId: TagAndId): NavDirections = BalanceCheckErrorCommand(tagAndId)

	override fun navigateToCustomerSupport() {
		navigateTo(R.id.action_selbeRenBalanceCheckErrorFragment_to_customer_support_nav_graph, findNavController())
	}
}
