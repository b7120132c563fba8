/*
 * Keeps one paging key row per card movement in the remote_keys table: insertAll upserts a batch,
 * remoteKeysTransactionId reads one row by card serial suffix and sgc, and deleteAll empties the
 * table. Every method runs its work through CoroutinesRoom.execute, which suspends the caller and
 * hands the result back through the Continuation; the two writes run inside a transaction.
 */
package com.quadero.mysube.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.mysube.data.model.RemoteKey;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of RemoteKeyDao, in the shape of TransactionDao_Impl.
 */
public final class RemoteKeyDao_Impl implements RemoteKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

  public RemoteKeyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the stored one
        // instead of failing the batch.
        return "INSERT OR REPLACE INTO `remote_keys` (`cardSerialNumber`,`sgc`,`prevKey`,`nextKey`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RemoteKey entity) {
        statement.bindString(1, entity.getCardSerialNumber());
        statement.bindLong(2, entity.getSgc());
        // A null key is stored as SQL NULL, so remoteKeysTransactionId returns null for it rather
        // than 0.
        if (entity.getPrevKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNextKey());
        }
      }
    };
  }

  @Override
  public Object insertAll(List<RemoteKey> remoteKey, Continuation<? super Unit> continuation) {
    // true requests a write transaction; the explicit begin and end below make the whole list
    // all-or-nothing.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfRemoteKey.insert(remoteKey);
        // Without this mark, endTransaction in the finally block rolls back every inserted row,
        // which is what happens on an exception.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object remoteKeysTransactionId(String cardSerialNumber, long sgc, Continuation<? super RemoteKey> continuation) {
    // The leading '%' makes this a suffix match, so "123" also finds a row whose serial is
    // "00123"; a '%' or '_' in the argument acts as a wildcard too.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM remote_keys WHERE cardSerialNumber LIKE '%'||? and sgc = ?", 2);
    query.bindString(1, cardSerialNumber);
    query.bindLong(2, sgc);
    // The cancellation signal lets a cancelled coroutine stop the query; false means this read
    // runs without a transaction.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      Cursor cursor = DBUtil.query(__db, query, false, null);
      try {
        int serialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardSerialNumber");
        int sgcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sgc");
        int prevIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prevKey");
        int nextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextKey");
        // No matching row gives null instead of an exception.
        if (!cursor.moveToFirst()) {
          return null;
        }
        // When several serials share the suffix only the first row is used; prevKey and nextKey
        // are read as ints.
        return new RemoteKey(cursor.getString(serialIndex), cursor.getLong(sgcIndex),
            cursor.isNull(prevIndex) ? null : cursor.getInt(prevIndex),
            cursor.isNull(nextIndex) ? null : cursor.getInt(nextIndex));
      } finally {
        // Both run even when reading fails, closing the cursor and returning the query to Room's
        // pool.
        cursor.close();
        query.release();
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The statement is compiled on each call and closed in the finally block below.
      SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM remote_keys");
      __db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        statement.close();
      }
    }, continuation);
  }

  /** No type converters: Room's database asks each DAO for them. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
