/*
 * Holds the views of one payment card row in a RecyclerView, binding the row layout once when the
 * holder is created and also looking up the card view by id.
 */
package com.quadero.subecharge.buy_charge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import viewbinding2.PaymentCardItemBinding

class PaymentCardItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val binding = PaymentCardItemBinding.bind(view)

    /**
     * Nullable because findViewById gives null when the row layout has no view with this id.
     */
    val cardView: MaterialCardView? = view.findViewById(R.id.payment_card)

    /**
     * Each wrapper holds a callback that receives a PaymentCard.
     */
    class ClickListenerWrapper(val clickListener: (PaymentCard) -> Unit)
    class FunctionWrapper(val function: (PaymentCard) -> Unit)
}
