/*
 * Error screen of the balance check, built on TagReaderFragment. Its status text is the
 * errorMessage navigation argument, and a newly read tag leads back to processing with that
 * TagAndId. reset returns to the home screen through NavigationHelper.
 */
package com.quadero.subecheckandapplycharges.commands.balance.ui.error

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecheckandapplycharges.R
import accountvalidation.NavigationHelper
import navargs.ActionBalanceCheckErrorToProcessing
import navargs.BalanceCheckErrorFragmentArgs
import nfc.ui.TagReaderFragment

class BalanceCheckErrorFragment  : TagReaderFragment() {

    override fun getStatusText(): String {
        // The navArgs delegate is local, so the arguments are read again each time the status text
        // is requested.
        val args: BalanceCheckErrorFragmentArgs by navArgs()
        return args.errorMessage
    }

    override fun createAction(tagAndId: TagAndId): NavDirections = ActionBalanceCheckErrorToProcessing(tagAndId)

    override fun reset() {
        NavigationHelper.navigate(R.id.action_balanceCheckErrorFragment_to_ccHomeFragment, findNavController())
    }

}//end class
