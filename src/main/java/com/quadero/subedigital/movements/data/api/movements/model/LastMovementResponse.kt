/*
 * Holds one movement record as Gson reads it from the API and turns it into the domain
 * LastMovement. castToLastMovement copies the fields across, leaving out isExpanded, and turns the
 * text trxDate into epoch milliseconds through castDate. setupImage picks a drawable from lineType
 * alone.
 */
package com.quadero.subedigital.movements.data.api.movements.model

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.quadero.subedigital.R
import com.quadero.subedigital.movements.domain.model.LastMovement
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Keep stops shrinking from renaming fields that Gson matches by name; the JSON key
 * cardExternalNumber fills cardSerialNumber.
 */
@Keep
data class LastMovementResponse(
    val id: Long,
    @field:SerializedName("cardExternalNumber")
    val cardSerialNumber: Long?,
    val discountAmount: String?,
    val lineDetailDescription: String?,
    val lineMasterDescription: String?,
    val tgc: Int?,
    val tpDescription: String?,
    val trxDate: String?,
    var isExpanded: Boolean? = false,
    val fareValue: Int?,
    val effectiveAmount: Int?,
    val discount: Int?,
    val itgDiscount: Int?,
    val transactionDescription: String?,
    val locationId: Int?,
    val lineType: String?,
    val lineVersion: String?,
    val use: Boolean?,
    val charge: Boolean?
) {
    @SuppressLint("SimpleDateFormat")
    private fun castDate(): Long {

        try {
            // Parsing uses the device's default time zone, and a null trxDate becomes the text
            // "null", which fails to parse.
            val dateString = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(trxDate.toString())
            return dateString?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Reached after a ParseException, so an unparsable date becomes 0 instead of failing the
        // whole conversion.
        return 0L
    }

    fun setupImage(): Int = when (lineType) {
        "L" -> {
            R.drawable.ic_collective
        }
        "T" -> {
            R.drawable.ic_train
        }
        "S" -> {
            R.drawable.ic_subte
        }
        else -> {
            // A null lineType, or any value other than L, T or S, gets the bus icon.
            R.drawable.ic_bus
        }
    }

    fun castToLastMovement() = LastMovement(
        id = id,
        cardSerialNumber = cardSerialNumber,
        discountAmount = discountAmount,
        lineDetailDescription = lineDetailDescription,
        lineMasterDescription = lineMasterDescription,
        tgc = tgc,
        tpDescription = tpDescription,
        trxDate = castDate(),
        effectiveAmount = effectiveAmount,
        discount = discount,
        itgDiscount = itgDiscount,
        transactionDescription = transactionDescription,
        locationId = locationId,
        fareValue = fareValue,
        lineType = lineType,
        charge = charge,
        lineVersion = lineVersion,
        use = use
    )

}
