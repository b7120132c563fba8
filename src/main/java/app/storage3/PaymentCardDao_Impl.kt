package app.storage3

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.quadero.app.common.data.SubeDataBase_Impl
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard

/**
 * Writes run through CoroutinesRoom.execute inside a transaction. getAll blocks the calling
 * thread.
 */
class PaymentCardDao_Impl constructor(
  database: SubeDataBase_Impl,
) : PaymentCardDao {
  @JvmField val database: SubeDataBase_Impl =
      database

  /**
   * One insert adapter is created per DAO and reused for every insert call.
   */
  @JvmField val insertionAdapter: PaymentCardInsertAdapter =
      PaymentCardInsertAdapter(database)

  /**
   * Saves a list of payment cards to the database.
   * Purpose: Inserts a list of payment card models into the database, replacing any existing records with the same keys.
   * When to use: Use this function when you need to save or update multiple payment cards in the database.
   * Note: This is a suspending function and must be called from a coroutine or another suspending function. If a conflict occurs, the new data will replace the old data.
   */
  override suspend fun insert(items: List<PaymentCard>): Unit = CoroutinesRoom.execute(this.database,
      true, PaymentCardInsertCallable(this, items)
  )

  /**
   * Deletes cards not in the given list.
   * Purpose: Removes all payment cards from the database that are not listed in the provided list of IDs.
   * When to use: Use this function when you need to clean up the database to keep only the specified payment cards.
   * Note: This function is a suspend function and will modify the database. It does not return any value.
   */
  override suspend fun deleteNotIn(paymentCardTokenIds: List<Long>): Unit =
      CoroutinesRoom.execute(this.database, true,
      PaymentCardDeleteCallable(this, ArrayList(paymentCardTokenIds))
  )

  /**
   * Gets all payment card records.
   * Purpose: Fetches a complete list of payment cards from the database.
   * When to use: Use this function when you need to display or process all stored payment cards.
   * Note: This function returns an empty list if no data is found. It does not handle exceptions internally.
   */
  override fun getAll(): List<PaymentCard> {
    val _sql: String = "SELECT * FROM PaymentCard"
    // The query has no parameters, so 0 bind arguments are acquired.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // getAll blocks, so this fails fast when it is called inside a suspending Room transaction.
    this.database.assertNotSuspendingTransaction()
    // false means the cursor is used directly rather than copied. null means no cancellation
    // signal.
    val _cursor: Cursor = query(this.database, _statement, false, null)
    try {
      // Columns are looked up by name once, so table column order does not matter. A missing
      // column throws before any row is read.
      val _cursorIndexOfPan: Int = getColumnIndexOrThrow(_cursor, "pan")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfCardPaymentTokenId: Int = getColumnIndexOrThrow(_cursor, "cardPaymentTokenId")
      val _cursorIndexOfCardPaymentBrand: Int = getColumnIndexOrThrow(_cursor, "cardPaymentBrand")
      val _cursorIndexOfCardPaymentType: Int = getColumnIndexOrThrow(_cursor, "cardPaymentType")
      // An empty table gives an empty list.
      val _result: MutableList<PaymentCard> = ArrayList<PaymentCard>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: PaymentCard
        // The nullable text columns are checked with isNull so that SQL NULL becomes Kotlin null.
        val _tmpPan: String?
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpCardPaymentTokenId: Long
        // This column is read without a null check, so it is treated as non-null.
        _tmpCardPaymentTokenId = _cursor.getLong(_cursorIndexOfCardPaymentTokenId)
        val _tmpCardPaymentBrand: String?
        if (_cursor.isNull(_cursorIndexOfCardPaymentBrand)) {
          _tmpCardPaymentBrand = null
        } else {
          _tmpCardPaymentBrand = _cursor.getString(_cursorIndexOfCardPaymentBrand)
        }
        val _tmpCardPaymentType: String?
        if (_cursor.isNull(_cursorIndexOfCardPaymentType)) {
          _tmpCardPaymentType = null
        } else {
          _tmpCardPaymentType = _cursor.getString(_cursorIndexOfCardPaymentType)
        }
        // The arguments follow PaymentCard's parameter order: pan, status, token id, brand, type.
        _item = PaymentCard(_tmpPan!!,_tmpStatus!!,_tmpCardPaymentTokenId,_tmpCardPaymentBrand,_tmpCardPaymentType)
        _result.add(_item)
      }
      return _result
    } finally {
      // This runs even if a lookup or read throws, so the cursor is always closed and the
      // statement released.
      _cursor.close()
      _statement.release()
    }
  }
}
