package app.movements.data;

import androidx.annotation.NonNull;

import com.quadero.subedigital.movements.domain.model.LineBranchesInfo;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list of LineBranchesInfo rows for LineBranchesDao_Impl.insertLineBranchesInfoList.
 */
public final class InsertLineBranchesInfoListCallable implements Callable<Unit> {
  public final LineBranchesDao_Impl dao;

  public final List<LineBranchesInfo> infos;

  public InsertLineBranchesInfoListCallable(final LineBranchesDao_Impl dao,
      final List<LineBranchesInfo> infos) {
    this.dao = dao;
    this.infos = infos;
  }

  @Override
  @NonNull
  public final Unit call() {
    // The whole list commits together: if any row throws, nothing of it is kept.
    dao.__db.beginTransaction();
    try {
      dao.__insertAdapterOfLineBranchesInfo.insert(infos);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
