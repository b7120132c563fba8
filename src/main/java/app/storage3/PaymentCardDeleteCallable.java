/*
 * Removes PaymentCard rows whose cardPaymentTokenId is not in a list of kept ids, as a Callable
 * that a DAO hands to a coroutine executor. call builds one placeholder per id and binds the ids
 * in list order. It then runs the delete inside a transaction on the DAO's database.
 */
package app.storage3;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PaymentCardDeleteCallable implements Callable<Unit> {
    public final PaymentCardDao_Impl dao;
    /**
     * Elements must be non-null Longs: call unboxes each one, so a null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    public final ArrayList tokenIds;

    public PaymentCardDeleteCallable(PaymentCardDao_Impl dao, ArrayList arrayList) {
        this.dao = dao;
        this.tokenIds = arrayList;
    }

    // Deletes every payment card whose token id is not in the given list.
    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PaymentCard WHERE cardPaymentTokenId NOT IN (");
        int _inputSize = this.tokenIds.size();
        // Two ids give "NOT IN (?,?)". An empty list gives "NOT IN ()", which SQLite treats as
        // true for every row, so every card is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.dao.database.compileStatement(_sql);
        int _argIndex = 1;
        Iterator it = this.tokenIds.iterator();
        while (it.hasNext()) {
            Long _item = (Long) it.next();
            _stmt.bindLong(_argIndex, _item.longValue());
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
