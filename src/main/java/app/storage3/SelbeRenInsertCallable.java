/*
 * Writes a list of SelbeRen objects through the DAO's insert adapter inside a single transaction,
 * as a Callable for a coroutine executor.
 */
package app.storage3;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SelbeRenInsertCallable implements Callable<Unit> {
    public final SelbeRenDao_Impl dao;
    public final List cards;

    public SelbeRenInsertCallable(SelbeRenDao_Impl dao, List list) {
        this.dao = dao;
        this.cards = list;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction discards the whole
            // batch.
            this.dao.insertAdapter.insert(this.cards);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
