/*
 * Stores and reads card transaction rows in a Room-backed SQLite table named transactions. Writes
 * use two reusable statements built once in the constructor: a bulk insert that overwrites rows on
 * a key clash, and a delete of every row. Each write runs inside a database transaction through
 * CoroutinesRoom, so callers suspend instead of blocking. Reads either page through rows whose
 * card serial number ends with a given suffix, turning each cursor row into a Transaction, or
 * fetch the newest updated_at value. The bind code and the read code must keep the same eighteen
 * column names and order as the insert statement.
 */
package com.quadero.mysube.data.local;

import androidx.paging.PagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadero.mysube.data.model.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Database that every statement and query runs on; it also provides the transactions and table
  // invalidation that the paging source relies on.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the logic that maps one Transaction onto its
  // eighteen placeholders; it is reused for each element of a list.
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  // One DELETE statement shared across calls; acquire hands it out and release gives it back, so
  // every use must release it, as deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransactionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // deletes the old row first, so inserting the same transactions again refreshes them
        // instead of failing.
        return "INSERT OR REPLACE INTO `transactions` (`cardSerialNumber`,`sgc`,`ptc`,`recordType`,`operationCode`,`dateTime`,`lineDescription`,`transactionDescription`,`placeDescription`,`branchDescription`,`efectiveAmount`,`purseBalance`,`discount`,`itgDiscount`,`applicationId`,`created_at`,`updated_at`,`isExpanded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Transaction entity) {
        if (entity.getCardSerialNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCardSerialNumber());
        }
        // bindLong is the only integer binder, so int getters such as getRecordType are widened to
        // long; the amount fields go through bindDouble.
        statement.bindLong(2, entity.getSgc());
        statement.bindLong(3, entity.getPtc());
        statement.bindLong(4, entity.getRecordType());
        statement.bindLong(5, entity.getOperationCode());
        if (entity.getDateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateTime());
        }
        if (entity.getLineDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLineDescription());
        }
        if (entity.getTransactionDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTransactionDescription());
        }
        if (entity.getPlaceDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlaceDescription());
        }
        if (entity.getBranchDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBranchDescription());
        }
        statement.bindDouble(11, entity.getEfectiveAmount());
        statement.bindDouble(12, entity.getPurseBalance());
        statement.bindDouble(13, entity.getDiscount());
        if (entity.getItgDiscount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getItgDiscount());
        }
        statement.bindLong(15, entity.getApplicationId());
        statement.bindLong(16, entity.getCreatedAt());
        statement.bindLong(17, entity.getUpdatedAt());
        // The nullable Boolean becomes 1, 0 or NULL; for example, true binds 1 and an unset value
        // binds NULL, which matches how convertRows reads it back.
        final Integer _tmp;
        if (entity.isExpanded() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isExpanded() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp);
        }
      }
    };
    // The DELETE has no WHERE clause, so it clears every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM transactions";
        return _query;
      }
    };
  }

  // Inserts the whole list in one database transaction, so every row is written or none is: if any
  // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. The Object
  // return type and the Continuation parameter are the Java form of a Kotlin suspend function.
  @Override
  public Object insertAll(final List<Transaction> transactions,
      final Continuation<? super Unit> $completion) {
    // The true argument makes Room run the callable on its transaction dispatcher rather than the
    // plain query one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // An empty list performs no inserts and commits an empty transaction.
          __insertionAdapterOfTransaction.insert(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction has to run even after a failure, or the transaction would stay open on
          // this thread.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in the finally block, so it is returned whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; on an empty table the statement simply deletes
          // zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a paging source over rows whose cardSerialNumber ends with suffix. For suffix "1234"
  // the pattern becomes '%1234', which matches "000001234" but not "12345"; SQLite's LIKE ignores
  // ASCII case by default. A null suffix binds NULL, and '%' concatenated with NULL gives NULL, so
  // no row matches.
  @Override
  public PagingSource<Integer, Transaction> getCardTransactions(final String suffix) {
    final String _sql = "SELECT * FROM transactions WHERE cardSerialNumber LIKE '%'||? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (suffix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suffix);
    }
    // Passing the table name lets the source watch transactions and invalidate itself after any
    // write to it, such as insertAll or deleteAll, so the pager reloads. The source adds its own
    // LIMIT and OFFSET to the bound query for each page.
    return new LimitOffsetPagingSource<Transaction>(_statement, __db, "transactions") {
      @Override
      public List<Transaction> convertRows(final android.database.Cursor cursor) {
        // Column positions are resolved by name once per page, before the row loop; if a column is
        // missing from the result, this throws instead of reading the wrong one.
        final int _cursorIndexOfCardSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cardSerialNumber");
        final int _cursorIndexOfSgc = CursorUtil.getColumnIndexOrThrow(cursor, "sgc");
        final int _cursorIndexOfPtc = CursorUtil.getColumnIndexOrThrow(cursor, "ptc");
        final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(cursor, "recordType");
        final int _cursorIndexOfOperationCode = CursorUtil.getColumnIndexOrThrow(cursor, "operationCode");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "dateTime");
        final int _cursorIndexOfLineDescription = CursorUtil.getColumnIndexOrThrow(cursor, "lineDescription");
        final int _cursorIndexOfTransactionDescription = CursorUtil.getColumnIndexOrThrow(cursor, "transactionDescription");
        final int _cursorIndexOfPlaceDescription = CursorUtil.getColumnIndexOrThrow(cursor, "placeDescription");
        final int _cursorIndexOfBranchDescription = CursorUtil.getColumnIndexOrThrow(cursor, "branchDescription");
        final int _cursorIndexOfEfectiveAmount = CursorUtil.getColumnIndexOrThrow(cursor, "efectiveAmount");
        final int _cursorIndexOfPurseBalance = CursorUtil.getColumnIndexOrThrow(cursor, "purseBalance");
        final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
        final int _cursorIndexOfItgDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "itgDiscount");
        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
        // Presizes the list to the number of rows in the page.
        final List<Transaction> _result = new ArrayList<Transaction>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Transaction _item;
          final String _tmpCardSerialNumber;
          // Each nullable text column maps SQL NULL to a Java null explicitly before reading with
          // getString.
          if (cursor.isNull(_cursorIndexOfCardSerialNumber)) {
            _tmpCardSerialNumber = null;
          } else {
            _tmpCardSerialNumber = cursor.getString(_cursorIndexOfCardSerialNumber);
          }
          final long _tmpSgc;
          _tmpSgc = cursor.getLong(_cursorIndexOfSgc);
          final long _tmpPtc;
          _tmpPtc = cursor.getLong(_cursorIndexOfPtc);
          final int _tmpRecordType;
          _tmpRecordType = cursor.getInt(_cursorIndexOfRecordType);
          final int _tmpOperationCode;
          _tmpOperationCode = cursor.getInt(_cursorIndexOfOperationCode);
          final String _tmpDateTime;
          if (cursor.isNull(_cursorIndexOfDateTime)) {
            _tmpDateTime = null;
          } else {
            _tmpDateTime = cursor.getString(_cursorIndexOfDateTime);
          }
          final String _tmpLineDescription;
          if (cursor.isNull(_cursorIndexOfLineDescription)) {
            _tmpLineDescription = null;
          } else {
            _tmpLineDescription = cursor.getString(_cursorIndexOfLineDescription);
          }
          final String _tmpTransactionDescription;
          if (cursor.isNull(_cursorIndexOfTransactionDescription)) {
            _tmpTransactionDescription = null;
          } else {
            _tmpTransactionDescription = cursor.getString(_cursorIndexOfTransactionDescription);
          }
          final String _tmpPlaceDescription;
          if (cursor.isNull(_cursorIndexOfPlaceDescription)) {
            _tmpPlaceDescription = null;
          } else {
            _tmpPlaceDescription = cursor.getString(_cursorIndexOfPlaceDescription);
          }
          final String _tmpBranchDescription;
          if (cursor.isNull(_cursorIndexOfBranchDescription)) {
            _tmpBranchDescription = null;
          } else {
            _tmpBranchDescription = cursor.getString(_cursorIndexOfBranchDescription);
          }
          final double _tmpEfectiveAmount;
          _tmpEfectiveAmount = cursor.getDouble(_cursorIndexOfEfectiveAmount);
          final double _tmpPurseBalance;
          _tmpPurseBalance = cursor.getDouble(_cursorIndexOfPurseBalance);
          final double _tmpDiscount;
          _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
          final String _tmpItgDiscount;
          if (cursor.isNull(_cursorIndexOfItgDiscount)) {
            _tmpItgDiscount = null;
          } else {
            _tmpItgDiscount = cursor.getString(_cursorIndexOfItgDiscount);
          }
          final int _tmpApplicationId;
          _tmpApplicationId = cursor.getInt(_cursorIndexOfApplicationId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          final Boolean _tmpIsExpanded;
          final Integer _tmp;
          // Reverses the bind mapping: NULL stays null, 0 becomes false, and any other value, such
          // as 1 or 2, becomes true.
          if (cursor.isNull(_cursorIndexOfIsExpanded)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfIsExpanded);
          }
          if (_tmp == null) {
            _tmpIsExpanded = null;
          } else {
            _tmpIsExpanded = _tmp != 0;
          }
          // Argument order must match Transaction's constructor parameters; the reads above follow
          // the same order as the column list.
          _item = new Transaction(_tmpCardSerialNumber,_tmpSgc,_tmpPtc,_tmpRecordType,_tmpOperationCode,_tmpDateTime,_tmpLineDescription,_tmpTransactionDescription,_tmpPlaceDescription,_tmpBranchDescription,_tmpEfectiveAmount,_tmpPurseBalance,_tmpDiscount,_tmpItgDiscount,_tmpApplicationId,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsExpanded);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Fetches the largest updated_at value, or null when the table is empty. It runs outside a
  // transaction, on the query side of CoroutinesRoom.
  @Override
  public Object getLastUpdate(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT updated_at FROM transactions ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is updated_at, the only selected column. With DESC ordering SQLite puts
            // NULLs last, so a NULL here means every row's updated_at is NULL.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's pool, so it is done only after the cursor
          // is closed and the query is never used again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no column here needs a type converter; the Boolean field is
  // mapped to an integer inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
