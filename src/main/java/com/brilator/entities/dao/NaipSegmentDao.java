/*
 * Maps NaipSegment objects to rows of the SQLite table efb_naip_segment through greenDAO's
 * AbstractDao, with a String primary key. Properties gives every column an ordinal from 0 to 26.
 * createTable declares the columns in the same order, bindValues writes entity fields to statement
 * parameters numbered ordinal plus one, and both readEntity methods read cursor columns at offset
 * plus ordinal. Every column is TEXT, so all 27 values travel as Java Strings and null maps to SQL
 * NULL in both directions. Changing, adding or reordering a column therefore means editing
 * Properties, createTable, both bindValues methods and both readEntity methods together, or values
 * land in the wrong fields.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipSegment;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_naip_segment".
*/
public class NaipSegmentDao extends AbstractDao<NaipSegment, String> {

    /**
     * createTable and dropTable spell out the same table name as their own quoted literals instead
     * of using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "efb_naip_segment";

    /**
     * Properties of entity NaipSegment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag is true; its column ID is the key
         * read by readKey and returned by getKey. Each ordinal is the column index that readEntity
         * adds to the cursor offset, and one less than the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * The remaining properties all carry a false primary-key flag and String type, matching
         * the plain nullable TEXT columns declared in createTable.
         */
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Segment_id = new Property(4, String.class, "segment_id", false, "SEGMENT_ID");
        public final static Property Geo_long_start = new Property(5, String.class, "geo_long_start", false, "GEO_LONG_START");
        public final static Property Geo_lat_start = new Property(6, String.class, "geo_lat_start", false, "GEO_LAT_START");
        public final static Property Geo_long_end = new Property(7, String.class, "geo_long_end", false, "GEO_LONG_END");
        public final static Property Geo_lat_end = new Property(8, String.class, "geo_lat_end", false, "GEO_LAT_END");
        public final static Property Code_point_start = new Property(9, String.class, "code_point_start", false, "CODE_POINT_START");
        public final static Property Code_fir_start = new Property(10, String.class, "code_fir_start", false, "CODE_FIR_START");
        public final static Property Code_type_start = new Property(11, String.class, "code_type_start", false, "CODE_TYPE_START");
        public final static Property Code_point_end = new Property(12, String.class, "code_point_end", false, "CODE_POINT_END");
        public final static Property Code_fir_end = new Property(13, String.class, "code_fir_end", false, "CODE_FIR_END");
        public final static Property Code_type_end = new Property(14, String.class, "code_type_end", false, "CODE_TYPE_END");
        /**
         * Ordinals 15 to 18 are four separate columns whose names differ only slightly, so copying
         * or reordering them is an easy place to swap values between fields by mistake.
         */
        public final static Property Val_true_track = new Property(15, String.class, "val_true_track", false, "VAL_TRUE_TRACK");
        public final static Property Val_mag_track = new Property(16, String.class, "val_mag_track", false, "VAL_MAG_TRACK");
        public final static Property Val_revers_true_track = new Property(17, String.class, "val_revers_true_track", false, "VAL_REVERS_TRUE_TRACK");
        public final static Property Val_revers_mag_track = new Property(18, String.class, "val_revers_mag_track", false, "VAL_REVERS_MAG_TRACK");
        public final static Property Val_len = new Property(19, String.class, "val_len", false, "VAL_LEN");
        public final static Property Val_len_seamile = new Property(20, String.class, "val_len_seamile", false, "VAL_LEN_SEAMILE");
        public final static Property Txt_desig_rnp = new Property(21, String.class, "txt_desig_rnp", false, "TXT_DESIG_RNP");
        public final static Property Val_mtca = new Property(22, String.class, "val_mtca", false, "VAL_MTCA");
        public final static Property Is_visual_flight = new Property(23, String.class, "is_visual_flight", false, "IS_VISUAL_FLIGHT");
        public final static Property Route_restrict = new Property(24, String.class, "route_restrict", false, "ROUTE_RESTRICT");
        public final static Property Txt_rmk = new Property(25, String.class, "txt_rmk", false, "TXT_RMK");
        /**
         * The last ordinal is 26, so the table has 27 columns. This matches bind parameter 27 and
         * cursor index offset plus 26.
         */
        public final static Property Is_modified = new Property(26, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its greenDAO configuration alone, without passing a session on to the
     * base class.
     */
    public NaipSegmentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class as well as the configuration, for use by whatever
     * creates this DAO together with its session.
     */
    public NaipSegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the clause lets a repeated call succeed when the table already
        // exists. With false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only column declared NOT NULL. Because it is a TEXT primary key rather than an
        // INTEGER one, SQLite keeps it separate from the internal rowid. The column order here
        // must follow the Properties ordinals, since reads go by position.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_segment\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"SEGMENT_ID\" TEXT," + // 4: segment_id
                "\"GEO_LONG_START\" TEXT," + // 5: geo_long_start
                "\"GEO_LAT_START\" TEXT," + // 6: geo_lat_start
                "\"GEO_LONG_END\" TEXT," + // 7: geo_long_end
                "\"GEO_LAT_END\" TEXT," + // 8: geo_lat_end
                "\"CODE_POINT_START\" TEXT," + // 9: code_point_start
                "\"CODE_FIR_START\" TEXT," + // 10: code_fir_start
                "\"CODE_TYPE_START\" TEXT," + // 11: code_type_start
                "\"CODE_POINT_END\" TEXT," + // 12: code_point_end
                "\"CODE_FIR_END\" TEXT," + // 13: code_fir_end
                "\"CODE_TYPE_END\" TEXT," + // 14: code_type_end
                "\"VAL_TRUE_TRACK\" TEXT," + // 15: val_true_track
                "\"VAL_MAG_TRACK\" TEXT," + // 16: val_mag_track
                "\"VAL_REVERS_TRUE_TRACK\" TEXT," + // 17: val_revers_true_track
                "\"VAL_REVERS_MAG_TRACK\" TEXT," + // 18: val_revers_mag_track
                "\"VAL_LEN\" TEXT," + // 19: val_len
                "\"VAL_LEN_SEAMILE\" TEXT," + // 20: val_len_seamile
                "\"TXT_DESIG_RNP\" TEXT," + // 21: txt_desig_rnp
                "\"VAL_MTCA\" TEXT," + // 22: val_mtca
                "\"IS_VISUAL_FLIGHT\" TEXT," + // 23: is_visual_flight
                "\"ROUTE_RESTRICT\" TEXT," + // 24: route_restrict
                "\"TXT_RMK\" TEXT," + // 25: txt_rmk
                "\"IS_MODIFIED\" TEXT);"); // 26: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error. All
        // rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_segment\"";
        db.execSQL(sql);
    }

    /**
     * Copies a NaipSegment into an insert or update statement, using greenDAO's own
     * DatabaseStatement wrapper. It has to stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipSegment entity) {
        // Fields that are null are skipped rather than bound, so clearing first is what turns them
        // into NULL. Without it, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // When the id is null, parameter 1 stays NULL after clearBindings. The NOT NULL constraint
        // on ID then makes SQLite reject the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            // SQLite parameters start at 1, so each bind index is the property ordinal plus one.
            // For example, version has ordinal 1 and binds to parameter 2.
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
 
        String segment_id = entity.getSegment_id();
        if (segment_id != null) {
            stmt.bindString(5, segment_id);
        }
 
        String geo_long_start = entity.getGeo_long_start();
        if (geo_long_start != null) {
            stmt.bindString(6, geo_long_start);
        }
 
        String geo_lat_start = entity.getGeo_lat_start();
        if (geo_lat_start != null) {
            stmt.bindString(7, geo_lat_start);
        }
 
        String geo_long_end = entity.getGeo_long_end();
        if (geo_long_end != null) {
            stmt.bindString(8, geo_long_end);
        }
 
        String geo_lat_end = entity.getGeo_lat_end();
        if (geo_lat_end != null) {
            stmt.bindString(9, geo_lat_end);
        }
 
        String code_point_start = entity.getCode_point_start();
        if (code_point_start != null) {
            stmt.bindString(10, code_point_start);
        }
 
        String code_fir_start = entity.getCode_fir_start();
        if (code_fir_start != null) {
            stmt.bindString(11, code_fir_start);
        }
 
        String code_type_start = entity.getCode_type_start();
        if (code_type_start != null) {
            stmt.bindString(12, code_type_start);
        }
 
        String code_point_end = entity.getCode_point_end();
        if (code_point_end != null) {
            stmt.bindString(13, code_point_end);
        }
 
        String code_fir_end = entity.getCode_fir_end();
        if (code_fir_end != null) {
            stmt.bindString(14, code_fir_end);
        }
 
        String code_type_end = entity.getCode_type_end();
        if (code_type_end != null) {
            stmt.bindString(15, code_type_end);
        }
 
        String val_true_track = entity.getVal_true_track();
        if (val_true_track != null) {
            stmt.bindString(16, val_true_track);
        }
 
        String val_mag_track = entity.getVal_mag_track();
        if (val_mag_track != null) {
            stmt.bindString(17, val_mag_track);
        }
 
        String val_revers_true_track = entity.getVal_revers_true_track();
        if (val_revers_true_track != null) {
            stmt.bindString(18, val_revers_true_track);
        }
 
        String val_revers_mag_track = entity.getVal_revers_mag_track();
        if (val_revers_mag_track != null) {
            stmt.bindString(19, val_revers_mag_track);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            // val_len has ordinal 19 and binds to parameter 20. Each field from here on follows
            // the same plus-one pattern.
            stmt.bindString(20, val_len);
        }
 
        String val_len_seamile = entity.getVal_len_seamile();
        if (val_len_seamile != null) {
            stmt.bindString(21, val_len_seamile);
        }
 
        String txt_desig_rnp = entity.getTxt_desig_rnp();
        if (txt_desig_rnp != null) {
            stmt.bindString(22, txt_desig_rnp);
        }
 
        String val_mtca = entity.getVal_mtca();
        if (val_mtca != null) {
            stmt.bindString(23, val_mtca);
        }
 
        String is_visual_flight = entity.getIs_visual_flight();
        if (is_visual_flight != null) {
            stmt.bindString(24, is_visual_flight);
        }
 
        String route_restrict = entity.getRoute_restrict();
        if (route_restrict != null) {
            stmt.bindString(25, route_restrict);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(26, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // The final parameter index, 27, equals the column count in createTable. A statement
            // built with fewer placeholders would fail at this bind.
            stmt.bindString(27, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly. Both overloads must bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipSegment entity) {
        // This clear is required here for the same reason: a null field leaves its parameter
        // unbound, and clearing is what makes it NULL.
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
 
        String segment_id = entity.getSegment_id();
        if (segment_id != null) {
            stmt.bindString(5, segment_id);
        }
 
        String geo_long_start = entity.getGeo_long_start();
        if (geo_long_start != null) {
            stmt.bindString(6, geo_long_start);
        }
 
        String geo_lat_start = entity.getGeo_lat_start();
        if (geo_lat_start != null) {
            stmt.bindString(7, geo_lat_start);
        }
 
        String geo_long_end = entity.getGeo_long_end();
        if (geo_long_end != null) {
            stmt.bindString(8, geo_long_end);
        }
 
        String geo_lat_end = entity.getGeo_lat_end();
        if (geo_lat_end != null) {
            stmt.bindString(9, geo_lat_end);
        }
 
        String code_point_start = entity.getCode_point_start();
        if (code_point_start != null) {
            stmt.bindString(10, code_point_start);
        }
 
        String code_fir_start = entity.getCode_fir_start();
        if (code_fir_start != null) {
            stmt.bindString(11, code_fir_start);
        }
 
        String code_type_start = entity.getCode_type_start();
        if (code_type_start != null) {
            stmt.bindString(12, code_type_start);
        }
 
        String code_point_end = entity.getCode_point_end();
        if (code_point_end != null) {
            stmt.bindString(13, code_point_end);
        }
 
        String code_fir_end = entity.getCode_fir_end();
        if (code_fir_end != null) {
            stmt.bindString(14, code_fir_end);
        }
 
        String code_type_end = entity.getCode_type_end();
        if (code_type_end != null) {
            stmt.bindString(15, code_type_end);
        }
 
        String val_true_track = entity.getVal_true_track();
        if (val_true_track != null) {
            stmt.bindString(16, val_true_track);
        }
 
        String val_mag_track = entity.getVal_mag_track();
        if (val_mag_track != null) {
            stmt.bindString(17, val_mag_track);
        }
 
        String val_revers_true_track = entity.getVal_revers_true_track();
        if (val_revers_true_track != null) {
            stmt.bindString(18, val_revers_true_track);
        }
 
        String val_revers_mag_track = entity.getVal_revers_mag_track();
        if (val_revers_mag_track != null) {
            stmt.bindString(19, val_revers_mag_track);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            stmt.bindString(20, val_len);
        }
 
        String val_len_seamile = entity.getVal_len_seamile();
        if (val_len_seamile != null) {
            stmt.bindString(21, val_len_seamile);
        }
 
        String txt_desig_rnp = entity.getTxt_desig_rnp();
        if (txt_desig_rnp != null) {
            stmt.bindString(22, txt_desig_rnp);
        }
 
        String val_mtca = entity.getVal_mtca();
        if (val_mtca != null) {
            stmt.bindString(23, val_mtca);
        }
 
        String is_visual_flight = entity.getIs_visual_flight();
        if (is_visual_flight != null) {
            stmt.bindString(24, is_visual_flight);
        }
 
        String route_restrict = entity.getRoute_restrict();
        if (route_restrict != null) {
            stmt.bindString(25, route_restrict);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(26, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // The null checks and parameter numbers here mirror the other overload one for one,
            // from 1 to 27.
            stmt.bindString(27, is_modified);
        }
    }

    /**
     * Reads only the key column, offset plus 0. The offset lets this DAO read its columns from a
     * cursor row in which they do not start at index 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL in the ID column comes back as a null key rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NaipSegment readEntity(Cursor cursor, int offset) {
        // Builds a new NaipSegment from the cursor row. The arguments must follow the order of
        // NaipSegment's constructor parameters, and each one reads offset plus its property
        // ordinal. For example, with offset 0, val_len comes from column 19 and is_modified from
        // column 26.
        NaipSegment entity = new NaipSegment(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // segment_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // geo_long_start
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // geo_lat_start
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // geo_long_end
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // geo_lat_end
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // code_point_start
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_fir_start
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code_type_start
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // code_point_end
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // code_fir_end
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // code_type_end
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // val_true_track
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // val_mag_track
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // val_revers_true_track
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // val_revers_mag_track
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // val_len
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // val_len_seamile
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // txt_desig_rnp
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // val_mtca
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // is_visual_flight
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // route_restrict
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // txt_rmk
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // is_modified
        );
        // Each NULL column becomes a null field, so the returned object has exactly the values
        // stored in the row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NaipSegment entity, int offset) {
        // Refills an existing object instead of creating one. Every field is assigned, nulls
        // included, so nothing from the object's earlier state survives the call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSegment_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGeo_long_start(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGeo_lat_start(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGeo_long_end(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGeo_lat_end(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCode_point_start(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_fir_start(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode_type_start(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCode_point_end(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCode_fir_end(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCode_type_end(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVal_true_track(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVal_mag_track(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVal_revers_true_track(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVal_revers_mag_track(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // This is the same index, offset plus 19, that the constructor-based readEntity uses for
        // val_len; the two readers must agree column for column.
        entity.setVal_len(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVal_len_seamile(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTxt_desig_rnp(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVal_mtca(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs_visual_flight(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRoute_restrict(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTxt_rmk(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Writes the last field, ordinal 26, which completes the 27 assignments that mirror the 27
        // bind parameters.
        entity.setIs_modified(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NaipSegment entity, long rowId) {
        // The rowId SQLite returns after an insert is ignored, because the key is the String ID
        // the entity already holds rather than the rowid.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NaipSegment entity) {
        // Returns null for a null entity instead of dereferencing it. A non-null entity gives its
        // ID, which may itself be null if none was set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NaipSegment entity) {
        // Unlike getKey, this reads the ID without checking the entity for null first. It returns
        // true only when the ID field is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that NaipSegment objects may be changed in
        // place. This matches the setters that the three-argument readEntity relies on.
        return true;
    }
    
}
