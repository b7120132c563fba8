/*
 * Binds a physical-card row, exposing its PhysicalStaticSelbeRenView as the card view and showing
 * selection through the stroke width of cardViewSelected.
 */
package com.quadero.app.settings.maincardselection.ui

import android.view.View
import com.quadero.app.databinding.StaticPhysicalSelbeRenHolderLayoutBinding
import com.quadero.subecommons.ui.card.status.PhysicalStaticSelbeRenView

class PhysicalMainCardSelectionViewHolder(itemView: View) : MainCardSelectionViewHolder(itemView) {

    private var binding = StaticPhysicalSelbeRenHolderLayoutBinding.bind(itemView)

    override fun setStroke(selected: Boolean) {
        if (selected) {
            // A stroke width of 4 marks the selected row; 0 removes the outline when it is not
            // selected.
            binding.cardViewSelected.strokeWidth = 4
        } else {
            binding.cardViewSelected.strokeWidth = 0
        }
    }

    override fun getSelbeRenView(): PhysicalStaticSelbeRenView {
        return binding.physicalSelbeRenView
    }

}
