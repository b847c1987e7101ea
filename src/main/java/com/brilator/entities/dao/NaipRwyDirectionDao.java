/*
 * Maps the NaipRwyDirection entity to the SQLite table efb_naip_rwy_direction for greenDAO, whose
 * AbstractDao calls into this class for loading, inserting, updating and deleting rows. All 28
 * columns are stored as TEXT and carried as Strings. One ordering ties the class together: the
 * Property ordinal, the column position in the CREATE TABLE statement, the cursor offset in
 * readEntity (ordinal plus offset) and the statement parameter index in bindValues (ordinal plus
 * one). Rows are keyed by the String id, not by an SQLite row id, so the key the caller sets is
 * the key that is stored and looked up.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRwyDirection;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "efb_naip_rwy_direction".
*/
public class NaipRwyDirectionDao extends AbstractDao<NaipRwyDirection, String> {

    /**
     * Table name, repeated as a literal in createTable and dropTable; changing it here alone would
     * leave those two statements pointing at the old table.
     */
    public static final String TABLENAME = "efb_naip_rwy_direction";

    /**
     * Properties of entity NaipRwyDirection.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the column's position in the row and
         * the cursor offset readEntity uses. True marks id as the primary key, the only Property
         * with that flag. The last argument is the quoted column name used in SQL, which query
         * conditions built from Properties.Id refer to.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * The remaining properties follow the same pattern with primary-key false, so a new column
         * must take the next ordinal, 28, and be added at the matching position in createTable, in
         * both bindValues methods and in both readEntity methods.
         */
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        /**
         * Declared as String like every other column, so any ordering or comparison on update_time
         * in a query is a text comparison, not a date comparison.
         */
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Rwy_direction_id = new Property(4, String.class, "rwy_direction_id", false, "RWY_DIRECTION_ID");
        public final static Property Rwy_id = new Property(5, String.class, "rwy_id", false, "RWY_ID");
        public final static Property Txt_desig = new Property(6, String.class, "txt_desig", false, "TXT_DESIG");
        public final static Property Val_true_brg = new Property(7, String.class, "val_true_brg", false, "VAL_TRUE_BRG");
        public final static Property Val_elev = new Property(8, String.class, "val_elev", false, "VAL_ELEV");
        public final static Property Txt_slope = new Property(9, String.class, "txt_slope", false, "TXT_SLOPE");
        public final static Property Val_thr_displace = new Property(10, String.class, "val_thr_displace", false, "VAL_THR_DISPLACE");
        public final static Property Val_thr_elev = new Property(11, String.class, "val_thr_elev", false, "VAL_THR_ELEV");
        public final static Property Val_end_displace = new Property(12, String.class, "val_end_displace", false, "VAL_END_DISPLACE");
        public final static Property Val_stw_length = new Property(13, String.class, "val_stw_length", false, "VAL_STW_LENGTH");
        public final static Property Val_stw_width = new Property(14, String.class, "val_stw_width", false, "VAL_STW_WIDTH");
        public final static Property Txt_stw_surface = new Property(15, String.class, "txt_stw_surface", false, "TXT_STW_SURFACE");
        public final static Property Val_ctw_length = new Property(16, String.class, "val_ctw_length", false, "VAL_CTW_LENGTH");
        public final static Property Val_ctw_width = new Property(17, String.class, "val_ctw_width", false, "VAL_CTW_WIDTH");
        public final static Property Val_strip_length = new Property(18, String.class, "val_strip_length", false, "VAL_STRIP_LENGTH");
        public final static Property Val_strip_width = new Property(19, String.class, "val_strip_width", false, "VAL_STRIP_WIDTH");
        public final static Property Val_ofz_length = new Property(20, String.class, "val_ofz_length", false, "VAL_OFZ_LENGTH");
        public final static Property Val_ofz_width = new Property(21, String.class, "val_ofz_width", false, "VAL_OFZ_WIDTH");
        public final static Property Val_slip_distance = new Property(22, String.class, "val_slip_distance", false, "VAL_SLIP_DISTANCE");
        public final static Property Val_takeoff_distance = new Property(23, String.class, "val_takeoff_distance", false, "VAL_TAKEOFF_DISTANCE");
        public final static Property Val_landing_distance = new Property(24, String.class, "val_landing_distance", false, "VAL_LANDING_DISTANCE");
        public final static Property Val_asda = new Property(25, String.class, "val_asda", false, "VAL_ASDA");
        public final static Property Txt_rmk = new Property(26, String.class, "txt_rmk", false, "TXT_RMK");
        /**
         * Is_modified has the last ordinal, 27, so a full row spans cursor columns offset through
         * offset + 27 and statement parameters 1 through 28.
         */
        public final static Property Is_modified = new Property(27, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its table configuration alone, without a session.
     */
    public NaipRwyDirectionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above but also passes the owning session to AbstractDao; nothing in this class reads
     * the session itself.
     */
    public NaipRwyDirectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS" and does nothing
        // when the table already exists; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, since reads address columns by
        // position, not by name. ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id
        // is null leaves that parameter unbound, which is NULL, and SQLite rejects the row with a
        // constraint error. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_rwy_direction\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"RWY_DIRECTION_ID\" TEXT," + // 4: rwy_direction_id
                "\"RWY_ID\" TEXT," + // 5: rwy_id
                "\"TXT_DESIG\" TEXT," + // 6: txt_desig
                "\"VAL_TRUE_BRG\" TEXT," + // 7: val_true_brg
                "\"VAL_ELEV\" TEXT," + // 8: val_elev
                "\"TXT_SLOPE\" TEXT," + // 9: txt_slope
                "\"VAL_THR_DISPLACE\" TEXT," + // 10: val_thr_displace
                "\"VAL_THR_ELEV\" TEXT," + // 11: val_thr_elev
                "\"VAL_END_DISPLACE\" TEXT," + // 12: val_end_displace
                "\"VAL_STW_LENGTH\" TEXT," + // 13: val_stw_length
                "\"VAL_STW_WIDTH\" TEXT," + // 14: val_stw_width
                "\"TXT_STW_SURFACE\" TEXT," + // 15: txt_stw_surface
                "\"VAL_CTW_LENGTH\" TEXT," + // 16: val_ctw_length
                "\"VAL_CTW_WIDTH\" TEXT," + // 17: val_ctw_width
                "\"VAL_STRIP_LENGTH\" TEXT," + // 18: val_strip_length
                "\"VAL_STRIP_WIDTH\" TEXT," + // 19: val_strip_width
                "\"VAL_OFZ_LENGTH\" TEXT," + // 20: val_ofz_length
                "\"VAL_OFZ_WIDTH\" TEXT," + // 21: val_ofz_width
                "\"VAL_SLIP_DISTANCE\" TEXT," + // 22: val_slip_distance
                "\"VAL_TAKEOFF_DISTANCE\" TEXT," + // 23: val_takeoff_distance
                "\"VAL_LANDING_DISTANCE\" TEXT," + // 24: val_landing_distance
                "\"VAL_ASDA\" TEXT," + // 25: val_asda
                "\"TXT_RMK\" TEXT," + // 26: txt_rmk
                "\"IS_MODIFIED\" TEXT);"); // 27: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a table that is not
        // there makes execSQL fail. In both cases all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_rwy_direction\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRwyDirection entity) {
        // Clears parameters left over from the previous entity, since greenDAO reuses prepared
        // statements. Any field found null below is then skipped and written as NULL instead of
        // keeping the earlier entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so each field binds at its Property ordinal plus one: id,
        // ordinal 0, goes to parameter 1, and is_modified, ordinal 27, goes to parameter 28,
        // matching the column list greenDAO uses for its statements.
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
 
        // rwy_direction_id and rwy_id are bound as plain text columns; this DAO declares no
        // relation or foreign key for them, so nothing checks that they point at existing rows.
        String rwy_direction_id = entity.getRwy_direction_id();
        if (rwy_direction_id != null) {
            stmt.bindString(5, rwy_direction_id);
        }
 
        String rwy_id = entity.getRwy_id();
        if (rwy_id != null) {
            stmt.bindString(6, rwy_id);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(7, txt_desig);
        }
 
        // The val_ columns are bound exactly as the strings the entity holds, with no parsing or
        // number conversion, so sorting or comparing them in SQL compares text, where "9" sorts
        // after "10".
        String val_true_brg = entity.getVal_true_brg();
        if (val_true_brg != null) {
            stmt.bindString(8, val_true_brg);
        }
 
        String val_elev = entity.getVal_elev();
        if (val_elev != null) {
            stmt.bindString(9, val_elev);
        }
 
        String txt_slope = entity.getTxt_slope();
        if (txt_slope != null) {
            stmt.bindString(10, txt_slope);
        }
 
        String val_thr_displace = entity.getVal_thr_displace();
        if (val_thr_displace != null) {
            stmt.bindString(11, val_thr_displace);
        }
 
        String val_thr_elev = entity.getVal_thr_elev();
        if (val_thr_elev != null) {
            stmt.bindString(12, val_thr_elev);
        }
 
        String val_end_displace = entity.getVal_end_displace();
        if (val_end_displace != null) {
            stmt.bindString(13, val_end_displace);
        }
 
        String val_stw_length = entity.getVal_stw_length();
        if (val_stw_length != null) {
            stmt.bindString(14, val_stw_length);
        }
 
        String val_stw_width = entity.getVal_stw_width();
        if (val_stw_width != null) {
            stmt.bindString(15, val_stw_width);
        }
 
        String txt_stw_surface = entity.getTxt_stw_surface();
        if (txt_stw_surface != null) {
            stmt.bindString(16, txt_stw_surface);
        }
 
        String val_ctw_length = entity.getVal_ctw_length();
        if (val_ctw_length != null) {
            stmt.bindString(17, val_ctw_length);
        }
 
        String val_ctw_width = entity.getVal_ctw_width();
        if (val_ctw_width != null) {
            stmt.bindString(18, val_ctw_width);
        }
 
        String val_strip_length = entity.getVal_strip_length();
        if (val_strip_length != null) {
            stmt.bindString(19, val_strip_length);
        }
 
        String val_strip_width = entity.getVal_strip_width();
        if (val_strip_width != null) {
            stmt.bindString(20, val_strip_width);
        }
 
        String val_ofz_length = entity.getVal_ofz_length();
        if (val_ofz_length != null) {
            stmt.bindString(21, val_ofz_length);
        }
 
        String val_ofz_width = entity.getVal_ofz_width();
        if (val_ofz_width != null) {
            stmt.bindString(22, val_ofz_width);
        }
 
        String val_slip_distance = entity.getVal_slip_distance();
        if (val_slip_distance != null) {
            stmt.bindString(23, val_slip_distance);
        }
 
        String val_takeoff_distance = entity.getVal_takeoff_distance();
        if (val_takeoff_distance != null) {
            stmt.bindString(24, val_takeoff_distance);
        }
 
        String val_landing_distance = entity.getVal_landing_distance();
        if (val_landing_distance != null) {
            stmt.bindString(25, val_landing_distance);
        }
 
        String val_asda = entity.getVal_asda();
        if (val_asda != null) {
            stmt.bindString(26, val_asda);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(27, txt_rmk);
        }
 
        // is_modified is stored as whatever string the entity holds; nothing here interprets or
        // defaults it, so a null leaves the column NULL.
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(28, is_modified);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRwyDirection entity) {
        // Mirror of the method above for a plain Android SQLiteStatement. The two must bind the
        // same fields at the same indexes, or rows written through one path would read back with
        // fields shifted or missing.
        stmt.clearBindings();
 
        // Same ordinal-plus-one mapping as above: id to parameter 1, version to 2 and so on
        // through is_modified to 28.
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
 
        String rwy_direction_id = entity.getRwy_direction_id();
        if (rwy_direction_id != null) {
            stmt.bindString(5, rwy_direction_id);
        }
 
        String rwy_id = entity.getRwy_id();
        if (rwy_id != null) {
            stmt.bindString(6, rwy_id);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(7, txt_desig);
        }
 
        String val_true_brg = entity.getVal_true_brg();
        if (val_true_brg != null) {
            stmt.bindString(8, val_true_brg);
        }
 
        String val_elev = entity.getVal_elev();
        if (val_elev != null) {
            stmt.bindString(9, val_elev);
        }
 
        String txt_slope = entity.getTxt_slope();
        if (txt_slope != null) {
            stmt.bindString(10, txt_slope);
        }
 
        String val_thr_displace = entity.getVal_thr_displace();
        if (val_thr_displace != null) {
            stmt.bindString(11, val_thr_displace);
        }
 
        String val_thr_elev = entity.getVal_thr_elev();
        if (val_thr_elev != null) {
            stmt.bindString(12, val_thr_elev);
        }
 
        String val_end_displace = entity.getVal_end_displace();
        if (val_end_displace != null) {
            stmt.bindString(13, val_end_displace);
        }
 
        String val_stw_length = entity.getVal_stw_length();
        if (val_stw_length != null) {
            stmt.bindString(14, val_stw_length);
        }
 
        String val_stw_width = entity.getVal_stw_width();
        if (val_stw_width != null) {
            stmt.bindString(15, val_stw_width);
        }
 
        String txt_stw_surface = entity.getTxt_stw_surface();
        if (txt_stw_surface != null) {
            stmt.bindString(16, txt_stw_surface);
        }
 
        String val_ctw_length = entity.getVal_ctw_length();
        if (val_ctw_length != null) {
            stmt.bindString(17, val_ctw_length);
        }
 
        String val_ctw_width = entity.getVal_ctw_width();
        if (val_ctw_width != null) {
            stmt.bindString(18, val_ctw_width);
        }
 
        String val_strip_length = entity.getVal_strip_length();
        if (val_strip_length != null) {
            stmt.bindString(19, val_strip_length);
        }
 
        String val_strip_width = entity.getVal_strip_width();
        if (val_strip_width != null) {
            stmt.bindString(20, val_strip_width);
        }
 
        String val_ofz_length = entity.getVal_ofz_length();
        if (val_ofz_length != null) {
            stmt.bindString(21, val_ofz_length);
        }
 
        String val_ofz_width = entity.getVal_ofz_width();
        if (val_ofz_width != null) {
            stmt.bindString(22, val_ofz_width);
        }
 
        String val_slip_distance = entity.getVal_slip_distance();
        if (val_slip_distance != null) {
            stmt.bindString(23, val_slip_distance);
        }
 
        String val_takeoff_distance = entity.getVal_takeoff_distance();
        if (val_takeoff_distance != null) {
            stmt.bindString(24, val_takeoff_distance);
        }
 
        String val_landing_distance = entity.getVal_landing_distance();
        if (val_landing_distance != null) {
            stmt.bindString(25, val_landing_distance);
        }
 
        String val_asda = entity.getVal_asda();
        if (val_asda != null) {
            stmt.bindString(26, val_asda);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(27, txt_rmk);
        }
 
        // As above, a null is_modified stays unbound after clearBindings and is written as NULL.
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(28, is_modified);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL there yields a null key rather than an empty
        // string, because isNull is checked before getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NaipRwyDirection readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its 28-argument constructor, whose parameter order must
        // match the column order. Offset is where this entity's first column sits in the cursor
        // row: with offset 0, is_modified comes from column 27, and if five columns of other data
        // come first, offset 5 reads it from column 32. Each column is checked with isNull so that
        // SQL NULL becomes a Java null.
        NaipRwyDirection entity = new NaipRwyDirection(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rwy_direction_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rwy_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txt_desig
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // val_true_brg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // val_elev
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // txt_slope
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // val_thr_displace
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // val_thr_elev
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // val_end_displace
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // val_stw_length
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // val_stw_width
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // txt_stw_surface
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // val_ctw_length
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // val_ctw_width
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // val_strip_length
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // val_strip_width
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // val_ofz_length
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // val_ofz_width
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // val_slip_distance
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // val_takeoff_distance
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // val_landing_distance
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // val_asda
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // txt_rmk
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NaipRwyDirection entity, int offset) {
        // Overwrites every field of an existing instance in place, as when greenDAO reloads an
        // object it already holds; fields whose columns are NULL are set to null rather than left
        // at their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRwy_direction_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRwy_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTxt_desig(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVal_true_brg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVal_elev(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTxt_slope(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVal_thr_displace(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVal_thr_elev(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVal_end_displace(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVal_stw_length(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVal_stw_width(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTxt_stw_surface(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVal_ctw_length(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVal_ctw_width(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVal_strip_length(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVal_strip_width(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVal_ofz_length(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVal_ofz_width(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVal_slip_distance(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVal_takeoff_distance(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVal_landing_distance(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVal_asda(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTxt_rmk(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Same column range as the constructor form, offset through offset + 27, so both
        // readEntity methods must change together.
        entity.setIs_modified(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NaipRwyDirection entity, long rowId) {
        // The primary key is TEXT, so SQLite's numeric rowId is not this entity's key; the id the
        // caller set before the insert is returned unchanged and rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NaipRwyDirection entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NaipRwyDirection entity) {
        // Reports whether the entity carries a key; an entity with a null id has none, and
        // inserting it would break the NOT NULL primary key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated through this
        // DAO, with rows matched by the String id.
        return true;
    }
    
}
