/*
 * Maps SysDictItem objects to the table efb_sys_dict_item for greenDAO's AbstractDao. The schema
 * methods create or drop the table, bindValues writes the single id into a statement, and the read
 * methods turn a cursor row back into a key or an entity. The id is a caller-supplied TEXT primary
 * key, so an item must carry one before it is inserted.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.SysDictItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_sys_dict_item".
*/
public class SysDictItemDao extends AbstractDao<SysDictItem, String> {

    public static final String TABLENAME = "efb_sys_dict_item";

    /**
     * Properties of entity SysDictItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is this column's place in the table and the offset that readKey and readEntity
         * add to the cursor position; true marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public SysDictItemDao(DaoConfig config) {
        super(config);
    }
    
    public SysDictItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_sys_dict_item\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_sys_dict_item\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first matters because a reused statement would otherwise keep the last entity's id.
     * With a null id the parameter stays NULL and the NOT NULL key makes the insert fail.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SysDictItem entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    /**
     * Mirrors the overload above for Android's own SQLiteStatement; any column added later must be
     * bound in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SysDictItem entity) {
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
    public SysDictItem readEntity(Cursor cursor, int offset) {
        SysDictItem entity = new SysDictItem();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SysDictItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /**
     * The key is text, not the rowid, so the returned rowId plays no part and the entity's
     * existing id is reported as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(SysDictItem entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(SysDictItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SysDictItem entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
