/*
 * Maps a PaymentCard onto an INSERT OR REPLACE into the PaymentCard table, for use by a DAO's
 * batch insert.
 */
package app.storage3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard;

public final class PaymentCardInsertAdapter extends EntityInsertionAdapter<PaymentCard> {
    /**
     * Positions 1 to 5 must match the column order in createQuery. Each null string becomes SQL
     * NULL, while cardPaymentTokenId at position 3 is a primitive and is always bound as a long.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, PaymentCard value) {
        if (value.getPan() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getPan());
        }
        if (value.getStatus() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getStatus());
        }
        statement.bindLong(3, value.getCardPaymentTokenId());
        if (value.getCardPaymentBrand() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getCardPaymentBrand());
        }
        if (value.getCardPaymentType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getCardPaymentType());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a uniqueness constraint
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `PaymentCard` (`pan`,`status`,`cardPaymentTokenId`,`cardPaymentBrand`,`cardPaymentType`) VALUES (?,?,?,?,?)";
    }

    public PaymentCardInsertAdapter(RoomDatabase __db) {
        super(__db);
    }
}
