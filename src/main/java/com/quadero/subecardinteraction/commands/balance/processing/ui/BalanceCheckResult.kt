/*
 * Immutable balance check outcome that can travel in navigation arguments through Android's Parcel
 * mechanism.
 */
package com.quadero.subecardinteraction.commands.balance.processing.ui

import android.os.Parcel
import android.os.Parcelable

data class BalanceCheckResult(
	val cardNumber: String,
	val balance: Int,
	val atsMessage: String?,
) : Parcelable {
	/**
	 * The write order must match the read order in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(cardNumber)
		out.writeInt(balance)
		out.writeString(atsMessage)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BalanceCheckResult> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<BalanceCheckResult> {
		override fun createFromParcel(parcel: Parcel): BalanceCheckResult {
			// A null card number in the parcel makes the !! assertion throw.
			return BalanceCheckResult(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<BalanceCheckResult?> = arrayOfNulls(size)
	}
}
