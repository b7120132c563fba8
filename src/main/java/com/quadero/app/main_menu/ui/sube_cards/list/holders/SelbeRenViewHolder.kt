/*
 * Common base that lets a RecyclerView adapter bind any SubeCardStatus row through one init call.
 */
package com.quadero.app.main_menu.ui.sube_cards.list.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cardstatus.SubeCardStatus

abstract class SelbeRenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun init(selbeRenViewStatus: SubeCardStatus)
}
