/*
 * A fixed setup of AbstractSelbeRenView for the physical card: no balance toggle, the NFC drawable
 * as the action icon, and the card-data string for the unknown state.
 */
package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.StringRes

import com.quadero.subecommons.R

import selberen.ui.AbstractSelbeRenView

class PhysicalStaticSelbeRenView(
    context: Context,
    attrs: AttributeSet?
) : AbstractSelbeRenView(context = context, attrs = attrs) {

    override val hasBalanceToggle: Boolean get() = false

    /**
     * This is not an override, so only callers holding this exact type can reach it.
     */
    @StringRes
    fun getNoCardMessageId(): Int = R.string.no_card_nfc

    override val actionIconRes: Int get() = R.drawable.ic_nfc

    override val unknownMessageId: Int get() = R.string.sube_card_data

}
