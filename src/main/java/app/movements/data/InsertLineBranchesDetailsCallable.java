/*
 * Writes a list of LineBranchesDetail rows through the DAO's insertion adapter inside one
 * transaction and returns Unit; a failure part way through rolls back the rows already written in
 * this call.
 */
package app.movements.data;

import androidx.annotation.NonNull;

import com.quadero.subedigital.movements.domain.model.LineBranchesDetail;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLineBranchesDetailsCallable implements Callable<Unit> {
  public final LineBranchesDao_Impl dao;

  public final List<LineBranchesDetail> details;

  public InsertLineBranchesDetailsCallable(final LineBranchesDao_Impl dao,
      final List<LineBranchesDetail> details) {
    this.dao = dao;
    this.details = details;
  }

  @Override
  @NonNull
  public final Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__insertAdapterOfLineBranchesDetail.insert(details);
      // Only reached when the insert did not throw; endTransaction in finally then commits,
      // otherwise it rolls back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
