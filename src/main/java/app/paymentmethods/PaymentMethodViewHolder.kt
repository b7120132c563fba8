/*
 * Builds a PaymentMethodItemBinding for a recycler item by looking up its image and name child
 * views. It fails fast with a NullPointerException that names the first missing view ID.
 */
package app.paymentmethods

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quadero.buychargeplatformsaccess.R
import databinding.PaymentMethodItemBinding
import androidx.viewbinding.ViewBindings

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: PaymentMethodItemBinding

    init {
        val image = ViewBindings.findChildViewById(itemView, R.id.image) as ImageView?
        val name = if(image != null) ViewBindings.findChildViewById(itemView, R.id.name) as TextView? else null
        if(image == null || name == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                if(image == null)
                    itemView.resources.getResourceName(R.id.image)
                else
                    itemView.resources.getResourceName(R.id.name)
            ))
        }
        // The root cast throws ClassCastException unless the item root is a ConstraintLayout.
        binding = PaymentMethodItemBinding(
            itemView as ConstraintLayout, image, name
        )
    }
}
