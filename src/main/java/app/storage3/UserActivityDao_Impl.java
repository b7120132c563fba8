/*
 * Stores and reads UserActivity rows with Room. The two writes wrap their SQL in a Callable that
 * opens its own transaction and pass it, with the caller's continuation, to CoroutinesRoom. The
 * four reads run on the calling thread and query with a bound statement. Each read turns every row
 * into a UserActivity through the same column mapping. The database and insert adapter are created
 * once in the constructor and are shared with UserActivityInsertCallable through public fields.
 */
package app.storage3;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.app.common.data.SubeDataBase_Impl;
import com.quadero.subecharge.db.model.UserActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class UserActivityDao_Impl implements UserActivityDao {
    /**
     * The one database handle used by every method here and, through this public field, by
     * UserActivityInsertCallable.
     */
    public final SubeDataBase_Impl database;
    public final UserActivityInsertAdapter insertAdapter;

    public UserActivityDao_Impl(SubeDataBase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new UserActivityInsertAdapter(__db);
    }

    @Override
    public Object insert(List list, Continuation activitiesResponseContinuation) {
        // The true flag selects Room's transaction dispatcher. The returned Object follows the
        // Kotlin suspend convention: either the finished Unit or the suspension marker.
        return CoroutinesRoom.execute(this.database, true, new UserActivityInsertCallable(this, list), activitiesResponseContinuation);
    }

    @Override
    public Object deleteNotIn(List<Long> activityIds, Continuation<? super Unit> continuation) {
        // One placeholder per id, bound from position 1 in list order, then the delete inside a
        // transaction that rolls back if executeUpdateDelete throws.
        return CoroutinesRoom.execute(this.database, true, () -> {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM UserActivity WHERE activityId NOT IN (");
            // An empty list yields "NOT IN ()", which SQLite treats as true for every row, so all
            // activities are deleted. The ids are not copied, so the list must stay unchanged
            // until the lambda runs.
            StringUtil.appendPlaceholders(_stringBuilder, activityIds.size());
            _stringBuilder.append(")");
            SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
            int _argIndex = 1;
            for (Long _item : activityIds) {
                // Each Long is unboxed, so a null id throws NullPointerException before the
                // transaction starts.
                _stmt.bindLong(_argIndex++, _item);
            }
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public ArrayList<UserActivity> getActivitiesSinceLimited(int limit, String since) {
        // "? >= date" keeps rows whose date is at most since. For example, with since "m", stored
        // dates "a" and "m" match and "z" does not, and the matches come back as "m" then "a".
        String _sql = "SELECT * FROM UserActivity WHERE ? >= date ORDER BY date DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null since is bound as NULL, and NULL >= date is never true, so the result is then
        // empty. Rows with a NULL date never match either.
        if (since == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, since);
        }
        // The int widens to long for binding. In SQLite a negative LIMIT means no upper bound, and
        // 0 returns an empty list.
        long _tmp = limit;
        _statement.bindLong(2, _tmp);
        // Room's check that this blocking read is not made from a coroutine context inherited from
        // a suspending transaction; in that case it throws IllegalStateException.
        this.database.assertNotSuspendingTransaction();
        // False and null ask for no copy of the cursor and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name once per query, so the table's column order does not
            // matter, and a missing column throws IllegalArgumentException.
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
            // Presized to getCount(), so the list does not grow while rows are added.
            ArrayList<UserActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // activityId and amount are read as primitives with no null check, unlike the
                // nullable text columns.
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                String _tmpType = null;
                if (!_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                String _tmpDate = null;
                if (!_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                String _tmpDescription = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // isExpanded is stored as an integer: NULL gives null, 0 gives false and any other
                // value gives true, so a stored 2 reads back as true.
                Integer _tmp2 = null;
                if (!_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsExpanded));
                }
                Boolean _tmpIsExpanded = _tmp2 == null ? null : Boolean.valueOf(_tmp2.intValue() != 0);
                _result.add(new UserActivity(_tmpActivityId, _tmpType, _tmpAmount, _tmpDate, _tmpDescription, _tmpIsExpanded));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<UserActivity> getLatestActivities(int limit) {
        // SQLite ranks NULL below every other value, so rows with a NULL date come last in this
        // descending order, and only the first limit rows are kept.
        String _sql = "SELECT * FROM UserActivity ORDER BY date DESC LIMIT ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As in getActivitiesSinceLimited, a negative limit removes the bound and 0 yields an
        // empty list.
        long _tmp = limit;
        _statement.bindLong(1, _tmp);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
            // This row mapping matches the other three readers column for column, so a change to
            // the UserActivity columns must be made in all four.
            ArrayList<UserActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                String _tmpType = null;
                if (!_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                String _tmpDate = null;
                if (!_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                String _tmpDescription = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                Integer _tmp2 = null;
                if (!_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsExpanded));
                }
                // Same rule for isExpanded: null stays null, 0 becomes false and any other value
                // becomes true.
                Boolean _tmpIsExpanded = null;
                if (_tmp2 != null) {
                    _tmpIsExpanded = Boolean.valueOf(_tmp2.intValue() != 0);
                }
                _result.add(new UserActivity(_tmpActivityId, _tmpType, _tmpAmount, _tmpDate, _tmpDescription, _tmpIsExpanded));
            }
            return _result;
        } finally {
            // Both steps run even when mapping throws. After release the statement belongs to
            // Room's shared pool and must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<UserActivity> getAllActivities() {
        // With no filter and no limit, every row is loaded into memory at once, with the latest
        // date first.
        String _sql = "SELECT * FROM UserActivity ORDER BY date DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
            ArrayList<UserActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                String _tmpType = null;
                if (!_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                String _tmpDate = null;
                if (!_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                String _tmpDescription = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                Integer _tmp = null;
                if (!_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsExpanded));
                }
                Boolean _tmpIsExpanded = null;
                if (_tmp != null) {
                    _tmpIsExpanded = Boolean.valueOf(_tmp.intValue() != 0);
                }
                _result.add(new UserActivity(_tmpActivityId, _tmpType, _tmpAmount, _tmpDate, _tmpDescription, _tmpIsExpanded));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<UserActivity> getActivitiesSince(String since) {
        // Same filter as getActivitiesSinceLimited without the LIMIT, so every row dated at or
        // before since is returned, and none are returned for a null since.
        String _sql = "SELECT * FROM UserActivity WHERE ? >= date ORDER BY date DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (since == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, since);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
            ArrayList<UserActivity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
                String _tmpType = null;
                if (!_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                double _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                String _tmpDate = null;
                if (!_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                String _tmpDescription = null;
                if (!_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                Integer _tmp = null;
                if (!_cursor.isNull(_cursorIndexOfIsExpanded)) {
                    _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfIsExpanded));
                }
                Boolean _tmpIsExpanded = null;
                if (_tmp != null) {
                    _tmpIsExpanded = Boolean.valueOf(_tmp.intValue() != 0);
                }
                _result.add(new UserActivity(_tmpActivityId, _tmpType, _tmpAmount, _tmpDate, _tmpDescription, _tmpIsExpanded));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
