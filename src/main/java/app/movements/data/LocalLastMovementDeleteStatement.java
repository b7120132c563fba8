/*
 * Provides a reusable DELETE that removes every localLastMovements row whose tgc also appears in
 * lastMovements.
 */
package app.movements.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocalLastMovementDeleteStatement extends SharedSQLiteStatement {
  public LocalLastMovementDeleteStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // SQL's IN never matches NULL, so local rows whose tgc is NULL are never deleted by this
    // statement.
    final String _query = "DELETE FROM localLastMovements WHERE tgc IN (select tgc FROM lastMovements)";
    return _query;
  }
}
