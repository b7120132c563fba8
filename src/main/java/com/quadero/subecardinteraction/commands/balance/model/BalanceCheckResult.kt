/*
 * Carries a card number, an integer balance and an optional message between Android components as
 * a Parcelable. writeToParcel writes the fields in order, and CREATOR rebuilds the object by
 * reading them back in that same order.
 */
package com.quadero.subecardinteraction.commands.balance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cardmodel.CardModel

@Keep
data class BalanceCheckResult(
    val cardNumber: String,
    val balance: Int,
    val atsMessage: String?,
) : CardModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeInt(balance)
        // atsMessage may be null, and the matching readString returns that null, so its read has
        // no non-null assertion.
        parcel.writeString(atsMessage)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceCheckResult> = BalanceCheckResultCreator()
    }

    class BalanceCheckResultCreator : Parcelable.Creator<BalanceCheckResult> {
        /**
         * Reads follow the write order; a null cardNumber in the parcel throws at the assertion.
         */
        override fun createFromParcel(parcel: Parcel) = BalanceCheckResult(
            cardNumber = parcel.readString()!!,
            balance = parcel.readInt(),
            atsMessage = parcel.readString()
        )

        override fun newArray(i: Int) = arrayOfNulls<BalanceCheckResult>(i)
    }
}
