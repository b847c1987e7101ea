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
public class CheckAircraftsBeanDao extends AbstractDao<CheckAircraftsBean, Void> {

    public static final String TABLENAME = "check_aircrafts";

    /**
     * Properties of entity CheckAircraftsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Source = new Property(0, int.class, "source", false, "SOURCE");
        public final static Property AircraftId = new Property(1, String.class, "aircraftId", false, "AIRCRAFT_ID");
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
                "\"SOURCE\" INTEGER NOT NULL ," + // 0: source
                "\"AIRCRAFT_ID\" TEXT," + // 1: aircraftId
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
 
        stmt.bindLong(1, entity.getSource());
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckAircraftsBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getSource());
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CheckAircraftsBean readEntity(Cursor cursor, int offset) {
        CheckAircraftsBean entity = new CheckAircraftsBean( //
            cursor.getInt(offset + 0), // source
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aircraftId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // aircraft
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckAircraftsBean entity, int offset) {
        entity.setSource(cursor.getInt(offset + 0));
        entity.setAircraftId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAircraft(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CheckAircraftsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CheckAircraftsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CheckAircraftsBean entity) {
        // TODO
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
