/*
 * Implements LastMovementDao on the database held in __db. Each write hands CoroutinesRoom.execute
 * a callable that receives this DAO, and through it the adapters built in init. execute runs the
 * callable in a transaction on Room's executor and suspends until it finishes. Each read acquires
 * one pooled statement, binds any dates once and wraps the statement in a LiveData. That LiveData
 * reruns the query whenever localLastMovements or lastMovements changes and maps every cursor row
 * to a LastMovement by column name. The statement stays with the LiveData and goes back to the
 * pool only when its callable is collected.
 */
package app.movements.data

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.quadero.app.common.data.SubeDataBase_Impl
import com.quadero.subedigital.movements.domain.model.LastMovement
import com.quadero.subedigital.movements.domain.model.LocalLastMovement

import java.util.concurrent.Callable

import app.movements.data.LastMovementInsertAdapter as LastMovementInsertionAdapter
import app.movements.data.LocalLastMovementInsertAdapter as LocalLastMovementInsertionAdapter
import app.movements.data.LocalLastMovementDeleteStatement as DeleteLocalDuplicatesStatement

public class LastMovementDao_Impl(
  @JvmField val __db: SubeDataBase_Impl,
) : LastMovementDao {
  /**
   * Built once in init from __db. The insert callables get this DAO rather than the adapter, so
   * the field must stay reachable from them.
   */
  @JvmField val __insertAdapterOfLastMovement: LastMovementInsertionAdapter

  @JvmField val __insertAdapterOfLocalLastMovement: LocalLastMovementInsertionAdapter

  /**
   * Declared through the DeleteLocalDuplicatesStatement alias of LocalLastMovementDeleteStatement.
   * deleteLocalDuplicates does not touch it here; it passes this DAO to its callable instead.
   */
  @JvmField val __deletionAdapterOfLocalLastMovement: DeleteLocalDuplicatesStatement

  init {
    this.__insertAdapterOfLastMovement = LastMovementInsertionAdapter(__db)
    this.__insertAdapterOfLocalLastMovement = LocalLastMovementInsertionAdapter(__db)
    this.__deletionAdapterOfLocalLastMovement = DeleteLocalDuplicatesStatement(__db)
  }

  /**
   * Passing true wraps the callable in a transaction, so an exception escaping it rolls back the
   * whole list rather than leaving part of it written.
   */
  public override suspend fun insertAll(movements: List<LastMovement>): Unit =
      CoroutinesRoom.execute(__db, true, InsertLastMovementsCallable(this, movements))

  /**
   * Each call acquires its own statement and returns a separate LiveData with its own query runs.
   * Callers that want one shared stream must keep the returned object.
   */
  public override fun getAllLastMovements(): LiveData<List<LastMovement>> {
    // This string, not the @Query text on the interface, is what actually runs. Changing one
    // without the other makes the declaration and the result disagree.
    val _sql: String =
        "SELECT * FROM localLastMovements WHERE tgc NOT IN (select tgc FROM lastMovements WHERE tgc IS NOT NULL) UNION SELECT * FROM lastMovements ORDER BY trxDate DESC"
    // acquire takes a statement with zero bind slots from RoomSQLiteQuery's shared pool. It is
    // kept for the whole life of the LiveData and released only in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Both tables are observed because the result depends on both: a new lastMovements row can
    // hide a local one. false means a run is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("localLastMovements", "lastMovements"), false,
        object : Callable<List<LastMovement>?> {
      override fun call(): List<LastMovement> {
        // call runs on each activation and each invalidation. Every run reuses the same statement,
        // with no cursor copy and no cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name once per run, not once per row. A column missing from
          // the query result throws IllegalArgumentException before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfCardSerialNumber: Int = getColumnIndexOrThrow(_cursor, "cardSerialNumber")
          val _columnIndexOfDiscountAmount: Int = getColumnIndexOrThrow(_cursor, "discountAmount")
          val _columnIndexOfLineDetailDescription: Int = getColumnIndexOrThrow(_cursor,
              "lineDetailDescription")
          val _columnIndexOfLineMasterDescription: Int = getColumnIndexOrThrow(_cursor,
              "lineMasterDescription")
          val _columnIndexOfTgc: Int = getColumnIndexOrThrow(_cursor, "tgc")
          val _columnIndexOfTpDescription: Int = getColumnIndexOrThrow(_cursor, "tpDescription")
          val _columnIndexOfTrxDate: Int = getColumnIndexOrThrow(_cursor, "trxDate")
          val _columnIndexOfEffectiveAmount: Int = getColumnIndexOrThrow(_cursor, "effectiveAmount")
          val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
          val _columnIndexOfItgDiscount: Int = getColumnIndexOrThrow(_cursor, "itgDiscount")
          val _columnIndexOfTransactionDescription: Int = getColumnIndexOrThrow(_cursor,
              "transactionDescription")
          val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
          val _columnIndexOfFareValue: Int = getColumnIndexOrThrow(_cursor, "fareValue")
          val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_cursor, "lineType")
          val _columnIndexOfLineVersion: Int = getColumnIndexOrThrow(_cursor, "lineVersion")
          val _columnIndexOfUse: Int = getColumnIndexOrThrow(_cursor, "use")
          val _columnIndexOfCharge: Int = getColumnIndexOrThrow(_cursor, "charge")
          // The list is sized from the row count up front. An empty result gives an empty list,
          // never null, even though the Callable is typed as nullable.
          val _result: MutableList<LastMovement> = ArrayList(_cursor.count)
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop stops after the last row.
          while (_cursor.moveToNext()) {
            val _item: LastMovement
            val _tmpId: Long
            // id is the only column read without an isNull check, so LastMovement receives it as a
            // non-null Long.
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpCardSerialNumber: Long?
            if (_cursor.isNull(_columnIndexOfCardSerialNumber)) {
              _tmpCardSerialNumber = null
            } else {
              _tmpCardSerialNumber = _cursor.getLong(_columnIndexOfCardSerialNumber)
            }
            val _tmpDiscountAmount: String?
            if (_cursor.isNull(_columnIndexOfDiscountAmount)) {
              _tmpDiscountAmount = null
            } else {
              _tmpDiscountAmount = _cursor.getString(_columnIndexOfDiscountAmount)
            }
            val _tmpLineDetailDescription: String?
            if (_cursor.isNull(_columnIndexOfLineDetailDescription)) {
              _tmpLineDetailDescription = null
            } else {
              _tmpLineDetailDescription = _cursor.getString(_columnIndexOfLineDetailDescription)
            }
            val _tmpLineMasterDescription: String?
            if (_cursor.isNull(_columnIndexOfLineMasterDescription)) {
              _tmpLineMasterDescription = null
            } else {
              _tmpLineMasterDescription = _cursor.getString(_columnIndexOfLineMasterDescription)
            }
            val _tmpTgc: Int?
            if (_cursor.isNull(_columnIndexOfTgc)) {
              _tmpTgc = null
            } else {
              _tmpTgc = _cursor.getInt(_columnIndexOfTgc)
            }
            val _tmpTpDescription: String?
            if (_cursor.isNull(_columnIndexOfTpDescription)) {
              _tmpTpDescription = null
            } else {
              _tmpTpDescription = _cursor.getString(_columnIndexOfTpDescription)
            }
            // trxDate is the sort key. SQLite orders NULL below every number, so rows without a
            // date come last in this DESC list.
            val _tmpTrxDate: Long?
            if (_cursor.isNull(_columnIndexOfTrxDate)) {
              _tmpTrxDate = null
            } else {
              _tmpTrxDate = _cursor.getLong(_columnIndexOfTrxDate)
            }
            val _tmpEffectiveAmount: Int?
            if (_cursor.isNull(_columnIndexOfEffectiveAmount)) {
              _tmpEffectiveAmount = null
            } else {
              _tmpEffectiveAmount = _cursor.getInt(_columnIndexOfEffectiveAmount)
            }
            val _tmpDiscount: Int?
            if (_cursor.isNull(_columnIndexOfDiscount)) {
              _tmpDiscount = null
            } else {
              _tmpDiscount = _cursor.getInt(_columnIndexOfDiscount)
            }
            val _tmpItgDiscount: Int?
            if (_cursor.isNull(_columnIndexOfItgDiscount)) {
              _tmpItgDiscount = null
            } else {
              _tmpItgDiscount = _cursor.getInt(_columnIndexOfItgDiscount)
            }
            val _tmpTransactionDescription: String?
            if (_cursor.isNull(_columnIndexOfTransactionDescription)) {
              _tmpTransactionDescription = null
            } else {
              _tmpTransactionDescription = _cursor.getString(_columnIndexOfTransactionDescription)
            }
            val _tmpLocationId: Int?
            if (_cursor.isNull(_columnIndexOfLocationId)) {
              _tmpLocationId = null
            } else {
              _tmpLocationId = _cursor.getInt(_columnIndexOfLocationId)
            }
            val _tmpFareValue: Int?
            if (_cursor.isNull(_columnIndexOfFareValue)) {
              _tmpFareValue = null
            } else {
              _tmpFareValue = _cursor.getInt(_columnIndexOfFareValue)
            }
            val _tmpLineType: String?
            if (_cursor.isNull(_columnIndexOfLineType)) {
              _tmpLineType = null
            } else {
              _tmpLineType = _cursor.getString(_columnIndexOfLineType)
            }
            val _tmpLineVersion: String?
            if (_cursor.isNull(_columnIndexOfLineVersion)) {
              _tmpLineVersion = null
            } else {
              _tmpLineVersion = _cursor.getString(_columnIndexOfLineVersion)
            }
            // use and charge are stored as integers and become Boolean?: 0 gives false, any other
            // value such as 1 or 2 gives true, and NULL stays null.
            val _tmpUse: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfUse)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfUse)
            }
            _tmpUse = _tmp?.let { it != 0 }
            val _tmpCharge: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_columnIndexOfCharge)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_columnIndexOfCharge)
            }
            _tmpCharge = _tmp_1?.let { it != 0 }
            // The arguments are positional, so their order must follow LastMovement's constructor
            // exactly. Adjacent fields of the same type, such as discount and itgDiscount, would
            // swap without any error if reordered.
            _item = LastMovement(_tmpId,_tmpCardSerialNumber,_tmpDiscountAmount,_tmpLineDetailDescription,_tmpLineMasterDescription,_tmpTgc,_tmpTpDescription,_tmpTrxDate,_tmpEffectiveAmount,_tmpDiscount,_tmpItgDiscount,_tmpTransactionDescription,_tmpLocationId,_tmpFareValue,_tmpLineType,_tmpLineVersion,_tmpUse,_tmpCharge)
            _result.add(_item)
          }
          return _result
        } finally {
          // finally closes the cursor even when a column lookup throws. The statement itself stays
          // acquired for the next run.
          _cursor.close()
        }
      }

      // Returns the pooled query once the LiveData's callable is collected.
      fun finalize() {
        // Releasing inside call instead would hand back a statement that the next invalidation
        // still reruns.
        _statement.release()
      }
    })
  }

  /**
   * The reads already hide every local row whose non-null tgc appears in lastMovements, and
   * exactly those rows match here. The deletion therefore changes stored data but not what the
   * reads return at that moment.
   */
  public override suspend fun deleteLocalDuplicates(): Unit =
      CoroutinesRoom.execute(__db, true, DeleteLocalLastMovementsCallable(this))

  /**
   * BETWEEN includes both ends and applies to each side of the UNION separately; rows with a NULL
   * trxDate never match. With startDate 100 and endDate 200, trxDate 100 and 200 are kept and 99
   * and 201 are not. A startDate above endDate yields an empty list.
   */
  public override fun getLastMovementsBetween(startDate: Long, endDate: Long): LiveData<List<LastMovement>> {
    val _sql: String =
        "SELECT * FROM localLastMovements WHERE tgc NOT IN (select tgc FROM lastMovements WHERE tgc IS NOT NULL) AND trxDate BETWEEN ? AND ? UNION SELECT * FROM lastMovements WHERE trxDate BETWEEN ? AND ? ORDER BY trxDate DESC"
    // Four slots are needed because each date appears twice in the SQL, once on each side of the
    // UNION.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    // Slots are 1-based and follow the order of ? in the SQL. For startDate 1000 and endDate 2000,
    // slots 1 and 3 get 1000 and slots 2 and 4 get 2000. Binding happens once, before the LiveData
    // exists, so every rerun keeps these dates.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, startDate)
    _argIndex = 2
    _statement.bindLong(_argIndex, endDate)
    _argIndex = 3
    _statement.bindLong(_argIndex, startDate)
    _argIndex = 4
    _statement.bindLong(_argIndex, endDate)
    // Observes the same two tables as getAllLastMovements, so a change to a row outside the date
    // range still triggers a rerun of this query.
    return __db.invalidationTracker.createLiveData(arrayOf("localLastMovements", "lastMovements"), false,
        object : Callable<List<LastMovement>?> {
      override fun call(): List<LastMovement> {
        // From here the cursor is mapped exactly as in getAllLastMovements. A change to
        // LastMovement's columns has to be made in both copies.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfCardSerialNumber: Int = getColumnIndexOrThrow(_cursor, "cardSerialNumber")
          val _columnIndexOfDiscountAmount: Int = getColumnIndexOrThrow(_cursor, "discountAmount")
          val _columnIndexOfLineDetailDescription: Int = getColumnIndexOrThrow(_cursor,
              "lineDetailDescription")
          val _columnIndexOfLineMasterDescription: Int = getColumnIndexOrThrow(_cursor,
              "lineMasterDescription")
          val _columnIndexOfTgc: Int = getColumnIndexOrThrow(_cursor, "tgc")
          val _columnIndexOfTpDescription: Int = getColumnIndexOrThrow(_cursor, "tpDescription")
          val _columnIndexOfTrxDate: Int = getColumnIndexOrThrow(_cursor, "trxDate")
          val _columnIndexOfEffectiveAmount: Int = getColumnIndexOrThrow(_cursor, "effectiveAmount")
          val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
          val _columnIndexOfItgDiscount: Int = getColumnIndexOrThrow(_cursor, "itgDiscount")
          val _columnIndexOfTransactionDescription: Int = getColumnIndexOrThrow(_cursor,
              "transactionDescription")
          val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "locationId")
          val _columnIndexOfFareValue: Int = getColumnIndexOrThrow(_cursor, "fareValue")
          val _columnIndexOfLineType: Int = getColumnIndexOrThrow(_cursor, "lineType")
          val _columnIndexOfLineVersion: Int = getColumnIndexOrThrow(_cursor, "lineVersion")
          val _columnIndexOfUse: Int = getColumnIndexOrThrow(_cursor, "use")
          val _columnIndexOfCharge: Int = getColumnIndexOrThrow(_cursor, "charge")
          val _result: MutableList<LastMovement> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: LastMovement
            val _tmpId: Long
            _tmpId = _cursor.getLong(_columnIndexOfId)
            val _tmpCardSerialNumber: Long?
            if (_cursor.isNull(_columnIndexOfCardSerialNumber)) {
              _tmpCardSerialNumber = null
            } else {
              _tmpCardSerialNumber = _cursor.getLong(_columnIndexOfCardSerialNumber)
            }
            val _tmpDiscountAmount: String?
            if (_cursor.isNull(_columnIndexOfDiscountAmount)) {
              _tmpDiscountAmount = null
            } else {
              _tmpDiscountAmount = _cursor.getString(_columnIndexOfDiscountAmount)
            }
            val _tmpLineDetailDescription: String?
            if (_cursor.isNull(_columnIndexOfLineDetailDescription)) {
              _tmpLineDetailDescription = null
            } else {
              _tmpLineDetailDescription = _cursor.getString(_columnIndexOfLineDetailDescription)
            }
            val _tmpLineMasterDescription: String?
            if (_cursor.isNull(_columnIndexOfLineMasterDescription)) {
              _tmpLineMasterDescription = null
            } else {
              _tmpLineMasterDescription = _cursor.getString(_columnIndexOfLineMasterDescription)
            }
            val _tmpTgc: Int?
            if (_cursor.isNull(_columnIndexOfTgc)) {
              _tmpTgc = null
            } else {
              _tmpTgc = _cursor.getInt(_columnIndexOfTgc)
            }
            val _tmpTpDescription: String?
            if (_cursor.isNull(_columnIndexOfTpDescription)) {
              _tmpTpDescription = null
            } else {
              _tmpTpDescription = _cursor.getString(_columnIndexOfTpDescription)
            }
            val _tmpTrxDate: Long?
            if (_cursor.isNull(_columnIndexOfTrxDate)) {
              _tmpTrxDate = null
            } else {
              _tmpTrxDate = _cursor.getLong(_columnIndexOfTrxDate)
            }
            val _tmpEffectiveAmount: Int?
            if (_cursor.isNull(_columnIndexOfEffectiveAmount)) {
              _tmpEffectiveAmount = null
            } else {
              _tmpEffectiveAmount = _cursor.getInt(_columnIndexOfEffectiveAmount)
            }
            val _tmpDiscount: Int?
            if (_cursor.isNull(_columnIndexOfDiscount)) {
              _tmpDiscount = null
            } else {
              _tmpDiscount = _cursor.getInt(_columnIndexOfDiscount)
            }
            val _tmpItgDiscount: Int?
            if (_cursor.isNull(_columnIndexOfItgDiscount)) {
              _tmpItgDiscount = null
            } else {
              _tmpItgDiscount = _cursor.getInt(_columnIndexOfItgDiscount)
            }
            val _tmpTransactionDescription: String?
            if (_cursor.isNull(_columnIndexOfTransactionDescription)) {
              _tmpTransactionDescription = null
            } else {
              _tmpTransactionDescription = _cursor.getString(_columnIndexOfTransactionDescription)
            }
            val _tmpLocationId: Int?
            if (_cursor.isNull(_columnIndexOfLocationId)) {
              _tmpLocationId = null
            } else {
              _tmpLocationId = _cursor.getInt(_columnIndexOfLocationId)
            }
            val _tmpFareValue: Int?
            if (_cursor.isNull(_columnIndexOfFareValue)) {
              _tmpFareValue = null
            } else {
              _tmpFareValue = _cursor.getInt(_columnIndexOfFareValue)
            }
            val _tmpLineType: String?
            if (_cursor.isNull(_columnIndexOfLineType)) {
              _tmpLineType = null
            } else {
              _tmpLineType = _cursor.getString(_columnIndexOfLineType)
            }
            val _tmpLineVersion: String?
            if (_cursor.isNull(_columnIndexOfLineVersion)) {
              _tmpLineVersion = null
            } else {
              _tmpLineVersion = _cursor.getString(_columnIndexOfLineVersion)
            }
            val _tmpUse: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_columnIndexOfUse)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_columnIndexOfUse)
            }
            // Same rule as above: 0 is false, any other integer is true, and NULL stays null.
            _tmpUse = _tmp?.let { it != 0 }
            val _tmpCharge: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_columnIndexOfCharge)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_columnIndexOfCharge)
            }
            _tmpCharge = _tmp_1?.let { it != 0 }
            // Positional like the other constructor call, so keep both in step with LastMovement's
            // parameter order.
            _item = LastMovement(_tmpId,_tmpCardSerialNumber,_tmpDiscountAmount,_tmpLineDetailDescription,_tmpLineMasterDescription,_tmpTgc,_tmpTpDescription,_tmpTrxDate,_tmpEffectiveAmount,_tmpDiscount,_tmpItgDiscount,_tmpTransactionDescription,_tmpLocationId,_tmpFareValue,_tmpLineType,_tmpLineVersion,_tmpUse,_tmpCharge)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query once the LiveData's callable is collected.
      fun finalize() {
        // Held until collection for the same reason as in getAllLastMovements: the four bound
        // dates must survive every rerun.
        _statement.release()
      }
    })
  }

  /**
   * The REPLACE strategy on the interface means a local movement with an existing key overwrites
   * the stored one. Like the other writes, it runs inside a transaction.
   */
  public override suspend fun insertLocalMovement(movement: LocalLastMovement): Unit =
      CoroutinesRoom.execute(__db, true, InsertLocalLastMovementCallable(this, movement))
}
