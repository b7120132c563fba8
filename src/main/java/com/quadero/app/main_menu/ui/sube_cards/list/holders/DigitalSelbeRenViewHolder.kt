/*
 * Binds a card-status list row holding the digital variant, handing that status to an
 * AccessDigitalSelbeRenView obtained through the row's view binding.
 */
package com.quadero.app.main_menu.ui.sube_cards.list.holders

import android.view.View
import cardstatus.SubeCardStatus
import com.quadero.app.databinding.DigitalSelbeRenHolderLayoutBinding
import com.quadero.subecommons.ui.card.status.AccessDigitalSelbeRenView

class DigitalSelbeRenViewHolder(itemView: View) : SelbeRenViewHolder(itemView) {
    private var binding = DigitalSelbeRenHolderLayoutBinding.bind(itemView)

    /**
     * Read from the binding once at construction, so each later init call updates this same view.
     */
    var selbeRenView: AccessDigitalSelbeRenView = binding.selbeRenView

    override fun init(selbeRenViewStatus: SubeCardStatus) {
        // The cast throws ClassCastException unless the adapter binds only DigitalSelbeRenStatus
        // items to this holder.
        selbeRenView.setFromDigitalSelbeRenViewStatus((selbeRenViewStatus as SubeCardStatus.DigitalSelbeRenStatus))
    }
}
