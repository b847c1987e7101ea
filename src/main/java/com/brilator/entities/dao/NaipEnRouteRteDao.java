/*
 * Maps NaipEnRouteRte objects to rows of the efb_naip_en_route_rte SQLite table through greenDAO's
 * AbstractDao, keyed by the String id column. All twelve columns are TEXT, and each field is
 * addressed only by position. The Properties ordinals, the CREATE TABLE column order, the 1-based
 * statement parameters in both bindValues overloads and the cursor offsets in both readEntity
 * methods must therefore stay aligned. Writes go from the entity through bindValues into a
 * statement, and reads go from a cursor through readKey or readEntity back into an entity.
 * createTable must have run on the database before rows can be stored or queried here.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipEnRouteRte;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_en_route_rte".
*/
public class NaipEnRouteRteDao extends AbstractDao<NaipEnRouteRte, String> {

    /**
     * The same table name is written out literally in createTable and dropTable, so renaming the
     * table means changing all three strings together.
     */
    public static final String TABLENAME = "efb_naip_en_route_rte";

    /**
     * Properties of entity NaipEnRouteRte.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag. Each ordinal equals the column's position in
         * createTable and its cursor offset, and is one less than its bindValues parameter index.
         * For example, Txt_desig is ordinal 5, read from offset+5 and bound at parameter 6.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property En_route_rte_id = new Property(4, String.class, "en_route_rte_id", false, "EN_ROUTE_RTE_ID");
        public final static Property Txt_desig = new Property(5, String.class, "txt_desig", false, "TXT_DESIG");
        public final static Property Txt_loc_type = new Property(6, String.class, "txt_loc_type", false, "TXT_LOC_TYPE");
        public final static Property Val_len = new Property(7, String.class, "val_len", false, "VAL_LEN");
        public final static Property Val_len_seamile = new Property(8, String.class, "val_len_seamile", false, "VAL_LEN_SEAMILE");
        public final static Property Val_mtca = new Property(9, String.class, "val_mtca", false, "VAL_MTCA");
        public final static Property Txt_rmk = new Property(10, String.class, "txt_rmk", false, "TXT_RMK");
        public final static Property Is_modified = new Property(11, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its config alone, with no session passed to the superclass.
     */
    public NaipEnRouteRteDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the superclass.
     */
    public NaipEnRouteRteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a repeated call
        // on a database that already has the table does nothing. With false, a second call fails
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is constrained (TEXT PRIMARY KEY NOT NULL). Every other column is nullable TEXT,
        // so lengths, flags and times are all stored and returned as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_en_route_rte\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"EN_ROUTE_RTE_ID\" TEXT," + // 4: en_route_rte_id
                "\"TXT_DESIG\" TEXT," + // 5: txt_desig
                "\"TXT_LOC_TYPE\" TEXT," + // 6: txt_loc_type
                "\"VAL_LEN\" TEXT," + // 7: val_len
                "\"VAL_LEN_SEAMILE\" TEXT," + // 8: val_len_seamile
                "\"VAL_MTCA\" TEXT," + // 9: val_mtca
                "\"TXT_RMK\" TEXT," + // 10: txt_rmk
                "\"IS_MODIFIED\" TEXT);"); // 11: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps a drop of a missing table from raising an error. Either way, all rows of
        // the table are discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_en_route_rte\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipEnRouteRte entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then written as SQL NULL instead of keeping a value from an earlier bind on the same
        // statement.
        stmt.clearBindings();
 
        // Parameters are 1-based: id binds at 1, and each later field at its ordinal plus one,
        // ending with is_modified at 12. A null id leaves parameter 1 as NULL, which the NOT NULL
        // primary key rejects on insert.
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
 
        String en_route_rte_id = entity.getEn_route_rte_id();
        if (en_route_rte_id != null) {
            stmt.bindString(5, en_route_rte_id);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(6, txt_desig);
        }
 
        String txt_loc_type = entity.getTxt_loc_type();
        if (txt_loc_type != null) {
            stmt.bindString(7, txt_loc_type);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            stmt.bindString(8, val_len);
        }
 
        String val_len_seamile = entity.getVal_len_seamile();
        if (val_len_seamile != null) {
            stmt.bindString(9, val_len_seamile);
        }
 
        String val_mtca = entity.getVal_mtca();
        if (val_mtca != null) {
            stmt.bindString(10, val_mtca);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(11, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(12, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipEnRouteRte entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement
        // directly. Both overloads must change together, or rows written through the two paths
        // would differ.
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
 
        String en_route_rte_id = entity.getEn_route_rte_id();
        if (en_route_rte_id != null) {
            stmt.bindString(5, en_route_rte_id);
        }
 
        String txt_desig = entity.getTxt_desig();
        if (txt_desig != null) {
            stmt.bindString(6, txt_desig);
        }
 
        String txt_loc_type = entity.getTxt_loc_type();
        if (txt_loc_type != null) {
            stmt.bindString(7, txt_loc_type);
        }
 
        String val_len = entity.getVal_len();
        if (val_len != null) {
            stmt.bindString(8, val_len);
        }
 
        String val_len_seamile = entity.getVal_len_seamile();
        if (val_len_seamile != null) {
            stmt.bindString(9, val_len_seamile);
        }
 
        String val_mtca = entity.getVal_mtca();
        if (val_mtca != null) {
            stmt.bindString(10, val_mtca);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(11, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(12, is_modified);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, so offset must point at
        // id. A NULL id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipEnRouteRte readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-field constructor, reading column offset+i for
        // ordinal i and turning NULL cells into null fields. The argument order must match the
        // constructor's parameter order.
        NaipEnRouteRte entity = new NaipEnRouteRte( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // en_route_rte_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // txt_desig
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txt_loc_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // val_len
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // val_len_seamile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // val_mtca
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // txt_rmk
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // is_modified
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipEnRouteRte entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same layout. For
        // example, with offset 3 the id comes from column 3 and is_modified from column 14.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEn_route_rte_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTxt_desig(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTxt_loc_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVal_len(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVal_len_seamile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVal_mtca(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTxt_rmk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_modified(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipEnRouteRte entity, long rowId) {
        // The key is the entity's own string id rather than SQLite's rowid, so rowId is ignored
        // and the id set before insert is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipEnRouteRte entity) {
        // Null-tolerant: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipEnRouteRte entity) {
        // Unlike getKey, this reads the id without a null check, so the entity must be non-null.
        // An entity whose id is null reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant true, telling the superclass that entities of this table are updateable.
        return true;
    }
    
}
