/*
 * Inserts a single LineBranchesInfo through the DAO's adapter in its own transaction and returns
 * Unit, committing only when the insert completes.
 */
package app.movements.data;

import androidx.annotation.NonNull;

import com.quadero.subedigital.movements.domain.model.LineBranchesInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLineBranchesInfoCallable implements Callable<Unit> {
  public final LineBranchesDao_Impl dao;

  public final LineBranchesInfo info;

  public InsertLineBranchesInfoCallable(final LineBranchesDao_Impl dao, final LineBranchesInfo info) {
    this.dao = dao;
    this.info = info;
  }

  @Override
  @NonNull
  public final Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertAdapterOfLineBranchesInfo.insert(info);
      // If the insert throws, this line is skipped and endTransaction below discards the write.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
