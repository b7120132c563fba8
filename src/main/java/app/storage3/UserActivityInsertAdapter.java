/*
 * Turns a UserActivity into the six bound values of an INSERT OR REPLACE into UserActivity, for a
 * DAO's batch insert. The bind positions follow the column list in createQuery.
 */
package app.storage3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subecharge.db.model.UserActivity;

public final class UserActivityInsertAdapter extends EntityInsertionAdapter<UserActivity> {
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, UserActivity value) {
        // activityId and amount are primitives and are always bound, while each null text field
        // becomes SQL NULL.
        statement.bindLong(1, value.getActivityId());
        if (value.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getType());
        }
        statement.bindDouble(3, value.getAmount());
        if (value.getDate() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getDate());
        }
        if (value.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getDescription());
        }
        // The nullable Boolean is stored as an integer: true gives 1, false gives 0 and null gives
        // NULL. The DAO's readers decode the same encoding back.
        Boolean expanded = value.isExpanded();
        Integer expandedInt = expanded == null ? null : Integer.valueOf(expanded.booleanValue() ? 1 : 0);
        if (expandedInt == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, expandedInt.intValue());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a uniqueness constraint
        // replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `UserActivity` (`activityId`,`type`,`amount`,`date`,`description`,`isExpanded`) VALUES (?,?,?,?,?,?)";
    }

    public UserActivityInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
