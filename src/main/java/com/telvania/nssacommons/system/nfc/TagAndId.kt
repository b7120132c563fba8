/*
 * Pairs an NFC Tag with an id byte array as a Parcelable, writing the tag and then the bytes, and
 * reading them back in that same order.
 */
package com.telvania.nssacommons.system.nfc

import android.nfc.Tag
import android.os.Parcel
import android.os.Parcelable

data class TagAndId(val tag: Tag, val id: ByteArray): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tag, flags)
        parcel.writeByteArray(id)
    }

    companion object CREATOR : Parcelable.Creator<TagAndId> {
        override fun createFromParcel(parcel: Parcel): TagAndId {
            // Both reads use !!, so a parcel missing either value throws instead of yielding a
            // partial object.
            return TagAndId(
                parcel.readParcelable<Tag>(TagAndId::class.java.classLoader)!!,
                parcel.createByteArray()!!
            )
        }

        override fun newArray(size: Int): Array<TagAndId?> {
            return arrayOfNulls(size)
        }
    }
}
