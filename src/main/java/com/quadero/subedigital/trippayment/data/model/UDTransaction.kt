/*
 * Room entity for rows of the pendingTransactions table, keyed by the nullable tgc and holding a
 * ttId and a text payload in data. toString prints a bordered multi-line dump that shows missing
 * fields as the word null. getBase64StringData re-encodes data through HexUtils on demand.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.travel.HexUtils

@Entity(tableName = "pendingTransactions")
@Keep
data class UDTransaction(
    @ColumnInfo(name = "ttId") var ttId: Int? = null,
    @PrimaryKey var tgc: Int? = null,
    @ColumnInfo(name = "data") var data: String? = null
) {

    override fun toString(): String {
        return " " +
                "\n  " +
                "\n===============================" +
                "\n         UDTransaction         " +
                "\n===============================" +
                "\nttId       = ${ttId ?: "null"}" + '\n' +
                "tgc        = ${tgc ?: "null"}" + '\n' +
                "data       = ${data ?: "null"}" +
                "\n-------------------------------" +
                "\n " +
                "\n"
    }

    /**
     * Returns null when data is null, otherwise the result of HexUtils.hexToBase64 on data; the
     * stored column is left unchanged.
     */
    fun getBase64StringData(): String? {
        return data?.let { HexUtils.hexToBase64(it) }
    }
}
