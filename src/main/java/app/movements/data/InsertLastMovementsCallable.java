/*
 * Stores a whole list of LastMovement rows through the DAO's insertion adapter in one transaction,
 * so either every row in the list is written or, if an insert throws, none are.
 */
package app.movements.data;

import androidx.annotation.NonNull;

import com.quadero.subedigital.movements.domain.model.LastMovement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLastMovementsCallable implements Callable<Unit> {
  public final LastMovementDao_Impl dao;

  public final List<LastMovement> movements;

  public InsertLastMovementsCallable(
      final LastMovementDao_Impl dao, final List<LastMovement> movements) {
    this.dao = dao;
    this.movements = movements;
  }

  @Override
  @NonNull
  public final Unit call() {
    dao.__db.beginTransaction();
    try {
      // An empty list opens and commits a transaction that writes nothing.
      dao.__insertAdapterOfLastMovement.insert(movements);
      // Skipping this mark would make endTransaction roll back every insert of the batch.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
