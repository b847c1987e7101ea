/*
 * Maps CheckSheetDetailBean objects to rows of the SQLite table check_sheet_detail for greenDAO,
 * keyed by the String id in column ID. Writes go through bindValues, which copies the eight fields
 * into statement parameters 1 to 8. Reads go through readKey and readEntity, which take the same
 * fields back from cursor columns offset + 0 to offset + 7. The Properties ordinals, the CREATE
 * TABLE column order, the bind indices and the cursor offsets must stay in step.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.CheckSheetDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "check_sheet_detail".
*/
public class CheckSheetDetailBeanDao extends AbstractDao<CheckSheetDetailBean, String> {

    public static final String TABLENAME = "check_sheet_detail";

    /**
     * Properties of entity CheckSheetDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, key flag and column name.
         * Headertype's field name starts with a capital letter, unlike the others, while its
         * column is HEADERTYPE.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CheckId = new Property(1, String.class, "checkId", false, "CHECK_ID");
        /**
         * The int properties map to INTEGER NOT NULL columns and the String ones to nullable TEXT
         * columns.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Headertype = new Property(3, int.class, "Headertype", false, "HEADERTYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
    }


    public CheckSheetDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckSheetDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeated call then leaves an
        // existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"check_sheet_detail\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CHECK_ID\" TEXT," + // 1: checkId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"HEADERTYPE\" INTEGER NOT NULL ," + // 3: Headertype
                "\"TITLE\" TEXT," + // 4: title
                "\"COLOR\" TEXT," + // 5: color
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"REMARK\" TEXT);"); // 7: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"check_sheet_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckSheetDetailBean entity) {
        // Reset before binding, so a null String field leaves NULL at its index instead of a value
        // from an earlier bean.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(2, checkId);
        }
 
        // Type, Headertype and Sort are ints and are always bound, at indices 3, 4 and 7.
        stmt.bindLong(3, entity.getType());
 
        stmt.bindLong(4, entity.getHeadertype());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        stmt.bindLong(7, entity.getSort());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; both must bind the same index
     * for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckSheetDetailBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(2, checkId);
        }
 
        stmt.bindLong(3, entity.getType());
 
        stmt.bindLong(4, entity.getHeadertype());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        stmt.bindLong(7, entity.getSort());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    /**
     * Reads the key alone from the first column of this bean's block of columns; NULL gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CheckSheetDetailBean readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and fills it with the three-argument readEntity, so the read
        // mapping lives in one place.
        CheckSheetDetailBean entity = new CheckSheetDetailBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * Writes every field of the given bean from cursor columns offset + 0 to offset + 7; for
     * example, with offset 4, SORT (ordinal 6) comes from cursor column 10.
     */
    @Override
    public void readEntity(Cursor cursor, CheckSheetDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCheckId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setHeadertype(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The id is set before insert, so the SQLite rowId plays no part in the key and is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(CheckSheetDetailBean entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null bean yields a null key.
     */
    @Override
    public String getKey(CheckSheetDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null bean; a bean whose id is null has no key.
     */
    @Override
    public boolean hasKey(CheckSheetDetailBean entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
