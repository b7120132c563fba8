package com.quadero.subecharge.view.background_selection.backgrounds_listing

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SubeBackgroundRecyclerView @JvmOverloads constructor
    ( context: Context, attrs:AttributeSet? )
    : RecyclerView(context,attrs) {

    // Both stay null until other code assigns them, because this class never sets them.
    var backgroundAdapter: BackgroundAdapter? = null
    var backgroundLayoutManager:LinearLayoutManager? = null

}
