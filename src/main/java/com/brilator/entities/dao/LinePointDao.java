/*
 * Maps LinePoint objects to rows of the efb_line_point SQLite table for greenDAO's AbstractDao,
 * which calls these methods to create the table, bind statements and turn cursor rows back into
 * entities. Each of the twenty-six fields has a fixed Property ordinal i: it is column i in
 * createTable, statement parameter i + 1 in both bindValues overloads, and cursor column offset +
 * i in both readEntity overloads. A column change therefore has to be made in all of these places.
 * Reference-typed fields are bound only when non-null and read back through isNull checks. The
 * primitive double fields and the int elevation are bound and read without any null check. Date
 * fields are stored as epoch milliseconds in INTEGER columns, and the caller-supplied String id is
 * the primary key.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.LinePoint;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_line_point".
*/
public class LinePointDao extends AbstractDao<LinePoint, String> {

    /**
     * Table name used by greenDAO; the literal is repeated in createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "efb_line_point";

    /**
     * Properties of entity LinePoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag is set, and it matches ID TEXT
         * PRIMARY KEY NOT NULL in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property LineId = new Property(1, String.class, "lineId", false, "LINE_ID");
        public final static Property PointId = new Property(2, String.class, "pointId", false, "POINT_ID");
        /**
         * SortNo is a nullable Integer rather than a primitive, so it can be absent. Its INTEGER
         * column has no NOT NULL, and bindValues skips it when null.
         */
        public final static Property SortNo = new Property(3, Integer.class, "sortNo", false, "SORT_NO");
        public final static Property CreateBy = new Property(4, String.class, "createBy", false, "CREATE_BY");
        /**
         * Date properties are kept as INTEGER milliseconds, converted with getTime when bound and
         * with new Date(long) when read.
         */
        public final static Property CreateTime = new Property(5, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(6, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(7, Date.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Lat, Length, Lng and Angle are primitive doubles, so their columns are REAL NOT NULL and
         * every bind writes a value for them.
         */
        public final static Property Lat = new Property(8, double.class, "lat", false, "LAT");
        /**
         * LatString and LngString are separate nullable text columns stored beside the numeric Lat
         * and Lng. Nothing in this DAO derives one from the other.
         */
        public final static Property LatString = new Property(9, String.class, "latString", false, "LAT_STRING");
        public final static Property Length = new Property(10, double.class, "length", false, "LENGTH");
        public final static Property Lng = new Property(11, double.class, "lng", false, "LNG");
        public final static Property LngString = new Property(12, String.class, "lngString", false, "LNG_STRING");
        public final static Property Name = new Property(13, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property Type = new Property(15, String.class, "type", false, "TYPE");
        public final static Property Angle = new Property(16, double.class, "angle", false, "ANGLE");
        /**
         * Elevation is a primitive int stored as INTEGER NOT NULL. SettingElevation at ordinal 19
         * is an independent nullable String column.
         */
        public final static Property Elevation = new Property(17, int.class, "elevation", false, "ELEVATION");
        public final static Property SettingAdvanceTime = new Property(18, String.class, "settingAdvanceTime", false, "SETTING_ADVANCE_TIME");
        public final static Property SettingElevation = new Property(19, String.class, "settingElevation", false, "SETTING_ELEVATION");
        public final static Property SettingTurningSlope = new Property(20, String.class, "settingTurningSlope", false, "SETTING_TURNING_SLOPE");
        public final static Property SettingTurningWay = new Property(21, String.class, "settingTurningWay", false, "SETTING_TURNING_WAY");
        public final static Property SettingRealSpeed = new Property(22, String.class, "settingRealSpeed", false, "SETTING_REAL_SPEED");
        public final static Property SettingObstacleHigh = new Property(23, String.class, "settingObstacleHigh", false, "SETTING_OBSTACLE_HIGH");
        public final static Property SettingSecurityHeight = new Property(24, String.class, "settingSecurityHeight", false, "SETTING_SECURITY_HEIGHT");
        /**
         * This is the highest ordinal, 25. Statements therefore use parameters 1 through 26, and
         * one entity's row spans cursor columns offset through offset + 25.
         */
        public final static Property SettingAircraftAltitude = new Property(25, String.class, "settingAircraftAltitude", false, "SETTING_AIRCRAFT_ALTITUDE");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession.
     */
    public LinePointDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the table configuration.
     */
    public LinePointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four doubles and ELEVATION are declared NOT NULL, matching the primitive fields that
        // bindValues binds without a null check. CREATE_TIME and UPDATE_TIME are INTEGER because
        // they hold millisecond timestamps.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_line_point\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LINE_ID\" TEXT," + // 1: lineId
                "\"POINT_ID\" TEXT," + // 2: pointId
                "\"SORT_NO\" INTEGER," + // 3: sortNo
                "\"CREATE_BY\" TEXT," + // 4: createBy
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"UPDATE_BY\" TEXT," + // 6: updateBy
                "\"UPDATE_TIME\" INTEGER," + // 7: updateTime
                "\"LAT\" REAL NOT NULL ," + // 8: lat
                "\"LAT_STRING\" TEXT," + // 9: latString
                "\"LENGTH\" REAL NOT NULL ," + // 10: length
                "\"LNG\" REAL NOT NULL ," + // 11: lng
                "\"LNG_STRING\" TEXT," + // 12: lngString
                "\"NAME\" TEXT," + // 13: name
                "\"REMARK\" TEXT," + // 14: remark
                "\"TYPE\" TEXT," + // 15: type
                "\"ANGLE\" REAL NOT NULL ," + // 16: angle
                "\"ELEVATION\" INTEGER NOT NULL ," + // 17: elevation
                "\"SETTING_ADVANCE_TIME\" TEXT," + // 18: settingAdvanceTime
                "\"SETTING_ELEVATION\" TEXT," + // 19: settingElevation
                "\"SETTING_TURNING_SLOPE\" TEXT," + // 20: settingTurningSlope
                "\"SETTING_TURNING_WAY\" TEXT," + // 21: settingTurningWay
                "\"SETTING_REAL_SPEED\" TEXT," + // 22: settingRealSpeed
                "\"SETTING_OBSTACLE_HIGH\" TEXT," + // 23: settingObstacleHigh
                "\"SETTING_SECURITY_HEIGHT\" TEXT," + // 24: settingSecurityHeight
                "\"SETTING_AIRCRAFT_ALTITUDE\" TEXT);"); // 25: settingAircraftAltitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds quietly instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_line_point\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity at 1-based parameters. For example,
     * angle has ordinal 16, so it is bound at parameter 17. The numbering follows the createTable
     * column order, not the field types.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinePoint entity) {
        // Removes values left over from the entity bound previously on this statement. Without
        // this step, a skipped null field would keep that entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Reference fields are bound only when non-null, so a null id, name or setting string
        // reaches the table as SQL NULL.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(2, lineId);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(3, pointId);
        }
 
        // sortNo is unboxed to a long only after the null check. A null sortNo leaves parameter 4
        // unbound, so it is stored as NULL.
        Integer sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindLong(4, sortNo);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(5, createBy);
        }
 
        // Dates are bound as getTime() milliseconds. For example, a Date 1500 ms after the epoch
        // is stored as the integer 1500.
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(7, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
 
        // Primitive doubles have no null state, so they are bound on every call, which satisfies
        // the NOT NULL constraint on LAT. LENGTH, LNG and ANGLE below are bound the same way.
        stmt.bindDouble(9, entity.getLat());
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(10, latString);
        }
 
        // LENGTH is parameter 11 and LNG is 12, matching ordinals 10 and 11. The text column
        // LAT_STRING sits between LAT and LENGTH, so parameters are not grouped by type.
        stmt.bindDouble(11, entity.getLength());
 
        stmt.bindDouble(12, entity.getLng());
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(13, lngString);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
 
        stmt.bindDouble(17, entity.getAngle());
 
        // elevation is an int widened to long for bindLong and, like the doubles, is bound on
        // every call.
        stmt.bindLong(18, entity.getElevation());
 
        String settingAdvanceTime = entity.getSettingAdvanceTime();
        if (settingAdvanceTime != null) {
            stmt.bindString(19, settingAdvanceTime);
        }
 
        String settingElevation = entity.getSettingElevation();
        if (settingElevation != null) {
            stmt.bindString(20, settingElevation);
        }
 
        String settingTurningSlope = entity.getSettingTurningSlope();
        if (settingTurningSlope != null) {
            stmt.bindString(21, settingTurningSlope);
        }
 
        String settingTurningWay = entity.getSettingTurningWay();
        if (settingTurningWay != null) {
            stmt.bindString(22, settingTurningWay);
        }
 
        String settingRealSpeed = entity.getSettingRealSpeed();
        if (settingRealSpeed != null) {
            stmt.bindString(23, settingRealSpeed);
        }
 
        String settingObstacleHigh = entity.getSettingObstacleHigh();
        if (settingObstacleHigh != null) {
            stmt.bindString(24, settingObstacleHigh);
        }
 
        String settingSecurityHeight = entity.getSettingSecurityHeight();
        if (settingSecurityHeight != null) {
            stmt.bindString(25, settingSecurityHeight);
        }
 
        // Parameter 26 is the last one, matching the highest ordinal, 25.
        String settingAircraftAltitude = entity.getSettingAircraftAltitude();
        if (settingAircraftAltitude != null) {
            stmt.bindString(26, settingAircraftAltitude);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a plain Android SQLiteStatement. Any change in
     * parameter numbers, null handling or Date conversion must be applied to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinePoint entity) {
        // Clears earlier bindings for the same reason as the other overload: skipped parameters
        // must end up NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(2, lineId);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(3, pointId);
        }
 
        Integer sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindLong(4, sortNo);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(5, createBy);
        }
 
        // Same millisecond conversion as in the other overload, so both statement kinds store
        // identical timestamps.
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(7, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
 
        stmt.bindDouble(9, entity.getLat());
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(10, latString);
        }
 
        stmt.bindDouble(11, entity.getLength());
 
        stmt.bindDouble(12, entity.getLng());
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(13, lngString);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(14, name);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(16, type);
        }
 
        stmt.bindDouble(17, entity.getAngle());
 
        stmt.bindLong(18, entity.getElevation());
 
        String settingAdvanceTime = entity.getSettingAdvanceTime();
        if (settingAdvanceTime != null) {
            stmt.bindString(19, settingAdvanceTime);
        }
 
        String settingElevation = entity.getSettingElevation();
        if (settingElevation != null) {
            stmt.bindString(20, settingElevation);
        }
 
        String settingTurningSlope = entity.getSettingTurningSlope();
        if (settingTurningSlope != null) {
            stmt.bindString(21, settingTurningSlope);
        }
 
        String settingTurningWay = entity.getSettingTurningWay();
        if (settingTurningWay != null) {
            stmt.bindString(22, settingTurningWay);
        }
 
        String settingRealSpeed = entity.getSettingRealSpeed();
        if (settingRealSpeed != null) {
            stmt.bindString(23, settingRealSpeed);
        }
 
        String settingObstacleHigh = entity.getSettingObstacleHigh();
        if (settingObstacleHigh != null) {
            stmt.bindString(24, settingObstacleHigh);
        }
 
        String settingSecurityHeight = entity.getSettingSecurityHeight();
        if (settingSecurityHeight != null) {
            stmt.bindString(25, settingSecurityHeight);
        }
 
        String settingAircraftAltitude = entity.getSettingAircraftAltitude();
        if (settingAircraftAltitude != null) {
            stmt.bindString(26, settingAircraftAltitude);
        }
    }

    /**
     * Reads only the primary key from the row, at column offset + 0, and returns null when that
     * column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. offset is the index of this entity's first column,
     * so with offset 0 columns 0 to 25 fill the constructor in Property order, and with offset 2
     * the id comes from column 2.
     */
    @Override
    public LinePoint readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that SQL NULL becomes a Java null. lat, length,
        // lng, angle and elevation are read directly because createTable declares them NOT NULL.
        // sortNo is read with getInt and boxed to Integer.
        LinePoint entity = new LinePoint( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lineId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pointId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sortNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createBy
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updateBy
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // updateTime
            cursor.getDouble(offset + 8), // lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // latString
            cursor.getDouble(offset + 10), // length
            cursor.getDouble(offset + 11), // lng
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lngString
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // type
            cursor.getDouble(offset + 16), // angle
            cursor.getInt(offset + 17), // elevation
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // settingAdvanceTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // settingElevation
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // settingTurningSlope
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // settingTurningWay
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // settingRealSpeed
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // settingObstacleHigh
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // settingSecurityHeight
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // settingAircraftAltitude
        );
        // Returns a freshly built entity; nothing about it is cached here.
        return entity;
    }
     
    /**
     * Overwrites all twenty-six fields of the given entity in the same order, and with the same
     * null and Date handling, as the constructor form. Fields whose column is NULL become null.
     */
    @Override
    public void readEntity(Cursor cursor, LinePoint entity, int offset) {
        // Reference fields are set to null when their column is NULL, so no value from before the
        // refresh survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLineId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateBy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Dates are rebuilt from milliseconds: a stored 1500 yields a Date 1500 ms after the
        // epoch, matching what bindValues wrote.
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setUpdateBy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        // No isNull check is made because LAT is NOT NULL. The same holds for the length, lng,
        // angle and elevation setters below.
        entity.setLat(cursor.getDouble(offset + 8));
        entity.setLatString(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLength(cursor.getDouble(offset + 10));
        entity.setLng(cursor.getDouble(offset + 11));
        entity.setLngString(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAngle(cursor.getDouble(offset + 16));
        // elevation is read with getInt, the reverse of the widening bindLong used when it is
        // written.
        entity.setElevation(cursor.getInt(offset + 17));
        entity.setSettingAdvanceTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSettingElevation(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSettingTurningSlope(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSettingTurningWay(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSettingRealSpeed(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSettingObstacleHigh(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSettingSecurityHeight(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSettingAircraftAltitude(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * The String id is set by the caller before the insert, so rowId is ignored and the entity's
     * own id is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(LinePoint entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity, and also for an entity whose id has not been set.
     */
    @Override
    public String getKey(LinePoint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only once its id is non-null. Unlike getKey, this method
     * dereferences the entity directly, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(LinePoint entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that LinePoint entities may be updated.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
