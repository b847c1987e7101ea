/*
 * Maps NaipRwy objects to rows of the efb_naip_rwy SQLite table for greenDAO's AbstractDao, keyed
 * by the String id column. The Properties ordinals, the column order in createTable, the 1-based
 * bind indexes in both bindValues overloads, and the cursor offsets in readKey and readEntity all
 * describe the same 20-column layout, so a column added or moved must change in every one of them
 * together. Writes go through bindValues, which fills a reused insert or update statement. Reads
 * go through readEntity, which rebuilds objects from a query cursor. The id is supplied by the
 * entity itself, so insertion never assigns the key from the SQLite row id.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRwy;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table {@link com.brilator.entities.NaipRwy}.
 */
public class NaipRwyDao extends AbstractDao<NaipRwy, String> {

    /**
     * Returning true tells AbstractDao that rows of this type may be changed through its update
     * operations, not only inserted and deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Exposed for callers building raw queries; createTable and dropTable repeat this name as a
     * literal, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "efb_naip_rwy";

    /**
     * Properties of entity NaipRwy.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and is one less than its
         * bind index. Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Rwy_id = new Property(4, String.class, "rwy_id", false, "RWY_ID");
        public final static Property Ad_hp_id = new Property(5, String.class, "ad_hp_id", false, "AD_HP_ID");
        public final static Property Code_airport = new Property(6, String.class, "code_airport", false, "CODE_AIRPORT");
        public final static Property Txt_desig = new Property(7, String.class, "txt_desig", false, "TXT_DESIG");
        /**
         * The four int properties map to INTEGER NOT NULL columns; primitive fields cannot hold
         * null, so those columns never receive one.
         */
        public final static Property Val_len = new Property(8, int.class, "val_len", false, "VAL_LEN");
        public final static Property Val_wid = new Property(9, int.class, "val_wid", false, "VAL_WID");
        public final static Property Uom_dim_rwy = new Property(10, String.class, "uom_dim_rwy", false, "UOM_DIM_RWY");
        public final static Property Code_composition = new Property(11, String.class, "code_composition", false, "CODE_COMPOSITION");
        public final static Property Code_strength = new Property(12, String.class, "code_strength", false, "CODE_STRENGTH");
        public final static Property Txt_descr_strength = new Property(13, String.class, "txt_descr_strength", false, "TXT_DESCR_STRENGTH");
        public final static Property Val_len_strip = new Property(14, int.class, "val_len_strip", false, "VAL_LEN_STRIP");
        public final static Property Val_wid_strip = new Property(15, int.class, "val_wid_strip", false, "VAL_WID_STRIP");
        public final static Property Uom_dim_strip = new Property(16, String.class, "uom_dim_strip", false, "UOM_DIM_STRIP");
        public final static Property Txt_rmk = new Property(17, String.class, "txt_rmk", false, "TXT_RMK");
        public final static Property Is_modified = new Property(18, String.class, "is_modified", false, "IS_MODIFIED");
        public final static Property SerialNumber = new Property(19, String.class, "serialNumber", false, "SERIAL_NUMBER");
    }


    /**
     * Builds a DAO without a session.
     */
    public NaipRwyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession to AbstractDao along with the config.
     */
    public NaipRwyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the positions the cursor offsets rely on: ID is column 0 and
        // SERIAL_NUMBER column 19. ID is the TEXT primary key, so inserting a second row with an
        // existing id hits the primary-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_rwy\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"RWY_ID\" TEXT," + // 4: rwy_id
                "\"AD_HP_ID\" TEXT," + // 5: ad_hp_id
                "\"CODE_AIRPORT\" TEXT," + // 6: code_airport
                "\"TXT_DESIG\" TEXT," + // 7: txt_desig
                "\"VAL_LEN\" INTEGER NOT NULL ," + // 8: val_len
                "\"VAL_WID\" INTEGER NOT NULL ," + // 9: val_wid
                "\"UOM_DIM_RWY\" TEXT," + // 10: uom_dim_rwy
                "\"CODE_COMPOSITION\" TEXT," + // 11: code_composition
                "\"CODE_STRENGTH\" TEXT," + // 12: code_strength
                "\"TXT_DESCR_STRENGTH\" TEXT," + // 13: txt_descr_strength
                "\"VAL_LEN_STRIP\" INTEGER NOT NULL ," + // 14: val_len_strip
                "\"VAL_WID_STRIP\" INTEGER NOT NULL ," + // 15: val_wid_strip
                "\"UOM_DIM_STRIP\" TEXT," + // 16: uom_dim_strip
                "\"TXT_RMK\" TEXT," + // 17: txt_rmk
                "\"IS_MODIFIED\" TEXT," + // 18: is_modified
                "\"SERIAL_NUMBER\" TEXT);"); // 19: serialNumber
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_rwy\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity's fields to a prepared statement through greenDAO's Database abstraction;
     * the bind index is each Property ordinal plus one, so id goes to 1 and serialNumber to 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRwy entity) {
        // The statement is reused across entities, so without clearing, a null field would keep
        // the value bound for the previous entity instead of becoming SQL NULL.
        stmt.clearBindings();
 
        // A null String is skipped, not bound; after clearBindings that parameter stays NULL. For
        // id this would put NULL into the NOT NULL primary key.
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
 
        String rwy_id = entity.getRwy_id();
        if (rwy_id != null) {
            stmt.bindString(5, rwy_id);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(6, ad_hp_id);
        }
 
        String code_airport = entity.getCode_airport();
        if (code_airport != null) {
            stmt.bindString(7, code_airport);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(8, txt_desig);
        }
        // Primitive ints are bound unconditionally as longs; an entity whose lengths were never
        // set writes 0.
        stmt.bindLong(9, entity.getVal_len());
        stmt.bindLong(10, entity.getVal_wid());
 
        String uom_dim_rwy = entity.getUom_dim_rwy();
        if (uom_dim_rwy != null) {
            stmt.bindString(11, uom_dim_rwy);
        }
 
        String code_composition = entity.getCode_composition();
        if (code_composition != null) {
            stmt.bindString(12, code_composition);
        }
 
        String code_strength = entity.getCode_strength();
        if (code_strength != null) {
            stmt.bindString(13, code_strength);
        }
 
        String txt_descr_strength = entity.getTxt_descr_strength();
        if (txt_descr_strength != null) {
            stmt.bindString(14, txt_descr_strength);
        }
        stmt.bindLong(15, entity.getVal_len_strip());
        stmt.bindLong(16, entity.getVal_wid_strip());
 
        String uom_dim_strip = entity.getUom_dim_strip();
        if (uom_dim_strip != null) {
            stmt.bindString(17, uom_dim_strip);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(18, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(19, is_modified);
        }
 
        // serialNumber is the last parameter, index 20, matching the twenty columns declared in
        // createTable.
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(20, serialNumber);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; the two
     * bodies must stay identical in index order or one write path will store fields in the wrong
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRwy entity) {
        // Clearing first resets every parameter to NULL so skipped null fields do not inherit an
        // earlier entity's values.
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
 
        String rwy_id = entity.getRwy_id();
        if (rwy_id != null) {
            stmt.bindString(5, rwy_id);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(6, ad_hp_id);
        }
 
        String code_airport = entity.getCode_airport();
        if (code_airport != null) {
            stmt.bindString(7, code_airport);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(8, txt_desig);
        }
        // As in the other overload, val_len and val_wid go to parameters 9 and 10 whatever their
        // value.
        stmt.bindLong(9, entity.getVal_len());
        stmt.bindLong(10, entity.getVal_wid());
 
        String uom_dim_rwy = entity.getUom_dim_rwy();
        if (uom_dim_rwy != null) {
            stmt.bindString(11, uom_dim_rwy);
        }
 
        String code_composition = entity.getCode_composition();
        if (code_composition != null) {
            stmt.bindString(12, code_composition);
        }
 
        String code_strength = entity.getCode_strength();
        if (code_strength != null) {
            stmt.bindString(13, code_strength);
        }
 
        String txt_descr_strength = entity.getTxt_descr_strength();
        if (txt_descr_strength != null) {
            stmt.bindString(14, txt_descr_strength);
        }
        stmt.bindLong(15, entity.getVal_len_strip());
        stmt.bindLong(16, entity.getVal_wid_strip());
 
        String uom_dim_strip = entity.getUom_dim_strip();
        if (uom_dim_strip != null) {
            stmt.bindString(17, uom_dim_strip);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(18, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(19, is_modified);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(20, serialNumber);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns begin in the cursor, so
     * with offset 0 the id is column 0, and in a wider result starting at column 5 it is column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipRwy readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, reading column offset+n for the
        // field with ordinal n. With offset 3, id comes from column 3 and val_len from column 11.
        // A NULL text column gives a null String. The int columns are read directly because the
        // schema declares them NOT NULL.
        NaipRwy entity = new NaipRwy(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rwy_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ad_hp_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code_airport
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // txt_desig
            cursor.getInt(offset + 8), // val_len
            cursor.getInt(offset + 9), // val_wid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uom_dim_rwy
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code_composition
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // code_strength
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // txt_descr_strength
            cursor.getInt(offset + 14), // val_len_strip
            cursor.getInt(offset + 15), // val_wid_strip
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // uom_dim_strip
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // txt_rmk
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // is_modified
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // serialNumber
        );
        // The returned object is new on each call; any caching of it is left to AbstractDao.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor row, using the same offset
     * arithmetic as the constructor-based readEntity. A field is therefore reset to null when its
     * column is NULL rather than left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, NaipRwy entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRwy_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAd_hp_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode_airport(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTxt_desig(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Integer columns are copied with getInt, which matches the int fields and the NOT NULL
        // schema.
        entity.setVal_len(cursor.getInt(offset + 8));
        entity.setVal_wid(cursor.getInt(offset + 9));
        entity.setUom_dim_rwy(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode_composition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCode_strength(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTxt_descr_strength(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVal_len_strip(cursor.getInt(offset + 14));
        entity.setVal_wid_strip(cursor.getInt(offset + 15));
        entity.setUom_dim_strip(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTxt_rmk(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_modified(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSerialNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Ignores the SQLite rowId and returns the entity's own id, because the key is a TEXT column
     * chosen by the caller, not an auto-increment number.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipRwy entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of dereferencing it; otherwise the key is the id
     * string as stored on the object.
     */
    @Override
    public String getKey(NaipRwy entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as having a key as soon as its id is non-null, whether or not a row with
     * that id exists yet.
     */
    @Override
    public boolean hasKey(NaipRwy entity) {
        return entity.getId() != null;
    }

}
