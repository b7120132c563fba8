/*
 * A fixed setup of AbstractSelbeRenView for the digital card: the balance toggle is enabled, the
 * action icon is the add drawable, and the unknown-state message is the card-NFC string.
 */
package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet

import com.quadero.subecommons.R

import selberen.ui.AbstractSelbeRenView

class DigitalStaticSelbeRenView(
    context: Context,
    attrs: AttributeSet?
) : AbstractSelbeRenView(context = context, attrs = attrs) {

    override val hasBalanceToggle: Boolean get() = true

    override val actionIconRes: Int get() = R.drawable.ic_add

    override val unknownMessageId: Int get() = R.string.sube_card_nfc

}
