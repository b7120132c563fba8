/*
 * Binds a card-status list row holding the physical variant, forwarding that status to an
 * AccessPhysicalSelbeRenView obtained through the row's view binding.
 */
package com.quadero.app.main_menu.ui.sube_cards.list.holders

import android.view.View
import cardstatus.SubeCardStatus
import com.quadero.app.databinding.PhysicalSelbeRenHolderLayoutBinding
import com.quadero.subecommons.ui.card.status.AccessPhysicalSelbeRenView

class PhysicalSelbeRenViewHolder(itemView: View) : SelbeRenViewHolder(itemView) {
    private var binding = PhysicalSelbeRenHolderLayoutBinding.bind(itemView)

    /**
     * Taken from the binding once when the holder is built, so a recycled row reuses this view and
     * init only pushes new status into it.
     */
    var selbeRenView: AccessPhysicalSelbeRenView = binding.selbeRenView

    override fun init(selbeRenViewStatus: SubeCardStatus) {
        // The cast throws ClassCastException unless the adapter binds only PhysicalSelbeRenStatus
        // items to this holder.
        selbeRenView.setFromPhysicalSelbeRenViewStatus((selbeRenViewStatus as SubeCardStatus.PhysicalSelbeRenStatus))
    }
}
