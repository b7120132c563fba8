/*
 * A card view that shows either a message or a card number with an optional balance, using icons
 * and texts that subclasses supply. Each public show or bind method builds a Content and hands it
 * to bindContent. bindContent sets the enabled state, click listener, loading overlay, icon, label
 * and balance, and each method then adjusts the status and extra icons itself. Every path sets
 * enabled to the opposite of loading, so a loading card is disabled. init shows the unknown
 * message with a no-op click, so the card has content before the first status is bound.
 */
package selberen.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.config.Configurable
import app.core.formatCardNumber
import com.quadero.app.R
import com.quadero.subecommons.data.BenefitStatus
import selberen.databinding.SelbeRenBinding
import selberen.extra.ExtraIconCard

abstract class BaseSelbeRenView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs), Configurable {

    val binding = SelbeRenBinding.inflate(LayoutInflater.from(context), this)

    @StringRes
    abstract fun getUnknownMessageId(): Int

    @DrawableRes
    abstract fun getIconRes(): Int

    @DrawableRes
    abstract fun getActionIconRes(): Int

    abstract fun hasBalanceToggle(): Boolean

    /**
     * This is the message state. The label comes from getUnknownMessageId, the balance is hidden,
     * and afterwards both the status icon and the extra icon are set to gone.
     */
    fun showUnknownMessage(actionOnClick: () -> Unit, loading: Boolean) {
        bindContent(
            content = Content(
                enabled = loading.not(),
                onClick = actionOnClick,
                loading = loading,
                icon = getIconRes(),
                label = context.getString(getUnknownMessageId()),
                balance = null,
            ),
            isExtraIconVisible = false,
        )
        with(binding) {
            statusIcon.isVisible = false
            extraIcon.isVisible = false
        }
    }

    /**
     * This works like showUnknownMessage but takes the caller's text. The extra icon is not hidden
     * here: for ExtraIconCard views it is switched to a warning drawable tinted transparent_red,
     * and otherwise it keeps whatever state it had.
     */
    fun showMessage(
        message: String,
        actionOnClick: () -> Unit,
        loading: Boolean,
    ) {
        bindContent(
            content = Content(
                enabled = loading.not(),
                onClick = actionOnClick,
                loading = loading,
                icon = getIconRes(),
                label = message,
                balance = null,
            ),
            isExtraIconVisible = false
        )
        with(binding) {
            statusIcon.isVisible = false
            if (this@BaseSelbeRenView is ExtraIconCard) {
                extraIcon.showWithIconAndTint(R.drawable.warning, R.color.transparent_red)
            }
        }
    }

    /**
     * actionable picks the action icon rather than the plain icon. For ExtraIconCard views,
     * bindContent also shows the report icon tinted white. A null balance leaves the balance view
     * invisible.
     */
    fun bindCard(
        actionable: Boolean,
        onClick: () -> Unit,
        loading: Boolean,
        cardNumber: String,
        balance: Int?,
        benefitStatus: BenefitStatus,
    ) {
        bindContent(
            content = Content(
                enabled = loading.not(),
                onClick = onClick,
                loading = loading,
                icon = when (actionable) {
                    true -> getActionIconRes()
                    false -> getIconRes()
                },
                label = cardNumber.formatCardNumber(),
                balance = balance,
            ),
            isExtraIconVisible = this is ExtraIconCard,
        )
        with(binding.statusIcon) {
            // The status icon shows only when benefitStatus.hasSome is true. Then updatePending
            // picks pipe (true) or dot (false). When the icon is hidden, its previous image is
            // left as it was.
            isVisible = benefitStatus.hasSome
            if (isVisible) {
                setImageResource(
                    when (benefitStatus.updatePending) {
                        true -> R.drawable.pipe
                        false -> R.drawable.dot
                    }
                )
            }
        }
    }

    /**
     * Shorthand for bindCard with actionable = true.
     */
    fun bindActionableCard(
        actionOnClick: () -> Unit,
        loading: Boolean,
        cardNumber: String,
        balance: Int?,
        benefitStatus: BenefitStatus,
    ) = bindCard(
        actionable = true,
        onClick = actionOnClick,
        loading = loading,
        cardNumber = cardNumber,
        balance = balance,
        benefitStatus = benefitStatus,
    )

    /**
     * isExtraIconVisible can only turn the extra icon on. When it is false the icon is left as it
     * was, so callers hide or restyle it after this call.
     */
    private fun bindContent(
        content: Content,
        isExtraIconVisible: Boolean,
    ) = with(content) {
        isEnabled = enabled
        // A new listener replaces the previous one on every bind. While loading, isEnabled is
        // false, so a disabled view does not deliver the click.
        setOnClickListener(TrashClickListener(onClick))
        with(binding) {
            when (content.loading) {
                true -> loadingOverlay.show()
                false -> loadingOverlay.hide()
            }
            icon.setImageResource(content.icon)
            if (isExtraIconVisible) {
                extraIcon.showWithIconAndTint(R.drawable.report, android.R.color.white)
            }
            label.text = content.label
            balance.apply {
                // A null balance sets the view INVISIBLE, which keeps its layout space. A value is
                // passed to setBalance before the view is shown.
                if (content.balance == null) {
                    isInvisible = true
                } else {
                    setBalance(content.balance)
                    isVisible = true
                }
            }
        }
    }

    /**
     * This clears INVISIBLE only. tint is a color resource that is resolved through this view's
     * context and applied as a color filter.
     */
    private fun ImageView.showWithIconAndTint(
        @DrawableRes drawable: Int,
        tint: Int,
    ) {
        isInvisible = false
        setImageResource(drawable)
        setColorFilter(ContextCompat.getColor(context, tint))
    }

    init {
        binding.balanceToggle.isVisible = hasBalanceToggle()
        // Clicks made before the first real status is bound hit BaseNoOpAction and do nothing.
        showUnknownMessage(actionOnClick = BaseNoOpAction, loading = false)
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12F,
            context.resources.displayMetrics
        )
    }

    /**
     * The values bindContent applies in one pass; a null balance means the balance is hidden.
     */
    private data class Content(
        val enabled: Boolean,
        val onClick: () -> Unit,
        val loading: Boolean,
        @DrawableRes val icon: Int,
        val label: String,
        val balance: Int?,
    )
}
