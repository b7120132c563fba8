/*
 * The digital variant of the card view. It fixes contactless as the plain icon and trash as the
 * action icon, and shows the balance toggle. Its init wires the balance view's visibility click to
 * flip a boolean stored under DIGITAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY, which defaults to true.
 * setFromDigitalSelbeRenViewStatus maps each status subtype to one of the inherited show or bind
 * calls.
 */
package selberen.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import selberen.model.SelbeRenUserInfo
import cardstatus.SubeCardStatus.DigitalSelbeRenStatus
import com.quadero.app.R

open class DigitalSelbeRenView(
    context: Context,
    attrs: AttributeSet?,
) : DigitalBaseSelbeRenView(context, attrs) {

    /**
     * Gives access to the storage that holds the balance-visibility flag.
     */
    lateinit var selbeRenUserInfo: SelbeRenUserInfo

    @DrawableRes
    final override fun getIconRes(): Int = R.drawable.contactless

    @DrawableRes
    final override fun getActionIconRes(): Int = R.drawable.trash

    override fun getUnknownMessageId(): Int = R.string.digital_sube_unknown_message

    final override fun hasBalanceToggle(): Boolean = true

    init {
        with(binding.balance) {
            // The first argument toggles the stored flag: it reads the current value under the key
            // (true when the key is absent) and writes the opposite. For example, stored false
            // becomes true. The second argument is the current stored value, read with the same
            // key and default.
            setOnVisibilityClickListener(
                {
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
     * Unknown, NoCard, Disabled and WithCard wrap the status callback in a lambda, so it is looked
     * up and invoked at click time. Unavailable and RegistrationInProgress get do-nothing actions
     * instead.
     */
    fun setFromDigitalSelbeRenViewStatus(status: DigitalSelbeRenStatus) {
        // RegistrationInProgress forces loading to true and Unavailable forces false, whatever the
        // status holds; WithCard binds non-actionable (contactless icon), Disabled actionable
        // (trash icon).
        when (status) {
            is DigitalSelbeRenStatus.Unknown -> showUnknownMessage(
                actionOnClick = { status.onClickListener() },
                loading = status.isLoading,
            )

            is DigitalSelbeRenStatus.WithoutCard.NoCard -> showMessage(
                message = status.message,
                actionOnClick = { status.onClickListener() },
                loading = status.isLoading,
            )

            is DigitalSelbeRenStatus.WithoutCard.Unavailable -> showMessage(
                message = status.message,
                actionOnClick = DigitalNoOpAction,
                loading = false,
            )

            is DigitalSelbeRenStatus.WithoutCard.RegistrationInProgress -> showMessage(
                message = status.message,
                actionOnClick = DigitalNoOpCallback,
                loading = true,
            )

            is DigitalSelbeRenStatus.Disabled -> bindActionableCard(
                actionOnClick = { status.onClick() },
                loading = status.isLoading,
                cardNumber = status.cardNumber,
                balance = status.balance,
                benefitStatus = status.benefitStatus,
            )

            is DigitalSelbeRenStatus.WithCard -> bindCard(
                actionable = false,
                onClick = { status.onClick() },
                loading = status.isLoading,
                cardNumber = status.cardNumber,
                balance = status.balance,
                benefitStatus = status.benefitStatus,
            )
        }
    }
}
