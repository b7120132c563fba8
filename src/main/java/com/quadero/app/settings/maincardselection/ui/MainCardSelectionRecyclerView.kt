/*
 * Wraps a RecyclerView that shows selectable cards in a vertical list, handing all item work to a
 * MainCardSelectionAdapter. init must run before submitCard, submitCardList or unselectItems,
 * since they use the lateinit adapter and would otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.quadero.app.settings.maincardselection.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import com.quadero.subecommons.api.physical_sube.model.SelbeRen

class MainCardSelectionRecyclerView : RecyclerView {

    private lateinit var mainCardSelectionAdapter: MainCardSelectionAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * onCardSelected and enabled go straight to the adapter; calling init again swaps in a new
     * adapter.
     */
    fun init(onCardSelected: (SelbeRen?) -> Unit, enabled: Boolean) {
        this.setHasFixedSize(false)
        this.layoutManager = LinearLayoutManager(this.context)
        mainCardSelectionAdapter = MainCardSelectionAdapter(onCardSelected, enabled)
        adapter = mainCardSelectionAdapter
    }

    fun submitCard(card: SelectableSelbeRen) {
        // Passes the card to the adapter as a one-element list.
        mainCardSelectionAdapter.submitList(listOf(card))
    }

    fun submitCardList(cards: List<SelectableSelbeRen>) {
        mainCardSelectionAdapter.submitList(cards)
    }

    fun unselectItems() {
        mainCardSelectionAdapter.unselectAll()
    }

}
