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
public class SpecialAircraftsBeanDao extends AbstractDao<SpecialAircraftsBean, Void> {

    public static final String TABLENAME = "special_aircrafts";

    /**
     * Properties of entity SpecialAircraftsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Source = new Property(0, int.class, "source", false, "SOURCE");
        public final static Property AircraftId = new Property(1, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property Aircraft = new Property(2, String.class, "aircraft", false, "AIRCRAFT");
    }


    public SpecialAircraftsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SpecialAircraftsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"special_aircrafts\" (" + //
                "\"SOURCE\" INTEGER NOT NULL ," + // 0: source
                "\"AIRCRAFT_ID\" TEXT," + // 1: aircraftId
                "\"AIRCRAFT\" TEXT);"); // 2: aircraft
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"special_aircrafts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialAircraftsBean entity) {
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
    protected final void bindValues(SQLiteStatement stmt, SpecialAircraftsBean entity) {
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
    public SpecialAircraftsBean readEntity(Cursor cursor, int offset) {
        SpecialAircraftsBean entity = new SpecialAircraftsBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialAircraftsBean entity, int offset) {
        entity.setSource(cursor.getInt(offset + 0));
        entity.setAircraftId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAircraft(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SpecialAircraftsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SpecialAircraftsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SpecialAircraftsBean entity) {
        // TODO
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
