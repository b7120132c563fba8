/*
 * Shows background icons in a horizontal row for the add-card screen. setup attaches a horizontal
 * LinearLayoutManager and a BackgroundAdapter, then submits the icons. The adapter's selection
 * listener wraps the fragment that hosts this view together with the caller's listener.
 */
package com.quadero.subecharge.view.background_selection.backgrounds_listing

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.findFragment
import app.icons.IconItem
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment

class SubeBackgroundRecyclerView @JvmOverloads constructor
    ( context: Context, attrs:AttributeSet? )
    : RecyclerView(context,attrs) {

    var backgroundAdapter: BackgroundAdapter? = null
    var backgroundLayoutManager:LinearLayoutManager? = null


    // The callback passed to setup, which is wrapped into the adapter's
    // BackgroundSelectionListener together with the hosting fragment.
    interface SelbeRenRecyclerViewListener {
        fun onItemClickListener(position: Int)
    }

    /** Shows the backgrounds in a row; a tap selects one on the screen that holds this list. */
    fun setup(icons: List<IconItem>, listener: SelbeRenRecyclerViewListener) {
        backgroundLayoutManager = LinearLayoutManager(context, HORIZONTAL, false).also { layoutManager = it }
        // findFragment throws IllegalStateException if this view is not yet inside a fragment's
        // view hierarchy, so setup must run after the view is attached there.
        backgroundAdapter = BackgroundAdapter(AddSelbeRenFragment.BackgroundSelectionListener(findFragment(), listener)).also { adapter = it }
        backgroundAdapter!!.submitList(icons)
    }
}
