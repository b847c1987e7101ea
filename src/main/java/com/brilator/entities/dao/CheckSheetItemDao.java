/*
 * Maps CheckSheetItem objects to rows of a fourteen-column SQLite table through greenDAO's
 * AbstractDao base class. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into the parameters of an insert or update statement, and readKey and the two
 * readEntity methods rebuild keys and entities from a cursor row. All of them depend on one column
 * order, fixed by the ordinals in Properties: ordinal n is SQL column n, statement parameter n + 1
 * and cursor column offset + n. The String id is the primary key, and the caller supplies it
 * rather than the database generating it.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.CheckSheetItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_check_sheet_item".
*/
public class CheckSheetItemDao extends AbstractDao<CheckSheetItem, String> {

    /**
     * The unquoted table name; createTable and dropTable spell the same name literally, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "efb_check_sheet_item";

    /**
     * Properties of entity CheckSheetItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag set to true, and its ordinal 0 is why
         * readKey reads cursor column offset + 0 and bindValues binds it at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Is_delete, Sort_no and the three user-id properties are primitive int and pair with NOT
         * NULL INTEGER columns, so they are always bound and read without a null check.
         */
        public final static Property Is_delete = new Property(1, int.class, "is_delete", false, "IS_DELETE");
        public final static Property Checklist_id = new Property(2, String.class, "checklist_id", false, "CHECKLIST_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Sort_no = new Property(5, int.class, "sort_no", false, "SORT_NO");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        /**
         * The time properties are plain Strings stored as TEXT; this DAO does no date conversion,
         * so their format and sort order are whatever text the entity holds.
         */
        public final static Property Delete_time = new Property(7, String.class, "delete_time", false, "DELETE_TIME");
        public final static Property Modify_time = new Property(8, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Create_time = new Property(9, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Create_user_id = new Property(10, int.class, "create_user_id", false, "CREATE_USER_ID");
        public final static Property Modify_user_id = new Property(11, int.class, "modify_user_id", false, "MODIFY_USER_ID");
        public final static Property Delete_user_id = new Property(12, int.class, "delete_user_id", false, "DELETE_USER_ID");
        public final static Property Last_time = new Property(13, String.class, "last_time", false, "LAST_TIME");
    }


    /**
     * Both constructors pass the config, which carries this table's column and statement metadata,
     * to AbstractDao; the second one also hands over the session that owns the DAO.
     */
    public CheckSheetItemDao(DaoConfig config) {
        super(config);
    }
    
    public CheckSheetItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must appear in Property ordinal order; NOT NULL INTEGER columns correspond to
        // the int fields, and the TEXT columns accept the null Strings that bindValues leaves
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_check_sheet_item\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 1: is_delete
                "\"CHECKLIST_ID\" TEXT," + // 2: checklist_id
                "\"NAME\" TEXT," + // 3: name
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"SORT_NO\" INTEGER NOT NULL ," + // 5: sort_no
                "\"REMARK\" TEXT," + // 6: remark
                "\"DELETE_TIME\" TEXT," + // 7: delete_time
                "\"MODIFY_TIME\" TEXT," + // 8: modify_time
                "\"CREATE_TIME\" TEXT," + // 9: create_time
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 10: create_user_id
                "\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 11: modify_user_id
                "\"DELETE_USER_ID\" INTEGER NOT NULL ," + // 12: delete_user_id
                "\"LAST_TIME\" TEXT);"); // 13: last_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the IF EXISTS clause lets this run on a database that never had the
        // table without failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_check_sheet_item\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 14 statement parameters in column order, each at ordinal plus one; for example
     * sort_no, ordinal 5, goes to index 6, and last_time, ordinal 13, goes to index 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckSheetItem entity) {
        // The statement is reused for many entities, and null fields are skipped rather than
        // bound, so without this clear a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // If id is null, parameter 1 stays NULL and the insert fails on the ID column's NOT NULL
        // primary key constraint.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // The int is widened to long for bindLong; a primitive cannot be null, so no check is
        // needed.
        stmt.bindLong(2, entity.getIs_delete());
 
        String checklist_id = entity.getChecklist_id();
        if (checklist_id != null) {
            stmt.bindString(3, checklist_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        stmt.bindLong(6, entity.getSort_no());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindString(8, delete_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(9, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }
 
        stmt.bindLong(11, entity.getCreate_user_id());
 
        stmt.bindLong(12, entity.getModify_user_id());
 
        stmt.bindLong(13, entity.getDelete_user_id());
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(14, last_time);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must use identical indexes, or rows written through one path would put values in different
     * columns from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckSheetItem entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        stmt.bindLong(2, entity.getIs_delete());
 
        String checklist_id = entity.getChecklist_id();
        if (checklist_id != null) {
            stmt.bindString(3, checklist_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        stmt.bindLong(6, entity.getSort_no());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String delete_time = entity.getDelete_time();
        if (delete_time != null) {
            stmt.bindString(8, delete_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(9, modify_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(10, create_time);
        }
 
        stmt.bindLong(11, entity.getCreate_user_id());
 
        stmt.bindLong(12, entity.getModify_user_id());
 
        stmt.bindLong(13, entity.getDelete_user_id());
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(14, last_time);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so the id sits at offset + 0;
     * a NULL cell yields a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity through the all-argument constructor, so the arguments must follow the
     * constructor's parameter order exactly. Nullable TEXT cells become null, and the int columns
     * are read directly with getInt.
     */
    @Override
    public CheckSheetItem readEntity(Cursor cursor, int offset) {
        CheckSheetItem entity = new CheckSheetItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // is_delete
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // checklist_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getInt(offset + 5), // sort_no
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // delete_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modify_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_time
            cursor.getInt(offset + 10), // create_user_id
            cursor.getInt(offset + 11), // modify_user_id
            cursor.getInt(offset + 12), // delete_user_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // last_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, id included, using the same offsets as the
     * constructor path; with offset 3, for instance, last_time comes from cursor column 16.
     */
    @Override
    public void readEntity(Cursor cursor, CheckSheetItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_delete(cursor.getInt(offset + 1));
        entity.setChecklist_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort_no(cursor.getInt(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDelete_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModify_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_user_id(cursor.getInt(offset + 10));
        entity.setModify_user_id(cursor.getInt(offset + 11));
        entity.setDelete_user_id(cursor.getInt(offset + 12));
        entity.setLast_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * rowId is ignored because the String key comes from the caller, not from SQLite's generated
     * row number, so the entity's own id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CheckSheetItem entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity gives a null key here, whereas hasKey below dereferences its argument and
     * therefore needs a non-null entity.
     */
    @Override
    public String getKey(CheckSheetItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity with a null id counts as having no key yet.
     */
    @Override
    public boolean hasKey(CheckSheetItem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO's update operations run for this entity type.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
