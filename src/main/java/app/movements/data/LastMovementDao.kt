/*
 * Serves movement rows from two tables, lastMovements and localLastMovements, as one list ordered
 * newest first. Reads hide a local row once a lastMovements row has its tgc, and
 * deleteLocalDuplicates removes such rows. Inserts replace any row whose key already exists.
 */
package app.movements.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.domain.model.LocalLastMovement

@Dao
interface LastMovementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocalMovement(movement: LocalLastMovement)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(movements: List<LastMovement>)

    @Query(
        "SELECT * FROM localLastMovements " +
                "WHERE tgc NOT IN (select tgc FROM lastMovements WHERE tgc IS NOT NULL) " +
                "UNION " +
                "SELECT * FROM lastMovements " +
                "ORDER BY trxDate DESC"
    )
    fun getAllLastMovements(): LiveData<List<LastMovement>>

    @Query("DELETE FROM localLastMovements WHERE tgc IN (select tgc FROM lastMovements)")
    suspend fun deleteLocalDuplicates()

    @Query(
        "SELECT * FROM localLastMovements " +
                "WHERE tgc NOT IN (select tgc FROM lastMovements WHERE tgc IS NOT NULL) " +
                "AND trxDate BETWEEN :startDate AND :endDate " +
                "UNION " +
                "SELECT * FROM lastMovements WHERE trxDate BETWEEN :startDate AND :endDate " +
                "ORDER BY trxDate DESC"
    )
    fun getLastMovementsBetween(startDate: Long, endDate: Long): LiveData<List<LastMovement>>
}
