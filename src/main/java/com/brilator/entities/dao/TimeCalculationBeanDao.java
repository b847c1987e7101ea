/*
 * Persists TimeCalculationBean records in the nine-column table time_calculation through
 * greenDAO's AbstractDao. Writes go through a bindValues overload that maps each field to a
 * 1-based statement parameter. Reads go through readEntity, which maps the same fields back from
 * cursor columns offset + 0 to offset + 8, so Properties ordinals, CREATE column order, bind
 * indexes and read offsets must all change together. The id is an SQLite rowid alias assigned on
 * insert, and three sync flags are stored as 0 or 1 integers.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.TimeCalculationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "time_calculation".
*/
public class TimeCalculationBeanDao extends AbstractDao<TimeCalculationBean, Long> {

    public static final String TABLENAME = "time_calculation";

    /**
     * Properties of entity TimeCalculationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE statement and its cursor offset in
         * readEntity. Bind indexes are the ordinal plus one, so Result (4) binds at parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Data = new Property(2, Long.class, "data", false, "DATA");
        public final static Property Expression = new Property(3, String.class, "expression", false, "EXPRESSION");
        public final static Property Result = new Property(4, String.class, "result", false, "RESULT");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property IsDeleteSynced = new Property(6, boolean.class, "isDeleteSynced", false, "IS_DELETE_SYNCED");
        public final static Property IsInsertSynced = new Property(7, boolean.class, "isInsertSynced", false, "IS_INSERT_SYNCED");
        public final static Property IsUpdateSynced = new Property(8, boolean.class, "isUpdateSynced", false, "IS_UPDATE_SYNCED");
    }


    public TimeCalculationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TimeCalculationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column an alias for SQLite's rowid, so inserting with
        // a null id lets SQLite choose the key. The three flag columns are NOT NULL because their
        // properties are primitive booleans that always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"time_calculation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"DATA\" INTEGER," + // 2: data
                "\"EXPRESSION\" TEXT," + // 3: expression
                "\"RESULT\" TEXT," + // 4: result
                "\"REMARK\" TEXT," + // 5: remark
                "\"IS_DELETE_SYNCED\" INTEGER NOT NULL ," + // 6: isDeleteSynced
                "\"IS_INSERT_SYNCED\" INTEGER NOT NULL ," + // 7: isInsertSynced
                "\"IS_UPDATE_SYNCED\" INTEGER NOT NULL );"); // 8: isUpdateSynced
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"time_calculation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeCalculationBean entity) {
        // Clearing keeps a reused statement from carrying the previous bean's values; each
        // nullable field is bound only when present, so a null one is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        Long data = entity.getData();
        if (data != null) {
            stmt.bindLong(3, data);
        }
 
        String expression = entity.getExpression();
        if (expression != null) {
            stmt.bindString(4, expression);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        // SQLite has no boolean type, so each flag is written as 1L for true and 0L for false, and
        // it is bound every time.
        stmt.bindLong(7, entity.getIsDeleteSynced() ? 1L: 0L);
 
        stmt.bindLong(8, entity.getIsInsertSynced() ? 1L: 0L);
 
        stmt.bindLong(9, entity.getIsUpdateSynced() ? 1L: 0L);
    }

    /**
     * Must stay identical to the DatabaseStatement overload above, parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeCalculationBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        Long data = entity.getData();
        if (data != null) {
            stmt.bindLong(3, data);
        }
 
        String expression = entity.getExpression();
        if (expression != null) {
            stmt.bindString(4, expression);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        stmt.bindLong(7, entity.getIsDeleteSynced() ? 1L: 0L);
 
        stmt.bindLong(8, entity.getIsInsertSynced() ? 1L: 0L);
 
        stmt.bindLong(9, entity.getIsUpdateSynced() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimeCalculationBean readEntity(Cursor cursor, int offset) {
        TimeCalculationBean entity = new TimeCalculationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimeCalculationBean entity, int offset) {
        // Each nullable column is tested with isNull before reading, so a NULL TIME or DATA
        // reaches the bean as null instead of passing through getString or getLong.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setExpression(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A flag is read as a short and compared with zero, so any nonzero value means true: a
        // stored 1 gives true and 0 gives false.
        entity.setIsDeleteSynced(cursor.getShort(offset + 6) != 0);
        entity.setIsInsertSynced(cursor.getShort(offset + 7) != 0);
        entity.setIsUpdateSynced(cursor.getShort(offset + 8) != 0);
     }
    
    /**
     * Since _id is the rowid, the rowId returned by the insert is the new key. It is copied into
     * the bean so later updates and deletes find the row. For example, the first insert into an
     * empty table with a null id returns 1, and id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(TimeCalculationBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimeCalculationBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A bean without an id counts as new, so its insert lets SQLite assign the key.
     */
    @Override
    public boolean hasKey(TimeCalculationBean entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
