/*
 * Maps DownLoadDataRecord objects to rows of the efb_download_data_record table, whose five TEXT
 * columns are keyed by a caller-supplied string ID. Properties fixes each field's ordinal, which
 * is used as the cursor offset when reading and, plus one, as the parameter index when binding.
 * The column order in createTable, the binders and the readers must therefore stay aligned.
 * DaoMaster calls createTable and dropTable, and the greenDAO base class calls the bind and read
 * methods when inserting, updating and loading.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.DownLoadDataRecord;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "efb_download_data_record".
*/
public class DownLoadDataRecordDao extends AbstractDao<DownLoadDataRecord, String> {

    public static final String TABLENAME = "efb_download_data_record";

    /**
     * Properties of entity DownLoadDataRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag. The key is a String, so no database rowid is
         * ever used as the entity id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property DownLoadTime = new Property(3, String.class, "downLoadTime", false, "DOWN_LOAD_TIME");
        public final static Property Version = new Property(4, String.class, "version", false, "VERSION");
    }


    public DownLoadDataRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DownLoadDataRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose id is null rather
        // than generating a key for it.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_download_data_record\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"DOWN_LOAD_TIME\" TEXT," + // 3: downLoadTime
                "\"VERSION\" TEXT);"); // 4: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_download_data_record\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadDataRecord entity) {
        // clears the previous bindings of the statement
        stmt.clearBindings();
 
        // Statements are reused across entities, so a null field is left unbound after
        // clearBindings and is written as SQL NULL. For example, a record whose name is null
        // writes NULL to parameter 2 instead of the previous record's name.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String downLoadTime = entity.getDownLoadTime();
        if (downLoadTime != null) {
            stmt.bindString(4, downLoadTime);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadDataRecord entity) {
        // Performs the same binding as the DatabaseStatement overload, but for the raw Android
        // statement type; both overloads must change together when a column is added.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String downLoadTime = entity.getDownLoadTime();
        if (downLoadTime != null) {
            stmt.bindString(4, downLoadTime);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and it is non-zero when other
        // columns come first. With offset 3, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownLoadDataRecord readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus the property ordinal, so with offset 3 the id comes
        // from column 3 and version from column 7. NULL cells become null fields.
        DownLoadDataRecord entity = new DownLoadDataRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downLoadTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownLoadDataRecord entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownLoadTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DownLoadDataRecord entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text ID the entity already carries,
        // so the id must be set before insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownLoadDataRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DownLoadDataRecord entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reported as true, so the base class treats records of this table as updatable in place.
        return true;
    }
    
}
