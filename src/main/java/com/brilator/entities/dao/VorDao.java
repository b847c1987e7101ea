/*
 * Maps Vor objects to the single-column efb_vor table, which is keyed and filled only by the
 * String id. createTable's column, the Id property with ordinal 0, bind parameter 1 and cursor
 * column offset + 0 all refer to that same value. The base AbstractDao calls bindValues on writes
 * and readEntity on reads.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Vor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_vor".
*/
public class VorDao extends AbstractDao<Vor, String> {

    public static final String TABLENAME = "efb_vor";

    /**
     * Properties of entity Vor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public VorDao(DaoConfig config) {
        super(config);
    }
    
    public VorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_vor\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_vor\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Vor entity) {
        // Clearing the reused statement first means a null id leaves parameter 1 as NULL rather
        // than an earlier row's id; the NOT NULL primary key then rejects that insert.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Vor entity) {
        // Mirrors the overload above for a raw SQLiteStatement; keep both identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Vor readEntity(Cursor cursor, int offset) {
        // Builds an empty Vor with its no-argument constructor and fills it through the
        // three-argument overload, so the column reading lives in one place.
        Vor entity = new Vor();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Vor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Vor entity, long rowId) {
        // The id supplied by the caller is the key; SQLite's rowId plays no part.
        return entity.getId();
    }
    
    @Override
    public String getKey(Vor entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Vor entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
