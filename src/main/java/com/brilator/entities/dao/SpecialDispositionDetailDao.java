/*
 * Persists SpecialDispositionDetail objects in efb_special_disposition_detail, one row per object
 * across eight columns keyed by a text id. Writes go through bindValues, which copies each getter
 * into a numbered statement parameter. Reads go through readEntity, which calls the matching
 * setter for each column, starting from a given cursor offset. The column order is fixed in three
 * places that must agree: the Properties ordinals, the CREATE TABLE text, and the parameter and
 * cursor indexes. sort is the only non-text field and, apart from ID, the only column declared NOT
 * NULL.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.eventBus.SpecialDispositionDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_special_disposition_detail".
*/
public class SpecialDispositionDetailDao extends AbstractDao<SpecialDispositionDetail, String> {

    /**
     * Must match the quoted name repeated in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "efb_special_disposition_detail";

    /**
     * Properties of entity SpecialDispositionDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property SpecialId = new Property(1, String.class, "specialId", false, "SPECIAL_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Program = new Property(4, String.class, "program", false, "PROGRAM");
        public final static Property Pics = new Property(5, String.class, "pics", false, "PICS");
        /**
         * sort is a primitive int and so never null, which is why createTable declares it NOT NULL
         * and readEntity reads it without an isNull check.
         */
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
    }


    public SpecialDispositionDetailDao(DaoConfig config) {
        super(config);
    }
    
    public SpecialDispositionDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_special_disposition_detail\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SPECIAL_ID\" TEXT," + // 1: specialId
                "\"TITLE\" TEXT," + // 2: title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"PROGRAM\" TEXT," + // 4: program
                "\"PICS\" TEXT," + // 5: pics
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"REMARK\" TEXT);"); // 7: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_special_disposition_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialDispositionDetail entity) {
        // Clearing matters because the same compiled statement is rebound per entity: without it,
        // a null title, for example, would leave the previous entity's title bound at parameter 3.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String specialId = entity.getSpecialId();
        if (specialId != null) {
            stmt.bindString(2, specialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(5, program);
        }
 
        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, pics);
        }
 
        // Bound on every call because an int cannot be null; ordinal 6 maps to parameter 7 because
        // statement parameters count from 1, and a sort of 0 is stored as 0, not NULL.
        stmt.bindLong(7, entity.getSort());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    /**
     * Binds the same eight parameters as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly; a column added or reordered must be changed in both overloads
     * identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialDispositionDetail entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String specialId = entity.getSpecialId();
        if (specialId != null) {
            stmt.bindString(2, specialId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String program = entity.getProgram();
        if (program != null) {
            stmt.bindString(5, program);
        }
 
        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, pics);
        }
 
        stmt.bindLong(7, entity.getSort());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SpecialDispositionDetail readEntity(Cursor cursor, int offset) {
        SpecialDispositionDetail entity = new SpecialDispositionDetail();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialDispositionDetail entity, int offset) {
        // Each text column is tested with isNull first, so a stored NULL comes back as null; with
        // offset 2, ID is read from column 2 and REMARK from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSpecialId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProgram(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPics(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check here because the NOT NULL column always holds a value for rows written
        // through bindValues.
        entity.setSort(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SpecialDispositionDetail entity, long rowId) {
        // rowId is not used: the key is the caller-assigned text id, not SQLite's internal row
        // number.
        return entity.getId();
    }
    
    @Override
    public String getKey(SpecialDispositionDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpecialDispositionDetail entity) {
        // Reports whether the entity already carries a key; unlike getKey it dereferences entity
        // without a null check, so a null argument throws a NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true declares that an existing instance can be refilled in place through the
        // setters that readEntity(cursor, entity, offset) calls, rather than being treated as
        // immutable.
        return true;
    }
    
}
