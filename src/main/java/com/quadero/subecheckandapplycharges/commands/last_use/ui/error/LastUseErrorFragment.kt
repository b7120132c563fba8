/*
 * Error screen for the last-use command. It shows the error message from the navigation arguments
 * and navigates through NavigationHelper when reset is called. When a new tag is read, it builds
 * directions that carry that tag.
 */
package com.quadero.subecheckandapplycharges.commands.last_use.ui.error

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.system.nfc.TagAndId
import app.selberen.args.LastUseErrorFragmentArgs
import app.selberen.args.SelbeRenUsesErrorDirections
import accountvalidation.NavigationHelper
import nfc.ui.TagReaderFragment

class LastUseErrorFragment : TagReaderFragment() {

    override fun getStatusText(): String {
        // The arguments are read again on every call.
        val args: LastUseErrorFragmentArgs by navArgs()
        return args.errorMessage
    }

    override fun reset() {
        NavigationHelper.navigate(2131296471, findNavController())
    }

    override fun createAction(tagAndId: TagAndId): NavDirections = SelbeRenUsesErrorDirections(tagAndId)
}
