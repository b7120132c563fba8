/*
 * Turns Point objects into INSERT OR REPLACE statements for the Point table, one bound row per
 * entity, used by Room's EntityInsertionAdapter when the DAO inserts a batch.
 */
package app.data.points;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import map.point.Point;

/**
 * Binds a Point to one row of the Point table.
 */
public final class PointInsertAdapter extends EntityInsertionAdapter<Point> {
    public PointInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a unique or primary key
        // replace it instead of failing the batch; the column order here fixes the bind index of
        // each field.
        return "INSERT OR REPLACE INTO `Point` (`EmpresaId`,`Location`,`lat`,`lgn`,`Description`,`Type`,`time`,`provincia`,`localidad`,`BranchType`,`Denunciable`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Point point2) {
        // Each nullable text field is bound as SQL NULL or as its string at the 1-based index of
        // its column, so lat and lgn are stored as text, not numbers.
        Point point3 = point2;
        if (point3.getEmpresaId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, point3.getEmpresaId());
        }
        if (point3.getLocation() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, point3.getLocation());
        }
        if (point3.getLat() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, point3.getLat());
        }
        if (point3.getLgn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, point3.getLgn());
        }
        if (point3.getDescription() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, point3.getDescription());
        }
        // Type has no null branch and is written as an integer.
        supportSQLiteStatement.bindLong(6, (long) point3.getType());
        if (point3.getTime() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, point3.getTime());
        }
        if (point3.getProvincia() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, point3.getProvincia());
        }
        if (point3.getLocalidad() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, point3.getLocalidad());
        }
        if (point3.getBranchType() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, point3.getBranchType());
        }
        // The boolean is stored as 1 or 0, which the DAO reads back as true for any non-zero
        // value.
        supportSQLiteStatement.bindLong(11, point3.getDenunciable() ? 1 : 0);
    }
}
