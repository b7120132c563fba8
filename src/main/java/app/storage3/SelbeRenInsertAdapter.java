/*
 * Supplies the SQL and the per-row binding that EntityInsertionAdapter.insert uses to write
 * SelbeRen objects.
 */
package app.storage3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subecharge.api.mobile_exchange.model.SelbeRen;

/**
 * Binds a SelbeRen to the INSERT OR REPLACE below. Positions 1 to 4 follow the column list in
 * createQuery, and null strings become SQL NULL.
 */
public final class SelbeRenInsertAdapter extends EntityInsertionAdapter<SelbeRen> {
    /**
     * Called once per element on one statement shared across the batch, so every position is bound
     * again for each row.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, SelbeRen value) {
        if (value.getAlias() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getAlias());
        }
        // codeCardDesign is a primitive int widened to long and always bound, so this column never
        // receives NULL from here.
        statement.bindLong(2, value.getCodeCardDesign());
        if (value.getCardType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCardType());
        }
        if (value.getExternalCardSerialNumber() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getExternalCardSerialNumber());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `SelbeRen` (`alias`,`codeCardDesign`,`cardType`,`externalCardSerialNumber`) VALUES (?,?,?,?)";
    }

    public SelbeRenInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
