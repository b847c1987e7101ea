/*
 * Stores NaipRestricted objects in the SQLite table efb_naip_restricted via greenDAO's
 * AbstractDao, with the String id as primary key. One column numbering runs through the whole
 * class: the ordinal in Properties is the column's position in createTable, its parameter index
 * minus one in bindValues, and its cursor column minus offset in readKey and both readEntity
 * methods. All thirteen columns are TEXT and only ID is NOT NULL, so every field but the key may
 * round-trip as null. Changing a column means editing each of these places in step.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRestricted;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_restricted".
*/
public class NaipRestrictedDao extends AbstractDao<NaipRestricted, String> {

    /**
     * Matches the quoted name written out separately in createTable and dropTable.
     */
    public static final String TABLENAME = "efb_naip_restricted";

    /**
     * Properties of entity NaipRestricted.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ID as the primary key; its ordinal 0 is why readKey reads cursor
         * column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        /**
         * Airspace_id sits at ordinal 4 here, while the same-named column in
         * NaipRestrictedClassDao is ordinal 5; indexes belong to each DAO and cannot be copied
         * between them.
         */
        public final static Property Airspace_id = new Property(4, String.class, "airspace_id", false, "AIRSPACE_ID");
        public final static Property Code_type = new Property(5, String.class, "code_type", false, "CODE_TYPE");
        public final static Property Code_id = new Property(6, String.class, "code_id", false, "CODE_ID");
        public final static Property Txt_local_type = new Property(7, String.class, "txt_local_type", false, "TXT_LOCAL_TYPE");
        /**
         * Example of the numbering: Txt_name, ordinal 8, is the ninth column in createTable, is
         * bound at parameter 9 and is read from cursor column offset+8.
         */
        public final static Property Txt_name = new Property(8, String.class, "txt_name", false, "TXT_NAME");
        public final static Property Ex_restrict_reason = new Property(9, String.class, "ex_restrict_reason", false, "EX_RESTRICT_REASON");
        public final static Property Ex_restrict_time = new Property(10, String.class, "ex_restrict_time", false, "EX_RESTRICT_TIME");
        public final static Property Txt_rmk = new Property(11, String.class, "txt_rmk", false, "TXT_RMK");
        /**
         * Ordinal 12 is the last; is_modified is kept as a String like every other field, with no
         * boolean conversion here.
         */
        public final static Property Is_modified = new Property(12, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its DaoConfig alone; the overload below also passes the DaoSession up to
     * the base class.
     */
    public NaipRestrictedDao(DaoConfig config) {
        super(config);
    }
    
    public NaipRestrictedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column list in ordinal order; ID is the only NOT NULL column, so inserting with a null
        // id violates the constraint instead of generating a key.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_restricted\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"AIRSPACE_ID\" TEXT," + // 4: airspace_id
                "\"CODE_TYPE\" TEXT," + // 5: code_type
                "\"CODE_ID\" TEXT," + // 6: code_id
                "\"TXT_LOCAL_TYPE\" TEXT," + // 7: txt_local_type
                "\"TXT_NAME\" TEXT," + // 8: txt_name
                "\"EX_RESTRICT_REASON\" TEXT," + // 9: ex_restrict_reason
                "\"EX_RESTRICT_TIME\" TEXT," + // 10: ex_restrict_time
                "\"TXT_RMK\" TEXT," + // 11: txt_rmk
                "\"IS_MODIFIED\" TEXT);"); // 12: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table is an error from execSQL rather than a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_restricted\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRestricted entity) {
        // Resets all thirteen parameters to NULL before binding, so a null field skipped below
        // cannot carry over the value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // Non-null values are bound at ordinal+1, since SQLite parameters count from 1; a null
        // value is simply not bound and stays NULL.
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
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(5, airspace_id);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(6, code_type);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(7, code_id);
        }
 
        String txt_local_type = entity.getTxt_local_type();
        if (txt_local_type != null) {
            stmt.bindString(8, txt_local_type);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(9, txt_name);
        }
 
        String ex_restrict_reason = entity.getEx_restrict_reason();
        if (ex_restrict_reason != null) {
            stmt.bindString(10, ex_restrict_reason);
        }
 
        String ex_restrict_time = entity.getEx_restrict_time();
        if (ex_restrict_time != null) {
            stmt.bindString(11, ex_restrict_time);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(12, txt_rmk);
        }
 
        // Parameter 13 matches the thirteenth and last column, ordinal 12.
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(13, is_modified);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for Android's SQLiteStatement; the two bind the same
     * fields at the same indexes and need to change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRestricted entity) {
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
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(5, airspace_id);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(6, code_type);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(7, code_id);
        }
 
        String txt_local_type = entity.getTxt_local_type();
        if (txt_local_type != null) {
            stmt.bindString(8, txt_local_type);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(9, txt_name);
        }
 
        String ex_restrict_reason = entity.getEx_restrict_reason();
        if (ex_restrict_reason != null) {
            stmt.bindString(10, ex_restrict_reason);
        }
 
        String ex_restrict_time = entity.getEx_restrict_time();
        if (ex_restrict_time != null) {
            stmt.bindString(11, ex_restrict_time);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(12, txt_rmk);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(13, is_modified);
        }
    }

    /**
     * Reads only the key column at offset+0, mapping a NULL cell to null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipRestricted readEntity(Cursor cursor, int offset) {
        // Hands the thirteen column values to the constructor in ordinal order, each NULL becoming
        // null. For a row where this entity's columns begin at offset 5, id is read from column 5
        // and is_modified from column 17.
        NaipRestricted entity = new NaipRestricted( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // airspace_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // txt_local_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // txt_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ex_restrict_reason
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ex_restrict_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // txt_rmk
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // is_modified
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipRestricted entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the
        // constructor-based readEntity; every setter is called, so NULL cells clear old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAirspace_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTxt_local_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTxt_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEx_restrict_reason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEx_restrict_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTxt_rmk(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipRestricted entity, long rowId) {
        // ID is application-supplied TEXT, not the rowid, so insertion never assigns a key: rowId
        // is ignored and the entity's own id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipRestricted entity) {
        // Null-tolerant: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipRestricted entity) {
        // Calls getId on the entity without a null check, so it expects a non-null entity; false
        // means the id has not been set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true for this type, whatever the entity holds, so the base class treats
        // NaipRestricted rows as updatable.
        return true;
    }
    
}
