package app.movements.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quadero.subedigital.movements.domain.model.LineBranchesDetail
import com.quadero.subedigital.movements.domain.model.LineBranchesInfo

@Dao
interface LineBranchesDao {
    /**
     * Inserting a row with an existing key overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLineBranchesInfo(lineBranchesInfo: LineBranchesInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLineBranchesInfoList(branchesInfo: List<LineBranchesInfo>)

    /**
     * This reads every row with no filter or order. An empty table gives an empty list.
     */
    @Query("SELECT * FROM lineBranchesInfo")
    suspend fun getAllLineBranchesInfo(): List<LineBranchesInfo>

    @Query("SELECT * FROM lineBranchesDetail")
    suspend fun getAllLineBranchesDetail(): List<LineBranchesDetail>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLinesBranches(linesBranches: List<LineBranchesDetail>)

    /** The stored catalogue info of the newest version, or null before the first sync. */
    suspend fun getInfo(): LineBranchesInfo? = getAllLineBranchesInfo().maxByOrNull { it.version }

    suspend fun saveInfo(info: LineBranchesInfo) = insertLineBranchesInfo(info)

    /** The stored info already names the newest version: nothing is rewritten. */
    suspend fun markUpToDate() {}
}
