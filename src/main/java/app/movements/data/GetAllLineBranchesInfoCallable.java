package app.movements.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadero.subedigital.movements.domain.model.LineBranchesInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a LineBranchesInfo, for
 * LineBranchesDao_Impl.getAllLineBranchesInfo. No rows gives an empty list, never null.
 */
public final class GetAllLineBranchesInfoCallable implements Callable<List<LineBranchesInfo>> {
  public final LineBranchesDao_Impl dao;

  public final RoomSQLiteQuery query;

  public GetAllLineBranchesInfoCallable(final LineBranchesDao_Impl dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public final List<LineBranchesInfo> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSizeLinesArray = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeLinesArray");
      final List<LineBranchesInfo> _result = new ArrayList<LineBranchesInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Both columns are non-null in the entity, so they are read without isNull checks.
        final long _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final int _tmpSizeLinesArray = _cursor.getInt(_cursorIndexOfSizeLinesArray);
        _result.add(new LineBranchesInfo(_tmpVersion, _tmpSizeLinesArray));
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
