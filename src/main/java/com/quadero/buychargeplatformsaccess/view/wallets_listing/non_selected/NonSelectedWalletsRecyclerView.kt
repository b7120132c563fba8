/*
 * A RecyclerView subclass that adds no behavior and only holds a layout manager and a wallets
 * adapter for other code to assign.
 */
package com.quadero.buychargeplatformsaccess.view.wallets_listing.non_selected

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import wallets.nonselected.NonSelectedWalletsAdapter

class NonSelectedWalletsRecyclerView(
    context: Context,
    attr: AttributeSet?,
): RecyclerView(context, attr) {

    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var nonSelectedWalletsAdapter: NonSelectedWalletsAdapter

}
