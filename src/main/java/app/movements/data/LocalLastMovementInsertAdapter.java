/*
 * Maps a LocalLastMovement onto an INSERT OR REPLACE into localLastMovements. It uses the same 18
 * columns, in the same order, as LastMovementInsertAdapter uses for lastMovements. The base
 * adapter runs bind for each entity written, and a row that clashes with an existing key replaces
 * it.
 */
package app.movements.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subedigital.movements.domain.model.LocalLastMovement;

public final class LocalLastMovementInsertAdapter extends EntityInsertionAdapter<LocalLastMovement> {
  public LocalLastMovementInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // Bind index n matches the nth column in this list. For example, fareValue is 14th and
    // lineVersion is 16th.
    return "INSERT OR REPLACE INTO `localLastMovements` (`id`,`cardSerialNumber`,`discountAmount`,`lineDetailDescription`,`lineMasterDescription`,`tgc`,`tpDescription`,`trxDate`,`effectiveAmount`,`discount`,`itgDiscount`,`transactionDescription`,`locationId`,`fareValue`,`lineType`,`lineVersion`,`use`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final LocalLastMovement entity) {
    // id is bound with no null check. Most other columns bind SQL NULL when their getter returns
    // null.
    statement.bindLong(1, entity.getId());
    if (entity.getCardSerialNumber() == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, entity.getCardSerialNumber());
    }
    if (entity.getDiscountAmount() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDiscountAmount());
    }
    if (entity.getLineDetailDescription() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLineDetailDescription());
    }
    if (entity.getLineMasterDescription() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getLineMasterDescription());
    }
    // Unlike LastMovementInsertAdapter, tgc is bound here with no null check. This is the column
    // LocalLastMovementDeleteStatement compares against lastMovements.
    statement.bindLong(6, entity.getTgc());
    if (entity.getTpDescription() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTpDescription());
    }
    if (entity.getTrxDate() == null) {
      statement.bindNull(8);
    } else {
      // trxDate is written as a raw integer. Nothing here converts it to or from a date.
      statement.bindLong(8, entity.getTrxDate());
    }
    if (entity.getEffectiveAmount() == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.getEffectiveAmount());
    }
    if (entity.getDiscount() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getDiscount());
    }
    if (entity.getItgDiscount() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getItgDiscount());
    }
    if (entity.getTransactionDescription() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getTransactionDescription());
    }
    if (entity.getLocationId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getLocationId());
    }
    if (entity.getFareValue() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getFareValue());
    }
    if (entity.getLineType() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getLineType());
    }
    if (entity.getLineVersion() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getLineVersion());
    }
    // A Boolean becomes 1 or 0, and null stays SQL NULL. For example, use = true binds 1 at index
    // 17.
    final Integer _tmp;
    if (entity.getUse() == null) {
      _tmp = null;
    } else {
      _tmp = entity.getUse() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, _tmp);
    }
    // charge follows the same 1/0/NULL mapping at index 18.
    final Integer _tmp_1;
    if (entity.getCharge() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = entity.getCharge() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, _tmp_1);
    }
  }
}
