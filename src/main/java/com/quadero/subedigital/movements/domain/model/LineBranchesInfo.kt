/*
 * Stores a version key together with an integer count, sizeLinesArray, as a row in the
 * lineBranchesInfo Room table.
 */
package com.quadero.subedigital.movements.domain.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "lineBranchesInfo")
data class LineBranchesInfo(
    @PrimaryKey
    val version: Long,
    @ColumnInfo
    val sizeLinesArray: Int
)
