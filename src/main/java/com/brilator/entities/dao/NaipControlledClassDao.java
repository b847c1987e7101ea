/*
 * Maps rows of the 14-column efb_naip_controlled_class table to NaipControlledClass objects for
 * greenDAO's AbstractDao, with the text ID as the key. Writes go through bindValues, which copies
 * each getter into 1-based statement parameters in column order. Reads go through readEntity,
 * which takes the same columns back out of a cursor, starting at an offset the caller gives. The
 * column positions are fixed in several places that must agree: the Property ordinals, the CREATE
 * TABLE column list, the bind indexes (ordinal plus one) and the cursor offsets. createTable has
 * to have run on the database before rows can be read or written through this DAO.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipControlledClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_controlled_class".
*/
public class NaipControlledClassDao extends AbstractDao<NaipControlledClass, String> {

    /**
     * Same name that createTable and dropTable spell out as string literals, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "efb_naip_controlled_class";

    /**
     * Properties of entity NaipControlledClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, Java type, property name, primary-key flag and column
         * name; Id is the only one flagged as the key, and its ordinal 0 is the column readKey
         * reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Airspace_class_id = new Property(4, String.class, "airspace_class_id", false, "AIRSPACE_CLASS_ID");
        public final static Property Airspace_id = new Property(5, String.class, "airspace_id", false, "AIRSPACE_ID");
        /**
         * Worked position: ordinal 6 is bound at statement parameter 7 and read from cursor column
         * offset + 6.
         */
        public final static Property Code_dist_ver_upper = new Property(6, String.class, "code_dist_ver_upper", false, "CODE_DIST_VER_UPPER");
        public final static Property Val_dist_ver_upper = new Property(7, String.class, "val_dist_ver_upper", false, "VAL_DIST_VER_UPPER");
        public final static Property Uom_dist_ver_upper = new Property(8, String.class, "uom_dist_ver_upper", false, "UOM_DIST_VER_UPPER");
        public final static Property Is_contain_ver_upper = new Property(9, String.class, "is_contain_ver_upper", false, "IS_CONTAIN_VER_UPPER");
        public final static Property Code_dist_ver_lower = new Property(10, String.class, "code_dist_ver_lower", false, "CODE_DIST_VER_LOWER");
        public final static Property Val_dist_ver_lower = new Property(11, String.class, "val_dist_ver_lower", false, "VAL_DIST_VER_LOWER");
        public final static Property Uom_dist_ver_lower = new Property(12, String.class, "uom_dist_ver_lower", false, "UOM_DIST_VER_LOWER");
        /**
         * Last ordinal; a new column would take ordinal 14 here and must be added in the same slot
         * in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property Is_contain_ver_lower = new Property(13, String.class, "is_contain_ver_lower", false, "IS_CONTAIN_VER_LOWER");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session handed to the superclass.
     */
    public NaipControlledClassDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to the superclass together with the config.
     */
    public NaipControlledClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a row whose id is null cannot be inserted. Every
        // other column is nullable TEXT, which is why each one is null-checked when bound and when
        // read.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_controlled_class\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"AIRSPACE_CLASS_ID\" TEXT," + // 4: airspace_class_id
                "\"AIRSPACE_ID\" TEXT," + // 5: airspace_id
                "\"CODE_DIST_VER_UPPER\" TEXT," + // 6: code_dist_ver_upper
                "\"VAL_DIST_VER_UPPER\" TEXT," + // 7: val_dist_ver_upper
                "\"UOM_DIST_VER_UPPER\" TEXT," + // 8: uom_dist_ver_upper
                "\"IS_CONTAIN_VER_UPPER\" TEXT," + // 9: is_contain_ver_upper
                "\"CODE_DIST_VER_LOWER\" TEXT," + // 10: code_dist_ver_lower
                "\"VAL_DIST_VER_LOWER\" TEXT," + // 11: val_dist_ver_lower
                "\"UOM_DIST_VER_LOWER\" TEXT," + // 12: uom_dist_ver_lower
                "\"IS_CONTAIN_VER_LOWER\" TEXT);"); // 13: is_contain_ver_lower
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_controlled_class\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity's getters, one parameter per column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipControlledClass entity) {
        // Clearing first resets every parameter to NULL, so a field that is null on this entity is
        // written as NULL rather than keeping a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects.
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
 
        String airspace_class_id = entity.getAirspace_class_id();
        if (airspace_class_id != null) {
            stmt.bindString(5, airspace_class_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String code_dist_ver_upper = entity.getCode_dist_ver_upper();
        if (code_dist_ver_upper != null) {
            stmt.bindString(7, code_dist_ver_upper);
        }
 
        String val_dist_ver_upper = entity.getVal_dist_ver_upper();
        if (val_dist_ver_upper != null) {
            stmt.bindString(8, val_dist_ver_upper);
        }
 
        String uom_dist_ver_upper = entity.getUom_dist_ver_upper();
        if (uom_dist_ver_upper != null) {
            stmt.bindString(9, uom_dist_ver_upper);
        }
 
        String is_contain_ver_upper = entity.getIs_contain_ver_upper();
        if (is_contain_ver_upper != null) {
            stmt.bindString(10, is_contain_ver_upper);
        }
 
        String code_dist_ver_lower = entity.getCode_dist_ver_lower();
        if (code_dist_ver_lower != null) {
            stmt.bindString(11, code_dist_ver_lower);
        }
 
        String val_dist_ver_lower = entity.getVal_dist_ver_lower();
        if (val_dist_ver_lower != null) {
            stmt.bindString(12, val_dist_ver_lower);
        }
 
        String uom_dist_ver_lower = entity.getUom_dist_ver_lower();
        if (uom_dist_ver_lower != null) {
            stmt.bindString(13, uom_dist_ver_lower);
        }
 
        String is_contain_ver_lower = entity.getIs_contain_ver_lower();
        if (is_contain_ver_lower != null) {
            // Parameter 14 matches the fourteenth column of the table; the count here, in
            // createTable and in the other overload must stay equal.
            stmt.bindString(14, is_contain_ver_lower);
        }
    }

    /**
     * Same binding for a raw android SQLiteStatement. The two overloads must stay identical, or
     * rows written through one statement type would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipControlledClass entity) {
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
 
        String airspace_class_id = entity.getAirspace_class_id();
        if (airspace_class_id != null) {
            stmt.bindString(5, airspace_class_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String code_dist_ver_upper = entity.getCode_dist_ver_upper();
        if (code_dist_ver_upper != null) {
            stmt.bindString(7, code_dist_ver_upper);
        }
 
        String val_dist_ver_upper = entity.getVal_dist_ver_upper();
        if (val_dist_ver_upper != null) {
            stmt.bindString(8, val_dist_ver_upper);
        }
 
        String uom_dist_ver_upper = entity.getUom_dist_ver_upper();
        if (uom_dist_ver_upper != null) {
            stmt.bindString(9, uom_dist_ver_upper);
        }
 
        String is_contain_ver_upper = entity.getIs_contain_ver_upper();
        if (is_contain_ver_upper != null) {
            stmt.bindString(10, is_contain_ver_upper);
        }
 
        String code_dist_ver_lower = entity.getCode_dist_ver_lower();
        if (code_dist_ver_lower != null) {
            stmt.bindString(11, code_dist_ver_lower);
        }
 
        String val_dist_ver_lower = entity.getVal_dist_ver_lower();
        if (val_dist_ver_lower != null) {
            stmt.bindString(12, val_dist_ver_lower);
        }
 
        String uom_dist_ver_lower = entity.getUom_dist_ver_lower();
        if (uom_dist_ver_lower != null) {
            stmt.bindString(13, uom_dist_ver_lower);
        }
 
        String is_contain_ver_lower = entity.getIs_contain_ver_lower();
        if (is_contain_ver_lower != null) {
            stmt.bindString(14, is_contain_ver_lower);
        }
    }

    /**
     * Reads only the key column at the given offset; a NULL there yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from 14 consecutive cursor columns. For example, with offset 5, id comes
     * from column 5 and is_contain_ver_lower from column 18. Argument order has to follow the
     * NaipControlledClass constructor's parameter order.
     */
    @Override
    public NaipControlledClass readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so SQL NULL becomes Java null without depending
        // on how getString treats NULL.
        NaipControlledClass entity = new NaipControlledClass( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // airspace_class_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // airspace_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code_dist_ver_upper
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // val_dist_ver_upper
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uom_dist_ver_upper
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_contain_ver_upper
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_dist_ver_lower
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // val_dist_ver_lower
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uom_dist_ver_lower
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // is_contain_ver_lower
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, so nothing from the row it held before is
     * left behind.
     */
    @Override
    public void readEntity(Cursor cursor, NaipControlledClass entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAirspace_class_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAirspace_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode_dist_ver_upper(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVal_dist_ver_upper(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUom_dist_ver_upper(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_contain_ver_upper(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_dist_ver_lower(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVal_dist_ver_lower(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUom_dist_ver_lower(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_contain_ver_lower(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The key is the text id already set on the entity, so the rowId SQLite assigned to the new
     * row is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipControlledClass entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipControlledClass entity) {
        // A null entity gives null, the same result as an entity with no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the argument with no null check, so the entity passed in
     * must not be null.
     */
    @Override
    public boolean hasKey(NaipControlledClass entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, so AbstractDao treats NaipControlledClass instances as updatable.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
