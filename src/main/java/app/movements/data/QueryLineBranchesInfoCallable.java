/*
 * Runs a query and builds one LineBranchesInfo from its first row, or returns null when the result
 * is empty. Any further rows are ignored. The cursor and query are always closed and released in
 * finally.
 */
package app.movements.data;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadero.subedigital.movements.domain.model.LineBranchesInfo;

import java.util.concurrent.Callable;

public final class QueryLineBranchesInfoCallable implements Callable<LineBranchesInfo> {
  public final LineBranchesDao_Impl dao;

  public final RoomSQLiteQuery query;

  public QueryLineBranchesInfoCallable(final LineBranchesDao_Impl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public final LineBranchesInfo call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSizeLinesArray = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeLinesArray");
      final LineBranchesInfo _result;
      // moveToFirst returns false on an empty result, which makes the method return null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpVersion;
        // Both columns are read without null checks. A NULL would come back as whatever value the
        // cursor yields, since getLong and getInt cannot represent NULL.
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmpSizeLinesArray;
        _tmpSizeLinesArray = _cursor.getInt(_cursorIndexOfSizeLinesArray);
        _result = new LineBranchesInfo(_tmpVersion,_tmpSizeLinesArray);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's pool after the cursor closes, even if reading fails.
      query.release();
    }
  }
}
