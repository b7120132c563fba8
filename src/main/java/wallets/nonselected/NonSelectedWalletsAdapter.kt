/*
 * Shows payment methods as rows of logo and name, and reports a tapped row through
 * OnPaymentMethodSelectedListener. ListAdapter diffs each submitted list off the main thread. It
 * uses handle to match rows between lists, and equality to decide whether a matched row must be
 * bound again.
 */
package wallets.nonselected

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.paymentmethods.PaymentMethodClickListener
import app.paymentmethods.PaymentMethodViewHolder
import com.quadero.buychargeplatformsaccess.R
import com.quadero.buychargeplatformsaccess.model.PaymentMethod

interface OnPaymentMethodSelectedListener {
    fun onPaymentMethodSelected(paymentMethodHandle: String)
}

/**
 * The platforms that the user has not chosen, each with its logo and name; a tap chooses it.
 */
class NonSelectedWalletsAdapter(private val listener: OnPaymentMethodSelectedListener) :
    ListAdapter<PaymentMethod, PaymentMethodViewHolder>(object : DiffUtil.ItemCallback<PaymentMethod>() {
        /**
         * Matching by handle keeps an item with a new name or logo in place as a change, rather
         * than a removal plus an insertion.
         */
        override fun areItemsTheSame(old: PaymentMethod, new: PaymentMethod) = old.handle == new.handle
        /**
         * Uses PaymentMethod's equals. A false result sends that row back through
         * onBindViewHolder.
         */
        override fun areContentsTheSame(old: PaymentMethod, new: PaymentMethod) = old == new
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentMethodViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.payment_method_item, parent, false)
    )

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.image.setImageBitmap(item.logoBitmap)
        holder.binding.name.text = item.name
        // Holders are recycled across positions, so each bind sets a new listener built with the
        // item now shown.
        holder.itemView.setOnClickListener(PaymentMethodClickListener(listener, item))
    }
}
