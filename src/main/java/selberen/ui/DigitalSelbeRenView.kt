package selberen.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import selberen.model.SelbeRenUserInfo
import selberen.status.SelbeRenStatus.DigitalSelbeRenStatus

open class DigitalSelbeRenView(
    context: Context,
    attrs: AttributeSet?,
) : DigitalBaseSelbeRenView(context, attrs) {

    lateinit var selbeRenUserInfo: SelbeRenUserInfo

    @DrawableRes
    final override fun getIconRes(): Int = R.drawable.contactless

    @DrawableRes
    final override fun getActionIconRes(): Int = R.drawable.trash

    override fun getUnknownMessageId(): Int = R.string.sort_list_unknown_line

    final override fun hasBalanceToggle(): Boolean = true

    init {
        with(binding.balance) {
            bindVisibilityToggle(
                {
                    // Flips the stored flag; a missing key counts as true, so the first tap stores
                    // false.
                    selbeRenUserInfo.storage.putBoolean(
                        "DIGITAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY",
                        (selbeRenUserInfo.storage.preferences as SharedPreferences).getBoolean(
                            "DIGITAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY", true
                        ).not()
                    )
                },
                (selbeRenUserInfo.storage.preferences as SharedPreferences).getBoolean(
                    "DIGITAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY", true
                )
            )
        }
    }

    /**
     * Each status replaces the whole card content, so only the most recent call shows.
     */
    fun setFromDigitalSelbeRenViewStatus(status: DigitalSelbeRenStatus) {
        // Disabled forces loading to true and Enabled forces false, whatever the status holds;
        // Card binds non-actionable (contactless icon), ActionableCard actionable (trash icon).
        when (status) {
            is DigitalSelbeRenStatus.Unknown -> showUnknownMessage(
                actionOnClick = { status.onClick() },
                loading = status.loading,
            )

            is DigitalSelbeRenStatus.Message.WithAction -> showMessage(
                message = status.message,
                actionOnClick = { status.onClick() },
                loading = status.loading,
            )

            is DigitalSelbeRenStatus.Message.Enabled -> showMessage(
                message = status.message,
                actionOnClick = DigitalNoOpAction,
                loading = false,
            )

            is DigitalSelbeRenStatus.Message.Disabled -> showMessage(
                message = status.message,
                actionOnClick = DigitalNoOpCallback,
                loading = true,
            )

            is DigitalSelbeRenStatus.ActionableCard -> bindActionableCard(
                actionOnClick = { status.onClick() },
                loading = status.loading,
                cardNumber = status.cardNumber,
                balance = status.balance,
                benefitStatus = status.benefitStatus,
            )

            is DigitalSelbeRenStatus.Card -> bindCard(
                actionable = false,
                onClick = { status.onClick() },
                loading = status.loading,
                cardNumber = status.cardNumber,
                balance = status.balance,
                benefitStatus = status.benefitStatus,
            )
        }
    }
}
