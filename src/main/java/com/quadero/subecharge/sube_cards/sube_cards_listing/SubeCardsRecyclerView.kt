/*
 * Shows the user's SUBE cards as a vertical list that snaps one page at a time. setUp installs a
 * linear layout manager, a SelbeRenAdapter built from the two click listeners, and a
 * PagerSnapHelper. submitCards then appends one trailing marker and hands the list to that
 * adapter. setUp must run first, because the adapter field is lateinit.
 */
package com.quadero.subecharge.sube_cards.sube_cards_listing

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.cards.holders.EmptyCardViewHolder
import app.cards.holders.SelbeRenViewHolder as SubeCardViewHolder2
import app.cards.swipe.SelbeRenAdapter
import com.quadero.subecharge.api.mobile_exchange.model.Card
import com.quadero.subecharge.api.mobile_exchange.model.EmptyCard
import com.quadero.subecharge.api.mobile_exchange.model.FullCard

class SubeCardsRecyclerView @JvmOverloads constructor(

    context: Context,
    attrs:AttributeSet?

):RecyclerView(context,attrs) {

    /**
     * Assigned only in setUp; reading it before then, as submitCards does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subeCardsAdapter: SelbeRenAdapter
    fun setUp(onSelbeRenClickListener: SubeCardViewHolder2.OnSelbeRenClickListener, onEmptyCardClickListener: EmptyCardViewHolder.OnEmptyCardClickListener){
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        subeCardsAdapter = SelbeRenAdapter(
            context = context ,
            onSelbeRenClickListener = onSelbeRenClickListener,
            onEmptyCardClickListener = onEmptyCardClickListener
        )
        adapter = subeCardsAdapter
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Mutates the caller's list in place: 3 cards become 4 items ending in EmptyCard, and 10 cards
     * become 11 ending in FullCard; passing the same list twice appends a second marker.
     */
    fun submitCards(list: ArrayList<Card>){

        // a trailing item: an empty slot below 10 cards, otherwise a "full" marker
        if (list.size < 10){
            list.add(EmptyCard())
        }else{
            list.add(FullCard())
        }

        subeCardsAdapter.submitList(list)

    }//end fun submitting cards



}
