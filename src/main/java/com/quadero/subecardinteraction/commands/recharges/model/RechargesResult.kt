/*
 * Bundles a balance, applied and pending amounts, and a result string as a Parcelable. It writes
 * the three ints and then the string, and reads them back in that order.
 */
package com.quadero.subecardinteraction.commands.recharges.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cardmodel.CardModel

@Keep
data class RechargesResult(
    val balance: Int,
    val appliedAmount: Int,
    val pendingAmount: Int,
    val rechargeResult: String
) : CardModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(appliedAmount)
        parcel.writeInt(pendingAmount)
        parcel.writeString(rechargeResult)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargesResult> = RechargesResultCreator()
    }

    class RechargesResultCreator : Parcelable.Creator<RechargesResult> {
        /**
         * Reads by position, so the three ints must stay in the order balance, appliedAmount,
         * pendingAmount. A null rechargeResult in the parcel throws at the assertion.
         */
        override fun createFromParcel(parcel: Parcel) = RechargesResult(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(i: Int) = arrayOfNulls<RechargesResult>(i)
    }
}
