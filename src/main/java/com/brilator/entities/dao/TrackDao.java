/*
 * Stores Track objects in the six-column table track for greenDAO. AbstractDao fills insert and
 * update statements through bindValues and rebuilds tracks from query rows through readEntity,
 * which either constructs a new Track or refreshes an existing one. Apart from the rowid key,
 * every column may be NULL, including the two Integer flags, so each value is bound only when
 * present and read back through an isNull check. The _id key is assigned by SQLite on insert and
 * copied back into the entity.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.tracks.Track;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "track".
*/
public class TrackDao extends AbstractDao<Track, Long> {

    public static final String TABLENAME = "track";

    /**
     * Properties of entity Track.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix the column order: they are the cursor offsets used in both
         * readEntity overloads, and the bind index is one higher, so Is_choose (5) binds at
         * parameter 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Time_created = new Property(2, String.class, "time_created", false, "TIME_CREATED");
        public final static Property Time_updated = new Property(3, String.class, "time_updated", false, "TIME_UPDATED");
        public final static Property Is_delete = new Property(4, Integer.class, "is_delete", false, "IS_DELETE");
        public final static Property Is_choose = new Property(5, Integer.class, "is_choose", false, "IS_CHOOSE");
    }


    public TrackDao(DaoConfig config) {
        super(config);
    }
    
    public TrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides the rowid key has a constraint, so IS_DELETE and IS_CHOOSE may hold
        // NULL, matching their Integer properties.
        db.execSQL("CREATE TABLE " + constraint + "\"track\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME_CREATED\" TEXT," + // 2: time_created
                "\"TIME_UPDATED\" TEXT," + // 3: time_updated
                "\"IS_DELETE\" INTEGER," + // 4: is_delete
                "\"IS_CHOOSE\" INTEGER);"); // 5: is_choose
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"track\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Track entity) {
        // A reused statement keeps its old bindings unless cleared, so a field that is null on
        // this track would otherwise be saved with the previous track's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String time_created = entity.getTime_created();
        if (time_created != null) {
            stmt.bindString(3, time_created);
        }
 
        String time_updated = entity.getTime_updated();
        if (time_updated != null) {
            stmt.bindString(4, time_updated);
        }
 
        // The Integer flag is widened to long for bindLong; a null flag is left unbound, stored as
        // NULL, and read back as null rather than 0.
        Integer is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindLong(5, is_delete);
        }
 
        Integer is_choose = entity.getIs_choose();
        if (is_choose != null) {
            stmt.bindLong(6, is_choose);
        }
    }

    /**
     * Same mapping for Android's SQLiteStatement; both overloads must bind identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Track entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String time_created = entity.getTime_created();
        if (time_created != null) {
            stmt.bindString(3, time_created);
        }
 
        String time_updated = entity.getTime_updated();
        if (time_updated != null) {
            stmt.bindString(4, time_updated);
        }
 
        Integer is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindLong(5, is_delete);
        }
 
        Integer is_choose = entity.getIs_choose();
        if (is_choose != null) {
            stmt.bindLong(6, is_choose);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Track readEntity(Cursor cursor, int offset) {
        // Values go to Track's constructor in column order 0 to 5. Changing that order or the
        // constructor's parameters without the other would put values in the wrong fields, and
        // because name, time_created and time_updated are all Strings, such a swap would still
        // compile.
        Track entity = new Track( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time_created
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time_updated
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_delete
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // is_choose
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance through setters, reading the same offsets as the constructor
     * path above, so the two must stay aligned.
     */
    @Override
    public void readEntity(Cursor cursor, Track entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime_created(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime_updated(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_delete(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIs_choose(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /**
     * _id is the rowid, so the rowId from the insert is the track's key and is written into the
     * entity. A track inserted with a null id into an empty table gets 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(Track entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Track entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A track without an id is treated as unsaved; a null track throws.
     */
    @Override
    public boolean hasKey(Track entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
