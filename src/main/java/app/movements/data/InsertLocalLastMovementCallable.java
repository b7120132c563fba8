/*
 * Inserts one LocalLastMovement through the DAO's adapter inside a transaction and returns Unit
 * for Kotlin callers.
 */
package app.movements.data;

import androidx.annotation.NonNull;

import com.quadero.subedigital.movements.domain.model.LocalLastMovement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLocalLastMovementCallable implements Callable<Unit> {
  public final LastMovementDao_Impl dao;

  public final LocalLastMovement movement;

  public InsertLocalLastMovementCallable(final LastMovementDao_Impl dao, final LocalLastMovement movement) {
    this.dao = dao;
    this.movement = movement;
  }

  @Override
  @NonNull
  public final Unit call() {
    dao.__db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so the finally block ends the transaction
      // without committing.
      dao.__insertAdapterOfLocalLastMovement.insert(movement);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
