/*
 * Maps TrackPoint objects to rows of the SQLite table track_point for greenDAO's AbstractDao,
 * keyed by a text id. The Properties ordinals, the column order in createTable, the bind slots in
 * both bindValues methods and the cursor offsets in readKey and readEntity all follow one order, 0
 * to 29. A column added or moved must change all of them together. On write, primitive fields are
 * bound directly, nullable ones only when non-null, booleans become 1 or 0, createTime becomes
 * text through the shared DateUtil and updateTime becomes epoch milliseconds. Reading reverses
 * each of these steps.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.tracks.TrackPoint;
import com.brilator.utils.DateUtil;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "track_point".
*/
public class TrackPointDao extends AbstractDao<TrackPoint, String> {

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable,
     * because those SQL strings do not read this constant.
     */
    public static final String TABLENAME = "track_point";

    /**
     * Properties of entity TrackPoint.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal used as column position, the Java type, the entity field
         * name, whether it is the primary key and the column name; Id is the only key and is text,
         * which is why the DAO's key type is String.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FourG = new Property(1, int.class, "fourG", false, "FOUR_G");
        public final static Property GpsNum = new Property(2, int.class, "gpsNum", false, "GPS_NUM");
        public final static Property GpsSignal = new Property(3, int.class, "gpsSignal", false, "GPS_SIGNAL");
        public final static Property Provider = new Property(4, String.class, "provider", false, "PROVIDER");
        /**
         * previous_id is an Integer and parent_id a Long, both nullable; they are bound with
         * bindLong and read back with getInt and getLong respectively.
         */
        public final static Property Previous_id = new Property(5, Integer.class, "previous_id", false, "PREVIOUS_ID");
        public final static Property Parent_id = new Property(6, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property Course = new Property(9, float.class, "course", false, "COURSE");
        public final static Property Lng = new Property(10, float.class, "lng", false, "LNG");
        public final static Property Lat = new Property(11, float.class, "lat", false, "LAT");
        public final static Property Height = new Property(12, float.class, "height", false, "HEIGHT");
        public final static Property IsUpload = new Property(13, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property IsDelete = new Property(14, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property HorizontalSpeed = new Property(15, float.class, "horizontalSpeed", false, "HORIZONTAL_SPEED");
        public final static Property SortNo = new Property(16, int.class, "sortNo", false, "SORT_NO");
        public final static Property VerticalSpeed = new Property(17, float.class, "verticalSpeed", false, "VERTICAL_SPEED");
        public final static Property Description = new Property(18, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateBy = new Property(19, String.class, "createBy", false, "CREATE_BY");
        /**
         * The column name is lowercase create_time, unlike every other column here, so raw SQL
         * must use that exact spelling, matching createTable; the column holds the text produced
         * by the DateUtil converter.
         */
        public final static Property CreateTime = new Property(20, String.class, "createTime", false, "create_time");
        public final static Property UpdateBy = new Property(21, String.class, "updateBy", false, "UPDATE_BY");
        /**
         * Stored as an INTEGER holding Date.getTime() milliseconds rather than text, so createTime
         * and updateTime use different formats in the same row.
         */
        public final static Property UpdateTime = new Property(22, Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AircraftId = new Property(23, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property AircraftType = new Property(24, int.class, "aircraftType", false, "AIRCRAFT_TYPE");
        public final static Property Source = new Property(25, int.class, "source", false, "SOURCE");
        public final static Property AircraftModel = new Property(26, String.class, "aircraftModel", false, "AIRCRAFT_MODEL");
        public final static Property Num = new Property(27, String.class, "num", false, "NUM");
        public final static Property RspNum = new Property(28, String.class, "rspNum", false, "RSP_NUM");
        public final static Property FlyType = new Property(29, int.class, "flyType", false, "FLY_TYPE");
    }

    /**
     * One converter per DAO instance, used by both bindValues overloads and both readEntity
     * methods, so text written to create_time is parsed back by the same DateUtil.
     */
    private final DateUtil createTimeConverter = new DateUtil();

    public TrackPointDao(DaoConfig config) {
        super(config);
    }
    
    public TrackPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "track_point" (...)
        // and does nothing for an existing table; with false, execSQL fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fields with Java primitive types get NOT NULL columns, which is why readEntity reads
        // them without an isNull check; String, Integer, Long and Date fields get nullable
        // columns, floats are stored as REAL and booleans as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"track_point\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FOUR_G\" INTEGER NOT NULL ," + // 1: fourG
                "\"GPS_NUM\" INTEGER NOT NULL ," + // 2: gpsNum
                "\"GPS_SIGNAL\" INTEGER NOT NULL ," + // 3: gpsSignal
                "\"PROVIDER\" TEXT," + // 4: provider
                "\"PREVIOUS_ID\" INTEGER," + // 5: previous_id
                "\"PARENT_ID\" INTEGER," + // 6: parent_id
                "\"NAME\" TEXT," + // 7: name
                "\"TYPE\" INTEGER," + // 8: type
                "\"COURSE\" REAL NOT NULL ," + // 9: course
                "\"LNG\" REAL NOT NULL ," + // 10: lng
                "\"LAT\" REAL NOT NULL ," + // 11: lat
                "\"HEIGHT\" REAL NOT NULL ," + // 12: height
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 13: isUpload
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 14: isDelete
                "\"HORIZONTAL_SPEED\" REAL NOT NULL ," + // 15: horizontalSpeed
                "\"SORT_NO\" INTEGER NOT NULL ," + // 16: sortNo
                "\"VERTICAL_SPEED\" REAL NOT NULL ," + // 17: verticalSpeed
                "\"DESCRIPTION\" TEXT," + // 18: description
                "\"CREATE_BY\" TEXT," + // 19: createBy
                "\"create_time\" TEXT," + // 20: createTime
                "\"UPDATE_BY\" TEXT," + // 21: updateBy
                "\"UPDATE_TIME\" INTEGER," + // 22: updateTime
                "\"AIRCRAFT_ID\" TEXT," + // 23: aircraftId
                "\"AIRCRAFT_TYPE\" INTEGER NOT NULL ," + // 24: aircraftType
                "\"SOURCE\" INTEGER NOT NULL ," + // 25: source
                "\"AIRCRAFT_MODEL\" TEXT," + // 26: aircraftModel
                "\"NUM\" TEXT," + // 27: num
                "\"RSP_NUM\" TEXT," + // 28: rspNum
                "\"FLY_TYPE\" INTEGER NOT NULL );"); // 29: flyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"track_point\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's 30 fields into slots 1 to 30, each slot being the Property ordinal plus
     * one, so flyType with ordinal 29 goes to slot 30; this overload serves greenDAO's
     * DatabaseStatement and must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackPoint entity) {
        // Clearing first resets every slot to NULL; without it, a null field on a reused statement
        // would keep the previous entity's bound value instead of being stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves slot 1 NULL, which the PRIMARY KEY NOT NULL column rejects, so the id
        // must be set before an insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Primitive int fields are bound unconditionally, since an int cannot be null and their
        // columns are NOT NULL.
        stmt.bindLong(2, entity.getFourG());
        stmt.bindLong(3, entity.getGpsNum());
        stmt.bindLong(4, entity.getGpsSignal());
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(5, provider);
        }
 
        Integer previous_id = entity.getPrevious_id();
        if (previous_id != null) {
            stmt.bindLong(6, previous_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(7, parent_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
        // The float is widened to double for bindDouble and narrowed back by getFloat when read,
        // so the stored REAL keeps the float's value.
        stmt.bindDouble(10, entity.getCourse());
        stmt.bindDouble(11, entity.getLng());
        stmt.bindDouble(12, entity.getLat());
        stmt.bindDouble(13, entity.getHeight());
        // Booleans are stored as 1 or 0, for example isUpload true binds 1; readEntity turns any
        // non-zero stored value back into true.
        stmt.bindLong(14, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDelete() ? 1L: 0L);
        stmt.bindDouble(16, entity.getHorizontalSpeed());
        stmt.bindLong(17, entity.getSortNo());
        stmt.bindDouble(18, entity.getVerticalSpeed());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(19, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(20, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is written as the text produced by formatDateTime, and both readEntity
            // methods rely on parseDateTime accepting that same text.
            stmt.bindString(21, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(22, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Stored as milliseconds since the epoch; a Date 1500 ms after the epoch binds 1500
            // and is rebuilt by new Date(1500) when read.
            stmt.bindLong(23, updateTime.getTime());
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(24, aircraftId);
        }
        stmt.bindLong(25, entity.getAircraftType());
        stmt.bindLong(26, entity.getSource());
 
        String aircraftModel = entity.getAircraftModel();
        if (aircraftModel != null) {
            stmt.bindString(27, aircraftModel);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(28, num);
        }
 
        String rspNum = entity.getRspNum();
        if (rspNum != null) {
            stmt.bindString(29, rspNum);
        }
        // Slot 30 is the last and matches the 30 columns of createTable; a new column would need
        // slot 31 here and offset plus 30 in both readEntity methods.
        stmt.bindLong(30, entity.getFlyType());
    }

    /**
     * Same mapping as the overload above, for Android's SQLiteStatement; any change to one must be
     * copied to the other, slot for slot.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackPoint entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getFourG());
        stmt.bindLong(3, entity.getGpsNum());
        stmt.bindLong(4, entity.getGpsSignal());
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(5, provider);
        }
 
        Integer previous_id = entity.getPrevious_id();
        if (previous_id != null) {
            stmt.bindLong(6, previous_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(7, parent_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }
        stmt.bindDouble(10, entity.getCourse());
        stmt.bindDouble(11, entity.getLng());
        stmt.bindDouble(12, entity.getLat());
        stmt.bindDouble(13, entity.getHeight());
        stmt.bindLong(14, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDelete() ? 1L: 0L);
        stmt.bindDouble(16, entity.getHorizontalSpeed());
        stmt.bindLong(17, entity.getSortNo());
        stmt.bindDouble(18, entity.getVerticalSpeed());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(19, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(20, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(21, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(22, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(23, updateTime.getTime());
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(24, aircraftId);
        }
        stmt.bindLong(25, entity.getAircraftType());
        stmt.bindLong(26, entity.getSource());
 
        String aircraftModel = entity.getAircraftModel();
        if (aircraftModel != null) {
            stmt.bindString(27, aircraftModel);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(28, num);
        }
 
        String rspNum = entity.getRspNum();
        if (rspNum != null) {
            stmt.bindString(29, rspNum);
        }
        stmt.bindLong(30, entity.getFlyType());
    }

    /**
     * offset is the index of this entity's first column in the cursor, so the key is read from
     * offset plus 0; a NULL id gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    /**
     * Builds a new TrackPoint from 30 consecutive cursor columns starting at offset, passed to the
     * constructor in Property order; with offset 10, for example, flyType is read from column 39.
     */
    @Override
    public TrackPoint readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first so that SQL NULL becomes Java null rather
        // than whatever getInt, getLong or getString would return for it.
        TrackPoint entity = new TrackPoint(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // fourG
            cursor.getInt(offset + 2), // gpsNum
            cursor.getInt(offset + 3), // gpsSignal
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provider
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // previous_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // parent_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.getFloat(offset + 9), // course
            cursor.getFloat(offset + 10), // lng
            cursor.getFloat(offset + 11), // lat
            cursor.getFloat(offset + 12), // height
            cursor.getShort(offset + 13) != 0, // isUpload
            cursor.getShort(offset + 14) != 0, // isDelete
            cursor.getFloat(offset + 15), // horizontalSpeed
            cursor.getInt(offset + 16), // sortNo
            cursor.getFloat(offset + 17), // verticalSpeed
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // description
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // createBy
            cursor.isNull(offset + 20) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 20)), // createTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // updateBy
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // updateTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // aircraftId
            cursor.getInt(offset + 24), // aircraftType
            cursor.getInt(offset + 25), // source
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // aircraftModel
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // num
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // rspNum
            cursor.getInt(offset + 29) // flyType
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, in the same column
     * order as the constructor form, so an instance can be refreshed without creating a new
     * object.
     */
    @Override
    public void readEntity(Cursor cursor, TrackPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFourG(cursor.getInt(offset + 1));
        entity.setGpsNum(cursor.getInt(offset + 2));
        entity.setGpsSignal(cursor.getInt(offset + 3));
        entity.setProvider(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrevious_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setParent_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCourse(cursor.getFloat(offset + 9));
        entity.setLng(cursor.getFloat(offset + 10));
        entity.setLat(cursor.getFloat(offset + 11));
        entity.setHeight(cursor.getFloat(offset + 12));
        entity.setIsUpload(cursor.getShort(offset + 13) != 0);
        entity.setIsDelete(cursor.getShort(offset + 14) != 0);
        entity.setHorizontalSpeed(cursor.getFloat(offset + 15));
        entity.setSortNo(cursor.getInt(offset + 16));
        entity.setVerticalSpeed(cursor.getFloat(offset + 17));
        entity.setDescription(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateBy(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // A NULL create_time skips parsing and sets null; otherwise the stored text goes through
        // the same converter that wrote it.
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 20)));
        entity.setUpdateBy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setAircraftId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAircraftType(cursor.getInt(offset + 24));
        entity.setSource(cursor.getInt(offset + 25));
        entity.setAircraftModel(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setNum(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRspNum(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFlyType(cursor.getInt(offset + 29));
     }
    
    /**
     * The id is a text primary key set by the caller, so the SQLite rowId reported by the insert
     * is ignored and the entity's own id is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(TrackPoint entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(TrackPoint entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the entity directly, so callers must pass a non-null
     * entity; an entity whose id is still null counts as having no key.
     */
    @Override
    public boolean hasKey(TrackPoint entity) {
        return entity.getId() != null;
    }

    /**
     * Reports true unconditionally; every mapped field has a setter, which the in-place readEntity
     * uses to change an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
