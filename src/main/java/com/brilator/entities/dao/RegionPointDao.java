/*
 * Maps RegionPoint objects to rows of the efb_region_point SQLite table and back, as a greenDAO
 * data access class keyed by a string id. createTable and dropTable manage the schema. The base
 * class calls a bindValues overload to copy an entity's 24 fields into a prepared statement before
 * an insert or update, and calls one of the readEntity methods to rebuild an entity from a cursor
 * row. Four places share the column positions and must stay aligned: the Properties ordinals, the
 * column list in createTable, the 1-based bind indices, and the 0-based cursor offsets. Bind index
 * n corresponds to cursor column offset + n - 1.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.RegionPoint;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_region_point".
*/
public class RegionPointDao extends AbstractDao<RegionPoint, String> {

    /**
     * Must stay equal to the quoted table name written into the createTable and dropTable SQL
     * strings; renaming only one of them makes them address different tables.
     */
    public static final String TABLENAME = "efb_region_point";

    /**
     * Properties of entity RegionPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal equals the column's position in createTable, so Id at
         * ordinal 0 is read from cursor offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property RegionId = new Property(1, String.class, "regionId", false, "REGION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property SortNo = new Property(3, int.class, "sortNo", false, "SORT_NO");
        /**
         * lat and lng are float in Java but stored in REAL columns, so they are widened with
         * bindDouble when written and narrowed back with getFloat when read.
         */
        public final static Property Lat = new Property(4, float.class, "lat", false, "LAT");
        public final static Property Lng = new Property(5, float.class, "lng", false, "LNG");
        public final static Property LatString = new Property(6, String.class, "latString", false, "LAT_STRING");
        public final static Property LngString = new Property(7, String.class, "lngString", false, "LNG_STRING");
        public final static Property Length = new Property(8, double.class, "length", false, "LENGTH");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property AreaType = new Property(10, String.class, "areaType", false, "AREA_TYPE");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        public final static Property CreateBy = new Property(12, String.class, "createBy", false, "CREATE_BY");
        /**
         * Both Date fields are kept in INTEGER columns as the millisecond value from
         * Date.getTime() and are rebuilt with new Date(long).
         */
        public final static Property CreateTime = new Property(13, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(14, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(15, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SettingAdvanceTime = new Property(16, String.class, "settingAdvanceTime", false, "SETTING_ADVANCE_TIME");
        public final static Property SettingElevation = new Property(17, String.class, "settingElevation", false, "SETTING_ELEVATION");
        public final static Property SettingTurningSlope = new Property(18, String.class, "settingTurningSlope", false, "SETTING_TURNING_SLOPE");
        public final static Property SettingTurningWay = new Property(19, String.class, "settingTurningWay", false, "SETTING_TURNING_WAY");
        public final static Property SettingRealSpeed = new Property(20, String.class, "settingRealSpeed", false, "SETTING_REAL_SPEED");
        public final static Property SettingObstacleHigh = new Property(21, String.class, "settingObstacleHigh", false, "SETTING_OBSTACLE_HIGH");
        public final static Property SettingSecurityHeight = new Property(22, String.class, "settingSecurityHeight", false, "SETTING_SECURITY_HEIGHT");
        public final static Property SettingAircraftAltitude = new Property(23, String.class, "settingAircraftAltitude", false, "SETTING_AIRCRAFT_ALTITUDE");
    }


    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public RegionPointDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the session to the base class.
     */
    public RegionPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing; with false, SQLite reports an error
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and the primitive-backed columns SORT_NO, LAT, LNG and LENGTH are NOT NULL.
        // Every other column may hold NULL, which matches the null checks in bindValues and the
        // isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_region_point\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"REGION_ID\" TEXT," + // 1: regionId
                "\"NAME\" TEXT," + // 2: name
                "\"SORT_NO\" INTEGER NOT NULL ," + // 3: sortNo
                "\"LAT\" REAL NOT NULL ," + // 4: lat
                "\"LNG\" REAL NOT NULL ," + // 5: lng
                "\"LAT_STRING\" TEXT," + // 6: latString
                "\"LNG_STRING\" TEXT," + // 7: lngString
                "\"LENGTH\" REAL NOT NULL ," + // 8: length
                "\"TYPE\" TEXT," + // 9: type
                "\"AREA_TYPE\" TEXT," + // 10: areaType
                "\"REMARK\" TEXT," + // 11: remark
                "\"CREATE_BY\" TEXT," + // 12: createBy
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
                "\"SETTING_AIRCRAFT_ALTITUDE\" TEXT);"); // 23: settingAircraftAltitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so that dropping a missing table is not an error; with
        // false, SQLite fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_region_point\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into a statement of the greenDAO Database abstraction, at
     * bind index ordinal plus one. The SQLiteStatement overload below does the same binding for
     * the platform statement type, so any column change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionPoint entity) {
        // Statements are reused across entities, and SQLite keeps earlier bindings until they are
        // cleared. Clearing first means a field skipped because it is null is written as NULL
        // rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound and so is written as NULL, which the NOT NULL primary key
        // constraint then refuses.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(2, regionId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        // Primitive fields cannot be null, so they are bound without a check; sortNo is an int
        // widened to long for bindLong.
        stmt.bindLong(4, entity.getSortNo());
 
        // Example: a lat of 31.5f is bound as the double 31.5 and read back by getFloat as 31.5f.
        stmt.bindDouble(5, entity.getLat());
 
        stmt.bindDouble(6, entity.getLng());
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(7, latString);
        }
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(8, lngString);
        }
 
        stmt.bindDouble(9, entity.getLength());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String areaType = entity.getAreaType();
        if (areaType != null) {
            stmt.bindString(11, areaType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(13, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Stores the instant as milliseconds from getTime(); readEntity reverses this with new
            // Date(long) on the same column.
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
            // Index 24 is the last parameter and matches the 24th column,
            // SETTING_AIRCRAFT_ALTITUDE, which is Properties ordinal 23.
            stmt.bindString(24, settingAircraftAltitude);
        }
    }

    /**
     * Variant for the platform SQLiteStatement. Its indices, null checks and conversions are
     * identical to the overload above and must stay that way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionPoint entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindString(2, regionId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        stmt.bindLong(4, entity.getSortNo());
 
        stmt.bindDouble(5, entity.getLat());
 
        stmt.bindDouble(6, entity.getLng());
 
        String latString = entity.getLatString();
        if (latString != null) {
            stmt.bindString(7, latString);
        }
 
        String lngString = entity.getLngString();
        if (lngString != null) {
            stmt.bindString(8, lngString);
        }
 
        stmt.bindDouble(9, entity.getLength());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String areaType = entity.getAreaType();
        if (areaType != null) {
            stmt.bindString(11, areaType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(13, createBy);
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
    }

    /**
     * Returns the primary key from this entity's first column, offset + 0, or null when that
     * column is NULL. The offset is where this entity's columns start within the cursor row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new RegionPoint through its all-arguments constructor, so the argument order here
     * must follow that constructor's parameter order as well as the column order. Example: with
     * offset 2, sortNo is read from column 5 and settingAircraftAltitude from column 25.
     */
    @Override
    public RegionPoint readEntity(Cursor cursor, int offset) {
        // SORT_NO, LAT, LNG and LENGTH are read without an isNull check because createTable
        // declares them NOT NULL. Nullable columns map NULL to null, and the two Date columns map
        // a stored long to a new Date.
        RegionPoint entity = new RegionPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // regionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // sortNo
            cursor.getFloat(offset + 4), // lat
            cursor.getFloat(offset + 5), // lng
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latString
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lngString
            cursor.getDouble(offset + 8), // length
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // areaType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createBy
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
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // settingAircraftAltitude
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row at the given offset, using
     * the same column mapping as the constructor-based readEntity above. A field whose column is
     * NULL is set to null rather than left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, RegionPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortNo(cursor.getInt(offset + 3));
        entity.setLat(cursor.getFloat(offset + 4));
        entity.setLng(cursor.getFloat(offset + 5));
        entity.setLatString(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLngString(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLength(cursor.getDouble(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAreaType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateBy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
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
     }
    
    /**
     * The key is the entity's own string id, so the SQLite row id from the insert is ignored and
     * the id already on the entity is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(RegionPoint entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of failing; otherwise it returns whatever id the
     * entity holds, which may itself be null.
     */
    @Override
    public String getKey(RegionPoint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so the entity passed in must not be
     * null.
     */
    @Override
    public boolean hasKey(RegionPoint entity) {
        return entity.getId() != null;
    }

    /**
     * Reports true to the base class; the setter-based readEntity above is what lets an existing
     * instance be refilled in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
