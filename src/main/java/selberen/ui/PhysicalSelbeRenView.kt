/*
 * The physical variant of the card view. It uses the test drawable as the plain icon and camera as
 * the action icon, hides the balance toggle, and has an overridable no-card message. Its init
 * wires the balance view's visibility click to flip a boolean under
 * PHYSICAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY, which defaults to true.
 * setFromPhysicalSelbeRenViewStatus maps each of its four status subtypes to an inherited show or
 * bind call.
 */
package selberen.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import selberen.model.SelbeRenUserInfo
import cardstatus.SubeCardStatus.PhysicalSelbeRenStatus
import com.quadero.app.R

open class PhysicalSelbeRenView(
    context: Context,
    attrs: AttributeSet?,
) : PhysicalBaseSelbeRenView(context, attrs) {

    /**
     * Gives access to the storage that holds the physical balance-visibility flag.
     */
    lateinit var selbeRenUserInfo: SelbeRenUserInfo

    @DrawableRes
    final override fun getIconRes(): Int = R.drawable.test

    @DrawableRes
    final override fun getActionIconRes(): Int = R.drawable.camera

    /**
     * This is open so subclasses can swap the NoCard text. It is resolved on every NoCard bind and
     * is not cached.
     */
    @StringRes
    open fun getNoCardMessageId(): Int = R.string.physical_sube_no_card_message

    override fun getUnknownMessageId(): Int = R.string.physical_sube_unknown_message

    final override fun hasBalanceToggle(): Boolean = false

    init {
        with(binding.balance) {
            // The first argument reads the flag under the key (true when absent) and stores its
            // negation, so each click toggles it. The second argument passes the current stored
            // value, read with the same key and default.
            setOnVisibilityClickListener(
                {
                    selbeRenUserInfo.storage.putBoolean(
                        "PHYSICAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY",
                        (selbeRenUserInfo.storage.preferences as SharedPreferences).getBoolean(
                            "PHYSICAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY",
                            true
                        ).not()
                    )
                },
                (selbeRenUserInfo.storage.preferences as SharedPreferences).getBoolean(
                    "PHYSICAL_SUBE_BALANCE_VISIBILITY_ENABLED_KEY", true
                ),
            )
        }
    }

    /**
     * NoCard and WithCard are the only branches that forward clicks to the status. NoCard resolves
     * its text from getNoCardMessageId on each call.
     */
    fun setFromPhysicalSelbeRenViewStatus(status: PhysicalSelbeRenStatus) {
        // Unknown drops any status click for a no-op, UpdatingAccount shows the unknown text with
        // loading forced on, and WithCard passes its own number to the callback.
        when (status) {
            is PhysicalSelbeRenStatus.Unknown -> showUnknownMessage(
                actionOnClick = PhysicalNoOpAction,
                loading = status.isLoading,
            )

            is PhysicalSelbeRenStatus.NoCard -> showMessage(
                message = context.getString(getNoCardMessageId()),
                actionOnClick = { status.onClickListener() },
                loading = status.isLoading,
            )

            is PhysicalSelbeRenStatus.UpdatingAccount -> showUnknownMessage(
                actionOnClick = SharedNoOpAction,
                loading = true,
            )

            is PhysicalSelbeRenStatus.WithCard -> bindActionableCard(
                actionOnClick = { status.onClick(status.cardNumber) },
                loading = status.isLoading,
                cardNumber = status.cardNumber,
                balance = status.balance,
                benefitStatus = status.benefitStatus,
            )
        }
    }
}
