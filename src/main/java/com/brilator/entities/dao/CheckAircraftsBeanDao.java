/*
 * Stores CheckAircraftsBean rows in a three-column table keyed by aircraftId rather than an id
 * field, via greenDAO's AbstractDao. bindValues writes the String key, the int source and the
 * aircraft text in that order, and readEntity reads them back at the same positions.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.CheckAircraftsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "check_aircrafts".
*/
public class CheckAircraftsBeanDao extends AbstractDao<CheckAircraftsBean, String> {

    public static final String TABLENAME = "check_aircrafts";

    /**
     * Properties of entity CheckAircraftsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is aircraftId, so at most one row per aircraft id can exist. Inserting a
         * second bean with the same aircraftId fails unless an insert-or-replace path is used.
         */
        public final static Property AircraftId = new Property(0, String.class, "aircraftId", true, "AIRCRAFT_ID");
        /**
         * source is a primitive int, mapped to an INTEGER NOT NULL column, so it is always written
         * and has no null state.
         */
        public final static Property Source = new Property(1, int.class, "source", false, "SOURCE");
        public final static Property Aircraft = new Property(2, String.class, "aircraft", false, "AIRCRAFT");
    }


    public CheckAircraftsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckAircraftsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"check_aircrafts\" (" + //
                "\"AIRCRAFT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: aircraftId
                "\"SOURCE\" INTEGER NOT NULL ," + // 1: source
                "\"AIRCRAFT\" TEXT);"); // 2: aircraft
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"check_aircrafts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckAircraftsBean entity) {
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        // Always bound, even when 0, because an int has no null. For a bean with aircraftId A,
        // source 2 and aircraft null, parameters 1 and 2 are set and parameter 3 stays NULL.
        stmt.bindLong(2, entity.getSource());
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckAircraftsBean entity) {
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        // Uses the same order as the DatabaseStatement overload: key at 1, source at 2, aircraft
        // at 3.
        stmt.bindLong(2, entity.getSource());
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CheckAircraftsBean readEntity(Cursor cursor, int offset) {
        CheckAircraftsBean entity = new CheckAircraftsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckAircraftsBean entity, int offset) {
        entity.setAircraftId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Read without an isNull check because the column is declared NOT NULL and the field is a
        // primitive.
        entity.setSource(cursor.getInt(offset + 1));
        entity.setAircraft(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CheckAircraftsBean entity, long rowId) {
        // The key is the bean's own aircraftId, so the rowId SQLite assigns is not used.
        return entity.getAircraftId();
    }
    
    @Override
    public String getKey(CheckAircraftsBean entity) {
        if(entity != null) {
            return entity.getAircraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckAircraftsBean entity) {
        // Checks aircraftId, the key column; the entity passed in must be non-null.
        return entity.getAircraftId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
