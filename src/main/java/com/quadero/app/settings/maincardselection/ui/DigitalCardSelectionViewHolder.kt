/*
 * Binds the digital card layout onto the shared selection holder. It exposes the digital card view
 * as the clickable card and shows selection as a stroke on the surrounding card view.
 */
package com.quadero.app.settings.maincardselection.ui

import android.view.View
import com.quadero.app.databinding.StaticDigitalSelbeRenHolderLayoutBinding
import com.quadero.subecommons.ui.card.status.DigitalStaticSelbeRenView

class DigitalCardSelectionViewHolder (itemView: View) : MainCardSelectionViewHolder(itemView) {

    private val binding: StaticDigitalSelbeRenHolderLayoutBinding = StaticDigitalSelbeRenHolderLayoutBinding.bind(
        itemView
    )

    override fun getSelbeRenView(): DigitalStaticSelbeRenView = binding.digitalSelbeRenView

    override fun setStroke(selected: Boolean) {
        // A width of 4 when selected and 0 otherwise, so an unselected card shows no outline.
        binding.cardViewSelected.strokeWidth = if (selected) 4 else 0
    }
}
