/*
 * Describes one card use as a date, a price, a description and three byte codes, and makes it
 * Parcelable. LastUseResultCreator reads the fields back by position, in the exact order that
 * writeToParcel writes them.
 */
package com.quadero.subecardinteraction.commands.last_use.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cardmodel.CardModel

@Keep
data class LastUseResult(
    val date: String,
    val ticketPrice: String = "",
    val description: String,
    val transportationType: Byte,
    val integrationStep: Byte = 0,
    val travelType: Byte = 0,
) : CardModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(ticketPrice)
        parcel.writeString(description)
        parcel.writeByte(transportationType)
        parcel.writeByte(integrationStep)
        parcel.writeByte(travelType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastUseResult> = LastUseResultCreator()
    }

    class LastUseResultCreator : Parcelable.Creator<LastUseResult> {
        /**
         * Arguments are positional, so reordering this list or the writes in writeToParcel
         * silently swaps same-typed fields. Each string read asserts non-null and throws if a null
         * was written.
         */
        override fun createFromParcel(parcel: Parcel) = LastUseResult(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte(),
            parcel.readByte(),
            parcel.readByte()
        )

        override fun newArray(i: Int) = arrayOfNulls<LastUseResult>(i)
    }
}
