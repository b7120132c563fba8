/*
 * A plain RecyclerView subclass that only holds a layout manager and a payment-method adapter for
 * callers to set.
 */
package com.quadero.buychargeplatformsaccess.view.wallets_listing.selected

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payment.methods.PaymentMethodAdapter

class SelectedWalletsRecyclerView(
    context: Context,
    attr: AttributeSet?
): RecyclerView(context, attr) {

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Nothing in this class attaches either field to the view.
     */
    lateinit var selectedWalletsAdapter: PaymentMethodAdapter

}
