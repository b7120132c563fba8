/*
 * Implements the point DAO over Room: batch writes run InsertPointsCallable through the shared
 * PointInsertAdapter, and reads build a bounding-box query filtered by type that Room exposes as a
 * Flow. Both paths use the same database, so a committed insert into Point makes the Flow run its
 * query again.
 */
package app.data.points;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quadero.app.common.data.SubeDataBase_Impl;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import map.point.Point;


public final class PointDaoImpl implements PointDao {
    public final SubeDataBase_Impl database;
    public final PointInsertAdapter insertAdapter;

    public PointDaoImpl(SubeDataBase_Impl database) {
        this.database = database;
        this.insertAdapter = new PointInsertAdapter(database);
    }

    @Override
    public final Object insertAll(List list, Continuation loadPointsContinuation) {
        // With the true flag Room runs the callable in its transaction context; the call suspends
        // through the continuation and completes with Unit after the batch commits.
        return CoroutinesRoom.execute(this.database, true, new InsertPointsCallable(this, list), loadPointsContinuation);
    }

    @Override
    public final Flow<List<Point>> observeInBounds(double minLat, double maxLat, double minLng, double maxLng, List<Integer> list) {
        // Four placeholders cover the latitude and longitude ranges, then one follows per
        // requested type; types [2, 5] end the SQL with "type in (?,?)" and bind 2 at index 5 and
        // 5 at index 6.
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM Point WHERE lat between ");
        sb.append("?");
        sb.append(" and ");
        sb.append("?");
        sb.append(" and lgn between ");
        sb.append("?").append(" and ").append("?").append(" and type in (");
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        // The argument count must match the placeholders written, the types plus the four bounds;
        // with an empty type list only the bounds get bound.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(")").toString(), size + 4);
        // Indexes are 1-based in placeholder order, and BETWEEN includes both ends of each range.
        query.bindDouble(1, minLat);
        query.bindDouble(2, maxLat);
        query.bindDouble(3, minLng);
        query.bindDouble(4, maxLng);
        int index = 5;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            query.bindLong(index, (long) ((Number) it.next()).intValue());
            index++;
        }
        Callable<List<Point>> callable = new Callable<List<Point>>() {
            @Override
            public final List<Point> call() {
                // Runs on every Flow evaluation with the same acquired query; the cursor is closed
                // in the finally block even when a column lookup throws.
                Cursor cursor = DBUtil.query(PointDaoImpl.this.database, query, false, null);
                ArrayList<Point> points;
                try {
                    // A column missing from the result throws here, before any row is read.
                    int empresaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EmpresaId");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Location");
                    int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                    int lgnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lgn");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Type");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int provinciaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provincia");
                    int localidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localidad");
                    int branchTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BranchType");
                    int denunciableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Denunciable");
                    points = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String empresaId = cursor.isNull(empresaIdIndex) ? null : cursor.getString(empresaIdIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String lat = cursor.isNull(latIndex) ? null : cursor.getString(latIndex);
                        String lgn = cursor.isNull(lgnIndex) ? null : cursor.getString(lgnIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        // Type and Denunciable skip the null check used for the text columns;
                        // Denunciable is true for any non-zero value, matching the 1 or 0 the
                        // insert adapter writes.
                        int type = cursor.getInt(typeIndex);
                        String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                        String provincia = cursor.isNull(provinciaIndex) ? null : cursor.getString(provinciaIndex);
                        String localidad = cursor.isNull(localidadIndex) ? null : cursor.getString(localidadIndex);
                        String branchType = cursor.isNull(branchTypeIndex) ? null : cursor.getString(branchTypeIndex);
                        boolean denunciable = cursor.getInt(denunciableIndex) != 0;
                        points.add(new Point(empresaId, location, lat, lgn, description, type, time, provincia, localidad, branchType, denunciable));
                    }
                } finally {
                    cursor.close();
                }
                return points;
            }

            @Override
            public final void finalize() {
                // Returns the query to Room's pool only when the callable is collected, because
                // the Flow may run it again on any later change.
                query.release();
            }
        };
        // False runs each read outside a transaction; the table list tells Room which changes
        // trigger a new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"Point"}, callable);
    }
}
