/*
 * Maps NaipRouteHolding objects to rows of the SQLite table efb_naip_route_holding for greenDAO.
 * The table has a text primary key ID and thirty-three further nullable TEXT columns. The
 * Properties ordinals, the column list in createTable, the bind indexes in both bindValues methods
 * and the cursor offsets in readKey and both readEntity methods all follow one column order: the
 * column at ordinal n is bound at index n + 1 and read at offset + n. On writes, AbstractDao hands
 * a prepared statement to bindValues, which copies each non-null field into its slot; on reads, it
 * hands a cursor position to readEntity, which builds or refills an entity from the same slots.
 * createTable has to run against the database before inserts or queries through this DAO can
 * succeed, and any added or moved column must change in all of these places together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRouteHolding;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_naip_route_holding".
*/
public class NaipRouteHoldingDao extends AbstractDao<NaipRouteHolding, String> {
    
    /**
     * Holds the same table name as the literals written out in createTable and dropTable; the
     * three are separate strings, so renaming the table means changing each of them.
     */
    public static final String TABLENAME = "efb_naip_route_holding";

    /**
     * Properties of entity NaipRouteHolding.
    */
    public static class Properties {
        /**
         * Each Property carries the ordinal, Java type, field name, primary-key flag and column
         * name, and query builders use it, so Properties.Point_id.eq(x) produces a condition on
         * "POINT_ID". Id is the only property flagged as primary key, which matches ID TEXT
         * PRIMARY KEY NOT NULL in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        /**
         * Update_time and Version are plain strings; nothing in this DAO parses them, so any date
         * or version comparison depends on whatever code reads the strings back.
         */
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Route_holding_id = new Property(4, String.class, "route_holding_id", false, "ROUTE_HOLDING_ID");
        public final static Property Point_id = new Property(5, String.class, "point_id", false, "POINT_ID");
        public final static Property Holding_type = new Property(6, String.class, "holding_type", false, "HOLDING_TYPE");
        /**
         * Coordinates, like every numeric-looking value in this table, are declared String and
         * stored as TEXT, so SQL comparisons and ORDER BY on them are lexical: "9" sorts after
         * "10" and "-5" sorts before "-10".
         */
        public final static Property Geo_lat = new Property(7, String.class, "geo_lat", false, "GEO_LAT");
        public final static Property Geo_long = new Property(8, String.class, "geo_long", false, "GEO_LONG");
        public final static Property Code_remark_char = new Property(9, String.class, "code_remark_char", false, "CODE_REMARK_CHAR");
        public final static Property Txt_special_remark = new Property(10, String.class, "txt_special_remark", false, "TXT_SPECIAL_REMARK");
        public final static Property Txt_airway_desc = new Property(11, String.class, "txt_airway_desc", false, "TXT_AIRWAY_DESC");
        public final static Property Location_point = new Property(12, String.class, "location_point", false, "LOCATION_POINT");
        public final static Property Val_distance = new Property(13, String.class, "val_distance", false, "VAL_DISTANCE");
        public final static Property Val_angle = new Property(14, String.class, "val_angle", false, "VAL_ANGLE");
        public final static Property Code_direction = new Property(15, String.class, "code_direction", false, "CODE_DIRECTION");
        public final static Property Val_min_height = new Property(16, String.class, "val_min_height", false, "VAL_MIN_HEIGHT");
        public final static Property Val_max_height = new Property(17, String.class, "val_max_height", false, "VAL_MAX_HEIGHT");
        public final static Property Val_flight_level_height = new Property(18, String.class, "val_flight_level_height", false, "VAL_FLIGHT_LEVEL_HEIGHT");
        public final static Property Val_speed_limit = new Property(19, String.class, "val_speed_limit", false, "VAL_SPEED_LIMIT");
        public final static Property Val_radius = new Property(20, String.class, "val_radius", false, "VAL_RADIUS");
        public final static Property Val_in_bndcrs = new Property(21, String.class, "val_in_bndcrs", false, "VAL_IN_BNDCRS");
        public final static Property Val_out_bndcrs = new Property(22, String.class, "val_out_bndcrs", false, "VAL_OUT_BNDCRS");
        public final static Property Val_max_edge_length = new Property(23, String.class, "val_max_edge_length", false, "VAL_MAX_EDGE_LENGTH");
        public final static Property Wait_time_min = new Property(24, String.class, "wait_time_min", false, "WAIT_TIME_MIN");
        public final static Property Wait_time_sec = new Property(25, String.class, "wait_time_sec", false, "WAIT_TIME_SEC");
        public final static Property Remark = new Property(26, String.class, "remark", false, "REMARK");
        public final static Property Max_pressure_based_type = new Property(27, String.class, "max_pressure_based_type", false, "MAX_PRESSURE_BASED_TYPE");
        public final static Property Min_pressure_based_type = new Property(28, String.class, "min_pressure_based_type", false, "MIN_PRESSURE_BASED_TYPE");
        public final static Property Max_h_contain = new Property(29, String.class, "max_h_contain", false, "MAX_H_CONTAIN");
        public final static Property Min_h_contain = new Property(30, String.class, "min_h_contain", false, "MIN_H_CONTAIN");
        public final static Property Double_circle = new Property(31, String.class, "double_circle", false, "DOUBLE_CIRCLE");
        public final static Property Val_mag_var = new Property(32, String.class, "val_mag_var", false, "VAL_MAG_VAR");
        /**
         * Ordinal 33 is the last one. A new property has to take 34 onward so that the bind index
         * ordinal + 1 and the cursor offset + ordinal stay in step. Is_modified is also text, so a
         * query must match the exact stored string rather than a boolean.
         */
        public final static Property Is_modified = new Property(33, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from the config alone, so no session is passed to AbstractDao; the config
     * supplies the table and column metadata that AbstractDao works from.
     */
    public NaipRouteHoldingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao together with the config, for code that reaches this
     * DAO through a session.
     */
    public NaipRouteHoldingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "efb_naip_route_holding", so running it on an existing table changes nothing; with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. Because ID is TEXT PRIMARY KEY NOT NULL, a plain
        // insert is rejected when the id is missing or already present, while every other column
        // accepts NULL. All columns are TEXT, matching bindString on writes and getString on
        // reads.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_route_holding\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"ROUTE_HOLDING_ID\" TEXT," + // 4: route_holding_id
                "\"POINT_ID\" TEXT," + // 5: point_id
                "\"HOLDING_TYPE\" TEXT," + // 6: holding_type
                "\"GEO_LAT\" TEXT," + // 7: geo_lat
                "\"GEO_LONG\" TEXT," + // 8: geo_long
                "\"CODE_REMARK_CHAR\" TEXT," + // 9: code_remark_char
                "\"TXT_SPECIAL_REMARK\" TEXT," + // 10: txt_special_remark
                "\"TXT_AIRWAY_DESC\" TEXT," + // 11: txt_airway_desc
                "\"LOCATION_POINT\" TEXT," + // 12: location_point
                "\"VAL_DISTANCE\" TEXT," + // 13: val_distance
                "\"VAL_ANGLE\" TEXT," + // 14: val_angle
                "\"CODE_DIRECTION\" TEXT," + // 15: code_direction
                "\"VAL_MIN_HEIGHT\" TEXT," + // 16: val_min_height
                "\"VAL_MAX_HEIGHT\" TEXT," + // 17: val_max_height
                "\"VAL_FLIGHT_LEVEL_HEIGHT\" TEXT," + // 18: val_flight_level_height
                "\"VAL_SPEED_LIMIT\" TEXT," + // 19: val_speed_limit
                "\"VAL_RADIUS\" TEXT," + // 20: val_radius
                "\"VAL_IN_BNDCRS\" TEXT," + // 21: val_in_bndcrs
                "\"VAL_OUT_BNDCRS\" TEXT," + // 22: val_out_bndcrs
                "\"VAL_MAX_EDGE_LENGTH\" TEXT," + // 23: val_max_edge_length
                "\"WAIT_TIME_MIN\" TEXT," + // 24: wait_time_min
                "\"WAIT_TIME_SEC\" TEXT," + // 25: wait_time_sec
                "\"REMARK\" TEXT," + // 26: remark
                "\"MAX_PRESSURE_BASED_TYPE\" TEXT," + // 27: max_pressure_based_type
                "\"MIN_PRESSURE_BASED_TYPE\" TEXT," + // 28: min_pressure_based_type
                "\"MAX_H_CONTAIN\" TEXT," + // 29: max_h_contain
                "\"MIN_H_CONTAIN\" TEXT," + // 30: min_h_contain
                "\"DOUBLE_CIRCLE\" TEXT," + // 31: double_circle
                "\"VAL_MAG_VAR\" TEXT," + // 32: val_mag_var
                "\"IS_MODIFIED\" TEXT);"); // 33: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this gives DROP TABLE IF EXISTS "efb_naip_route_holding" and
        // tolerates a missing table; with false, a missing table makes execSQL fail. Dropping the
        // table discards every row it held.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_route_holding\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's Database
     * abstraction. The SQLiteStatement overload below does the same work on the plain Android
     * type, and the two have to stay identical so both paths write the same columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRouteHolding entity) {
        // Prepared statements are reused, and a binding lasts until it is cleared. Without this
        // call, a null field that is skipped below would silently keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Each field goes to placeholder ordinal + 1 because SQLite parameters are 1-based, so id
        // at ordinal 0 binds at 1. A null field is left unbound, which after clearBindings writes
        // NULL; for id, that NULL fails the NOT NULL key on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(3, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String route_holding_id = entity.getRoute_holding_id();
        if (route_holding_id != null) {
            stmt.bindString(5, route_holding_id);
        }
 
        String point_id = entity.getPoint_id();
        if (point_id != null) {
            stmt.bindString(6, point_id);
        }
 
        String holding_type = entity.getHolding_type();
        if (holding_type != null) {
            stmt.bindString(7, holding_type);
        }
 
        // Worked index: geo_lat has ordinal 7 in Properties and is the 8th column of the CREATE
        // statement counting from one, so it binds at 8. An off-by-one here would shift every
        // later column into its neighbour's slot.
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(8, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(9, geo_long);
        }
 
        String code_remark_char = entity.getCode_remark_char();
        if (code_remark_char != null) {
            stmt.bindString(10, code_remark_char);
        }
 
        String txt_special_remark = entity.getTxt_special_remark();
        if (txt_special_remark != null) {
            stmt.bindString(11, txt_special_remark);
        }
 
        String txt_airway_desc = entity.getTxt_airway_desc();
        if (txt_airway_desc != null) {
            stmt.bindString(12, txt_airway_desc);
        }
 
        String location_point = entity.getLocation_point();
        if (location_point != null) {
            stmt.bindString(13, location_point);
        }
 
        String val_distance = entity.getVal_distance();
        if (val_distance != null) {
            stmt.bindString(14, val_distance);
        }
 
        String val_angle = entity.getVal_angle();
        if (val_angle != null) {
            stmt.bindString(15, val_angle);
        }
 
        String code_direction = entity.getCode_direction();
        if (code_direction != null) {
            stmt.bindString(16, code_direction);
        }
 
        String val_min_height = entity.getVal_min_height();
        if (val_min_height != null) {
            stmt.bindString(17, val_min_height);
        }
 
        String val_max_height = entity.getVal_max_height();
        if (val_max_height != null) {
            stmt.bindString(18, val_max_height);
        }
 
        String val_flight_level_height = entity.getVal_flight_level_height();
        if (val_flight_level_height != null) {
            stmt.bindString(19, val_flight_level_height);
        }
 
        String val_speed_limit = entity.getVal_speed_limit();
        if (val_speed_limit != null) {
            stmt.bindString(20, val_speed_limit);
        }
 
        String val_radius = entity.getVal_radius();
        if (val_radius != null) {
            stmt.bindString(21, val_radius);
        }
 
        String val_in_bndcrs = entity.getVal_in_bndcrs();
        if (val_in_bndcrs != null) {
            stmt.bindString(22, val_in_bndcrs);
        }
 
        String val_out_bndcrs = entity.getVal_out_bndcrs();
        if (val_out_bndcrs != null) {
            stmt.bindString(23, val_out_bndcrs);
        }
 
        String val_max_edge_length = entity.getVal_max_edge_length();
        if (val_max_edge_length != null) {
            stmt.bindString(24, val_max_edge_length);
        }
 
        String wait_time_min = entity.getWait_time_min();
        if (wait_time_min != null) {
            stmt.bindString(25, wait_time_min);
        }
 
        String wait_time_sec = entity.getWait_time_sec();
        if (wait_time_sec != null) {
            stmt.bindString(26, wait_time_sec);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        String max_pressure_based_type = entity.getMax_pressure_based_type();
        if (max_pressure_based_type != null) {
            stmt.bindString(28, max_pressure_based_type);
        }
 
        String min_pressure_based_type = entity.getMin_pressure_based_type();
        if (min_pressure_based_type != null) {
            stmt.bindString(29, min_pressure_based_type);
        }
 
        String max_h_contain = entity.getMax_h_contain();
        if (max_h_contain != null) {
            stmt.bindString(30, max_h_contain);
        }
 
        String min_h_contain = entity.getMin_h_contain();
        if (min_h_contain != null) {
            stmt.bindString(31, min_h_contain);
        }
 
        String double_circle = entity.getDouble_circle();
        if (double_circle != null) {
            stmt.bindString(32, double_circle);
        }
 
        String val_mag_var = entity.getVal_mag_var();
        if (val_mag_var != null) {
            stmt.bindString(33, val_mag_var);
        }
 
        // is_modified, at ordinal 33, binds at 34, the last of the 34 slots; every index from 1 to
        // 34 is used exactly once in this method.
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(34, is_modified);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for callers that hold a raw Android
     * SQLiteStatement; its index numbers and null handling have to match that overload exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRouteHolding entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // keep values from the previous bind in the slots left unbound below.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(3, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String route_holding_id = entity.getRoute_holding_id();
        if (route_holding_id != null) {
            stmt.bindString(5, route_holding_id);
        }
 
        String point_id = entity.getPoint_id();
        if (point_id != null) {
            stmt.bindString(6, point_id);
        }
 
        String holding_type = entity.getHolding_type();
        if (holding_type != null) {
            stmt.bindString(7, holding_type);
        }
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(8, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(9, geo_long);
        }
 
        String code_remark_char = entity.getCode_remark_char();
        if (code_remark_char != null) {
            stmt.bindString(10, code_remark_char);
        }
 
        String txt_special_remark = entity.getTxt_special_remark();
        if (txt_special_remark != null) {
            stmt.bindString(11, txt_special_remark);
        }
 
        String txt_airway_desc = entity.getTxt_airway_desc();
        if (txt_airway_desc != null) {
            stmt.bindString(12, txt_airway_desc);
        }
 
        String location_point = entity.getLocation_point();
        if (location_point != null) {
            stmt.bindString(13, location_point);
        }
 
        String val_distance = entity.getVal_distance();
        if (val_distance != null) {
            stmt.bindString(14, val_distance);
        }
 
        String val_angle = entity.getVal_angle();
        if (val_angle != null) {
            stmt.bindString(15, val_angle);
        }
 
        String code_direction = entity.getCode_direction();
        if (code_direction != null) {
            stmt.bindString(16, code_direction);
        }
 
        String val_min_height = entity.getVal_min_height();
        if (val_min_height != null) {
            stmt.bindString(17, val_min_height);
        }
 
        String val_max_height = entity.getVal_max_height();
        if (val_max_height != null) {
            stmt.bindString(18, val_max_height);
        }
 
        String val_flight_level_height = entity.getVal_flight_level_height();
        if (val_flight_level_height != null) {
            stmt.bindString(19, val_flight_level_height);
        }
 
        String val_speed_limit = entity.getVal_speed_limit();
        if (val_speed_limit != null) {
            stmt.bindString(20, val_speed_limit);
        }
 
        // Example: val_radius has ordinal 20, binds at 21 here and is read back at offset + 20 by
        // readEntity, or at column 20 when offset is 0.
        String val_radius = entity.getVal_radius();
        if (val_radius != null) {
            stmt.bindString(21, val_radius);
        }
 
        String val_in_bndcrs = entity.getVal_in_bndcrs();
        if (val_in_bndcrs != null) {
            stmt.bindString(22, val_in_bndcrs);
        }
 
        String val_out_bndcrs = entity.getVal_out_bndcrs();
        if (val_out_bndcrs != null) {
            stmt.bindString(23, val_out_bndcrs);
        }
 
        String val_max_edge_length = entity.getVal_max_edge_length();
        if (val_max_edge_length != null) {
            stmt.bindString(24, val_max_edge_length);
        }
 
        String wait_time_min = entity.getWait_time_min();
        if (wait_time_min != null) {
            stmt.bindString(25, wait_time_min);
        }
 
        String wait_time_sec = entity.getWait_time_sec();
        if (wait_time_sec != null) {
            stmt.bindString(26, wait_time_sec);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        String max_pressure_based_type = entity.getMax_pressure_based_type();
        if (max_pressure_based_type != null) {
            stmt.bindString(28, max_pressure_based_type);
        }
 
        String min_pressure_based_type = entity.getMin_pressure_based_type();
        if (min_pressure_based_type != null) {
            stmt.bindString(29, min_pressure_based_type);
        }
 
        String max_h_contain = entity.getMax_h_contain();
        if (max_h_contain != null) {
            stmt.bindString(30, max_h_contain);
        }
 
        String min_h_contain = entity.getMin_h_contain();
        if (min_h_contain != null) {
            stmt.bindString(31, min_h_contain);
        }
 
        String double_circle = entity.getDouble_circle();
        if (double_circle != null) {
            stmt.bindString(32, double_circle);
        }
 
        String val_mag_var = entity.getVal_mag_var();
        if (val_mag_var != null) {
            stmt.bindString(33, val_mag_var);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(34, is_modified);
        }
    }

    /**
     * Reads only the primary key from the cursor row, at column offset + 0 because ID is ordinal
     * 0, and a NULL column gives a null key. The offset lets this entity's columns start later in
     * a wider result; at offset 5, the key comes from column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row by reading column offset + n for the field at
     * ordinal n, with SQL NULL mapped to Java null. With offset 0, val_radius comes from column
     * 20; with offset 5, it comes from column 25 and is_modified from column 38.
     */
    @Override
    public NaipRouteHolding readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must follow the parameters of the
        // NaipRouteHolding constructor exactly. Because all 34 are String, a swapped pair would
        // still compile and would silently put values into the wrong fields.
        NaipRouteHolding entity = new NaipRouteHolding( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // route_holding_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // point_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // holding_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // geo_lat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // geo_long
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // code_remark_char
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // txt_special_remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // txt_airway_desc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // location_point
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // val_distance
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // val_angle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // code_direction
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // val_min_height
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // val_max_height
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // val_flight_level_height
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // val_speed_limit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // val_radius
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // val_in_bndcrs
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // val_out_bndcrs
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // val_max_edge_length
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // wait_time_min
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // wait_time_sec
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remark
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // max_pressure_based_type
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // min_pressure_based_type
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // max_h_contain
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // min_h_contain
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // double_circle
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // val_mag_var
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // is_modified
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the cursor row, using the same offset + ordinal
     * positions as the constructor path. Every field is assigned, so a NULL column clears a value
     * the entity held before instead of leaving it unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, NaipRouteHolding entity, int offset) {
        // Assigning id here also changes what getKey returns for this object, so after a refill
        // the entity's key follows the row that was read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoute_holding_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoint_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHolding_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGeo_lat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGeo_long(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCode_remark_char(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTxt_special_remark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTxt_airway_desc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLocation_point(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVal_distance(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVal_angle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCode_direction(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVal_min_height(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVal_max_height(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVal_flight_level_height(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVal_speed_limit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVal_radius(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVal_in_bndcrs(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVal_out_bndcrs(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVal_max_edge_length(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWait_time_min(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWait_time_sec(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRemark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMax_pressure_based_type(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMin_pressure_based_type(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMax_h_contain(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMin_h_contain(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDouble_circle(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVal_mag_var(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // The last read is at offset + 33, so the cursor needs at least offset + 34 columns for
        // this method to read every field.
        entity.setIs_modified(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /**
     * greenDAO calls this after an insert and passes SQLite's row id. The key here is the String
     * ID the entity already carries, so rowId is not used and the entity is left unchanged;
     * inserting id "A1" returns "A1" whatever row id SQLite assigned.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipRouteHolding entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipRouteHolding entity) {
        // A null entity gives a null key here instead of an exception; otherwise the key is the
        // entity's current id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipRouteHolding entity) {
        // An entity counts as keyed exactly when its id is non-null. Ids come from the caller, not
        // from the database, so an entity without one has no key here, and an insert of it fails
        // the NOT NULL primary key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements against existing rows of this
        // table, with each row found by its ID primary key.
        return true;
    }
    
}
