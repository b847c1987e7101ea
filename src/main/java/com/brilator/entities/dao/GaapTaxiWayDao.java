/*
 * Stores and loads GaapTaxiWay records in the efb_gaap_taxi_way table via greenDAO's AbstractDao,
 * with taxiway_id as the String primary key. Writes flow through the bindValues overloads, which
 * copy eleven getters into 1-based statement parameters. Reads flow through readKey and
 * readEntity, which pull the same eleven fields back from a cursor starting at a caller-given
 * offset. All paths depend on one fixed column order, from taxiway_id through update_time. The
 * static createTable and dropTable must run before any of them touch the table, or after the data
 * should go.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapTaxiWay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_gaap_taxi_way".
*/
public class GaapTaxiWayDao extends AbstractDao<GaapTaxiWay, String> {

    /**
     * The table name is repeated as a literal in the SQL of createTable and dropTable, so those
     * must change with it.
     */
    public static final String TABLENAME = "efb_gaap_taxi_way";

    /**
     * Properties of entity GaapTaxiWay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag. Ordinals 0 to 10 match cursor columns
         * after offset and sit one below their bind index, so update_time at ordinal 10 binds at
         * 11.
         */
        public final static Property Taxiway_id = new Property(0, String.class, "taxiway_id", true, "TAXIWAY_ID");
        public final static Property Track_airport_id = new Property(1, String.class, "track_airport_id", false, "TRACK_AIRPORT_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Taxiway_num = new Property(3, String.class, "taxiway_num", false, "TAXIWAY_NUM");
        public final static Property Length = new Property(4, String.class, "length", false, "LENGTH");
        public final static Property Surface_type = new Property(5, String.class, "surface_type", false, "SURFACE_TYPE");
        public final static Property Pcn_status = new Property(6, String.class, "pcn_status", false, "PCN_STATUS");
        public final static Property Pcn = new Property(7, String.class, "pcn", false, "PCN");
        public final static Property Version = new Property(8, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(9, String.class, "dir", false, "DIR");
        /**
         * Like length, pcn and version, update_time is a String property, so the DAO does no
         * numeric or date parsing; callers get the stored text unchanged.
         */
        public final static Property Update_time = new Property(10, String.class, "update_time", false, "UPDATE_TIME");
    }


    public GaapTaxiWayDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant taking the DaoSession, which it hands to the base class along with the config.
     */
    public GaapTaxiWayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Lets callers choose between failing on an existing table (false) and silently keeping it
        // (true).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Eleven TEXT columns are created in the order the Properties ordinals use. Only
        // TAXIWAY_ID is NOT NULL, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_taxi_way\" (" + //
                "\"TAXIWAY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taxiway_id
                "\"TRACK_AIRPORT_ID\" TEXT," + // 1: track_airport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"TAXIWAY_NUM\" TEXT," + // 3: taxiway_num
                "\"LENGTH\" TEXT," + // 4: length
                "\"SURFACE_TYPE\" TEXT," + // 5: surface_type
                "\"PCN_STATUS\" TEXT," + // 6: pcn_status
                "\"PCN\" TEXT," + // 7: pcn
                "\"VERSION\" TEXT," + // 8: version
                "\"DIR\" TEXT," + // 9: dir
                "\"UPDATE_TIME\" TEXT);"); // 10: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error rather than
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_taxi_way\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapTaxiWay entity) {
        // Statements are reused by greenDAO, so old parameters must be cleared first. A field
        // skipped below then binds as NULL rather than as the prior entity's value.
        stmt.clearBindings();
 
        // A null taxiway_id is left unbound, and the NOT NULL primary key then makes the insert
        // fail.
        String taxiway_id = entity.getTaxiway_id();
        if (taxiway_id != null) {
            stmt.bindString(1, taxiway_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(2, track_airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String taxiway_num = entity.getTaxiway_num();
        if (taxiway_num != null) {
            stmt.bindString(4, taxiway_num);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(5, length);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(6, surface_type);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(7, pcn_status);
        }
 
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(8, pcn);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(10, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // The last bind index, 11, must equal the column count in createTable.
            stmt.bindString(11, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapTaxiWay entity) {
        // Must mirror the DatabaseStatement overload exactly. Both are overridden, so changing
        // only one lets writes differ depending on the statement type used.
        stmt.clearBindings();
 
        String taxiway_id = entity.getTaxiway_id();
        if (taxiway_id != null) {
            stmt.bindString(1, taxiway_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(2, track_airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String taxiway_num = entity.getTaxiway_num();
        if (taxiway_num != null) {
            stmt.bindString(4, taxiway_num);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(5, length);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(6, surface_type);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(7, pcn_status);
        }
 
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(8, pcn);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(10, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(11, update_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 0 that is column 0, with offset 4 it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GaapTaxiWay readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset to offset+10, passed to the constructor in
        // table order. An isNull test before each getString keeps SQL NULL as Java null.
        GaapTaxiWay entity = new GaapTaxiWay( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taxiway_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // track_airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taxiway_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // length
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // surface_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pcn_status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pcn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dir
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GaapTaxiWay entity, int offset) {
        // Refills an existing object in place, overwriting all eleven fields including taxiway_id.
        entity.setTaxiway_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTrack_airport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaxiway_num(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLength(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSurface_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPcn_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPcn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDir(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GaapTaxiWay entity, long rowId) {
        // The TEXT key is not a rowid alias, so the generated rowId is discarded and the entity
        // keeps the key it was inserted with.
        return entity.getTaxiway_id();
    }
    
    @Override
    public String getKey(GaapTaxiWay entity) {
        // Null-safe: a null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getTaxiway_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GaapTaxiWay entity) {
        // Dereferences entity with no null check, so a null argument throws NullPointerException;
        // a non-null entity has a key whenever taxiway_id is non-null.
        return entity.getTaxiway_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class treats GaapTaxiWay instances as modifiable.
        return true;
    }
    
}
