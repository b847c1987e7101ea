/*
 * Maps GaapOtherInfo entities to the efb_gaap_other_info SQLite table through greenDAO's
 * AbstractDao, using other_id as a string primary key. createTable and dropTable manage a table of
 * 24 TEXT columns. The base DAO calls bindValues to copy the entity's 24 getters into statement
 * parameters 1 to 24 for inserts and updates. It calls readEntity or readKey to rebuild an entity
 * or key from a cursor row. One column order is shared by the Properties ordinals, the CREATE
 * TABLE list, both bindValues overloads, both readEntity forms and the entity constructor, so
 * adding, removing or moving a field means editing every one of them.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapOtherInfo;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_gaap_other_info".
 */
public class GaapOtherInfoDao extends AbstractDao<GaapOtherInfo, String> {

    /**
     * The same name also appears as a literal inside createTable and dropTable, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "efb_gaap_other_info";

    /**
     * Properties of entity GaapOtherInfo.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; only Other_id has the flag set, and its ordinal 0 matches the first column of the
         * table.
         */
        public final static Property Other_id = new Property(0, String.class, "other_id", true, "OTHER_ID");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Airport_id = new Property(2, String.class, "airport_id", false, "AIRPORT_ID");
        public final static Property Start_time_status = new Property(3, String.class, "start_time_status", false, "START_TIME_STATUS");
        public final static Property Opening_hours_start = new Property(4, String.class, "opening_hours_start", false, "OPENING_HOURS_START");
        public final static Property Opening_hours_termination = new Property(5, String.class, "opening_hours_termination", false, "OPENING_HOURS_TERMINATION");
        public final static Property Max_type = new Property(6, String.class, "max_type", false, "MAX_TYPE");
        /**
         * Every property is typed String and every column is TEXT, including ones like
         * ON_SITE_ENTERPRISE_NUM, so SQL ordering or range conditions on them compare text: "10"
         * sorts before "9".
         */
        public final static Property On_site_enterprise_num = new Property(7, String.class, "on_site_enterprise_num", false, "ON_SITE_ENTERPRISE_NUM");
        public final static Property On_site_enterprise_name = new Property(8, String.class, "on_site_enterprise_name", false, "ON_SITE_ENTERPRISE_NAME");
        public final static Property Resident_plane_num = new Property(9, String.class, "resident_plane_num", false, "RESIDENT_PLANE_NUM");
        public final static Property Resident_plane_type = new Property(10, String.class, "resident_plane_type", false, "RESIDENT_PLANE_TYPE");
        public final static Property Is_airport_control_airspace = new Property(11, String.class, "is_airport_control_airspace", false, "IS_AIRPORT_CONTROL_AIRSPACE");
        public final static Property Airport_control_airspace = new Property(12, String.class, "airport_control_airspace", false, "AIRPORT_CONTROL_AIRSPACE");
        public final static Property Is_radio_land_facilities = new Property(13, String.class, "is_radio_land_facilities", false, "IS_RADIO_LAND_FACILITIES");
        public final static Property Radio_land_facilities = new Property(14, String.class, "radio_land_facilities", false, "RADIO_LAND_FACILITIES");
        public final static Property Obstacles = new Property(15, String.class, "obstacles", false, "OBSTACLES");
        public final static Property Obstacles_attach = new Property(16, String.class, "obstacles_attach", false, "OBSTACLES_ATTACH");
        public final static Property Define_name = new Property(17, String.class, "define_name", false, "DEFINE_NAME");
        public final static Property Define_attach = new Property(18, String.class, "define_attach", false, "DEFINE_ATTACH");
        public final static Property Obstacles_attach_name = new Property(19, String.class, "obstacles_attach_name", false, "OBSTACLES_ATTACH_NAME");
        public final static Property Define_attach_name = new Property(20, String.class, "define_attach_name", false, "DEFINE_ATTACH_NAME");
        /**
         * Ordinals must stay contiguous from 0 to 23, since readEntity reads offset + ordinal and
         * bindValues binds at ordinal + 1.
         */
        public final static Property Version = new Property(21, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(22, String.class, "dir", false, "DIR");
        /**
         * This is the last property, ordinal 23, so a cursor read at offset 0 needs at least 24
         * columns.
         */
        public final static Property Update_time = new Property(23, String.class, "update_time", false, "UPDATE_TIME");
    }


    public GaapOtherInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning session as well and passes it to the base class along with the
     * configuration.
     */
    public GaapOtherInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE becomes a no-op on an existing table instead of an
        // SQLite error; with false, calling it twice fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OTHER_ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose other_id is
        // null; the other 23 columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_other_info\" (" +
                "\"OTHER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: other_id
                "\"USERID\" TEXT," + // 1: userid
                "\"AIRPORT_ID\" TEXT," + // 2: airport_id
                "\"START_TIME_STATUS\" TEXT," + // 3: start_time_status
                "\"OPENING_HOURS_START\" TEXT," + // 4: opening_hours_start
                "\"OPENING_HOURS_TERMINATION\" TEXT," + // 5: opening_hours_termination
                "\"MAX_TYPE\" TEXT," + // 6: max_type
                "\"ON_SITE_ENTERPRISE_NUM\" TEXT," + // 7: on_site_enterprise_num
                "\"ON_SITE_ENTERPRISE_NAME\" TEXT," + // 8: on_site_enterprise_name
                "\"RESIDENT_PLANE_NUM\" TEXT," + // 9: resident_plane_num
                "\"RESIDENT_PLANE_TYPE\" TEXT," + // 10: resident_plane_type
                "\"IS_AIRPORT_CONTROL_AIRSPACE\" TEXT," + // 11: is_airport_control_airspace
                "\"AIRPORT_CONTROL_AIRSPACE\" TEXT," + // 12: airport_control_airspace
                "\"IS_RADIO_LAND_FACILITIES\" TEXT," + // 13: is_radio_land_facilities
                "\"RADIO_LAND_FACILITIES\" TEXT," + // 14: radio_land_facilities
                "\"OBSTACLES\" TEXT," + // 15: obstacles
                "\"OBSTACLES_ATTACH\" TEXT," + // 16: obstacles_attach
                "\"DEFINE_NAME\" TEXT," + // 17: define_name
                "\"DEFINE_ATTACH\" TEXT," + // 18: define_attach
                "\"OBSTACLES_ATTACH_NAME\" TEXT," + // 19: obstacles_attach_name
                "\"DEFINE_ATTACH_NAME\" TEXT," + // 20: define_attach_name
                "\"VERSION\" TEXT," + // 21: version
                "\"DIR\" TEXT," + // 22: dir
                "\"UPDATE_TIME\" TEXT);"); // 23: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error; all
        // stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_other_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapOtherInfo entity) {
        // A prepared statement keeps its earlier bindings until cleared; null fields are skipped
        // below, so this reset makes them bind as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        // Each block reads one getter and binds it at its property ordinal plus one, because
        // statement parameters are 1-based: other_id, ordinal 0, goes to parameter 1.
        String other_id = entity.getOther_id();
        if (other_id != null) {
            stmt.bindString(1, other_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            // Skipping a null here leaves parameter 3 unbound, which SQLite treats as NULL.
            stmt.bindString(3, airport_id);
        }
 
        // start_time_status, opening_hours_start and opening_hours_termination take parameters 4,
        // 5 and 6, each stored as text exactly as the getter returns it.
        String start_time_status = entity.getStart_time_status();
        if (start_time_status != null) {
            stmt.bindString(4, start_time_status);
        }
 
        String opening_hours_start = entity.getOpening_hours_start();
        if (opening_hours_start != null) {
            stmt.bindString(5, opening_hours_start);
        }
 
        String opening_hours_termination = entity.getOpening_hours_termination();
        if (opening_hours_termination != null) {
            stmt.bindString(6, opening_hours_termination);
        }
 
        String max_type = entity.getMax_type();
        if (max_type != null) {
            stmt.bindString(7, max_type);
        }
 
        // on_site_enterprise_num binds at 8 and on_site_enterprise_name at 9; both are strings, so
        // a number-like value is stored as text.
        String on_site_enterprise_num = entity.getOn_site_enterprise_num();
        if (on_site_enterprise_num != null) {
            stmt.bindString(8, on_site_enterprise_num);
        }
 
        String on_site_enterprise_name = entity.getOn_site_enterprise_name();
        if (on_site_enterprise_name != null) {
            stmt.bindString(9, on_site_enterprise_name);
        }
 
        String resident_plane_num = entity.getResident_plane_num();
        if (resident_plane_num != null) {
            stmt.bindString(10, resident_plane_num);
        }
 
        String resident_plane_type = entity.getResident_plane_type();
        if (resident_plane_type != null) {
            stmt.bindString(11, resident_plane_type);
        }
 
        // is_airport_control_airspace has ordinal 11 and so binds at 12; airport_control_airspace
        // follows at 13, matching the CREATE TABLE order.
        String is_airport_control_airspace = entity.getIs_airport_control_airspace();
        if (is_airport_control_airspace != null) {
            stmt.bindString(12, is_airport_control_airspace);
        }
 
        String airport_control_airspace = entity.getAirport_control_airspace();
        if (airport_control_airspace != null) {
            stmt.bindString(13, airport_control_airspace);
        }
 
        String is_radio_land_facilities = entity.getIs_radio_land_facilities();
        if (is_radio_land_facilities != null) {
            stmt.bindString(14, is_radio_land_facilities);
        }
 
        String radio_land_facilities = entity.getRadio_land_facilities();
        if (radio_land_facilities != null) {
            stmt.bindString(15, radio_land_facilities);
        }
 
        String obstacles = entity.getObstacles();
        if (obstacles != null) {
            stmt.bindString(16, obstacles);
        }
 
        // obstacles_attach (ordinal 16) binds at 17, while obstacles_attach_name (ordinal 19)
        // binds at 20; they are not adjacent, so keep the table order rather than grouping by
        // name.
        String obstacles_attach = entity.getObstacles_attach();
        if (obstacles_attach != null) {
            stmt.bindString(17, obstacles_attach);
        }
 
        // define_name at 18 and define_attach at 19 come before obstacles_attach_name at 20 and
        // define_attach_name at 21.
        String define_name = entity.getDefine_name();
        if (define_name != null) {
            stmt.bindString(18, define_name);
        }
 
        String define_attach = entity.getDefine_attach();
        if (define_attach != null) {
            stmt.bindString(19, define_attach);
        }
 
        String obstacles_attach_name = entity.getObstacles_attach_name();
        if (obstacles_attach_name != null) {
            stmt.bindString(20, obstacles_attach_name);
        }
 
        String define_attach_name = entity.getDefine_attach_name();
        if (define_attach_name != null) {
            stmt.bindString(21, define_attach_name);
        }
 
        // version binds at 22 and dir at 23, the last two before update_time.
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(22, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(23, dir);
        }
 
        // update_time is the last field, parameter 24, one per column of the table.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(24, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapOtherInfo entity) {
        // Same steps as the DatabaseStatement overload, but on Android's SQLiteStatement; any
        // change to one must be copied to the other, or the two paths will store different
        // columns.
        stmt.clearBindings();
 
        // Parameter numbering follows the same ordinal + 1 scheme: parameter 1 for other_id up to
        // 24 for update_time.
        String other_id = entity.getOther_id();
        if (other_id != null) {
            stmt.bindString(1, other_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(3, airport_id);
        }
 
        String start_time_status = entity.getStart_time_status();
        if (start_time_status != null) {
            stmt.bindString(4, start_time_status);
        }
 
        String opening_hours_start = entity.getOpening_hours_start();
        if (opening_hours_start != null) {
            stmt.bindString(5, opening_hours_start);
        }
 
        String opening_hours_termination = entity.getOpening_hours_termination();
        if (opening_hours_termination != null) {
            stmt.bindString(6, opening_hours_termination);
        }
 
        String max_type = entity.getMax_type();
        if (max_type != null) {
            stmt.bindString(7, max_type);
        }
 
        String on_site_enterprise_num = entity.getOn_site_enterprise_num();
        if (on_site_enterprise_num != null) {
            stmt.bindString(8, on_site_enterprise_num);
        }
 
        String on_site_enterprise_name = entity.getOn_site_enterprise_name();
        if (on_site_enterprise_name != null) {
            stmt.bindString(9, on_site_enterprise_name);
        }
 
        String resident_plane_num = entity.getResident_plane_num();
        if (resident_plane_num != null) {
            stmt.bindString(10, resident_plane_num);
        }
 
        String resident_plane_type = entity.getResident_plane_type();
        if (resident_plane_type != null) {
            stmt.bindString(11, resident_plane_type);
        }
 
        String is_airport_control_airspace = entity.getIs_airport_control_airspace();
        if (is_airport_control_airspace != null) {
            stmt.bindString(12, is_airport_control_airspace);
        }
 
        String airport_control_airspace = entity.getAirport_control_airspace();
        if (airport_control_airspace != null) {
            stmt.bindString(13, airport_control_airspace);
        }
 
        String is_radio_land_facilities = entity.getIs_radio_land_facilities();
        if (is_radio_land_facilities != null) {
            stmt.bindString(14, is_radio_land_facilities);
        }
 
        String radio_land_facilities = entity.getRadio_land_facilities();
        if (radio_land_facilities != null) {
            stmt.bindString(15, radio_land_facilities);
        }
 
        String obstacles = entity.getObstacles();
        if (obstacles != null) {
            stmt.bindString(16, obstacles);
        }
 
        String obstacles_attach = entity.getObstacles_attach();
        if (obstacles_attach != null) {
            stmt.bindString(17, obstacles_attach);
        }
 
        String define_name = entity.getDefine_name();
        if (define_name != null) {
            stmt.bindString(18, define_name);
        }
 
        String define_attach = entity.getDefine_attach();
        if (define_attach != null) {
            stmt.bindString(19, define_attach);
        }
 
        // As in the other overload, obstacles_attach_name goes to 20 and define_attach_name to 21,
        // after define_name and define_attach.
        String obstacles_attach_name = entity.getObstacles_attach_name();
        if (obstacles_attach_name != null) {
            stmt.bindString(20, obstacles_attach_name);
        }
 
        String define_attach_name = entity.getDefine_attach_name();
        if (define_attach_name != null) {
            stmt.bindString(21, define_attach_name);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(22, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(23, dir);
        }
 
        // A null update_time leaves parameter 24 unbound, so the column is stored as NULL after
        // the clearBindings above.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(24, update_time);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column: offset is where this entity's columns start in the cursor, so
        // with offset 5 the key comes from column 5; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public GaapOtherInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 24 consecutive columns starting at offset, passing them in
        // constructor order; the constructor's parameter order must match ordinals 0 to 23.
        GaapOtherInfo entity = new GaapOtherInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // other_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // airport_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // start_time_status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // opening_hours_start
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // opening_hours_termination
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // max_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // on_site_enterprise_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // on_site_enterprise_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resident_plane_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // resident_plane_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // is_airport_control_airspace
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // airport_control_airspace
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_radio_land_facilities
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // radio_land_facilities
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // obstacles
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // obstacles_attach
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // define_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // define_attach
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // obstacles_attach_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // define_attach_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // version
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dir
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GaapOtherInfo entity, int offset) {
        // Refills an existing entity in place from the same 24 columns, overwriting every field
        // including other_id; a NULL column sets the field to null rather than leaving its old
        // value.
        entity.setOther_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // userid and airport_id come from offset + 1 and offset + 2; a NULL column becomes a null
        // field.
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAirport_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart_time_status(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // opening_hours_start is column offset + 4 and opening_hours_termination is offset + 5,
        // one below their bind parameters 5 and 6.
        entity.setOpening_hours_start(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpening_hours_termination(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMax_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOn_site_enterprise_num(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOn_site_enterprise_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResident_plane_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResident_plane_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // With offset 10, is_airport_control_airspace comes from column 21 and
        // airport_control_airspace from column 22.
        entity.setIs_airport_control_airspace(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAirport_control_airspace(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_radio_land_facilities(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRadio_land_facilities(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setObstacles(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setObstacles_attach(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // define_name, define_attach, obstacles_attach_name and define_attach_name are read from
        // offset + 17 through offset + 20, in table order rather than name order.
        entity.setDefine_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDefine_attach(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setObstacles_attach_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDefine_attach_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVersion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDir(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The last read is offset + 23, so with offset 10 the cursor must have at least 34
        // columns.
        entity.setUpdate_time(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GaapOtherInfo entity, long rowId) {
        // The key is the other_id the caller already set, so the SQLite rowId argument is not
        // used; a null other_id would have failed the NOT NULL constraint on insert.
        return entity.getOther_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GaapOtherInfo entity) {
        // Tolerates a null entity by returning null instead of throwing.
        if(entity != null) {
            return entity.getOther_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GaapOtherInfo entity) {
        // There is no null check here, so entity must not be null; an entity with other_id unset
        // reports false.
        return entity.getOther_id() != null;
    }

}
