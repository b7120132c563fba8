/*
 * A vertical card list that wraps TransferCardAdapter: init builds the linear layout manager and
 * the adapter, and the two submit methods pass either a whole list or a single card to the
 * adapter. init must run first, because the adapter field is lateinit and the submit methods would
 * otherwise throw.
 */
package com.quadero.app.benefits.transfer.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadero.subecommons.api.physical_sube.model.SelbeRen

class TransferCardRecyclerView : RecyclerView {

    private lateinit var transferCardAdapter: TransferCardAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun init(onCardSelected:(SelbeRen) -> Unit,
             enabled: Boolean){
        setHasFixedSize(false)
        layoutManager = LinearLayoutManager(context)
        transferCardAdapter = TransferCardAdapter(
            { card ->
                onCardSelected(card)
            },
            enabled
        )
        adapter = transferCardAdapter
    }

    fun submitListTransferCard(transferCard: List<SelbeRen>){
        transferCardAdapter.submitList(transferCard)
    }

    fun submitTransferCard(transferCard: SelbeRen){
        // A single card is shown as a one-item list.
        transferCardAdapter.submitList(listOf(transferCard))
    }
}
