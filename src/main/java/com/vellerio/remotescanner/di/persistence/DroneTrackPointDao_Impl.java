/*
 * Saves and reads drone track points in the SQLite table DroneTrackPoint through Room, as the
 * implementation of DroneTrackPointDao. The constructor builds two statement adapters. They
 * flatten a point into 22 columns, turning the transport type into an integer and the model,
 * operator, device and extensions objects into JSON text through converter instances held in
 * fields. The read methods map each result row back into a DroneTrackPoint through the same
 * converters. Suspending writes run inside a database transaction via CoroutinesRoom. The
 * list-returning reads block the calling thread, and the Flow reads run their query again whenever
 * Room reports a change to the table.
 */
package com.vellerio.remotescanner.di.persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellerio.remotescanner.di.persistence.converters.DeviceInfoConverter;
import com.vellerio.remotescanner.di.persistence.converters.DroneModelInfoConverter;
import com.vellerio.remotescanner.di.persistence.converters.ExtensionsConverter;
import com.vellerio.remotescanner.di.persistence.converters.OperatorInfoConverter;
import com.vellerio.remotescanner.di.persistence.converters.TransportTypeConverters;
import com.vellerio.remotescanner.di.persistence.drone.DeviceInfo;
import com.vellerio.remotescanner.di.persistence.drone.DroneModelInfo;
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint;
import com.vellerio.remotescanner.di.persistence.drone.Extensions;
import com.vellerio.remotescanner.di.persistence.drone.OperatorInfo;
import com.vellerio.remotescanner.vo.TransportType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DroneTrackPointDao_Impl implements DroneTrackPointDao {
    /**
     * Database that every statement, transaction and query in this class runs against. The
     * adapters are handed it too, so they can compile and reuse their statements on it.
     */
    private final RoomDatabase __db;
    /**
     * Binds one point into the 22-column INSERT OR REPLACE. Only the two insert methods use it,
     * and both call it inside a transaction they open themselves.
     */
    private final EntityInsertionAdapter<DroneTrackPoint> __insertionAdapterOfDroneTrackPoint;
    /**
     * Binds one point into the UPDATE OR REPLACE that selects its row by id. Only the two update
     * methods use it, each inside its own transaction.
     */
    private final EntityDeletionOrUpdateAdapter<DroneTrackPoint> __updateAdapterOfDroneTrackPoint;
    /**
     * The five converters are created once per DAO object and reached from the anonymous adapters
     * and callables through DroneTrackPointDao_Impl.this. Each object-typed column passes through
     * its converter when written and again when read. A change to a converter's format therefore
     * changes how rows already stored are read back.
     */
    private final TransportTypeConverters __transportTypeConverters = new TransportTypeConverters();
    private final DroneModelInfoConverter __droneModelInfoConverter = new DroneModelInfoConverter();
    private final OperatorInfoConverter __operatorInfoConverter = new OperatorInfoConverter();
    private final DeviceInfoConverter __deviceInfoConverter = new DeviceInfoConverter();
    private final ExtensionsConverter __extensionsConverter = new ExtensionsConverter();

    /**
     * Builds both adapters up front from the same database. They hold only their SQL text and
     * binding logic here; statements are compiled against the database when an adapter is first
     * used.
     */
    public DroneTrackPointDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDroneTrackPoint = new EntityInsertionAdapter<DroneTrackPoint>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The column list and the 22 placeholders are positional: placeholder n receives
                // whatever bind() passes for index n. Adding or reordering a column means changing
                // this text, every bind index below and the update adapter together. OR REPLACE
                // means a clash on a uniqueness constraint, such as an id already stored, deletes
                // the old row and writes this one in its place instead of failing the insert.
                return "INSERT OR REPLACE INTO `DroneTrackPoint` (`id`,`trackId`,`trackPointId`,`scannerType`,`transportType`,`uavNum`,`lng`,`lat`,`pressureHeight`,`height`,`geoHeight`,`speed`,`direction`,`droneModelInfo`,`operatorInfo`,`deviceInfo`,`extensions`,`scanTimeStamp`,`scanDate`,`createTimeStamp`,`createDate`,`uploadedServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 22 in column order. Each boxed or String value that may be
            // null gets an explicit NULL branch: unboxing a null Long for bindLong would throw a
            // NullPointerException before anything reached the database. The primitive scanner
            // type and the boolean upload flag have no null case and are always written.
            @Override
            protected void bind(SupportSQLiteStatement statement, DroneTrackPoint droneTrackPoint) {
                // A null id is written as NULL, leaving the key to the table's own rules.
                // insertTrackPoint then returns whatever row id the database reports for the
                // written row.
                if (droneTrackPoint.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, droneTrackPoint.getId());
                }
                // trackId links the point to its track, and the per-track pending query compares
                // it with =. A point stored with a null trackId is therefore never returned by
                // getNeedUploadServerPoints(long), whatever its upload flag.
                if (droneTrackPoint.getTrackId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, droneTrackPoint.getTrackId());
                }
                if (droneTrackPoint.getTrackPointId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, droneTrackPoint.getTrackPointId());
                }
                // Scanner type is a primitive int, so it has no null branch. The read loops
                // likewise take it with getInt and no isNull check.
                statement.bindLong(4, droneTrackPoint.getScannerType());
                // Transport type is stored as the number the converter produces and is turned back
                // by toTransportType when read. Both directions must agree for a point to come
                // back with the same transport type.
                statement.bindLong(5, DroneTrackPointDao_Impl.this.__transportTypeConverters.fromTransportType(droneTrackPoint.getTransportType()));
                // uavNum is the column the date-range reads match with =. A point stored with a
                // null uavNum is never returned by getTrackPointsByDate or
                // getDroneHistoryTrackPoints.
                if (droneTrackPoint.getUavNum() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, droneTrackPoint.getUavNum());
                }
                // Longitude, latitude, the three heights, speed and direction are bound with
                // bindString as the text the point already holds. No parsing, formatting or
                // rounding happens in this class, and the reads hand the same text back.
                if (droneTrackPoint.getLng() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, droneTrackPoint.getLng());
                }
                if (droneTrackPoint.getLat() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, droneTrackPoint.getLat());
                }
                if (droneTrackPoint.getPressureHeight() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, droneTrackPoint.getPressureHeight());
                }
                if (droneTrackPoint.getHeight() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, droneTrackPoint.getHeight());
                }
                if (droneTrackPoint.getGeoHeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, droneTrackPoint.getGeoHeight());
                }
                if (droneTrackPoint.getSpeed() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, droneTrackPoint.getSpeed());
                }
                if (droneTrackPoint.getDirection() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, droneTrackPoint.getDirection());
                }
                // The four object-typed columns hold the JSON text from their converters. The
                // converter's result, not the field, is checked for null, so a toJson result of
                // null becomes SQL NULL instead of going to bindString.
                String _tmp = DroneTrackPointDao_Impl.this.__droneModelInfoConverter.toJson(droneTrackPoint.getDroneModelInfo());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }
                String _tmp_1 = DroneTrackPointDao_Impl.this.__operatorInfoConverter.toJson(droneTrackPoint.getOperatorInfo());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                String _tmp_2 = DroneTrackPointDao_Impl.this.__deviceInfoConverter.toJson(droneTrackPoint.getDeviceInfo());
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_2);
                }
                String _tmp_3 = DroneTrackPointDao_Impl.this.__extensionsConverter.toJson(droneTrackPoint.getExtensions());
                if (_tmp_3 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_3);
                }
                // The scan and create timestamps are nullable Longs bound as integers, each with
                // its date string beside it. createTimeStamp is the column every read sorts on and
                // the range reads filter on. A point stored with a null createTimeStamp never
                // satisfies BETWEEN, and under ascending order SQLite places it ahead of every
                // stamped point.
                if (droneTrackPoint.getScanTimeStamp() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, droneTrackPoint.getScanTimeStamp());
                }
                if (droneTrackPoint.getScanDate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, droneTrackPoint.getScanDate());
                }
                if (droneTrackPoint.getCreateTimeStamp() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, droneTrackPoint.getCreateTimeStamp());
                }
                if (droneTrackPoint.getCreateDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, droneTrackPoint.getCreateDate());
                }
                // The upload flag is stored as 1 for true and 0 for false, never NULL. The
                // pending-upload queries select rows where it is not 1, so a point written with
                // false keeps showing up in them until it is saved again with true.
                statement.bindLong(22, droneTrackPoint.getUploadedServer() ? 1 : 0);
            }
        };
        // Update adapter: binds the same 22 values as the insertion adapter, then the id a second
        // time for the WHERE clause.
        this.__updateAdapterOfDroneTrackPoint = new EntityDeletionOrUpdateAdapter<DroneTrackPoint>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 22 overwrite every column, including id with its own value,
                // and placeholder 23 picks the row. OR REPLACE applies when the new values clash
                // with a uniqueness constraint on another row: that row is deleted instead of the
                // update being aborted.
                return "UPDATE OR REPLACE `DroneTrackPoint` SET `id` = ?,`trackId` = ?,`trackPointId` = ?,`scannerType` = ?,`transportType` = ?,`uavNum` = ?,`lng` = ?,`lat` = ?,`pressureHeight` = ?,`height` = ?,`geoHeight` = ?,`speed` = ?,`direction` = ?,`droneModelInfo` = ?,`operatorInfo` = ?,`deviceInfo` = ?,`extensions` = ?,`scanTimeStamp` = ?,`scanDate` = ?,`createTimeStamp` = ?,`createDate` = ?,`uploadedServer` = ? WHERE `id` = ?";
            }

            // Indices 1 to 22 bind exactly as in the insertion adapter and must stay in step with
            // it and with the SET list above; only index 23 is extra.
            @Override
            protected void bind(SupportSQLiteStatement statement, DroneTrackPoint droneTrackPoint) {
                if (droneTrackPoint.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, droneTrackPoint.getId());
                }
                if (droneTrackPoint.getTrackId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, droneTrackPoint.getTrackId());
                }
                if (droneTrackPoint.getTrackPointId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, droneTrackPoint.getTrackPointId());
                }
                statement.bindLong(4, droneTrackPoint.getScannerType());
                statement.bindLong(5, DroneTrackPointDao_Impl.this.__transportTypeConverters.fromTransportType(droneTrackPoint.getTransportType()));
                if (droneTrackPoint.getUavNum() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, droneTrackPoint.getUavNum());
                }
                if (droneTrackPoint.getLng() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, droneTrackPoint.getLng());
                }
                if (droneTrackPoint.getLat() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, droneTrackPoint.getLat());
                }
                if (droneTrackPoint.getPressureHeight() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, droneTrackPoint.getPressureHeight());
                }
                if (droneTrackPoint.getHeight() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, droneTrackPoint.getHeight());
                }
                if (droneTrackPoint.getGeoHeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, droneTrackPoint.getGeoHeight());
                }
                if (droneTrackPoint.getSpeed() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, droneTrackPoint.getSpeed());
                }
                if (droneTrackPoint.getDirection() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, droneTrackPoint.getDirection());
                }
                String _tmp = DroneTrackPointDao_Impl.this.__droneModelInfoConverter.toJson(droneTrackPoint.getDroneModelInfo());
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmp);
                }
                String _tmp_1 = DroneTrackPointDao_Impl.this.__operatorInfoConverter.toJson(droneTrackPoint.getOperatorInfo());
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                String _tmp_2 = DroneTrackPointDao_Impl.this.__deviceInfoConverter.toJson(droneTrackPoint.getDeviceInfo());
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_2);
                }
                String _tmp_3 = DroneTrackPointDao_Impl.this.__extensionsConverter.toJson(droneTrackPoint.getExtensions());
                if (_tmp_3 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_3);
                }
                if (droneTrackPoint.getScanTimeStamp() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, droneTrackPoint.getScanTimeStamp());
                }
                if (droneTrackPoint.getScanDate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, droneTrackPoint.getScanDate());
                }
                if (droneTrackPoint.getCreateTimeStamp() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, droneTrackPoint.getCreateTimeStamp());
                }
                if (droneTrackPoint.getCreateDate() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, droneTrackPoint.getCreateDate());
                }
                statement.bindLong(22, droneTrackPoint.getUploadedServer() ? 1 : 0);
                // Index 23 feeds WHERE `id` = ?. A point with a null id binds NULL here, and since
                // = never matches NULL in SQL, updating such a point changes no row and raises no
                // error.
                if (droneTrackPoint.getId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, droneTrackPoint.getId());
                }
            }
        };
    }

    /**
     * Inserts one point and resumes the caller with its row id. Passing true to
     * CoroutinesRoom.execute runs the callable on Room's transaction executor rather than the
     * caller's thread. The body then opens its own transaction around the single insert.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Object insertTrackPoint(final DroneTrackPoint point, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                // beginTransaction is paired with the endTransaction in finally. Only if
                // setTransactionSuccessful has run before that point does the insert commit. An
                // exception from the adapter skips it, so endTransaction rolls the write back and
                // the exception reaches the caller.
                DroneTrackPointDao_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId executes the bound statement once and returns the row id
                    // the database reports for it. The value is boxed into a Long because the
                    // continuation resumes with an object.
                    long _result = DroneTrackPointDao_Impl.this.__insertionAdapterOfDroneTrackPoint.insertAndReturnId(point);
                    DroneTrackPointDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    DroneTrackPointDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts a whole list in one transaction and resumes with one row id per point, in the list's
     * order: for points [a, b, c] the result is [idA, idB, idC]. If any single insert throws, none
     * of the list is committed. An empty list opens and commits an empty transaction and yields an
     * empty list.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Object insertTrackPoints(final List<DroneTrackPoint> points, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                DroneTrackPointDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter binds and executes one compiled statement again for each point,
                    // so the list is written with a single prepared INSERT rather than one per
                    // point.
                    List<Long> _result = DroneTrackPointDao_Impl.this.__insertionAdapterOfDroneTrackPoint.insertAndReturnIdsList(points);
                    DroneTrackPointDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    DroneTrackPointDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites one stored point, matched by its id, with all of its current field values. It
     * resumes with Unit because the adapter's count of changed rows is discarded. A caller
     * therefore cannot tell an update that matched nothing, such as one with a null id, from one
     * that changed a row.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Object updateTrackPoint(final DroneTrackPoint point, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                DroneTrackPointDao_Impl.this.__db.beginTransaction();
                try {
                    DroneTrackPointDao_Impl.this.__updateAdapterOfDroneTrackPoint.handle(point);
                    DroneTrackPointDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DroneTrackPointDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates each point in the list by id within one transaction. A failure on any point throws
     * out of the callable before setTransactionSuccessful, so endTransaction also rolls back the
     * updates already applied for earlier points in the list.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Object updateTrackPoints(final List<DroneTrackPoint> points, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                DroneTrackPointDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the update statement once per point in list order.
                    // Points with a null id are bound and executed but match no row, and an empty
                    // list changes nothing.
                    DroneTrackPointDao_Impl.this.__updateAdapterOfDroneTrackPoint.handleMultiple(points);
                    DroneTrackPointDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DroneTrackPointDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * This is a blocking read of the points in one track not yet uploaded, oldest first.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public List<DroneTrackPoint> getNeedUploadServerPoints(long trackId) {
        // Rows must belong to the given track and have uploadedServer different from 1. Rows
        // written through this class hold only 0 or 1 there, so this picks the points saved with
        // the flag false. Ascending createTimeStamp is the order, and SQLite sorts rows whose
        // timestamp is NULL ahead of all others.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE trackId = ? AND uploadedServer != 1 ORDER BY createTimeStamp ASC", 1);
        // acquire reserved exactly one argument slot above, and the track id fills it as a long.
        _statement.bindLong(1, trackId);
        // Room rejects a blocking query made from inside a suspending transaction. The check runs
        // before any cursor is opened, so such a call fails without touching the database.
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and returns a cursor over the result. false asks
        // Room not to copy the rows into memory first, and null means no cancellation signal, so
        // the read cannot be cancelled once started.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. Each lookup throws if
            // the result lacks that column, so a renamed or dropped column fails here instead of
            // the loop reading a wrong or default value.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
            int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
            int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
            int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
            int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
            int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
            int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
            int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
            int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
            int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
            int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
            // Presized to the row count so the list never grows inside the loop. With no matching
            // rows the loop never runs and an empty list is returned, never null.
            List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable numeric columns are tested with isNull first because getLong returns a
                // primitive and cannot report NULL. A stored NULL id or trackId thus comes back as
                // null rather than as a number.
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                // No null check here: the value maps straight to the int parameter, matching the
                // binders, which always write a scanner type.
                int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                // The stored integer passes through the same converter instance the binders used
                // and becomes a TransportType again.
                TransportType _tmpTransportType = this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                // Each JSON column is read as text, or as null when the column is NULL, and handed
                // to its converter's fromJson. Whatever fromJson returns goes to the constructor
                // unchanged.
                String _tmp2 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                DroneModelInfo _tmpDroneModelInfo = this.__droneModelInfoConverter.fromJson(_tmp2);
                String _tmp3 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                OperatorInfo _tmpOperatorInfo = this.__operatorInfoConverter.fromJson(_tmp3);
                String _tmp4 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                DeviceInfo _tmpDeviceInfo = this.__deviceInfoConverter.fromJson(_tmp4);
                String _tmp5 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                Extensions _tmpExtensions = this.__extensionsConverter.fromJson(_tmp5);
                Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                // Any nonzero value reads as true. Because this query already excluded 1, the rows
                // reaching here hold 0 when written by this class and so read back false.
                boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                // Arguments follow the table's column order. A change to the DroneTrackPoint
                // constructor's parameters must be mirrored here and in every other read loop of
                // this class, which repeat the same mapping.
                _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
            }
            return _result;
        } finally {
            // The cursor is closed, then the statement is released back to Room's shared query
            // pool, on the normal path and when an exception escapes. _statement must not be used
            // after release because the pool can hand it to another query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a cold Flow for one track's pending-upload points. On collection it runs the same
     * query as getNeedUploadServerPoints(long), and it runs it again each time Room marks the
     * DroneTrackPoint table changed, emitting the fresh list. The query runs outside a
     * transaction.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Flow<List<DroneTrackPoint>> getPendingItemsFlow(long trackId) {
        // The statement is acquired and bound once, when this method is called, and shared by
        // every run of the returned Flow. Unlike the blocking reads it cannot be released after a
        // single query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE trackId = ? AND uploadedServer != 1 ORDER BY createTimeStamp ASC", 1);
        _statement.bindLong(1, trackId);
        // The table-name array lists what the flow observes. Every insert or update made through
        // the adapters above touches DroneTrackPoint, so each committed write triggers another run
        // of the query, even when the pending list it produces is unchanged.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DroneTrackPoint"}, new Callable<List<DroneTrackPoint>>() {
            @Override // java.util.concurrent.Callable
            public List<DroneTrackPoint> call() throws Exception {
                // Each run opens a fresh cursor on the same bound statement, on a Room executor
                // rather than on the collector's thread.
                Cursor _cursor = DBUtil.query(DroneTrackPointDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
                    int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
                    int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
                    int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
                    int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
                    int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
                    int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
                    int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
                    int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
                    int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
                    int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
                    int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
                    // Rebuilt from scratch on every run, so each emission is a new list holding
                    // new DroneTrackPoint objects rather than an edited earlier one.
                    List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                        String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                        int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                        TransportType _tmpTransportType = DroneTrackPointDao_Impl.this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                        String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                        String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                        String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                        String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                        String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                        String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                        String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                        String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                        String _tmp_16 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                        DroneModelInfo _tmpDroneModelInfo = DroneTrackPointDao_Impl.this.__droneModelInfoConverter.fromJson(_tmp_16);
                        String _tmp_17 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                        OperatorInfo _tmpOperatorInfo = DroneTrackPointDao_Impl.this.__operatorInfoConverter.fromJson(_tmp_17);
                        String _tmp_18 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                        DeviceInfo _tmpDeviceInfo = DroneTrackPointDao_Impl.this.__deviceInfoConverter.fromJson(_tmp_18);
                        String _tmp_19 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                        Extensions _tmpExtensions = DroneTrackPointDao_Impl.this.__extensionsConverter.fromJson(_tmp_19);
                        Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                        String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                        Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                        String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                        boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                        _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays bound and alive for
                    // the next table change.
                    _cursor.close();
                }
            }

            // No single run knows whether it is the last, so the statement is handed back to the
            // pool only when this callable object is garbage-collected. No emission after that can
            // use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Pending points from every track, oldest createTimeStamp first, capped at limit rows. With 10
     * pending points and limit 4 the four oldest come back; limit 0 returns none; a negative limit
     * removes the cap in SQLite. Repeated calls return the same leading rows until those are saved
     * again with the upload flag set.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public List<DroneTrackPoint> getNeedUploadServerPointsLimit(int limit) {
        // limit is bound to a placeholder instead of being written into the SQL text, so the same
        // query text serves every limit value.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE uploadedServer != 1 ORDER BY createTimeStamp ASC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
            int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
            int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
            int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
            int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
            int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
            int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
            int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
            int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
            int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
            int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
            // For this query the row count, and so the list's capacity, is at most limit when
            // limit is not negative.
            List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                TransportType _tmpTransportType = this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                String _tmp2 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                DroneModelInfo _tmpDroneModelInfo = this.__droneModelInfoConverter.fromJson(_tmp2);
                String _tmp3 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                OperatorInfo _tmpOperatorInfo = this.__operatorInfoConverter.fromJson(_tmp3);
                String _tmp4 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                DeviceInfo _tmpDeviceInfo = this.__deviceInfoConverter.fromJson(_tmp4);
                String _tmp5 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                Extensions _tmpExtensions = this.__extensionsConverter.fromJson(_tmp5);
                Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending one-shot read of the points for one scanner type and UAV number whose
     * createTimeStamp lies in [startTime, endTime], inclusive at both ends. With startTime 1000
     * and endTime 2000, points stamped 1000, 1500 and 2000 come back and 2001 does not. A
     * startTime greater than endTime yields an empty list.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Object getTrackPointsByDate(int scannerType, String uavNum, long startTime, long endTime, Continuation<? super List<DroneTrackPoint>> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE scannerType = ? AND uavNum = ? AND createTimeStamp BETWEEN ? AND ? ORDER BY createTimeStamp ASC", 4);
        _statement.bindLong(1, scannerType);
        // A null uavNum is bound as NULL. Since uavNum = NULL is never true in SQL, such a call
        // returns no rows rather than the points of every UAV.
        if (uavNum == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uavNum);
        }
        _statement.bindLong(3, startTime);
        _statement.bindLong(4, endTime);
        // false runs the read outside a transaction, on Room's query executor, while the caller
        // stays suspended until the list is built.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<DroneTrackPoint>>() {
            @Override // java.util.concurrent.Callable
            public List<DroneTrackPoint> call() throws Exception {
                // The statement is used here only once; the finally below closes the cursor and
                // releases the statement on both the normal and the exceptional path.
                Cursor _cursor = DBUtil.query(DroneTrackPointDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
                    int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
                    int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
                    int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
                    int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
                    int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
                    int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
                    int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
                    int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
                    int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
                    int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
                    int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
                    List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                        String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                        int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                        TransportType _tmpTransportType = DroneTrackPointDao_Impl.this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                        String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                        String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                        String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                        String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                        String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                        String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                        String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                        String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                        String _tmp_16 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                        DroneModelInfo _tmpDroneModelInfo = DroneTrackPointDao_Impl.this.__droneModelInfoConverter.fromJson(_tmp_16);
                        String _tmp_17 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                        OperatorInfo _tmpOperatorInfo = DroneTrackPointDao_Impl.this.__operatorInfoConverter.fromJson(_tmp_17);
                        String _tmp_18 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                        DeviceInfo _tmpDeviceInfo = DroneTrackPointDao_Impl.this.__deviceInfoConverter.fromJson(_tmp_18);
                        String _tmp_19 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                        Extensions _tmpExtensions = DroneTrackPointDao_Impl.this.__extensionsConverter.fromJson(_tmp_19);
                        Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                        String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                        Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                        String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                        boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                        _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // As a one-shot read, the statement goes back to the pool right after its only
                    // run, so this callable must not be executed a second time.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Overload of the track-id version, chosen by argument type. getNeedUploadServerPoints(3)
     * reaches this method and binds 3 as a scanner type, while getNeedUploadServerPoints(3L)
     * filters by track 3, so callers must pass the intended type. Rows from every track with this
     * scanner type and an upload flag other than 1 are returned, ordered by createTimeStamp.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public List<DroneTrackPoint> getNeedUploadServerPoints(int scannerType) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE scannerType = ? AND uploadedServer != 1 ORDER BY createTimeStamp ASC", 1);
        _statement.bindLong(1, scannerType);
        // Blocks the calling thread like the other list reads and is subject to the same
        // suspending-transaction check before the cursor opens.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
            int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
            int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
            int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
            int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
            int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
            int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
            int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
            int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
            int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
            int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
            List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                TransportType _tmpTransportType = this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                String _tmp2 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                DroneModelInfo _tmpDroneModelInfo = this.__droneModelInfoConverter.fromJson(_tmp2);
                String _tmp3 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                OperatorInfo _tmpOperatorInfo = this.__operatorInfoConverter.fromJson(_tmp3);
                String _tmp4 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                DeviceInfo _tmpDeviceInfo = this.__deviceInfoConverter.fromJson(_tmp4);
                String _tmp5 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                Extensions _tmpExtensions = this.__extensionsConverter.fromJson(_tmp5);
                Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Flow form of getTrackPointsByDate with the same filter, inclusive range and null-uavNum
     * outcome. It runs the query again after every change to DroneTrackPoint, so a point inserted
     * later with a createTimeStamp inside the range appears in the next emission.
     */
    @Override // com.vellerio.remotescanner.di.persistence.DroneTrackPointDao
    public Flow<List<DroneTrackPoint>> getDroneHistoryTrackPoints(int scannerType, String uavNum, long startTime, long endTime) {
        // The statement is bound once with all four arguments, so every run of the Flow uses the
        // range fixed when this method was called.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DroneTrackPoint WHERE scannerType = ? AND uavNum = ? AND createTimeStamp BETWEEN ? AND ? ORDER BY createTimeStamp ASC", 4);
        _statement.bindLong(1, scannerType);
        if (uavNum == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uavNum);
        }
        _statement.bindLong(3, startTime);
        _statement.bindLong(4, endTime);
        // false keeps each run outside a transaction, and the array names DroneTrackPoint as the
        // one table whose changes start a new run.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DroneTrackPoint"}, new Callable<List<DroneTrackPoint>>() {
            @Override // java.util.concurrent.Callable
            public List<DroneTrackPoint> call() throws Exception {
                Cursor _cursor = DBUtil.query(DroneTrackPointDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
                    int _cursorIndexOfTrackPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPointId");
                    int _cursorIndexOfScannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "scannerType");
                    int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
                    int _cursorIndexOfUavNum = CursorUtil.getColumnIndexOrThrow(_cursor, "uavNum");
                    int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfPressureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureHeight");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfGeoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHeight");
                    int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    int _cursorIndexOfDroneModelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "droneModelInfo");
                    int _cursorIndexOfOperatorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorInfo");
                    int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
                    int _cursorIndexOfExtensions = CursorUtil.getColumnIndexOrThrow(_cursor, "extensions");
                    int _cursorIndexOfScanTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "scanTimeStamp");
                    int _cursorIndexOfScanDate = CursorUtil.getColumnIndexOrThrow(_cursor, "scanDate");
                    int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    int _cursorIndexOfUploadedServer = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedServer");
                    List<DroneTrackPoint> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                        Long _tmpTrackId = _cursor.isNull(_cursorIndexOfTrackId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTrackId));
                        String _tmpTrackPointId = _cursor.isNull(_cursorIndexOfTrackPointId) ? null : _cursor.getString(_cursorIndexOfTrackPointId);
                        int _tmpScannerType = _cursor.getInt(_cursorIndexOfScannerType);
                        TransportType _tmpTransportType = DroneTrackPointDao_Impl.this.__transportTypeConverters.toTransportType(_cursor.getInt(_cursorIndexOfTransportType));
                        String _tmpUavNum = _cursor.isNull(_cursorIndexOfUavNum) ? null : _cursor.getString(_cursorIndexOfUavNum);
                        String _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getString(_cursorIndexOfLng);
                        String _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat);
                        String _tmpPressureHeight = _cursor.isNull(_cursorIndexOfPressureHeight) ? null : _cursor.getString(_cursorIndexOfPressureHeight);
                        String _tmpHeight = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getString(_cursorIndexOfHeight);
                        String _tmpGeoHeight = _cursor.isNull(_cursorIndexOfGeoHeight) ? null : _cursor.getString(_cursorIndexOfGeoHeight);
                        String _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed);
                        String _tmpDirection = _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection);
                        String _tmp_16 = _cursor.isNull(_cursorIndexOfDroneModelInfo) ? null : _cursor.getString(_cursorIndexOfDroneModelInfo);
                        DroneModelInfo _tmpDroneModelInfo = DroneTrackPointDao_Impl.this.__droneModelInfoConverter.fromJson(_tmp_16);
                        String _tmp_17 = _cursor.isNull(_cursorIndexOfOperatorInfo) ? null : _cursor.getString(_cursorIndexOfOperatorInfo);
                        OperatorInfo _tmpOperatorInfo = DroneTrackPointDao_Impl.this.__operatorInfoConverter.fromJson(_tmp_17);
                        String _tmp_18 = _cursor.isNull(_cursorIndexOfDeviceInfo) ? null : _cursor.getString(_cursorIndexOfDeviceInfo);
                        DeviceInfo _tmpDeviceInfo = DroneTrackPointDao_Impl.this.__deviceInfoConverter.fromJson(_tmp_18);
                        String _tmp_19 = _cursor.isNull(_cursorIndexOfExtensions) ? null : _cursor.getString(_cursorIndexOfExtensions);
                        Extensions _tmpExtensions = DroneTrackPointDao_Impl.this.__extensionsConverter.fromJson(_tmp_19);
                        Long _tmpScanTimeStamp = _cursor.isNull(_cursorIndexOfScanTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfScanTimeStamp));
                        String _tmpScanDate = _cursor.isNull(_cursorIndexOfScanDate) ? null : _cursor.getString(_cursorIndexOfScanDate);
                        Long _tmpCreateTimeStamp = _cursor.isNull(_cursorIndexOfCreateTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
                        String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                        boolean _tmpUploadedServer = _cursor.getInt(_cursorIndexOfUploadedServer) != 0;
                        _result.add(new DroneTrackPoint(_tmpId, _tmpTrackId, _tmpTrackPointId, _tmpScannerType, _tmpTransportType, _tmpUavNum, _tmpLng, _tmpLat, _tmpPressureHeight, _tmpHeight, _tmpGeoHeight, _tmpSpeed, _tmpDirection, _tmpDroneModelInfo, _tmpOperatorInfo, _tmpDeviceInfo, _tmpExtensions, _tmpScanTimeStamp, _tmpScanDate, _tmpCreateTimeStamp, _tmpCreateDate, _tmpUploadedServer));
                    }
                    return _result;
                } finally {
                    // As in getPendingItemsFlow, only the cursor closes per run; the bound
                    // statement is kept for the next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists no converters to be supplied from outside, because all five used here are created
     * directly in this class's own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
