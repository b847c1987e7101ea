/*
 * Maps CheckSheet objects to rows of the SQLite table efb_check_sheet for greenDAO's AbstractDao,
 * keyed by the String id in column ID. createTable and dropTable manage the table itself. On
 * writes, the base class calls a bindValues overload to fill an insert or update statement from
 * the entity's getters. On reads, it calls readKey and readEntity to turn cursor columns back into
 * objects. All mappings share one column order, from ID at ordinal 0 to LAST_TIME at ordinal 16,
 * so the Properties ordinals, the CREATE TABLE list, the bind indices and the cursor offsets must
 * change together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.CheckSheet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_check_sheet".
*/
public class CheckSheetDao extends AbstractDao<CheckSheet, String> {

    /**
     * Table name for outside use; createTable and dropTable spell the name out literally, so
     * renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "efb_check_sheet";

    /**
     * Properties of entity CheckSheet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal equals the cursor offset used in readEntity, and the bind index
         * in bindValues is that ordinal plus one; for example, Sort_no has ordinal 6, is bound at
         * index 7 and is read from offset + 6.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Fields typed int map to INTEGER NOT NULL columns and are always bound, so they never
         * store NULL; String fields map to nullable TEXT columns.
         */
        public final static Property Is_delete = new Property(1, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Aircraft_id = new Property(2, String.class, "aircraft_id", false, "AIRCRAFT_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Sort_no = new Property(6, int.class, "sort_no", false, "SORT_NO");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Delete_time = new Property(8, String.class, "delete_time", false, "DELETE_TIME");
        public final static Property Modify_time = new Property(9, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Create_time = new Property(10, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Create_user_id = new Property(11, int.class, "create_user_id", false, "CREATE_USER_ID");
        public final static Property Modify_user_id = new Property(12, int.class, "modify_user_id", false, "MODIFY_USER_ID");
        public final static Property Delete_user_id = new Property(13, int.class, "delete_user_id", false, "DELETE_USER_ID");
        public final static Property Type_text = new Property(14, String.class, "type_text", false, "TYPE_TEXT");
        public final static Property Aircraft_text = new Property(15, String.class, "aircraft_text", false, "AIRCRAFT_TEXT");
        public final static Property Last_time = new Property(16, String.class, "last_time", false, "LAST_TIME");
    }


    /**
     * Constructor without a session; the overload below also hands a DaoSession to the base class.
     */
    public CheckSheetDao(DaoConfig config) {
        super(config);
    }
    
    public CheckSheetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order; ID is TEXT PRIMARY KEY NOT NULL, so every
        // row needs a non-null, unique id.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_check_sheet\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 1: is_delete
                "\"AIRCRAFT_ID\" TEXT," + // 2: aircraft_id
                "\"TYPE\" TEXT," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"SORT_NO\" INTEGER NOT NULL ," + // 6: sort_no
                "\"REMARK\" TEXT," + // 7: remark
                "\"DELETE_TIME\" TEXT," + // 8: delete_time
                "\"MODIFY_TIME\" TEXT," + // 9: modify_time
                "\"CREATE_TIME\" TEXT," + // 10: create_time
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 11: create_user_id
                "\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 12: modify_user_id
                "\"DELETE_USER_ID\" INTEGER NOT NULL ," + // 13: delete_user_id
                "\"TYPE_TEXT\" TEXT," + // 14: type_text
                "\"AIRCRAFT_TEXT\" TEXT," + // 15: aircraft_text
                "\"LAST_TIME\" TEXT);"); // 16: last_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_check_sheet\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's statement wrapper. The
     * SQLiteStatement overload below does the same on the platform statement type, so any change
     * to the mapping must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckSheet entity) {
        // Statements are reused and a null String field skips its bind call, so without this reset
        // the previous entity's value at that index would be written instead of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key does not accept on
        // write.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // int getters are bound unconditionally with bindLong, widening the value to long.
        stmt.bindLong(2, entity.getIs_delete());
 
        String aircraft_id = entity.getAircraft_id();
        if (aircraft_id != null) {
            stmt.bindString(3, aircraft_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        stmt.bindLong(7, entity.getSort_no());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindString(9, delete_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(10, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }
 
        stmt.bindLong(12, entity.getCreate_user_id());
 
        stmt.bindLong(13, entity.getModify_user_id());
 
        stmt.bindLong(14, entity.getDelete_user_id());
 
        String type_text = entity.getType_text();
        if (type_text != null) {
            stmt.bindString(15, type_text);
        }
 
        String aircraft_text = entity.getAircraft_text();
        if (aircraft_text != null) {
            stmt.bindString(16, aircraft_text);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            // Index 17 is the last parameter, one per table column.
            stmt.bindString(17, last_time);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, index for index, on Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckSheet entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        stmt.bindLong(2, entity.getIs_delete());
 
        String aircraft_id = entity.getAircraft_id();
        if (aircraft_id != null) {
            stmt.bindString(3, aircraft_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        stmt.bindLong(7, entity.getSort_no());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindString(9, delete_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(10, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(11, create_time);
        }
 
        stmt.bindLong(12, entity.getCreate_user_id());
 
        stmt.bindLong(13, entity.getModify_user_id());
 
        stmt.bindLong(14, entity.getDelete_user_id());
 
        String type_text = entity.getType_text();
        if (type_text != null) {
            stmt.bindString(15, type_text);
        }
 
        String aircraft_text = entity.getAircraft_text();
        if (aircraft_text != null) {
            stmt.bindString(16, aircraft_text);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(17, last_time);
        }
    }

    /**
     * Reads only the primary key from the column at offset, so a key is available without building
     * the entity; a NULL ID yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new CheckSheet through its 17-argument constructor, whose parameter order must
     * match the column order. offset is where this entity's columns start in the cursor row; for
     * example, with offset 0 SORT_NO is read from column 6.
     */
    @Override
    public CheckSheet readEntity(Cursor cursor, int offset) {
        CheckSheet entity = new CheckSheet( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // is_delete
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aircraft_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // sort_no
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // delete_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // modify_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_time
            cursor.getInt(offset + 11), // create_user_id
            cursor.getInt(offset + 12), // modify_user_id
            cursor.getInt(offset + 13), // delete_user_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // type_text
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aircraft_text
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // last_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor: nullable TEXT columns become
     * null when NULL, and INTEGER columns are read with getInt.
     */
    @Override
    public void readEntity(Cursor cursor, CheckSheet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_delete(cursor.getInt(offset + 1));
        entity.setAircraft_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort_no(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDelete_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModify_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_user_id(cursor.getInt(offset + 11));
        entity.setModify_user_id(cursor.getInt(offset + 12));
        entity.setDelete_user_id(cursor.getInt(offset + 13));
        entity.setType_text(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAircraft_text(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLast_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /**
     * The key is the caller-supplied String id, so the SQLite rowId from the insert is ignored and
     * the entity is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CheckSheet entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public String getKey(CheckSheet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so the argument must not be null; an
     * entity whose id is null counts as having no key.
     */
    @Override
    public boolean hasKey(CheckSheet entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true; CheckSheet has a setter for every column, which the in-place readEntity above
     * relies on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
