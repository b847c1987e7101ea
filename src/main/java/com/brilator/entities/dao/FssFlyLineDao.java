/*
 * Maps FssFlyLine objects to rows of the efb_fss_fly_line SQLite table through greenDAO's
 * AbstractDao, keyed by the String apoal_id. createTable and dropTable manage the schema. The two
 * bindValues overloads turn an entity into statement parameters for writes, and readKey and both
 * readEntity forms turn cursor columns back into values. Column order is the contract they all
 * share: apoal_id, name, point_lat_lng, width, remark. Adding or moving a column means changing
 * the Properties ordinals, the CREATE TABLE list, the bind indices and the cursor offsets
 * together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FssFlyLine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_fss_fly_line".
*/
public class FssFlyLineDao extends AbstractDao<FssFlyLine, String> {

    /**
     * createTable and dropTable spell out this same quoted name instead of reading the constant,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "efb_fss_fly_line";

    /**
     * Properties of entity FssFlyLine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks apoal_id as the primary key. Each ordinal is the
         * cursor column relative to offset and one less than the bind index, so width at ordinal 3
         * binds at index 4.
         */
        public final static Property Apoal_id = new Property(0, String.class, "apoal_id", true, "APOAL_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Point_lat_lng = new Property(2, String.class, "point_lat_lng", false, "POINT_LAT_LNG");
        public final static Property Width = new Property(3, String.class, "width", false, "WIDTH");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }


    public FssFlyLineDao(DaoConfig config) {
        super(config);
    }
    
    public FssFlyLineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, so width and point_lat_lng are stored and returned as strings. The
        // NOT NULL primary key makes SQLite reject a row whose apoal_id was left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_fss_fly_line\" (" + //
                "\"APOAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: apoal_id
                "\"NAME\" TEXT," + // 1: name
                "\"POINT_LAT_LNG\" TEXT," + // 2: point_lat_lng
                "\"WIDTH\" TEXT," + // 3: width
                "\"REMARK\" TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_fss_fly_line\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FssFlyLine entity) {
        // greenDAO reuses statements across calls. Clearing first makes a null field, which is
        // skipped below, go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String apoal_id = entity.getApoal_id();
        if (apoal_id != null) {
            stmt.bindString(1, apoal_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String point_lat_lng = entity.getPoint_lat_lng();
        if (point_lat_lng != null) {
            stmt.bindString(3, point_lat_lng);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(4, width);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement; the two
     * must keep identical order and indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FssFlyLine entity) {
        stmt.clearBindings();
 
        String apoal_id = entity.getApoal_id();
        if (apoal_id != null) {
            stmt.bindString(1, apoal_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String point_lat_lng = entity.getPoint_lat_lng();
        if (point_lat_lng != null) {
            stmt.bindString(3, point_lat_lng);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(4, width);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the key
        // comes from column 3 and remark from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FssFlyLine readEntity(Cursor cursor, int offset) {
        // Checks isNull on each column before getString, so SQL NULL always becomes Java null.
        FssFlyLine entity = new FssFlyLine( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // apoal_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // point_lat_lng
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // width
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FssFlyLine entity, int offset) {
        // Overwrites every field of an existing instance, the key included, from the row at
        // offset.
        entity.setApoal_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoint_lat_lng(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWidth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FssFlyLine entity, long rowId) {
        // The key is the caller-supplied TEXT apoal_id, so rowId is ignored and insert never
        // changes the entity's key.
        return entity.getApoal_id();
    }
    
    @Override
    public String getKey(FssFlyLine entity) {
        // A null entity gives a null key here. hasKey below has no such check and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getApoal_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FssFlyLine entity) {
        return entity.getApoal_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
