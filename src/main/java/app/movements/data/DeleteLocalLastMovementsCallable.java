/*
 * Runs the DAO's shared delete statement inside one database transaction and returns Kotlin's
 * Unit, so the delete can be handed to anything that executes a Callable.
 */
package app.movements.data;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteLocalLastMovementsCallable implements Callable<Unit> {
  public final LastMovementDao_Impl dao;

  public DeleteLocalLastMovementsCallable(final LastMovementDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public final Unit call() {
    // The statement is borrowed from the adapter and handed back in the finally block after the
    // transaction ends, so it is returned whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = dao.__deletionAdapterOfLocalLastMovement.acquire();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__deletionAdapterOfLocalLastMovement.release(_stmt);
    }
  }
}
