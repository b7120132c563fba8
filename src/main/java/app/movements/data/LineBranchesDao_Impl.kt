/*
 * Implements LineBranchesDao over __db with writes and one-shot reads on the lineBranchesInfo and
 * lineBranchesDetail tables. Writes pass a transaction flag and a callable that receives this DAO,
 * which holds both insert adapters. Reads run outside a transaction with a cancellation signal.
 * getInfo, saveInfo and markUpToDate keep the interface bodies, so getInfo reads through
 * getAllLineBranchesInfo here.
 */
package app.movements.data

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

import com.quadero.app.common.data.SubeDataBase_Impl
import com.quadero.subedigital.movements.domain.model.LineBranchesDetail
import com.quadero.subedigital.movements.domain.model.LineBranchesInfo

import app.movements.data.LineBranchesInfoInsertAdapter as LineBranchesInfoInsertionAdapter
import app.movements.data.LineBranchesDetailInsertAdapter as LineBranchesDetailInsertionAdapter

public class LineBranchesDao_Impl(
  @JvmField val __db: SubeDataBase_Impl,
) : LineBranchesDao {
  @JvmField val __insertAdapterOfLineBranchesInfo: LineBranchesInfoInsertionAdapter

  @JvmField val __insertAdapterOfLineBranchesDetail: LineBranchesDetailInsertionAdapter

  init {
    this.__insertAdapterOfLineBranchesInfo = LineBranchesInfoInsertionAdapter(__db)
    this.__insertAdapterOfLineBranchesDetail = LineBranchesDetailInsertionAdapter(__db)
  }

  public override suspend fun insertLineBranchesInfo(lineBranchesInfo: LineBranchesInfo): Unit =
      CoroutinesRoom.execute(__db, true, InsertLineBranchesInfoCallable(this, lineBranchesInfo))

  public override suspend fun insertLineBranchesInfoList(branchesInfo: List<LineBranchesInfo>): Unit =
      CoroutinesRoom.execute(__db, true, InsertLineBranchesInfoListCallable(this, branchesInfo))

  /**
   * Each call acquires a fresh pooled statement. The signal lets cancelling the calling coroutine
   * abort the running query.
   */
  public override suspend fun getAllLineBranchesInfo(): List<LineBranchesInfo> {
    val _sql: String = "SELECT * FROM lineBranchesInfo"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        GetAllLineBranchesInfoCallable(this, _statement))
  }

  /**
   * The whole list is written in one transaction, so an exception escaping the callable rolls all
   * of it back.
   */
  public override suspend fun saveLinesBranches(linesBranches: List<LineBranchesDetail>): Unit =
      CoroutinesRoom.execute(__db, true, InsertLineBranchesDetailsCallable(this, linesBranches))

  public override suspend fun getAllLineBranchesDetail(): List<LineBranchesDetail> {
    val _sql: String = "SELECT * FROM lineBranchesDetail"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        QueryLineBranchesDetailsCallable(this, _statement))
  }
}
