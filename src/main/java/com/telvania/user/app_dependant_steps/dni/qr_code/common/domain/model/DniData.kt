/*
 * Holds a DNI number, gender and process id, and implements Parcelable by hand so the data can be
 * put into a Bundle or a Parcel.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DniData(
    val number: String,
    val gender: String,
    val processId: String
) : Parcelable {

    /**
     * Builds an instance with all three fields empty.
     */
    constructor() : this(
        number = "",
        gender = "",
        processId = ""
    )

    /**
     * The write order must match the read order in createFromParcel (number, gender, processId),
     * or the fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(gender)
        out.writeString(processId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DniData> = object : Parcelable.Creator<DniData> {
            override fun createFromParcel(parcel: Parcel): DniData {
                return DniData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DniData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
