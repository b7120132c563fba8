package com.quadero.subecheckandapplycharges.main.ui

import androidx.navigation.NavDirections
import app.main.navigation.ActionSelbeRenBalanceCheck
import app.main.navigation.ActionSelbeRenRecharges
import app.main.navigation.ActionSelbeRenUses
import com.telvania.nssacommons.system.nfc.TagAndId

/** The NFC hub's ways to the card's screens, each with the card that was read. */
class MainFragmentDirections private constructor() {
    companion object {
        fun actionSelbeRenRecharges(tagAndId: TagAndId): NavDirections = ActionSelbeRenRecharges(tagAndId)

        fun actionSelbeRenBalanceCheck(tagAndId: TagAndId): NavDirections = ActionSelbeRenBalanceCheck(tagAndId)

        fun actionSelbeRenUses(tagAndId: TagAndId): NavDirections = ActionSelbeRenUses(tagAndId)
    }
}
