/*
 * Defines a Room row for the localLastMovements table. It holds the same columns as LastMovement
 * but is keyed by tgc rather than id. Its toString renders every field as a labelled line, which
 * makes a row readable when printed.
 */
package com.quadero.subedigital.movements.domain.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * tgc is the non-null primary key, so two movements with the same tgc collide on one key, and the
 * DAO's conflict strategy decides what happens to the second insert. id is an ordinary column that
 * defaults to 0 and is not generated.
 */
@Keep
@Entity(tableName = "localLastMovements")
class LocalLastMovement (
    @ColumnInfo
    val id: Long = 0,
    @ColumnInfo
    val cardSerialNumber: Long?,
    @ColumnInfo
    val discountAmount: String?,
    @ColumnInfo
    val lineDetailDescription: String?,
    @ColumnInfo
    val lineMasterDescription: String?,
    @PrimaryKey
    val tgc: Int,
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
     * Builds the text by concatenation, one line per constructor field in declaration order;
     * string templates print a null field as the word null.
     */
    override fun toString(): String {
        // The output opens with a newline and a header, then a dashed rule, and the labels are
        // padded so the values line up in a column. It closes with another rule and two newlines.
        // For example, tgc = 5 with use = null yields a line ending in 5 and another ending in
        // null.
        return " \n LocalLastMovement.toString() \n" +
                " -------------------------------------------------------------- \n" +
                " id: Long =                        $id" + "\n" +
                " cardSerialNumber: Long? =         $cardSerialNumber" + "\n" +
                " discountAmount: String? =         $discountAmount" + "\n" +
                " lineDetailDescription: String? =  $lineDetailDescription" + "\n" +
                " lineMasterDescription: String? =  $lineMasterDescription" + "\n" +
                " tgc: Int =                        $tgc" + "\n" +
                " tpDescription: String? =          $tpDescription" + "\n" +
                " trxDate: Long? =                  $trxDate" + "\n" +
                " effectiveAmount: Int? =           $effectiveAmount" + "\n" +
                " discount: Int? =                  $discount" + "\n" +
                " itgDiscount: Int? =               $itgDiscount" + "\n" +
                " transactionDescription: String? = $transactionDescription" + "\n" +
                " locationId: Int? =                $locationId" + "\n" +
                " fareValue: Int? =                 $fareValue" + "\n" +
                " lineType: String? =               $lineType" + "\n" +
                " lineVersion: String? =            $lineVersion" + "\n" +
                " use: Boolean? =                   $use" + "\n" +
                " charge: Boolean? =                $charge" +
                "\n -------------------------------------------------------------- \n\n"
    }

}
