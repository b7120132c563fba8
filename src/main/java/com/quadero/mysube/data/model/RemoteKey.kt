/*
 * Room row holding nullable prevKey and nextKey integers, keyed by the pair of card serial number
 * and sgc.
 */
package com.quadero.mysube.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "remote_keys", primaryKeys = ["cardSerialNumber", "sgc"])
data class RemoteKey(
    @ColumnInfo(name = "cardSerialNumber") val cardSerialNumber: String,
    @ColumnInfo(name = "sgc") val sgc: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
