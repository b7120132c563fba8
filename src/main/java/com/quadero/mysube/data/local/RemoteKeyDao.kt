/*
 * Room access to stored paging keys. It offers replace-on-conflict inserts, a lookup by card
 * serial suffix and sgc, and a full clear.
 */
package com.quadero.mysube.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quadero.mysube.data.model.RemoteKey

@Dao
interface RemoteKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remoteKey: List<RemoteKey>)

    /**
     * The pattern '%'||value matches serials that end with the given value, so a shorter number
     * can find a longer stored serial.
     */
    @Query("SELECT * FROM remote_keys WHERE cardSerialNumber LIKE '%'||:cardSerialNumber and sgc = :sgc")
    suspend fun remoteKeysTransactionId(cardSerialNumber: String, sgc: Long): RemoteKey?

    @Query("DELETE FROM remote_keys")
    suspend fun deleteAll()
}
