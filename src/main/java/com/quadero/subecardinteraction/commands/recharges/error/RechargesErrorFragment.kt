/*
 * Error screen for the recharges command. It shows the message passed in its arguments and
 * rebuilds the retry route from the card's TagAndId. Support requests go to the customer support
 * graph through the navigateTo helper.
 */
package com.quadero.subecardinteraction.commands.recharges.error

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import errorscreen.BaseFragment
import navutils.navigateTo
import rechargeserror.RechargesErrorFragmentArgs
import rechargeserror.RetryRechargesDirections

class RechargesErrorFragment : BaseFragment() {

    private val args by navArgs<RechargesErrorFragmentArgs>()

    override fun getRetryDirections(tagAndId: TagAndId): NavDirections = RetryRechargesDirections(tagAndId)

    /**
     * The message is taken as-is from the navigation arguments, with no lookup or change here.
     */
    override fun getErrorMessage(): String = args.errorMessage

    override fun navigateToCustomerSupport() {
        navigateTo(
            R.id.action_selbeRenRechargesErrorFragment_to_customer_support_nav_graph,
            findNavController()
        )
    }
}
