/*
 * Maps NaipVersion objects to rows of a seven-column SQLite table through greenDAO's AbstractDao,
 * keyed by a String id the caller supplies. createTable and dropTable manage the schema.
 * AbstractDao calls bindValues to fill insert and update statements, and readKey or readEntity to
 * turn cursor rows back into objects. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets all follow one column order, so any column change
 * must update each of them together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_version".
*/
public class NaipVersionDao extends AbstractDao<NaipVersion, String> {

    /**
     * Must match the table name that createTable and dropTable write out as a literal instead of
     * using this constant.
     */
    public static final String TABLENAME = "efb_naip_version";

    /**
     * Properties of entity NaipVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is this column's cursor offset and is one less than its bind index, so Id
         * binds at 1 and ExpirationTimeEnd, ordinal 6, binds at 7.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property VersionText = new Property(4, String.class, "versionText", false, "VERSION_TEXT");
        public final static Property ExpirationTimeStart = new Property(5, String.class, "expirationTimeStart", false, "EXPIRATION_TIME_START");
        public final static Property ExpirationTimeEnd = new Property(6, String.class, "expirationTimeEnd", false, "EXPIRATION_TIME_END");
    }


    public NaipVersionDao(DaoConfig config) {
        super(config);
    }
    
    public NaipVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an entity whose id is null; the other
        // six columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_version\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"VERSION\" TEXT," + // 2: version
                "\"REMARK\" TEXT," + // 3: remark
                "\"VERSION_TEXT\" TEXT," + // 4: versionText
                "\"EXPIRATION_TIME_START\" TEXT," + // 5: expirationTimeStart
                "\"EXPIRATION_TIME_END\" TEXT);"); // 6: expirationTimeEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_version\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipVersion entity) {
        // Clears every parameter first because a null field is skipped below and leaves its slot
        // unbound; after clearing, that slot is SQL NULL rather than a value left from an earlier
        // bind on the same statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String versionText = entity.getVersionText();
        if (versionText != null) {
            stmt.bindString(5, versionText);
        }
 
        String expirationTimeStart = entity.getExpirationTimeStart();
        if (expirationTimeStart != null) {
            stmt.bindString(6, expirationTimeStart);
        }
 
        String expirationTimeEnd = entity.getExpirationTimeEnd();
        if (expirationTimeEnd != null) {
            stmt.bindString(7, expirationTimeEnd);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a raw Android SQLiteStatement;
     * the two must stay identical so rows do not differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipVersion entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String versionText = entity.getVersionText();
        if (versionText != null) {
            stmt.bindString(5, versionText);
        }
 
        String expirationTimeStart = entity.getExpirationTimeStart();
        if (expirationTimeStart != null) {
            stmt.bindString(6, expirationTimeStart);
        }
 
        String expirationTimeEnd = entity.getExpirationTimeEnd();
        if (expirationTimeEnd != null) {
            stmt.bindString(7, expirationTimeEnd);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset + 0, and gives null for SQL NULL; offset lets the
        // entity's columns start partway into a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipVersion readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset, turning each SQL
        // NULL into a Java null; for example, offset 3 reads id from column 3 and
        // expirationTimeEnd from column 9.
        NaipVersion entity = new NaipVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // versionText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expirationTimeStart
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // expirationTimeEnd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipVersion entity, int offset) {
        // Refills an existing object in place with the same column mapping, overwriting every
        // field, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersionText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpirationTimeStart(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpirationTimeEnd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipVersion entity, long rowId) {
        // The key is the caller's String id, so the SQLite rowId from the insert is ignored and
        // the entity's own id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipVersion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipVersion entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must be non-null; an
        // entity with a null id reports no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
