/*
 * Maps GaapJsonData entities to the efb_gaap_json_data SQLite table through greenDAO's
 * AbstractDao, keyed by a string id. createTable and dropTable manage the six-column table. The
 * base DAO calls bindValues to copy an entity's fields into the numbered parameters of an insert
 * or update statement. It calls readEntity or readKey to turn a cursor row back into an entity or
 * key. Column order is shared by the Properties ordinals, the CREATE TABLE list, the bind indices
 * (ordinal + 1) and the cursor offsets, so all of them must change together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapJsonData;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_gaap_json_data".
 */
public class GaapJsonDataDao extends AbstractDao<GaapJsonData, String> {

    /**
     * The same name is written out again as a literal in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "efb_gaap_json_data";

    /**
     * Properties of entity GaapJsonData.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal equals the column's position in createTable and readEntity, and only
         * Id is the key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version_id = new Property(1, String.class, "version_id", false, "VERSION_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property Dir = new Property(3, String.class, "dir", false, "DIR");
        public final static Property Md5 = new Property(4, String.class, "md5", false, "MD5");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
    }


    public GaapJsonDataDao(DaoConfig config) {
        super(config);
    }
    
    public GaapJsonDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing table is a no-op instead of an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT; ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose id
        // is null, while the other five columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_json_data\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION_ID\" TEXT," + // 1: version_id
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"DIR\" TEXT," + // 3: dir
                "\"MD5\" TEXT," + // 4: md5
                "\"REMARK\" TEXT);"); // 5: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_json_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapJsonData entity) {
        // A prepared statement keeps its earlier bindings until cleared; null fields are skipped
        // below, so this reset makes them bind as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so property ordinal n binds at n + 1: id at 1 through remark
            // at 6.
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
    protected final void bindValues(SQLiteStatement stmt, GaapJsonData entity) {
        // Same binding as the DatabaseStatement overload but on Android's own SQLiteStatement; the
        // two must stay identical.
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
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so rows from queries that
        // put other columns first can still be read; the key is the first of the six.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public GaapJsonData readEntity(Cursor cursor, int offset) {
        // Constructor argument order must match the column order: with offset 2, id comes from
        // column 2 and remark from column 7.
        GaapJsonData entity = new GaapJsonData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // md5
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GaapJsonData entity, int offset) {
        // Overwrites every field of an existing entity in place, including the id, using the same
        // offsets as the constructor form; a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GaapJsonData entity, long rowId) {
        // The key is the string id the caller already set, so the SQLite rowId argument is not
        // used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GaapJsonData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GaapJsonData entity) {
        // Unlike getKey there is no null check, so entity must not be null.
        return entity.getId() != null;
    }

}
