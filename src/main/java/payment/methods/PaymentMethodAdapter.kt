/*
 * Shows payment methods in a RecyclerView and diffs list updates by handle. Items named
 * "placeholder" get view type 1 and a PlaceholderViewHolder; binding only acts on
 * PaymentMethodViewHolder, which gets colors, logo, name and a click forwarder to the listener.
 */
package payment.methods

import paymentholders.PaymentMethodClickListener
import paymentholders.PaymentMethodViewHolder
import paymentholders.PlaceholderViewHolder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quadero.buychargeplatformsaccess.R
import com.quadero.buychargeplatformsaccess.model.PaymentMethod

class PaymentMethodAdapter(private val listener: OnPaymentMethodListener) :
    ListAdapter<PaymentMethod, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The name match is exact and case-sensitive, so "Placeholder" gets view type 0.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position).name == "placeholder") 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder stays as it was inflated.
        if (holder !is PaymentMethodViewHolder) return
        val item = getItem(position)
        with(holder.binding) {
            // Color.parseColor throws IllegalArgumentException on a string it can't parse, such as
            // "blue-ish", and the catch turns that into white.
            card.setCardBackgroundColor(
                try { Color.parseColor(item.brandColor) } catch (e: RuntimeException) { Color.WHITE }
            )
            logo.setImageBitmap(item.transparentLogoBitmap)
            name.text = item.name
            name.setTextColor(try { Color.parseColor(item.textColor) } catch (e: RuntimeException) { Color.WHITE })
            // A new listener is set on every bind, so a recycled view clicks through to its
            // current item.
            holder.itemView.setOnClickListener(PaymentMethodClickListener(listener, item))
        }
    }

    /**
     * Any viewType other than 0 inflates the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_recharge_payment_method, parent, false
        ).run(::PaymentMethodViewHolder)
    } else {
        LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
            .run(::PlaceholderViewHolder)
    }

    private companion object {
        /**
         * Identity by handle lets DiffUtil treat an edited method as a change in place, not a
         * removal and insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentMethod>() {
            override fun areItemsTheSame(old: PaymentMethod, new: PaymentMethod) =
                old.handle == new.handle

            // Contents compare every field, so a changed name, color, logo or link under the same
            // handle is rebound.
            override fun areContentsTheSame(old: PaymentMethod, new: PaymentMethod) = old == new
        }
    }
}
