/*
 * Room entity for the transactions table, with one row per pair of card serial number and sgc.
 * Column names are pinned by @ColumnInfo, so renaming a Kotlin property leaves the schema
 * unchanged.
 */
package com.quadero.mysube.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "transactions", primaryKeys = ["cardSerialNumber", "sgc"])
data class Transaction(
    @ColumnInfo(name = "cardSerialNumber") val cardSerialNumber: String,
    @ColumnInfo(name = "sgc") val sgc: Long,
    @ColumnInfo(name = "ptc") val ptc: Long,
    @ColumnInfo(name = "recordType") val recordType: Int,
    @ColumnInfo(name = "operationCode") val operationCode: Int,
    @ColumnInfo(name = "dateTime") val dateTime: String,
    @ColumnInfo(name = "lineDescription") val lineDescription: String,
    @ColumnInfo(name = "transactionDescription") val transactionDescription: String,
    @ColumnInfo(name = "placeDescription") val placeDescription: String,
    @ColumnInfo(name = "branchDescription") val branchDescription: String,
    @ColumnInfo(name = "efectiveAmount") val efectiveAmount: Double,
    @ColumnInfo(name = "purseBalance") val purseBalance: Double,
    @ColumnInfo(name = "discount") val discount: Double,
    @ColumnInfo(name = "itgDiscount") val itgDiscount: String?,
    @ColumnInfo(name = "applicationId") val applicationId: Int,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    var isExpanded: Boolean? = false,
)
