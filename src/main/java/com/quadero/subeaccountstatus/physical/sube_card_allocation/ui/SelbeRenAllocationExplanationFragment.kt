/*
 * Explanation screen in the card allocation flow that reads its navigation arguments. It uses
 * requiresAnsesPin both to choose which explanation views show and, together with haveAnyMainCard,
 * to build the move to the allocation screen.
 */
package com.quadero.subeaccountstatus.physical.sube_card_allocation.ui

import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.quadero.subeaccountstatus.physical.ui.ExplanationCondition
import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationFragment

class SelbeRenAllocationExplanationFragment : SubeAccountStatusExplanationFragment() {

    private val safeArgs: SelbeRenAllocationExplanationFragmentArgs by navArgs()

    override fun nextDirection(): NavDirections {
        val requiresAnsesPin = safeArgs.requiresAnsesPin

        return SelbeRenAllocationExplanationFragmentDirections
            .actionSelbeRenAllocationExplanationFragmentToSelbeRenAllocationFragment(
                haveAnyMainCard = safeArgs.haveAnyMainCard,
                requiresAnsesPin = requiresAnsesPin
            )
    }

    override fun setVisibleViews(): ExplanationCondition {
        // A true flag selects REQUIERES_SUBE_CARD_BENEF, and false selects REQUIERES_SUBE_CARD.
        return if (safeArgs.requiresAnsesPin) {
            ExplanationCondition.REQUIERES_SUBE_CARD_BENEF
        } else {
            ExplanationCondition.REQUIERES_SUBE_CARD
        }
    }
}
