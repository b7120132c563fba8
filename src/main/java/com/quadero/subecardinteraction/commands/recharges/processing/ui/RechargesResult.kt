/*
 * Parcelable holder that lets the recharges outcome travel as a navigation argument. The parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.quadero.subecardinteraction.commands.recharges.processing.ui

import android.os.Parcel
import android.os.Parcelable

data class RechargesResult(
    val balance: Int,
    val appliedAmount: Int,
    val pendingAmount: Int,
    val rechargeResult: String
) : Parcelable {

    /**
     * Reads balance, appliedAmount, pendingAmount, then the message. A null string in the parcel
     * throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.balance)
        parcel.writeInt(this.appliedAmount)
        parcel.writeInt(this.pendingAmount)
        parcel.writeString(this.rechargeResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargesResult> =
            object : Parcelable.Creator<RechargesResult> {
                override fun createFromParcel(parcel: Parcel): RechargesResult {
                    return RechargesResult(parcel)
                }

                override fun newArray(size: Int): Array<RechargesResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
