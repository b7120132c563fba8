/*
 * Ties the SelbeRen table to Room. insert and deleteNotIn wrap a callable that runs its SQL in a
 * transaction and pass it, with the caller's continuation, to CoroutinesRoom. getThirdPartyCards
 * queries the table and maps the rows itself. The database and insert adapter are created once per
 * instance and reach the callables through public fields.
 */
package app.storage3;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import com.quadero.app.common.data.SubeDataBase_Impl;
import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed access to SelbeRen rows. Writes go through coroutine callables, while the read below
 * blocks the calling thread.
 */
public final class SelbeRenDao_Impl implements SelbeRenDao {
    public final SubeDataBase_Impl database;
    public final SelbeRenInsertAdapter insertAdapter;

    public SelbeRenDao_Impl(SubeDataBase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new SelbeRenInsertAdapter(__db);
    }

    @Override
    public Object insert(List list, Continuation syncCardsContinuation) {
        // The callable keeps the caller's list rather than a copy, so the list must stay unchanged
        // until the operation completes. The true flag selects Room's transaction dispatcher.
        return CoroutinesRoom.execute(this.database, true, new SelbeRenInsertCallable(this, list), syncCardsContinuation);
    }

    @Override
    public Object deleteNotIn(List list, Continuation syncCardsContinuation) {
        // The ids are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the delete.
        return CoroutinesRoom.execute(this.database, true, new SelbeRenDeleteCallable(this, new ArrayList(list)), syncCardsContinuation);
    }

    @Override
    public ArrayList<SelbeRen> getThirdPartyCards() {
        // Rows whose cardType is NULL are also left out, because NULL NOT IN (...) evaluates to
        // NULL rather than true.
        String _sql = "SELECT * FROM SelbeRen WHERE cardType NOT IN ('TARJETA_FISICA_PROPIA', 'TARJETA_DIGITAL_PROPIA')";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check that this blocking read is not made from a coroutine context inherited from
        // a suspending transaction; in that case it throws IllegalStateException.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name once, so the table's column order does not matter, and a
            // missing column throws IllegalArgumentException.
            int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            int _cursorIndexOfCodeCardDesign = CursorUtil.getColumnIndexOrThrow(_cursor, "codeCardDesign");
            int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
            int _cursorIndexOfExternalCardSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "externalCardSerialNumber");
            ArrayList<SelbeRen> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpAlias = null;
                if (!_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                int _tmpCodeCardDesign = _cursor.getInt(_cursorIndexOfCodeCardDesign);
                String _tmpCardType = null;
                if (!_cursor.isNull(_cursorIndexOfCardType)) {
                    _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
                }
                String _tmpExternalCardSerialNumber = null;
                if (!_cursor.isNull(_cursorIndexOfExternalCardSerialNumber)) {
                    _tmpExternalCardSerialNumber = _cursor.getString(_cursorIndexOfExternalCardSerialNumber);
                }
                _result.add(new SelbeRen(_tmpAlias, _tmpCodeCardDesign, _tmpCardType, _tmpExternalCardSerialNumber));
            }
            return _result;
        } finally {
            // Both steps run even if mapping throws. After release the statement belongs to Room's
            // shared pool and must not be used.
            _cursor.close();
            _statement.release();
        }
    }
}
