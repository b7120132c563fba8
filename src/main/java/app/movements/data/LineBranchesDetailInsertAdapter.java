/*
 * Binds a LineBranchesDetail's seven fields, by position, onto an INSERT OR REPLACE into
 * lineBranchesDetail. A row that clashes with an existing key overwrites it. Every field is
 * null-checked, so any of them can be stored as SQL NULL.
 */
package app.movements.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subedigital.movements.domain.model.LineBranchesDetail;

public final class LineBranchesDetailInsertAdapter extends EntityInsertionAdapter<LineBranchesDetail> {
  public LineBranchesDetailInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The column order sets the bind indexes: branchId at 1 through returnDescription at 7.
    // Changing the list means renumbering bind to match.
    return "INSERT OR REPLACE INTO `lineBranchesDetail` (`branchId`,`branchShortDescription`,`goingDescription`,`lineId`,`lineLongDescription`,`lineType`,`returnDescription`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final LineBranchesDetail entity) {
    // branchId is nullable here too. A null binds SQL NULL instead of throwing.
    if (entity.getBranchId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getBranchId());
    }
    if (entity.getBranchShortDescription() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getBranchShortDescription());
    }
    if (entity.getGoingDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getGoingDescription());
    }
    // lineId is numeric and goes through bindLong. All the other columns apart from branchId are
    // strings bound with bindString.
    if (entity.getLineId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getLineId());
    }
    if (entity.getLineLongDescription() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getLineLongDescription());
    }
    if (entity.getLineType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getLineType());
    }
    if (entity.getReturnDescription() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getReturnDescription());
    }
  }
}
