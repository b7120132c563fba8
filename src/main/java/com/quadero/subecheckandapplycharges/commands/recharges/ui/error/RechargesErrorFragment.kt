/*
 * Shows the error message passed in the navigation arguments as the tag reader's status text.
 * Reading a new tag leads back to tag reading with that tag, and reset goes to the connecting
 * destination through NavigationHelper.
 */
package com.quadero.subecheckandapplycharges.commands.recharges.ui.error

import rechargeserror.RechargesErrorFragmentArgs
import rechargeserror.RechargesErrorToTagReaderAction
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import accountvalidation.NavigationHelper
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.subecheckandapplycharges.R
import nfc.ui.TagReaderFragment

class RechargesErrorFragment : TagReaderFragment() {
    override fun getStatusText(): String {
        // The errorMessage argument is read fresh on every call, so the status always matches the
        // arguments this fragment was opened with.
        return navArgs<RechargesErrorFragmentArgs>().value.errorMessage
    }

    override fun createAction(tagAndId: TagAndId): NavDirections {
        return RechargesErrorToTagReaderAction(tagAndId)
    }

    override fun reset() {
        NavigationHelper.navigate(R.id.toConnecting, findNavController())
    }
}
