/*
 * Runs each DAO call through Room's coroutine support. Reads use a pooled query and map each
 * cursor row to a UDTransaction. Writes bind values into a statement and run it inside a database
 * transaction. The deletion adapter built in the constructor supplies the SQL and bindings for
 * delete, while deleteByTgc and insert compile a statement on each call. Every write ends its
 * transaction in a finally block, so a failing statement is rolled back before the exception
 * reaches the suspended caller.
 */
package trippayment;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subedigital.trippayment.data.model.UDTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of PendingTransactionDao, in the shape of the database's other DAO
 * implementations.
 */
public final class PendingTransactionsDaoImpl implements PendingTransactionDao {
  private final RoomDatabase database;

  /**
   * Matches rows by the entity's tgc alone; ttId and data play no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<UDTransaction> deletionAdapter;

  public PendingTransactionsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UDTransaction>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `pendingTransactions` WHERE `tgc` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UDTransaction entity) {
        // A null tgc binds NULL, and since tgc = NULL never matches in SQL, nothing is deleted in
        // that case.
        if (entity.getTgc() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getTgc());
        }
      }
    };
  }

  @Override
  public Object getAll(Continuation<? super List<UDTransaction>> continuation) {
    // The 0 means the query takes no bind arguments; the object comes from Room's query pool and
    // goes back to it in release.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pendingTransactions", 0);
    // false means the read is not wrapped in a transaction; the cancellation signal lets a
    // cancelled coroutine stop the query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        // Columns are found by name, so their order in the table does not matter; a column that is
        // not there throws.
        int ttIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ttId");
        int tgcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tgc");
        int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
        List<UDTransaction> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          // SQL NULL columns stay null in the entity instead of reading as 0.
          result.add(new UDTransaction(
              cursor.isNull(ttIdIndex) ? null : cursor.getInt(ttIdIndex),
              cursor.isNull(tgcIndex) ? null : cursor.getInt(tgcIndex),
              cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex)));
        }
        return result;
      } finally {
        // Runs on success and on failure, so neither the cursor nor the pooled query is left open.
        cursor.close();
        query.release();
      }
    }, continuation);
  }

  @Override
  public Object deleteByTgc(int tgc, Continuation<? super Unit> continuation) {
    // true means Room runs the block on its transaction executor.
    return CoroutinesRoom.execute(database, true, () -> {
      SupportSQLiteStatement statement = database.compileStatement("DELETE FROM pendingTransactions WHERE tgc = ?");
      statement.bindLong(1, tgc);
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Without this mark, endTransaction rolls the deletion back.
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        statement.close();
      }
    }, continuation);
  }

  @Override
  public Object delete(UDTransaction transaction, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      database.beginTransaction();
      try {
        // The adapter binds the entity's tgc into its DELETE statement and runs it.
        deletionAdapter.handle(transaction);
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object insert(UDTransaction transaction, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, () -> {
      // When the new values conflict with an existing row on a unique key, that row is replaced
      // instead of the insert failing.
      SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `pendingTransactions` (`ttId`,`tgc`,`data`) VALUES (?,?,?)");
      // Each nullable field binds either NULL or its value; positions 1 to 3 follow the column
      // list in the statement above.
      if (transaction.getTtId() == null) statement.bindNull(1); else statement.bindLong(1, transaction.getTtId());
      if (transaction.getTgc() == null) statement.bindNull(2); else statement.bindLong(2, transaction.getTgc());
      if (transaction.getData() == null) statement.bindNull(3); else statement.bindString(3, transaction.getData());
      database.beginTransaction();
      try {
        statement.executeInsert();
        database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        database.endTransaction();
        statement.close();
      }
    }, continuation);
  }

  /** No type converters: Room's database asks each DAO for them. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
