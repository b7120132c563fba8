/*
 * Writes a LineBranchesInfo as a two-column row of version and sizeLinesArray into
 * lineBranchesInfo. A row that conflicts with an existing key replaces it.
 */
package app.movements.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subedigital.movements.domain.model.LineBranchesInfo;

public final class LineBranchesInfoInsertAdapter extends EntityInsertionAdapter<LineBranchesInfo> {
  public LineBranchesInfoInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `lineBranchesInfo` (`version`,`sizeLinesArray`) VALUES (?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final LineBranchesInfo entity) {
    // Neither value is null-checked, unlike the other adapters. version fills placeholder 1 and
    // sizeLinesArray fills placeholder 2.
    statement.bindLong(1, entity.getVersion());
    statement.bindLong(2, entity.getSizeLinesArray());
  }
}
