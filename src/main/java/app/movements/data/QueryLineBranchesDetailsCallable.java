/*
 * Runs a prepared RoomSQLiteQuery and turns every row it returns into a LineBranchesDetail. Column
 * positions are looked up by name once, then each row is read field by field into the entity's
 * constructor. The cursor is closed and the query released whether mapping succeeds or throws.
 */
package app.movements.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadero.subedigital.movements.domain.model.LineBranchesDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryLineBranchesDetailsCallable implements Callable<List<LineBranchesDetail>> {
  public final LineBranchesDao_Impl dao;

  public final RoomSQLiteQuery query;

  public QueryLineBranchesDetailsCallable(final LineBranchesDao_Impl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public final List<LineBranchesDetail> call() {
    // The false and null arguments request no in-memory copy of the cursor and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Indexes are resolved once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the query's result lacks any of these seven column names.
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfBranchShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "branchShortDescription");
      final int _cursorIndexOfGoingDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "goingDescription");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineId");
      final int _cursorIndexOfLineLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lineLongDescription");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
      final int _cursorIndexOfReturnDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDescription");
      // The list is presized to the row count. A query with no rows yields an empty list, never
      // null.
      final List<LineBranchesDetail> _result = new ArrayList<LineBranchesDetail>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0 and the loop ends
      // after the last row.
      while(_cursor.moveToNext()) {
        final LineBranchesDetail _item;
        final Integer _tmpBranchId;
        // getInt has no way to report NULL, so the isNull check keeps a missing branchId as null
        // rather than turning it into a number.
        if (_cursor.isNull(_cursorIndexOfBranchId)) {
          _tmpBranchId = null;
        } else {
          _tmpBranchId = _cursor.getInt(_cursorIndexOfBranchId);
        }
        final String _tmpBranchShortDescription;
        if (_cursor.isNull(_cursorIndexOfBranchShortDescription)) {
          _tmpBranchShortDescription = null;
        } else {
          _tmpBranchShortDescription = _cursor.getString(_cursorIndexOfBranchShortDescription);
        }
        final String _tmpGoingDescription;
        if (_cursor.isNull(_cursorIndexOfGoingDescription)) {
          _tmpGoingDescription = null;
        } else {
          _tmpGoingDescription = _cursor.getString(_cursorIndexOfGoingDescription);
        }
        final Integer _tmpLineId;
        if (_cursor.isNull(_cursorIndexOfLineId)) {
          _tmpLineId = null;
        } else {
          // lineId gets the same null guard as branchId. Both are read as int, even though the
          // insert adapter binds them as long.
          _tmpLineId = _cursor.getInt(_cursorIndexOfLineId);
        }
        final String _tmpLineLongDescription;
        if (_cursor.isNull(_cursorIndexOfLineLongDescription)) {
          _tmpLineLongDescription = null;
        } else {
          _tmpLineLongDescription = _cursor.getString(_cursorIndexOfLineLongDescription);
        }
        final String _tmpLineType;
        if (_cursor.isNull(_cursorIndexOfLineType)) {
          _tmpLineType = null;
        } else {
          _tmpLineType = _cursor.getString(_cursorIndexOfLineType);
        }
        final String _tmpReturnDescription;
        if (_cursor.isNull(_cursorIndexOfReturnDescription)) {
          _tmpReturnDescription = null;
        } else {
          _tmpReturnDescription = _cursor.getString(_cursorIndexOfReturnDescription);
        }
        // Arguments are positional, so their order must match LineBranchesDetail's constructor:
        // branchId, short description, going description, lineId, long description, lineType,
        // return description.
        _item = new LineBranchesDetail(_tmpBranchId,_tmpBranchShortDescription,_tmpGoingDescription,_tmpLineId,_tmpLineLongDescription,_tmpLineType,_tmpReturnDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing frees the cursor's resources. release hands the RoomSQLiteQuery back to Room's
      // pool, so the query object is not used after this.
      _cursor.close();
      query.release();
    }
  }
}
