/*
 * Maps NaipJsonData objects to the efb_naip_json_data table, which has six TEXT columns keyed by
 * the String id. bindValues copies the fields into statement parameters 1 to 6. readKey and the
 * two readEntity methods copy columns offset+0 to offset+5 back into fields. The Properties
 * ordinals tie both directions to the column order declared in createTable.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipJsonData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_json_data".
*/
public class NaipJsonDataDao extends AbstractDao<NaipJsonData, String> {

    /**
     * Repeated literally in createTable and dropTable, so all three strings must change together.
     */
    public static final String TABLENAME = "efb_naip_json_data";

    /**
     * Properties of entity NaipJsonData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the CREATE TABLE order and the cursor offsets. For example, Md5 is
         * ordinal 4, read from offset+4 and bound at parameter 5.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version_id = new Property(1, String.class, "version_id", false, "VERSION_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property Dir = new Property(3, String.class, "dir", false, "DIR");
        public final static Property Md5 = new Property(4, String.class, "md5", false, "MD5");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
    }


    public NaipJsonDataDao(DaoConfig config) {
        super(config);
    }
    
    public NaipJsonDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID carries constraints (primary key, not null). MD5 and the other columns accept
        // NULL or any text, since no check is declared on them.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_json_data\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION_ID\" TEXT," + // 1: version_id
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"DIR\" TEXT," + // 3: dir
                "\"MD5\" TEXT," + // 4: md5
                "\"REMARK\" TEXT);"); // 5: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_json_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipJsonData entity) {
        // Resetting bindings makes each null field below an SQL NULL instead of a value left from
        // an earlier bind. A null id therefore fails the NOT NULL key on insert.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version_id = entity.getVersion_id();
        if (version_id != null) {
            stmt.bindString(2, version_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(4, dir);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(5, md5);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipJsonData entity) {
        // Mirror of the DatabaseStatement overload on Android's SQLiteStatement. The parameter
        // indexes must stay identical in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version_id = entity.getVersion_id();
        if (version_id != null) {
            stmt.bindString(2, version_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(4, dir);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(5, md5);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the id at the start of the entity's columns, so offset must point there. A NULL
        // cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipJsonData readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity from six consecutive columns starting at offset. They are passed
        // to the constructor in the order id, version_id, file_name, dir, md5, remark.
        NaipJsonData entity = new NaipJsonData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // md5
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipJsonData entity, int offset) {
        // Refills an existing entity from the same six columns, replacing every field including
        // id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipJsonData entity, long rowId) {
        // The text id is the key, so SQLite's rowId is unused and the id already on the entity is
        // returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipJsonData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipJsonData entity) {
        // Requires a non-null entity, unlike getKey. Returns true only when the id is set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
