/*
 * Removes SelbeRen rows whose externalCardSerialNumber is not in a list of kept serial numbers, as
 * a Callable for a coroutine executor. The statement gets one placeholder per entry, is bound in
 * list order and runs inside a transaction.
 */
package app.storage3;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SelbeRenDeleteCallable implements Callable<Unit> {
    public final SelbeRenDao_Impl dao;
    /**
     * Elements are cast to String, and null entries are accepted and bound as SQL NULL.
     */
    public final ArrayList serialNumbers;

    public SelbeRenDeleteCallable(SelbeRenDao_Impl dao, ArrayList arrayList) {
        this.dao = dao;
        this.serialNumbers = arrayList;
    }

    // Deletes every card whose external serial number is not in the given list.
    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM SelbeRen WHERE externalCardSerialNumber NOT IN (");
        int _inputSize = this.serialNumbers.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.dao.database.compileStatement(_sql);
        int _argIndex = 1;
        Iterator it = this.serialNumbers.iterator();
        while (it.hasNext()) {
            String _item = (String) it.next();
            // A NULL entry changes the result: x NOT IN ('a', NULL) is false when x is 'a' and
            // NULL otherwise, so nothing is deleted. Rows with a NULL serial number likewise
            // survive any non-empty list.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            _stmt.close();
        }
    }
}
