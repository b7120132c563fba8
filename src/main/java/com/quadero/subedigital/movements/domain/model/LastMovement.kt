/*
 * Defines a Room row for the lastMovements table, keyed by id, with one column per movement
 * attribute. It also converts a stored row back into a LastMovementResponse, so cached rows can be
 * handed on in the same shape as that response type.
 */
package com.quadero.subedigital.movements.domain.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse

import java.util.Date

@Keep
@Entity(tableName = "lastMovements")
class LastMovement (
    @PrimaryKey
    val id: Long,
    @ColumnInfo
    val cardSerialNumber: Long?,
    @ColumnInfo
    val discountAmount: String?,
    @ColumnInfo
    val lineDetailDescription: String?,
    @ColumnInfo
    val lineMasterDescription: String?,
    @ColumnInfo
    val tgc: Int?,
    @ColumnInfo
    val tpDescription: String?,
    @ColumnInfo
    val trxDate: Long?,
    @ColumnInfo
    val effectiveAmount: Int?,
    @ColumnInfo
    val discount: Int?,
    @ColumnInfo
    val itgDiscount: Int?,
    @ColumnInfo
    val transactionDescription: String?,
    @ColumnInfo
    val locationId: Int?,
    @ColumnInfo
    val fareValue: Int?,
    @ColumnInfo
    val lineType: String?,
    @ColumnInfo
    val lineVersion: String?,
    @ColumnInfo
    val use: Boolean?,
    @ColumnInfo
    val charge: Boolean?
) {
    /**
     * Arguments are passed by position, so their order must match the LastMovementResponse
     * constructor; fareValue comes before effectiveAmount here. trxDate is read as epoch
     * milliseconds, a null becomes Date(0), and the result goes through Date.toString(). The ninth
     * argument is always false.
     */
    fun castToLastMovement() = LastMovementResponse(
        id,
        cardSerialNumber,
        discountAmount,
        lineDetailDescription,
        lineMasterDescription,
        tgc,
        tpDescription,
        Date(trxDate ?: 0).toString(),
        false,
        fareValue,
        effectiveAmount,
        discount,
        itgDiscount,
        transactionDescription,
        locationId,
        lineType,
        lineVersion,
        use,
        charge
    )
}
