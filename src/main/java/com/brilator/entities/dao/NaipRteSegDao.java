/*
 * Maps NaipRteSeg objects to rows of a SQLite table through greenDAO. All 41 fields are stored as
 * nullable TEXT columns, and the string ID is the primary key. Properties gives each column an
 * ordinal. createTable and dropTable issue the DDL, the two bindValues overloads copy getters into
 * statement parameters for writes, and readKey and readEntity turn cursor rows back into objects.
 * One ordering ties these together: Property ordinal i is CREATE TABLE column i, bind parameter
 * i+1 and cursor column offset+i, so adding or moving a field means changing every one of these
 * places in step. Keys come from the entity's own ID, not from SQLite row ids.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRteSeg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "efb_naip_rte_seg".
*/
public class NaipRteSegDao extends AbstractDao<NaipRteSeg, String> {

    /**
     * Table name for this entity; createTable and dropTable spell the same name inside their SQL
     * strings instead of using this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "efb_naip_rte_seg";

    /**
     * Properties of entity NaipRteSeg.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, entity field name, primary-key flag and
         * column name; Id is the only one flagged as primary key, and its ordinal 0 is the cursor
         * offset readKey reads from.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Ordinals rise by one with no gaps, from 0 at Id to 40 at Txt_desig, and readEntity and
         * both bindValues follow that order; appending a field at ordinal 41 leaves existing
         * indexes alone, while inserting one in the middle shifts every later index in all of
         * those methods.
         */
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        /**
         * Typed String, so the column is TEXT and ordering by it in a query compares characters;
         * that matches time order only when every stored value uses the same fixed-width format.
         */
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Rte_seg_id = new Property(4, String.class, "rte_seg_id", false, "RTE_SEG_ID");
        public final static Property En_route_rte_id = new Property(5, String.class, "en_route_rte_id", false, "EN_ROUTE_RTE_ID");
        public final static Property Segment_id = new Property(6, String.class, "segment_id", false, "SEGMENT_ID");
        public final static Property Val_sort = new Property(7, String.class, "val_sort", false, "VAL_SORT");
        public final static Property Code_dir = new Property(8, String.class, "code_dir", false, "CODE_DIR");
        public final static Property Code_point_start = new Property(9, String.class, "code_point_start", false, "CODE_POINT_START");
        public final static Property Code_type_start = new Property(10, String.class, "code_type_start", false, "CODE_TYPE_START");
        public final static Property Code_fir_start = new Property(11, String.class, "code_fir_start", false, "CODE_FIR_START");
        /**
         * Coordinates are TEXT as well; under SQLite's TEXT column affinity a query comparing them
         * against a number compares text, so range filters on these columns are string
         * comparisons, not numeric ones.
         */
        public final static Property Geo_long_start = new Property(12, String.class, "geo_long_start", false, "GEO_LONG_START");
        public final static Property Geo_lat_start = new Property(13, String.class, "geo_lat_start", false, "GEO_LAT_START");
        public final static Property Val_freq_start = new Property(14, String.class, "val_freq_start", false, "VAL_FREQ_START");
        public final static Property Uom_freq_start = new Property(15, String.class, "uom_freq_start", false, "UOM_FREQ_START");
        public final static Property Val_ispublish_start = new Property(16, String.class, "val_ispublish_start", false, "VAL_ISPUBLISH_START");
        public final static Property Code_fly_by_start = new Property(17, String.class, "code_fly_by_start", false, "CODE_FLY_BY_START");
        public final static Property Code_point_end = new Property(18, String.class, "code_point_end", false, "CODE_POINT_END");
        public final static Property Code_type_end = new Property(19, String.class, "code_type_end", false, "CODE_TYPE_END");
        public final static Property Code_fir_end = new Property(20, String.class, "code_fir_end", false, "CODE_FIR_END");
        public final static Property Geo_long_end = new Property(21, String.class, "geo_long_end", false, "GEO_LONG_END");
        public final static Property Geo_lat_end = new Property(22, String.class, "geo_lat_end", false, "GEO_LAT_END");
        public final static Property Val_freq_end = new Property(23, String.class, "val_freq_end", false, "VAL_FREQ_END");
        public final static Property Uom_freq_end = new Property(24, String.class, "uom_freq_end", false, "UOM_FREQ_END");
        public final static Property Val_ispublish_end = new Property(25, String.class, "val_ispublish_end", false, "VAL_ISPUBLISH_END");
        public final static Property Code_fly_by_end = new Property(26, String.class, "code_fly_by_end", false, "CODE_FLY_BY_END");
        public final static Property Point_start_id = new Property(27, String.class, "point_start_id", false, "POINT_START_ID");
        public final static Property Point_end_id = new Property(28, String.class, "point_end_id", false, "POINT_END_ID");
        public final static Property Code_type = new Property(29, String.class, "code_type", false, "CODE_TYPE");
        /**
         * Width, like length below, is kept as a String with its unit in a separate field, Uom_wid
         * here and Uom_dist for length; nothing in this class converts or checks these values.
         */
        public final static Property Val_wid = new Property(30, String.class, "val_wid", false, "VAL_WID");
        public final static Property Uom_wid = new Property(31, String.class, "uom_wid", false, "UOM_WID");
        public final static Property Code_rep_atc_start = new Property(32, String.class, "code_rep_atc_start", false, "CODE_REP_ATC_START");
        public final static Property Code_rep_atc_end = new Property(33, String.class, "code_rep_atc_end", false, "CODE_REP_ATC_END");
        public final static Property Val_true_track = new Property(34, String.class, "val_true_track", false, "VAL_TRUE_TRACK");
        public final static Property Val_mag_track = new Property(35, String.class, "val_mag_track", false, "VAL_MAG_TRACK");
        public final static Property Val_revers_true_track = new Property(36, String.class, "val_revers_true_track", false, "VAL_REVERS_TRUE_TRACK");
        public final static Property Val_revers_mag_track = new Property(37, String.class, "val_revers_mag_track", false, "VAL_REVERS_MAG_TRACK");
        public final static Property Val_len = new Property(38, String.class, "val_len", false, "VAL_LEN");
        public final static Property Uom_dist = new Property(39, String.class, "uom_dist", false, "UOM_DIST");
        /**
         * Last property, ordinal 40, so the table has 41 columns and writes use bind parameters 1
         * through 41.
         */
        public final static Property Txt_desig = new Property(40, String.class, "txt_desig", false, "TXT_DESIG");
    }


    /**
     * Constructor without a session; AbstractDao receives only the config, which carries the table
     * and column metadata this DAO works from.
     */
    public NaipRteSegDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to AbstractDao; nothing in this class reads
     * the session afterwards.
     */
    public NaipRteSegDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE makes execSQL throw when the table
        // already exists; with true, a repeat call leaves the existing table and its rows
        // untouched, even if its columns differ from the list below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order, with each trailing comment naming that
        // ordinal. ID alone is PRIMARY KEY NOT NULL, and every other column is nullable TEXT, so a
        // row may leave any of them NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_rte_seg\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"RTE_SEG_ID\" TEXT," + // 4: rte_seg_id
                "\"EN_ROUTE_RTE_ID\" TEXT," + // 5: en_route_rte_id
                "\"SEGMENT_ID\" TEXT," + // 6: segment_id
                "\"VAL_SORT\" TEXT," + // 7: val_sort
                "\"CODE_DIR\" TEXT," + // 8: code_dir
                "\"CODE_POINT_START\" TEXT," + // 9: code_point_start
                "\"CODE_TYPE_START\" TEXT," + // 10: code_type_start
                "\"CODE_FIR_START\" TEXT," + // 11: code_fir_start
                "\"GEO_LONG_START\" TEXT," + // 12: geo_long_start
                "\"GEO_LAT_START\" TEXT," + // 13: geo_lat_start
                "\"VAL_FREQ_START\" TEXT," + // 14: val_freq_start
                "\"UOM_FREQ_START\" TEXT," + // 15: uom_freq_start
                "\"VAL_ISPUBLISH_START\" TEXT," + // 16: val_ispublish_start
                "\"CODE_FLY_BY_START\" TEXT," + // 17: code_fly_by_start
                "\"CODE_POINT_END\" TEXT," + // 18: code_point_end
                "\"CODE_TYPE_END\" TEXT," + // 19: code_type_end
                "\"CODE_FIR_END\" TEXT," + // 20: code_fir_end
                "\"GEO_LONG_END\" TEXT," + // 21: geo_long_end
                "\"GEO_LAT_END\" TEXT," + // 22: geo_lat_end
                "\"VAL_FREQ_END\" TEXT," + // 23: val_freq_end
                "\"UOM_FREQ_END\" TEXT," + // 24: uom_freq_end
                "\"VAL_ISPUBLISH_END\" TEXT," + // 25: val_ispublish_end
                "\"CODE_FLY_BY_END\" TEXT," + // 26: code_fly_by_end
                "\"POINT_START_ID\" TEXT," + // 27: point_start_id
                "\"POINT_END_ID\" TEXT," + // 28: point_end_id
                "\"CODE_TYPE\" TEXT," + // 29: code_type
                "\"VAL_WID\" TEXT," + // 30: val_wid
                "\"UOM_WID\" TEXT," + // 31: uom_wid
                "\"CODE_REP_ATC_START\" TEXT," + // 32: code_rep_atc_start
                "\"CODE_REP_ATC_END\" TEXT," + // 33: code_rep_atc_end
                "\"VAL_TRUE_TRACK\" TEXT," + // 34: val_true_track
                "\"VAL_MAG_TRACK\" TEXT," + // 35: val_mag_track
                "\"VAL_REVERS_TRUE_TRACK\" TEXT," + // 36: val_revers_true_track
                "\"VAL_REVERS_MAG_TRACK\" TEXT," + // 37: val_revers_mag_track
                "\"VAL_LEN\" TEXT," + // 38: val_len
                "\"UOM_DIST\" TEXT," + // 39: uom_dist
                "\"TXT_DESIG\" TEXT);"); // 40: txt_desig
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true the call
        // does nothing when the table is absent. A successful drop removes every stored row along
        // with the schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_rte_seg\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared write statement through greenDAO's DatabaseStatement
     * wrapper. The parameter index is the Property ordinal plus one, because SQLite numbers bind
     * parameters from 1; for example, version has ordinal 1 and binds to parameter 2. A null
     * getter result skips its bind call and leaves that parameter NULL after the reset below, so
     * null fields are stored as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRteSeg entity) {
        // The same statement object can be reused for many entities; without clearing, a field
        // that is null on this entity would keep the value bound for the previous entity instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects, so an insert
        // then fails with a constraint error instead of storing a keyless row.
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
 
        // The string is bound exactly as the entity holds it; no parsing or formatting happens
        // here, so the stored text matches the entity field character for character.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String rte_seg_id = entity.getRte_seg_id();
        if (rte_seg_id != null) {
            stmt.bindString(5, rte_seg_id);
        }
 
        String en_route_rte_id = entity.getEn_route_rte_id();
        if (en_route_rte_id != null) {
            stmt.bindString(6, en_route_rte_id);
        }
 
        String segment_id = entity.getSegment_id();
        if (segment_id != null) {
            stmt.bindString(7, segment_id);
        }
 
        // segment_id and val_sort bind to parameters 7 and 8; because val_sort is stored as TEXT,
        // ordering by it sorts as strings, e.g. "10" comes before "9".
        String val_sort = entity.getVal_sort();
        if (val_sort != null) {
            stmt.bindString(8, val_sort);
        }
 
        String code_dir = entity.getCode_dir();
        if (code_dir != null) {
            stmt.bindString(9, code_dir);
        }
 
        String code_point_start = entity.getCode_point_start();
        if (code_point_start != null) {
            stmt.bindString(10, code_point_start);
        }
 
        String code_type_start = entity.getCode_type_start();
        if (code_type_start != null) {
            stmt.bindString(11, code_type_start);
        }
 
        String code_fir_start = entity.getCode_fir_start();
        if (code_fir_start != null) {
            stmt.bindString(12, code_fir_start);
        }
 
        // Start coordinates, ordinals 12 and 13, bind to parameters 13 and 14 as plain strings,
        // with no numeric conversion or range check.
        String geo_long_start = entity.getGeo_long_start();
        if (geo_long_start != null) {
            stmt.bindString(13, geo_long_start);
        }
 
        String geo_lat_start = entity.getGeo_lat_start();
        if (geo_lat_start != null) {
            stmt.bindString(14, geo_lat_start);
        }
 
        String val_freq_start = entity.getVal_freq_start();
        if (val_freq_start != null) {
            stmt.bindString(15, val_freq_start);
        }
 
        String uom_freq_start = entity.getUom_freq_start();
        if (uom_freq_start != null) {
            stmt.bindString(16, uom_freq_start);
        }
 
        String val_ispublish_start = entity.getVal_ispublish_start();
        if (val_ispublish_start != null) {
            stmt.bindString(17, val_ispublish_start);
        }
 
        String code_fly_by_start = entity.getCode_fly_by_start();
        if (code_fly_by_start != null) {
            stmt.bindString(18, code_fly_by_start);
        }
 
        String code_point_end = entity.getCode_point_end();
        if (code_point_end != null) {
            stmt.bindString(19, code_point_end);
        }
 
        String code_type_end = entity.getCode_type_end();
        if (code_type_end != null) {
            stmt.bindString(20, code_type_end);
        }
 
        String code_fir_end = entity.getCode_fir_end();
        if (code_fir_end != null) {
            stmt.bindString(21, code_fir_end);
        }
 
        String geo_long_end = entity.getGeo_long_end();
        if (geo_long_end != null) {
            stmt.bindString(22, geo_long_end);
        }
 
        String geo_lat_end = entity.getGeo_lat_end();
        if (geo_lat_end != null) {
            stmt.bindString(23, geo_lat_end);
        }
 
        String val_freq_end = entity.getVal_freq_end();
        if (val_freq_end != null) {
            stmt.bindString(24, val_freq_end);
        }
 
        String uom_freq_end = entity.getUom_freq_end();
        if (uom_freq_end != null) {
            stmt.bindString(25, uom_freq_end);
        }
 
        String val_ispublish_end = entity.getVal_ispublish_end();
        if (val_ispublish_end != null) {
            stmt.bindString(26, val_ispublish_end);
        }
 
        String code_fly_by_end = entity.getCode_fly_by_end();
        if (code_fly_by_end != null) {
            stmt.bindString(27, code_fly_by_end);
        }
 
        // The two point ids, ordinals 27 and 28, bind to parameters 28 and 29, right after the run
        // of end-point fields.
        String point_start_id = entity.getPoint_start_id();
        if (point_start_id != null) {
            stmt.bindString(28, point_start_id);
        }
 
        String point_end_id = entity.getPoint_end_id();
        if (point_end_id != null) {
            stmt.bindString(29, point_end_id);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(30, code_type);
        }
 
        String val_wid = entity.getVal_wid();
        if (val_wid != null) {
            stmt.bindString(31, val_wid);
        }
 
        String uom_wid = entity.getUom_wid();
        if (uom_wid != null) {
            stmt.bindString(32, uom_wid);
        }
 
        String code_rep_atc_start = entity.getCode_rep_atc_start();
        if (code_rep_atc_start != null) {
            stmt.bindString(33, code_rep_atc_start);
        }
 
        String code_rep_atc_end = entity.getCode_rep_atc_end();
        if (code_rep_atc_end != null) {
            stmt.bindString(34, code_rep_atc_end);
        }
 
        String val_true_track = entity.getVal_true_track();
        if (val_true_track != null) {
            stmt.bindString(35, val_true_track);
        }
 
        String val_mag_track = entity.getVal_mag_track();
        if (val_mag_track != null) {
            stmt.bindString(36, val_mag_track);
        }
 
        String val_revers_true_track = entity.getVal_revers_true_track();
        if (val_revers_true_track != null) {
            stmt.bindString(37, val_revers_true_track);
        }
 
        String val_revers_mag_track = entity.getVal_revers_mag_track();
        if (val_revers_mag_track != null) {
            stmt.bindString(38, val_revers_mag_track);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            stmt.bindString(39, val_len);
        }
 
        String uom_dist = entity.getUom_dist();
        if (uom_dist != null) {
            stmt.bindString(40, uom_dist);
        }
 
        // txt_desig, ordinal 40, binds to the last parameter, 41; binding an index beyond the
        // statement's placeholder count fails, so this method and Properties must list the same
        // number of fields.
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(41, txt_desig);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement; AbstractDao calls this overload or the
     * DatabaseStatement one depending on the statement type behind the database it was given, so
     * any change to one body has to be made identically in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRteSeg entity) {
        // Needed here too, since this overload also writes through a prepared statement that may
        // still hold the previous entity's values.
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
 
        String rte_seg_id = entity.getRte_seg_id();
        if (rte_seg_id != null) {
            stmt.bindString(5, rte_seg_id);
        }
 
        String en_route_rte_id = entity.getEn_route_rte_id();
        if (en_route_rte_id != null) {
            stmt.bindString(6, en_route_rte_id);
        }
 
        String segment_id = entity.getSegment_id();
        if (segment_id != null) {
            stmt.bindString(7, segment_id);
        }
 
        String val_sort = entity.getVal_sort();
        if (val_sort != null) {
            stmt.bindString(8, val_sort);
        }
 
        String code_dir = entity.getCode_dir();
        if (code_dir != null) {
            stmt.bindString(9, code_dir);
        }
 
        // Start and end fields form two parallel runs of nine: ordinals 9 to 17 bind to parameters
        // 10 to 18, and ordinals 18 to 26 bind to parameters 19 to 27, so code_point_end below
        // lands at 19.
        String code_point_start = entity.getCode_point_start();
        if (code_point_start != null) {
            stmt.bindString(10, code_point_start);
        }
 
        String code_type_start = entity.getCode_type_start();
        if (code_type_start != null) {
            stmt.bindString(11, code_type_start);
        }
 
        String code_fir_start = entity.getCode_fir_start();
        if (code_fir_start != null) {
            stmt.bindString(12, code_fir_start);
        }
 
        String geo_long_start = entity.getGeo_long_start();
        if (geo_long_start != null) {
            stmt.bindString(13, geo_long_start);
        }
 
        String geo_lat_start = entity.getGeo_lat_start();
        if (geo_lat_start != null) {
            stmt.bindString(14, geo_lat_start);
        }
 
        String val_freq_start = entity.getVal_freq_start();
        if (val_freq_start != null) {
            stmt.bindString(15, val_freq_start);
        }
 
        String uom_freq_start = entity.getUom_freq_start();
        if (uom_freq_start != null) {
            stmt.bindString(16, uom_freq_start);
        }
 
        String val_ispublish_start = entity.getVal_ispublish_start();
        if (val_ispublish_start != null) {
            stmt.bindString(17, val_ispublish_start);
        }
 
        String code_fly_by_start = entity.getCode_fly_by_start();
        if (code_fly_by_start != null) {
            stmt.bindString(18, code_fly_by_start);
        }
 
        String code_point_end = entity.getCode_point_end();
        if (code_point_end != null) {
            stmt.bindString(19, code_point_end);
        }
 
        String code_type_end = entity.getCode_type_end();
        if (code_type_end != null) {
            stmt.bindString(20, code_type_end);
        }
 
        String code_fir_end = entity.getCode_fir_end();
        if (code_fir_end != null) {
            stmt.bindString(21, code_fir_end);
        }
 
        String geo_long_end = entity.getGeo_long_end();
        if (geo_long_end != null) {
            stmt.bindString(22, geo_long_end);
        }
 
        String geo_lat_end = entity.getGeo_lat_end();
        if (geo_lat_end != null) {
            stmt.bindString(23, geo_lat_end);
        }
 
        String val_freq_end = entity.getVal_freq_end();
        if (val_freq_end != null) {
            stmt.bindString(24, val_freq_end);
        }
 
        String uom_freq_end = entity.getUom_freq_end();
        if (uom_freq_end != null) {
            stmt.bindString(25, uom_freq_end);
        }
 
        String val_ispublish_end = entity.getVal_ispublish_end();
        if (val_ispublish_end != null) {
            stmt.bindString(26, val_ispublish_end);
        }
 
        String code_fly_by_end = entity.getCode_fly_by_end();
        if (code_fly_by_end != null) {
            stmt.bindString(27, code_fly_by_end);
        }
 
        String point_start_id = entity.getPoint_start_id();
        if (point_start_id != null) {
            stmt.bindString(28, point_start_id);
        }
 
        String point_end_id = entity.getPoint_end_id();
        if (point_end_id != null) {
            stmt.bindString(29, point_end_id);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(30, code_type);
        }
 
        String val_wid = entity.getVal_wid();
        if (val_wid != null) {
            stmt.bindString(31, val_wid);
        }
 
        String uom_wid = entity.getUom_wid();
        if (uom_wid != null) {
            stmt.bindString(32, uom_wid);
        }
 
        // The two rep_atc fields sit at parameters 33 and 34, after the width fields and outside
        // the start and end runs, so their indexes cannot be derived from the run pattern.
        String code_rep_atc_start = entity.getCode_rep_atc_start();
        if (code_rep_atc_start != null) {
            stmt.bindString(33, code_rep_atc_start);
        }
 
        String code_rep_atc_end = entity.getCode_rep_atc_end();
        if (code_rep_atc_end != null) {
            stmt.bindString(34, code_rep_atc_end);
        }
 
        String val_true_track = entity.getVal_true_track();
        if (val_true_track != null) {
            stmt.bindString(35, val_true_track);
        }
 
        String val_mag_track = entity.getVal_mag_track();
        if (val_mag_track != null) {
            stmt.bindString(36, val_mag_track);
        }
 
        String val_revers_true_track = entity.getVal_revers_true_track();
        if (val_revers_true_track != null) {
            stmt.bindString(37, val_revers_true_track);
        }
 
        String val_revers_mag_track = entity.getVal_revers_mag_track();
        if (val_revers_mag_track != null) {
            stmt.bindString(38, val_revers_mag_track);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            stmt.bindString(39, val_len);
        }
 
        String uom_dist = entity.getUom_dist();
        if (uom_dist != null) {
            stmt.bindString(40, uom_dist);
        }
 
        // Last bind, parameter 41, mirroring the DatabaseStatement overload exactly.
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(41, txt_desig);
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's columns; offset is where those
     * columns begin in the cursor row, 0 when they come first and larger when other columns
     * precede them. A SQL NULL there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL column yields Java null without depending on how the
        // cursor's getString treats NULL values.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from 41 consecutive columns starting at offset, with column offset+i
     * feeding constructor argument i in Property ordinal order; every NULL becomes a Java null.
     * Example: with offset 3, the id comes from column 3, geo_lat_start (ordinal 13) from column
     * 16, and txt_desig from column 43.
     */
    @Override
    public NaipRteSeg readEntity(Cursor cursor, int offset) {
        // Every argument is a String, so passing two of them in the wrong order still compiles and
        // silently fills the wrong fields; the argument order must match both the constructor's
        // parameter order and the ordinals.
        NaipRteSeg entity = new NaipRteSeg( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rte_seg_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // en_route_rte_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // segment_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // val_sort
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code_dir
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // code_point_start
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_type_start
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code_fir_start
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // geo_long_start
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // geo_lat_start
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // val_freq_start
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uom_freq_start
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // val_ispublish_start
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // code_fly_by_start
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // code_point_end
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // code_type_end
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // code_fir_end
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // geo_long_end
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // geo_lat_end
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // val_freq_end
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // uom_freq_end
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // val_ispublish_end
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // code_fly_by_end
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // point_start_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // point_end_id
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // code_type
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // val_wid
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // uom_wid
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // code_rep_atc_start
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // code_rep_atc_end
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // val_true_track
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // val_mag_track
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // val_revers_true_track
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // val_revers_mag_track
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // val_len
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // uom_dist
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // txt_desig
        );
        return entity;
    }
     
    /**
     * Refills an existing instance from a cursor row instead of allocating one, using the same
     * offset-plus-ordinal layout as the constructor form; every field is set, so fields whose
     * columns are NULL are cleared to null rather than left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, NaipRteSeg entity, int offset) {
        // The id is overwritten as well, so refilling an object from a row with a different key
        // changes that object's identity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRte_seg_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEn_route_rte_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSegment_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVal_sort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode_dir(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCode_point_start(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_type_start(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode_fir_start(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGeo_long_start(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGeo_lat_start(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVal_freq_start(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUom_freq_start(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVal_ispublish_start(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCode_fly_by_start(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCode_point_end(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCode_type_end(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCode_fir_end(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // End-point coordinates come from offset+21 and offset+22, nine columns after their start
        // counterparts at offset+12 and offset+13.
        entity.setGeo_long_end(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGeo_lat_end(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVal_freq_end(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUom_freq_end(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVal_ispublish_end(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCode_fly_by_end(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPoint_start_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPoint_end_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCode_type(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setVal_wid(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUom_wid(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCode_rep_atc_start(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCode_rep_atc_end(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setVal_true_track(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setVal_mag_track(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVal_revers_true_track(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setVal_revers_mag_track(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setVal_len(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUom_dist(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The last column read is offset+40, so a cursor row with fewer than offset+41 columns
        // makes these reads fail with an out-of-range column index.
        entity.setTxt_desig(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    /**
     * Called after an insert to obtain the key to keep for the entity; since the key is the
     * caller-assigned string ID, rowId, SQLite's internal row number, is ignored and the entity's
     * own ID is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipRteSeg entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-tolerant: a null entity yields a null key instead of an exception; otherwise the result
     * is the entity's ID, which is itself null when no ID has been set.
     */
    @Override
    public String getKey(NaipRteSeg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the ID without a null check, so the entity argument must be
     * non-null; an entity whose ID is null counts as keyless, e.g. one after setId(null) returns
     * false.
     */
    @Override    
    public boolean hasKey(NaipRteSeg entity) {
        return entity.getId() != null;
    }

    /**
     * Reports this entity type to AbstractDao as updateable; this fits the setters that the
     * in-place readEntity above relies on to overwrite loaded objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
