/*
 * Binds the physical card layout to a transfer card holder and exposes its physical card view as
 * the holder's card view.
 */
package com.quadero.app.benefits.transfer.ui

import android.view.View
import com.quadero.app.databinding.StaticPhysicalSelbeRenHolderLayoutBinding
import com.quadero.subecommons.ui.card.status.PhysicalStaticSelbeRenView

class PhysicalTransferCardViewHolder(
    itemView: View
) : TransferCardViewHolder(itemView) {

    private var binding = StaticPhysicalSelbeRenHolderLayoutBinding.bind(itemView)

    override val selbeRenView: PhysicalStaticSelbeRenView = binding.physicalSelbeRenView

    override fun setStroke(selected: Boolean){
        // When selected, the card gets a stroke of width 4; otherwise the width is 0, so no stroke
        // shows.
        binding.cardViewSelected.strokeWidth = if (selected) 4 else 0
    }
}
