/*
 * Keeps one RecyclerView row bound through SingleRootBinding, made once per holder, plus a wrapper
 * around a PaymentCard callback.
 */
package com.quadero.subecharge.buy_charge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import viewbinding2.SingleRootBinding

class PaymentCardViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val binding = SingleRootBinding.bind(view)

    class LambdaWrapper(@JvmField val function: (PaymentCard) -> Unit)
}
