/*
 * Supplies the last-use error screen's hooks to BaseFragment. It provides the id read from
 * navigation arguments, the request directions built from a scanned tag, and the route to the
 * customer support graph.
 */
package com.quadero.subecardinteraction.commands.last_use.error

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import baseerror.BaseFragment
import com.telvania.nssacommons.system.nfc.TagAndId
import com.quadero.app.R
import lastuseerror.LastUseErrorArgs
import lastuseerror.LastUseErrorRequest

class LastUseErrorFragment : BaseFragment() {

    override val selbeRenId: String
        get() {
            // Arguments are read from the fragment's bundle on every access
            val args by navArgs<LastUseErrorArgs>()
            return args.selbeRenId
        }

    /**
     * Wraps the given tag and id in LastUseErrorRequest. The returned NavDirections carry that tag
     * to whatever destination the request targets.
     */
    override fun createProcessingRequest(tagAndId: TagAndId): NavDirections {
        return LastUseErrorRequest(tagAndId)
    }

    override fun navigateToCustomerSupport() = findNavController().navigate(
        R.id.action_selbeRenUsesErrorFragment_to_customer_support_nav_graph
    )
}
