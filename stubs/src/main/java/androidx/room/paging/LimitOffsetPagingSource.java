/*
 * Stand-in for room-paging's LimitOffsetPagingSource, which the registry serves only at Room 2.8 (the app's generated
 * DAOs are Room 2.6). It pages a Room query with LIMIT and OFFSET and invalidates itself when its tables change.
 */
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Pages a Room query by counting its rows and then reading one LIMIT/OFFSET page, both inside one
 * transaction, and invalidates itself through a weak invalidation-tracker observer on the given
 * tables.
 */
public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
  private final RoomSQLiteQuery sourceQuery;
  private final RoomDatabase db;
  private final InvalidationTracker.Observer observer;

  protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
    this.sourceQuery = sourceQuery;
    this.db = db;
    this.observer = new InvalidationTracker.Observer(tables) {
      @Override
      public void onInvalidated(Set<String> changed) {
        invalidate();
      }
    };
    db.getInvalidationTracker().addWeakObserver(observer);
  }

  protected abstract List<Value> convertRows(Cursor cursor);

  @Override
  public boolean getJumpingSupported() {
    return true;
  }

  @Override
  public Integer getRefreshKey(PagingState<Integer, Value> state) {
    Integer anchor = state.getAnchorPosition();
    return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
  }

  @Override
  public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> continuation) {
    // As room-paging does: the page is read on the database's query executor, not on the collecting (often main) thread.
    return BuildersKt.withContext(ExecutorsKt.from(db.getQueryExecutor()), (scope, cont) -> read(params), continuation);
  }

  private LoadResult<Integer, Value> read(LoadParams<Integer> params) {
    int offset = params.getKey() == null ? 0 : params.getKey();
    int limit = params.getLoadSize();
    int args = sourceQuery.getArgCount();
    db.beginTransaction();
    try {
      RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", args);
      countQuery.copyArgumentsFrom(sourceQuery);
      int count;
      try (Cursor cursor = DBUtil.query(db, countQuery, false, null)) {
        count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
        countQuery.release();
      }
      RoomSQLiteQuery pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", args + 2);
      pageQuery.copyArgumentsFrom(sourceQuery);
      pageQuery.bindLong(args + 1, limit);
      pageQuery.bindLong(args + 2, offset);
      List<Value> rows;
      try (Cursor cursor = DBUtil.query(db, pageQuery, false, null)) {
        rows = convertRows(cursor);
      } finally {
        pageQuery.release();
      }
      db.setTransactionSuccessful();
      if (getInvalid()) {
        return new LoadResult.Invalid<Integer, Value>();
      }
      int end = offset + rows.size();
      return new LoadResult.Page<Integer, Value>(rows,
          offset > 0 ? Math.max(0, offset - limit) : null,
          end < count ? end : null,
          offset, Math.max(0, count - end));
    } finally {
      db.endTransaction();
    }
  }
}
