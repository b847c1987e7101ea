/*
 * Maps FssFlyArea entities to the efb_fss_fly_area table for greenDAO's AbstractDao, keyed by the
 * text Apoas_id column. Every field, including the coordinate strings and the radius, is stored as
 * nullable TEXT and passed through unchanged, so any parsing of those values happens outside this
 * class. One column order ties together the Properties ordinals, the CREATE TABLE list, the bind
 * indexes of both bindValues overloads and the cursor offsets of both readEntity overloads.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FssFlyArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_fss_fly_area".
*/
public class FssFlyAreaDao extends AbstractDao<FssFlyArea, String> {

    public static final String TABLENAME = "efb_fss_fly_area";

    /**
     * Properties of entity FssFlyArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key APOAS_ID. Ordinals double as cursor offsets, and each bind
         * index is the ordinal plus one.
         */
        public final static Property Apoas_id = new Property(0, String.class, "apoas_id", true, "APOAS_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Role = new Property(2, String.class, "role", false, "ROLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Point_lat_lng = new Property(4, String.class, "point_lat_lng", false, "POINT_LAT_LNG");
        public final static Property Norm_point_lat_lng = new Property(5, String.class, "norm_point_lat_lng", false, "NORM_POINT_LAT_LNG");
        public final static Property Radius = new Property(6, String.class, "radius", false, "RADIUS");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
    }


    public FssFlyAreaDao(DaoConfig config) {
        super(config);
    }
    
    public FssFlyAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeated calls against the same
        // database do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RADIUS is TEXT like the rest, so SQL ordering or range filters on it compare strings:
        // '10' sorts before '9'.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_fss_fly_area\" (" + //
                "\"APOAS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: apoas_id
                "\"NAME\" TEXT," + // 1: name
                "\"ROLE\" TEXT," + // 2: role
                "\"TYPE\" TEXT," + // 3: type
                "\"POINT_LAT_LNG\" TEXT," + // 4: point_lat_lng
                "\"NORM_POINT_LAT_LNG\" TEXT," + // 5: norm_point_lat_lng
                "\"RADIUS\" TEXT," + // 6: radius
                "\"REMARK\" TEXT);"); // 7: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_fss_fly_area\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FssFlyArea entity) {
        // Clears every parameter first so that a null field, which is skipped below, binds as NULL
        // rather than as the previous entity's value.
        stmt.clearBindings();
 
        // apoas_id goes to index 1 and remark to 8, one above each Properties ordinal.
        String apoas_id = entity.getApoas_id();
        if (apoas_id != null) {
            stmt.bindString(1, apoas_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(3, role);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String point_lat_lng = entity.getPoint_lat_lng();
        if (point_lat_lng != null) {
            stmt.bindString(5, point_lat_lng);
        }
 
        String norm_point_lat_lng = entity.getNorm_point_lat_lng();
        if (norm_point_lat_lng != null) {
            stmt.bindString(6, norm_point_lat_lng);
        }
 
        String radius = entity.getRadius();
        if (radius != null) {
            stmt.bindString(7, radius);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FssFlyArea entity) {
        // Same bindings for the platform SQLiteStatement. A change to the DatabaseStatement
        // overload must be repeated here.
        stmt.clearBindings();
 
        String apoas_id = entity.getApoas_id();
        if (apoas_id != null) {
            stmt.bindString(1, apoas_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(3, role);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String point_lat_lng = entity.getPoint_lat_lng();
        if (point_lat_lng != null) {
            stmt.bindString(5, point_lat_lng);
        }
 
        String norm_point_lat_lng = entity.getNorm_point_lat_lng();
        if (norm_point_lat_lng != null) {
            stmt.bindString(6, norm_point_lat_lng);
        }
 
        String radius = entity.getRadius();
        if (radius != null) {
            stmt.bindString(7, radius);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column is read, and a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FssFlyArea readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, so the eight values here must
        // stay in that constructor's parameter order.
        FssFlyArea entity = new FssFlyArea( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // apoas_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // role
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // point_lat_lng
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // norm_point_lat_lng
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // radius
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FssFlyArea entity, int offset) {
        // Overwrites an existing instance column by column. offset marks this entity's first
        // column, so with offset 2, RADIUS comes from index 8.
        entity.setApoas_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRole(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoint_lat_lng(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNorm_point_lat_lng(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRadius(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FssFlyArea entity, long rowId) {
        // Ignores rowId because the table's key is the text APOAS_ID, not SQLite's rowid. That ID
        // must already be set, since a null one violates NOT NULL on insert.
        return entity.getApoas_id();
    }
    
    @Override
    public String getKey(FssFlyArea entity) {
        if(entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getApoas_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FssFlyArea entity) {
        // Calls the getter on the entity directly, so a null entity throws NullPointerException
        // here, unlike in getKey.
        return entity.getApoas_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, consistent with the in-place readEntity overload, which updates an
        // existing entity through its setters.
        return true;
    }
    
}
