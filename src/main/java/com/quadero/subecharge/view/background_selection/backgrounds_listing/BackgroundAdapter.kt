/*
 * Shows background icons as cards and outlines the one at selectedPosition in yellow, clearing the
 * outline on every other card. Each bind attaches a BackgroundClickListener that carries this
 * adapter, the bound position and the item, so selection is changed from outside through the
 * public position fields. DiffUtil treats two items as equal when their resourceId matches.
 */
package com.quadero.subecharge.view.background_selection.backgrounds_listing

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.icons.IconItem
import app.sube.backgrounds.BackgroundClickListener
import com.quadero.subecharge.R
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment.BackgroundSelectionListener

class BackgroundAdapter(val listener: BackgroundSelectionListener) : ListAdapter<IconItem, BackgroundAdapter.BackgroundViewHolder>(DIFF_CALLBACK){

    /**
     * Starts at 0, so the first background shows as selected before any tap; assigning it does not
     * rebind any rows by itself.
     */
    var selectedPosition :Int = 0
    /**
     * Starts at -1, which matches no adapter position.
     */
    var pendingPosition :Int= -1

    class BackgroundViewHolder(view:View) :RecyclerView.ViewHolder(view){
        /**
         * Both lookups are forced non-null, so a background_item layout without these ids fails as
         * soon as the holder is created.
         */
        val image = view.findViewById<ImageView>(R.id.subeBackImage)!!
        val card = view.findViewById<MaterialCardView>(R.id.background_card)!!
    }



    companion object{
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IconItem>() {
            override fun areItemsTheSame(
                oldItem:IconItem,
                newItem:IconItem,
            ): Boolean = oldItem.resourceId == newItem.resourceId

            // Uses the same test as areItemsTheSame, so an update never rebinds an item whose
            // resourceId is unchanged, even if its other fields differ.
            override fun areContentsTheSame(
                oldItem: IconItem,
                newItem: IconItem,
            ): Boolean = oldItem.resourceId == newItem.resourceId

        }
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val currentItem = getItem(position)
        val card = holder.card

        // Both branches set the stroke because holders are recycled; without the else, a reused
        // holder that last showed the selected item would keep its yellow outline.
        if (position == selectedPosition){
            card.strokeColor = Color.parseColor("#FFBB00")
            card.invalidate()
        }else{
            card.strokeColor = Color.TRANSPARENT
            card.invalidate()
        }

        // If the item is null, the image keeps whatever resource the recycled holder last showed.
        currentItem?.let {
            (holder.image as ImageView).setImageResource(it.resourceId)

        }
        (holder.card as MaterialCardView).setOnClickListener(
            BackgroundClickListener(
                this,
                position,
                currentItem
            ))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.background_item, parent,false)
        return BackgroundViewHolder(itemView)
    }




}
