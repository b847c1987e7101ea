/*
 * Maps Point records to a 25-column SQLite table through greenDAO's AbstractDao, keyed by a String
 * id the caller supplies. createTable and dropTable manage the schema. AbstractDao calls
 * bindValues to fill insert and update statements, and readKey or readEntity to rebuild objects
 * from cursor rows. Besides plain text, the mapping stores Integer as INTEGER, Float coordinates
 * and height as REAL, Date timestamps as INTEGER milliseconds, and a primitive boolean visibility
 * flag as a NOT NULL 0 or 1. The Properties ordinals, the CREATE TABLE order, the bind indexes and
 * the cursor offsets share one column order that must stay aligned.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Point;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_point".
*/
public class PointDao extends AbstractDao<Point, String> {

    /**
     * Must match the table name that createTable and dropTable write out as a literal instead of
     * using this constant.
     */
    public static final String TABLENAME = "efb_point";

    /**
     * Properties of entity Point.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset and one less than its bind index; Id binds at
         * 1, while PointType, ordinal 24, binds at 25 and is read at offset + 24.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Type is a nullable Integer kept in an INTEGER column, bound with bindLong and read back
         * with getInt.
         */
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        /**
         * Lng and Lat are Float values in REAL columns; LatString and LngString are separate text
         * columns that this DAO neither derives from the numbers nor checks against them.
         */
        public final static Property Lng = new Property(3, Float.class, "lng", false, "LNG");
        public final static Property Lat = new Property(4, Float.class, "lat", false, "LAT");
        public final static Property LatString = new Property(5, String.class, "latString", false, "LAT_STRING");
        public final static Property LngString = new Property(6, String.class, "lngString", false, "LNG_STRING");
        public final static Property Height = new Property(7, Float.class, "height", false, "HEIGHT");
        /**
         * The property delete maps to the column DELETE, an SQL keyword; createTable can still
         * declare it because every column name there is double-quoted.
         */
        public final static Property Delete = new Property(8, String.class, "delete", false, "DELETE");
        /**
         * The only primitive property, so it can never be null; its column is declared NOT NULL
         * and receives 0 or 1.
         */
        public final static Property IsVisible = new Property(9, boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property Description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateBy = new Property(11, String.class, "createBy", false, "CREATE_BY");
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        /**
         * CreateTime and UpdateTime are java.util.Date values stored as INTEGER milliseconds from
         * Date.getTime().
         */
        public final static Property CreateTime = new Property(13, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(14, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(15, Date.class, "updateTime", false, "UPDATE_TIME");
        /**
         * The eight setting columns and PointType are plain text; the DAO stores whatever string
         * it is given and parses nothing out of it.
         */
        public final static Property SettingAdvanceTime = new Property(16, String.class, "settingAdvanceTime", false, "SETTING_ADVANCE_TIME");
        public final static Property SettingElevation = new Property(17, String.class, "settingElevation", false, "SETTING_ELEVATION");
        public final static Property SettingTurningSlope = new Property(18, String.class, "settingTurningSlope", false, "SETTING_TURNING_SLOPE");
        public final static Property SettingTurningWay = new Property(19, String.class, "settingTurningWay", false, "SETTING_TURNING_WAY");
        public final static Property SettingRealSpeed = new Property(20, String.class, "settingRealSpeed", false, "SETTING_REAL_SPEED");
        public final static Property SettingObstacleHigh = new Property(21, String.class, "settingObstacleHigh", false, "SETTING_OBSTACLE_HIGH");
        public final static Property SettingSecurityHeight = new Property(22, String.class, "settingSecurityHeight", false, "SETTING_SECURITY_HEIGHT");
        public final static Property SettingAircraftAltitude = new Property(23, String.class, "settingAircraftAltitude", false, "SETTING_AIRCRAFT_ALTITUDE");
        public final static Property PointType = new Property(24, String.class, "pointType", false, "POINT_TYPE");
    }


    public PointDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao together with the table configuration.
     */
    public PointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeating it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and IS_VISIBLE are NOT NULL, so an insert fails when id is null, while every
        // other nullable field may be left empty.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_point\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER," + // 2: type
                "\"LNG\" REAL," + // 3: lng
                "\"LAT\" REAL," + // 4: lat
                "\"LAT_STRING\" TEXT," + // 5: latString
                "\"LNG_STRING\" TEXT," + // 6: lngString
                "\"HEIGHT\" REAL," + // 7: height
                "\"DELETE\" TEXT," + // 8: delete
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 9: isVisible
                "\"DESCRIPTION\" TEXT," + // 10: description
                "\"CREATE_BY\" TEXT," + // 11: createBy
                "\"REMARK\" TEXT," + // 12: remark
                "\"CREATE_TIME\" INTEGER," + // 13: createTime
                "\"UPDATE_BY\" TEXT," + // 14: updateBy
                "\"UPDATE_TIME\" INTEGER," + // 15: updateTime
                "\"SETTING_ADVANCE_TIME\" TEXT," + // 16: settingAdvanceTime
                "\"SETTING_ELEVATION\" TEXT," + // 17: settingElevation
                "\"SETTING_TURNING_SLOPE\" TEXT," + // 18: settingTurningSlope
                "\"SETTING_TURNING_WAY\" TEXT," + // 19: settingTurningWay
                "\"SETTING_REAL_SPEED\" TEXT," + // 20: settingRealSpeed
                "\"SETTING_OBSTACLE_HIGH\" TEXT," + // 21: settingObstacleHigh
                "\"SETTING_SECURITY_HEIGHT\" TEXT," + // 22: settingSecurityHeight
                "\"SETTING_AIRCRAFT_ALTITUDE\" TEXT," + // 23: settingAircraftAltitude
                "\"POINT_TYPE\" TEXT);"); // 24: pointType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_point\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Point entity) {
        // Clears every parameter first because null fields are skipped below; after clearing, an
        // unbound slot is SQL NULL instead of a value left from an earlier entity bound on the
        // same statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed for bindLong, so a type of 3 is stored as INTEGER 3 and
            // readEntity's getInt returns 3.
            stmt.bindLong(3, type);
        }
 
        Float lng = entity.getLng();
        if (lng != null) {
            // The Float is widened to double for bindDouble. A float always converts to double
            // exactly, so readEntity's getFloat yields the same float again: 30.5f is stored as
            // 30.5 and read back as 30.5f.
            stmt.bindDouble(4, lng);
        }
 
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(5, lat);
        }
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(6, latString);
        }
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(7, lngString);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(8, height);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(9, delete);
        }
 
        // No null check is needed because getIsVisible returns a primitive boolean: true binds 1
        // and false binds 0, so every bind fills the NOT NULL IS_VISIBLE column.
        stmt.bindLong(10, entity.getIsVisible() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stores the epoch milliseconds from getTime(); for example, new Date(1500) binds
            // 1500, and readEntity turns 1500 back into new Date(1500).
            stmt.bindLong(14, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(15, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        String settingAdvanceTime = entity.getSettingAdvanceTime();
        if (settingAdvanceTime != null) {
            stmt.bindString(17, settingAdvanceTime);
        }
 
        String settingElevation = entity.getSettingElevation();
        if (settingElevation != null) {
            stmt.bindString(18, settingElevation);
        }
 
        String settingTurningSlope = entity.getSettingTurningSlope();
        if (settingTurningSlope != null) {
            stmt.bindString(19, settingTurningSlope);
        }
 
        String settingTurningWay = entity.getSettingTurningWay();
        if (settingTurningWay != null) {
            stmt.bindString(20, settingTurningWay);
        }
 
        String settingRealSpeed = entity.getSettingRealSpeed();
        if (settingRealSpeed != null) {
            stmt.bindString(21, settingRealSpeed);
        }
 
        String settingObstacleHigh = entity.getSettingObstacleHigh();
        if (settingObstacleHigh != null) {
            stmt.bindString(22, settingObstacleHigh);
        }
 
        String settingSecurityHeight = entity.getSettingSecurityHeight();
        if (settingSecurityHeight != null) {
            stmt.bindString(23, settingSecurityHeight);
        }
 
        String settingAircraftAltitude = entity.getSettingAircraftAltitude();
        if (settingAircraftAltitude != null) {
            stmt.bindString(24, settingAircraftAltitude);
        }
 
        String pointType = entity.getPointType();
        if (pointType != null) {
            // Index 25 is the last parameter, one above pointType's ordinal 24; adding a column
            // means extending this sequence in both overloads.
            stmt.bindString(25, pointType);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a raw Android SQLiteStatement;
     * the two must stay identical field for field, including the 0/1 flag and the millisecond
     * dates, or rows will differ by write path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Point entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Float lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(4, lng);
        }
 
        Float lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(5, lat);
        }
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(6, latString);
        }
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(7, lngString);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(8, height);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(9, delete);
        }
 
        stmt.bindLong(10, entity.getIsVisible() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(15, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        String settingAdvanceTime = entity.getSettingAdvanceTime();
        if (settingAdvanceTime != null) {
            stmt.bindString(17, settingAdvanceTime);
        }
 
        String settingElevation = entity.getSettingElevation();
        if (settingElevation != null) {
            stmt.bindString(18, settingElevation);
        }
 
        String settingTurningSlope = entity.getSettingTurningSlope();
        if (settingTurningSlope != null) {
            stmt.bindString(19, settingTurningSlope);
        }
 
        String settingTurningWay = entity.getSettingTurningWay();
        if (settingTurningWay != null) {
            stmt.bindString(20, settingTurningWay);
        }
 
        String settingRealSpeed = entity.getSettingRealSpeed();
        if (settingRealSpeed != null) {
            stmt.bindString(21, settingRealSpeed);
        }
 
        String settingObstacleHigh = entity.getSettingObstacleHigh();
        if (settingObstacleHigh != null) {
            stmt.bindString(22, settingObstacleHigh);
        }
 
        String settingSecurityHeight = entity.getSettingSecurityHeight();
        if (settingSecurityHeight != null) {
            stmt.bindString(23, settingSecurityHeight);
        }
 
        String settingAircraftAltitude = entity.getSettingAircraftAltitude();
        if (settingAircraftAltitude != null) {
            stmt.bindString(24, settingAircraftAltitude);
        }
 
        String pointType = entity.getPointType();
        if (pointType != null) {
            stmt.bindString(25, pointType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0 and gives null for SQL NULL; offset lets the
        // entity's columns start partway into a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Point readEntity(Cursor cursor, int offset) {
        // Builds a new Point from 25 consecutive columns starting at offset, passing them by
        // position in column order 0 to 24, so the argument order must match the parameter order
        // of Point's constructor. Each nullable column is checked with isNull so that SQL NULL
        // becomes a Java null. The visibility column is not checked this way, because it is NOT
        // NULL and maps to a primitive.
        Point entity = new Point( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // lng
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // lat
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // latString
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lngString
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // height
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // delete
            cursor.getShort(offset + 9) != 0, // isVisible
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createBy
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updateBy
            cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)), // updateTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // settingAdvanceTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // settingElevation
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // settingTurningSlope
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // settingTurningWay
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // settingRealSpeed
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // settingObstacleHigh
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // settingSecurityHeight
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // settingAircraftAltitude
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // pointType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Point entity, int offset) {
        // Refills an existing object in place with the same column mapping as the constructor
        // path, overwriting every field, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // REAL values come back through getFloat, matching the Float fields; an SQL NULL leaves
        // the field null rather than 0.
        entity.setLng(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setLat(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setLatString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLngString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeight(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setDelete(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Reads the flag with no isNull check, since the column is NOT NULL; getShort(...) != 0
        // turns 0 into false and any other stored value, such as 1 or 2, into true, just as the
        // constructor path does.
        entity.setIsVisible(cursor.getShort(offset + 9) != 0);
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Rebuilds the Date from the stored milliseconds, so a stored 1500 becomes new Date(1500),
        // and an SQL NULL gives a null Date.
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        entity.setUpdateBy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)));
        entity.setSettingAdvanceTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSettingElevation(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSettingTurningSlope(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSettingTurningWay(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSettingRealSpeed(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSettingObstacleHigh(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSettingSecurityHeight(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSettingAircraftAltitude(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPointType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Point entity, long rowId) {
        // The key is the caller's String id, so the SQLite rowId from the insert is ignored and
        // the entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(Point entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Point entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must be non-null; an
        // entity with a null id reports no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that this entity is updatable, in line with the setters
        // that the three-argument readEntity relies on.
        return true;
    }
    
}
