/*
 * Persists SpecialTreatmentBean objects in special_treatment_bean: a text primary key ID plus five
 * nullable text columns. bindValues copies the six getters into statement parameters 1 to 6 for
 * writes. readEntity copies cursor columns offset to offset + 5 back through the setters. These
 * positions, the Properties ordinals and the CREATE TABLE column order must stay in step, since
 * each is matched by position rather than by name. Unlike the efb_ tables, this table name has no
 * prefix, and the constant and both SQL strings must keep it identical.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.SpecialTreatmentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "special_treatment_bean".
*/
public class SpecialTreatmentBeanDao extends AbstractDao<SpecialTreatmentBean, String> {

    /**
     * createTable and dropTable repeat this name as a literal instead of reading the constant, so
     * all three must change together.
     */
    public static final String TABLENAME = "special_treatment_bean";

    /**
     * Properties of entity SpecialTreatmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; ordinals 0 to 5 are also the cursor offsets added in readEntity, and ordinal plus
         * one is the parameter index in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AircraftId = new Property(1, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property CoverUrl = new Property(4, String.class, "coverUrl", false, "COVER_URL");
        public final static Property TimeVersion = new Property(5, String.class, "timeVersion", false, "TIME_VERSION");
    }


    public SpecialTreatmentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SpecialTreatmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here defines the positions that bindValues and readEntity assume; inserting
        // a column in the middle shifts every later index in both methods.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"special_treatment_bean\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AIRCRAFT_ID\" TEXT," + // 1: aircraftId
                "\"NAME\" TEXT," + // 2: name
                "\"COVER\" TEXT," + // 3: cover
                "\"COVER_URL\" TEXT," + // 4: coverUrl
                "\"TIME_VERSION\" TEXT);"); // 5: timeVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"special_treatment_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialTreatmentBean entity) {
        // The statement is reused across rows, so clearing prevents a null field, such as
        // coverUrl, from carrying over the previous row's value at parameter 5.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects, so callers
        // must set the id before inserting.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(6, timeVersion);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must bind
     * identical indexes or writes through one path would misplace columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialTreatmentBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(6, timeVersion);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SpecialTreatmentBean readEntity(Cursor cursor, int offset) {
        SpecialTreatmentBean entity = new SpecialTreatmentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialTreatmentBean entity, int offset) {
        // Reads six consecutive columns from offset, so with offset 4 the id comes from column 4
        // and timeVersion from column 9; each NULL column is turned into a null field instead of
        // being passed to getString.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAircraftId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimeVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SpecialTreatmentBean entity, long rowId) {
        // The key is the entity's own text id; the rowId SQLite reports for the insert is not
        // used.
        return entity.getId();
    }
    
    @Override
    public String getKey(SpecialTreatmentBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpecialTreatmentBean entity) {
        // True only when the id is non-null; calling it with a null entity throws, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets an already-loaded instance be overwritten in place through its
        // setters when rows are reread.
        return true;
    }
    
}
