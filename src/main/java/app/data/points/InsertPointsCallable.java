/*
 * Inserts a batch of points in one database transaction, serving as the body that
 * PointDaoImpl.insertAll hands to Room's coroutine executor.
 */
package app.data.points;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertPointsCallable implements Callable<Unit> {
    public final List entities;
    public final PointDaoImpl dao;

    public InsertPointsCallable(PointDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit call() {
        PointDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            dao.insertAdapter.insert((Iterable) this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when the insert throws, and without the success mark set above the whole
            // batch rolls back.
            roomDatabase.endTransaction();
        }
    }
}
