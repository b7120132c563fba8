/*
 * Declares a Room row for the lineBranchesDetail table that describes one branch of a line, keyed
 * by branchId.
 */
package com.quadero.subedigital.movements.domain.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, equals, hashCode and copy cover all seven fields, including the nullable
 * branchId key.
 */
@Keep
@Entity(tableName = "lineBranchesDetail")
data class LineBranchesDetail(
    @PrimaryKey
    val branchId: Int?,
    @ColumnInfo
    val branchShortDescription: String?,
    @ColumnInfo
    val goingDescription: String?,
    @ColumnInfo
    val lineId: Int?,
    @ColumnInfo
    val lineLongDescription: String?,
    @ColumnInfo
    val lineType: String?,
    @ColumnInfo
    val returnDescription: String?
)
