/*
 * Stores SpecialAircraftsBean objects in the three-column special_aircrafts table, keyed by the
 * string AIRCRAFT_ID. The base class uses bindValues to write an entity's fields at bind indices 1
 * to 3, and readEntity to rebuild one from cursor columns offset through offset + 2. Both follow
 * the column order declared in Properties and createTable.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.SpecialAircraftsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "special_aircrafts".
*/
public class SpecialAircraftsBeanDao extends AbstractDao<SpecialAircraftsBean, String> {

    public static final String TABLENAME = "special_aircrafts";

    /**
     * Properties of entity SpecialAircraftsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AIRCRAFT_ID is the primary key; SOURCE is the only primitive column and is declared NOT
         * NULL in createTable.
         */
        public final static Property AircraftId = new Property(0, String.class, "aircraftId", true, "AIRCRAFT_ID");
        public final static Property Aircraft = new Property(1, String.class, "aircraft", false, "AIRCRAFT");
        public final static Property Source = new Property(2, int.class, "source", false, "SOURCE");
    }


    public SpecialAircraftsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SpecialAircraftsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table
        // untouched instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"special_aircrafts\" (" + //
                "\"AIRCRAFT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: aircraftId
                "\"AIRCRAFT\" TEXT," + // 1: aircraft
                "\"SOURCE\" INTEGER NOT NULL );"); // 2: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"special_aircrafts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialAircraftsBean entity) {
        // Clearing first makes a null aircraftId or aircraft end up as NULL instead of the value
        // bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(2, aircraft);
        }
 
        // source is an int, so it is always bound, widened to long.
        stmt.bindLong(3, entity.getSource());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialAircraftsBean entity) {
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(2, aircraft);
        }
 
        stmt.bindLong(3, entity.getSource());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates the bean with its no-argument constructor and fills it through the setter-based
     * readEntity, so both read paths share one column mapping.
     */
    @Override
    public SpecialAircraftsBean readEntity(Cursor cursor, int offset) {
        SpecialAircraftsBean entity = new SpecialAircraftsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialAircraftsBean entity, int offset) {
        entity.setAircraftId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAircraft(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // There is no isNull check here because SOURCE is NOT NULL in the schema.
        entity.setSource(cursor.getInt(offset + 2));
     }
    
    /**
     * The string aircraftId is the key, so the SQLite row id from the insert is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(SpecialAircraftsBean entity, long rowId) {
        return entity.getAircraftId();
    }
    
    @Override
    public String getKey(SpecialAircraftsBean entity) {
        if(entity != null) {
            return entity.getAircraftId();
        } else {
            return null;
        }
    }

    /**
     * Calls getAircraftId on the entity directly, so unlike getKey this does not accept a null
     * entity.
     */
    @Override
    public boolean hasKey(SpecialAircraftsBean entity) {
        return entity.getAircraftId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
