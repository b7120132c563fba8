/*
 * A rounded card view that inflates the SelbeRen layout into itself and exposes it as binding.
 * Subclasses supply the unknown-message string, the action icon and whether the balance toggle
 * shows. The init block applies the icon and toggle, hides the loading overlay, status icon and
 * balance, and rounds the corners. setAlias and setCardNumber both write the same label, so
 * whichever runs last wins.
 */
package selberen.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.config.Configurable
import cardformat.chunkCardNumber
import selberen.databinding.SelbeRenBinding

abstract class AbstractSelbeRenView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs), Configurable {

    val binding = SelbeRenBinding.inflate(LayoutInflater.from(context), this)

    @get:StringRes
    abstract val unknownMessageId: Int

    abstract val actionIconRes: Int

    abstract val hasBalanceToggle: Boolean

    fun setAlias(alias: String) = with(binding) {
        label.text = alias
    }

    fun setCardNumber(cardNumber: String) = with(binding) {
        label.text = cardNumber.chunkCardNumber().joinToString(" ")
    }

    init {
        with(binding) {
            icon.setImageResource(actionIconRes)
            balanceToggle.isVisible = hasBalanceToggle
            loadingOverlay.hide()
            statusIcon.isInvisible = true
            balance.isInvisible = true
        }
        // 12 dp is converted to pixels for this screen's density, because the CardView radius is
        // set in pixels.
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12F,
            context.resources.displayMetrics
        )
    }
}
