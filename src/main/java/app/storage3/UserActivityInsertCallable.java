/*
 * Inserts a list of UserActivity objects through the DAO's insert adapter in one transaction, as a
 * Callable that a coroutine executor runs.
 */
package app.storage3;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserActivityInsertCallable implements Callable<Unit> {
    public final UserActivityDao_Impl dao;
    public final List items;

    public UserActivityInsertCallable(UserActivityDao_Impl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        // The batch is all or nothing: if any row fails, setTransactionSuccessful is skipped and
        // endTransaction rolls back the whole batch.
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
