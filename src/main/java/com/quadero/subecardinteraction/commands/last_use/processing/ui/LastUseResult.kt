/*
 * Carries last-use display data between screens as a Parcelable. writeToParcel writes the three
 * strings and then the three bytes. CREATOR reads them back in that same order, so adding or
 * reordering a field requires changing both together.
 */
package com.quadero.subecardinteraction.commands.last_use.processing.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * ticketPrice defaults to an empty string, and integrationStep and travelType default to zero.
 * These defaults apply when a constructor call leaves those parameters out.
 */
data class LastUseResult(
    val date: String,
    val ticketPrice: String = "",
    val description: String,
    val transportationType: Byte,
    val integrationStep: Byte = 0x00,
    val travelType: Byte = 0x00
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(ticketPrice)
        parcel.writeString(description)
        parcel.writeByte(transportationType)
        parcel.writeByte(integrationStep)
        parcel.writeByte(travelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastUseResult> {
        /**
         * Reading is purely positional. The !! assertions throw if a string slot holds null, which
         * parcels written by writeToParcel from these non-null fields do not contain.
         */
        override fun createFromParcel(parcel: Parcel): LastUseResult {
            return LastUseResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readByte(),
                parcel.readByte(),
            )
        }

        override fun newArray(size: Int): Array<LastUseResult?> {
            return arrayOfNulls(size)
        }
    }
}
