/*
 * Lists saved payment cards in a RecyclerView, along with action rows marked by a token id of -1,
 * in a normal or compact layout. getItemViewType splits the rows into card rows and action rows,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each holder. Card
 * rows show the pan and a brand logo, which is greyed out for suspended cards. A card row is
 * highlighted when its index equals selectedPosition. Clicks go to listener objects that receive
 * this adapter, the card and the position, so click handling lives outside this class.
 */
package com.quadero.subecharge.buy_charge

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.aldador.PaymentCardClickListener
import com.quadero.app.settings.userprofile.UserProfileClickListener
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import extensions.containsWord

class PaymentCardAdapter(
        context: Context,
        val onDeleteListener: PaymentCardItemViewHolder.ClickListenerWrapper,
        val onSelectListener: PaymentCardItemViewHolder.FunctionWrapper,
        val onActionListener: PaymentCardViewHolder.LambdaWrapper,
        val compactLayout: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView calls getItemCount, or the lateinit access throws.
     * Assigning it sends no notify, so any change needs a notify call from the caller.
     */
    lateinit var items: ArrayList<PaymentCard>
    /**
     * -1 matches no position, so no card is highlighted until a valid index is set.
     */
    var selectedPosition: Int = -1
    var previousPosition: Int = -1

    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = items.size

    /**
     * A cardPaymentTokenId of -1 marks an action row: a card with id 42 gets type 0 and the -1
     * entry gets type 1.
     */
    override fun getItemViewType(position: Int) = if (items[position].cardPaymentTokenId != -1L) 0 else 1

    /**
     * compactLayout is tested first and switches both row types to their compact layouts; the view
     * types stay 0 and 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when {
        compactLayout -> {
            if (viewType == 0) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_card_item_compact, parent, false)
                PaymentCardItemViewHolder(view)
            } else {
                val actionView = LayoutInflater.from(parent.context).inflate(R.layout.payment_card_action_compact, parent, false)
                PaymentCardViewHolder(actionView)
            }
        }

        viewType == 0 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_card_item, parent, false)
            PaymentCardItemViewHolder(view)
        }
        else -> {
            val actionView = LayoutInflater.from(parent.context).inflate(R.layout.payment_card_action, parent, false)
            PaymentCardViewHolder(actionView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val paymentCard = items[position]

        when (holder) {
            is PaymentCardItemViewHolder -> {

                // Holders are recycled, so the stroke is reset on every non-selected row;
                // otherwise a row would keep the highlight from an earlier bind. invalidate forces
                // the redraw.
                if (position == selectedPosition) {
                    holder.binding.animatedCard.setStrokeColor(Color.parseColor("#FFBB00"))
                    holder.binding.animatedCard.invalidate()
                } else {
                    holder.binding.animatedCard.setStrokeColor(Color.TRANSPARENT)
                    holder.binding.animatedCard.invalidate()
                }

                with(holder.binding) {
                    cardNumberText.text = "**** **** **** ${paymentCard.pan}"
                    // Suspended cards use the disabled logo set, where Maestro and MC share
                    // ic_mc_disabled. A null brand in either branch leaves cardLogo untouched.
                    if (paymentCard.status == "SUSPENDIDO") {
                        if (paymentCard.cardPaymentBrand != null) {
                            val cardPaymentBrand = paymentCard.cardPaymentBrand!!
                            // The checks run in order and the first match wins, so a brand
                            // containing both VISA and MC shows the Visa logo. A brand that
                            // matches none of them falls back to Visa.
                            when {
                                cardPaymentBrand.containsWord("VISA") -> cardLogo.setImageResource(R.drawable.ic_visa_disabled)
                                cardPaymentBrand.containsWord("MASTERCARD") -> cardLogo.setImageResource(R.drawable.ic_mc_disabled)
                                cardPaymentBrand.containsWord("MAESTRO") -> cardLogo.setImageResource(R.drawable.ic_mc_disabled)
                                cardPaymentBrand.containsWord("MC") -> cardLogo.setImageResource(R.drawable.ic_mc_disabled)
                                else -> cardLogo.setImageResource(R.drawable.ic_visa_disabled)
                            }
                        }
                    } else if (paymentCard.cardPaymentBrand != null) {
                        val cardPaymentBrand = paymentCard.cardPaymentBrand!!
                        when {
                            cardPaymentBrand.containsWord(key = "VISA") -> cardLogo.setImageResource(R.drawable.ic_visa)
                            cardPaymentBrand.containsWord(key = "MASTERCARD") -> cardLogo.setImageResource(R.drawable.ic_mc)
                            cardPaymentBrand.containsWord(key = "MAESTRO") -> cardLogo.setImageResource(R.drawable.ic_maestro)
                            cardPaymentBrand.containsWord(key = "MC") -> cardLogo.setImageResource(R.drawable.ic_mc)
                            else -> cardLogo.setImageResource(R.drawable.ic_visa)
                        }
                    }
                    // The listener keeps the position from this bind, together with the card and
                    // the adapter.
                    holder.itemView.setOnClickListener(
                        PaymentCardClickListener(
                            card = paymentCard,
                            adapter = this@PaymentCardAdapter,
                            position = position
                        )
                    )
                }
            }

            is PaymentCardViewHolder -> {
                with(holder.binding) {
                    // Action rows display no card data; they pass the item and onActionListener to
                    // the click listener.
                    root.setOnClickListener(UserProfileClickListener(1, onActionListener, paymentCard))
                }
            }
        }
    }
}
