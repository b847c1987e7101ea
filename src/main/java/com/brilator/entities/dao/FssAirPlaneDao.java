/*
 * Maps FssAirPlane entities to the efb_fss_air_plane table for greenDAO's AbstractDao, with all
 * eight fields stored as nullable TEXT and Ap_id as the text primary key. The Properties ordinals,
 * the CREATE TABLE column list, the 1-based indexes in both bindValues overloads and the cursor
 * offsets in both readEntity overloads share one column order, so adding or moving a field means
 * editing each of them. No value is converted on the way in or out, and a null field becomes a
 * NULL column and comes back as null.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FssAirPlane;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_fss_air_plane".
*/
public class FssAirPlaneDao extends AbstractDao<FssAirPlane, String> {

    public static final String TABLENAME = "efb_fss_air_plane";

    /**
     * Properties of entity FssAirPlane.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column AP_ID. Each ordinal is the cursor offset used in
         * readEntity and one less than the bind index.
         */
        public final static Property Ap_id = new Property(0, String.class, "ap_id", true, "AP_ID");
        public final static Property Ap_mark = new Property(1, String.class, "ap_mark", false, "AP_MARK");
        public final static Property Ap_imei = new Property(2, String.class, "ap_imei", false, "AP_IMEI");
        public final static Property Tail_mark = new Property(3, String.class, "tail_mark", false, "TAIL_MARK");
        public final static Property Flight_num = new Property(4, String.class, "flight_num", false, "FLIGHT_NUM");
        public final static Property Sorties = new Property(5, String.class, "sorties", false, "SORTIES");
        public final static Property Ap_type = new Property(6, String.class, "ap_type", false, "AP_TYPE");
        public final static Property Driving_type = new Property(7, String.class, "driving_type", false, "DRIVING_TYPE");
    }


    public FssAirPlaneDao(DaoConfig config) {
        super(config);
    }
    
    public FssAirPlaneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op rather than an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, so SQL comparisons and sorting on values such as FLIGHT_NUM or
        // SORTIES treat them as strings, not numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_fss_air_plane\" (" + //
                "\"AP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ap_id
                "\"AP_MARK\" TEXT," + // 1: ap_mark
                "\"AP_IMEI\" TEXT," + // 2: ap_imei
                "\"TAIL_MARK\" TEXT," + // 3: tail_mark
                "\"FLIGHT_NUM\" TEXT," + // 4: flight_num
                "\"SORTIES\" TEXT," + // 5: sorties
                "\"AP_TYPE\" TEXT," + // 6: ap_type
                "\"DRIVING_TYPE\" TEXT);"); // 7: driving_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_fss_air_plane\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FssAirPlane entity) {
        // The bindings are cleared before anything is bound because the statement is reused. A
        // field skipped below for being null would otherwise keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // ap_id binds at index 1 and driving_type at 8. A null field is skipped and stays NULL
        // because of the clear above.
        String ap_id = entity.getAp_id();
        if (ap_id != null) {
            stmt.bindString(1, ap_id);
        }
 
        String ap_mark = entity.getAp_mark();
        if (ap_mark != null) {
            stmt.bindString(2, ap_mark);
        }
 
        String ap_imei = entity.getAp_imei();
        if (ap_imei != null) {
            stmt.bindString(3, ap_imei);
        }
 
        String tail_mark = entity.getTail_mark();
        if (tail_mark != null) {
            stmt.bindString(4, tail_mark);
        }
 
        String flight_num = entity.getFlight_num();
        if (flight_num != null) {
            stmt.bindString(5, flight_num);
        }
 
        String sorties = entity.getSorties();
        if (sorties != null) {
            stmt.bindString(6, sorties);
        }
 
        String ap_type = entity.getAp_type();
        if (ap_type != null) {
            stmt.bindString(7, ap_type);
        }
 
        String driving_type = entity.getDriving_type();
        if (driving_type != null) {
            stmt.bindString(8, driving_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FssAirPlane entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement, and the two
        // must keep the same indexes.
        stmt.clearBindings();
 
        String ap_id = entity.getAp_id();
        if (ap_id != null) {
            stmt.bindString(1, ap_id);
        }
 
        String ap_mark = entity.getAp_mark();
        if (ap_mark != null) {
            stmt.bindString(2, ap_mark);
        }
 
        String ap_imei = entity.getAp_imei();
        if (ap_imei != null) {
            stmt.bindString(3, ap_imei);
        }
 
        String tail_mark = entity.getTail_mark();
        if (tail_mark != null) {
            stmt.bindString(4, tail_mark);
        }
 
        String flight_num = entity.getFlight_num();
        if (flight_num != null) {
            stmt.bindString(5, flight_num);
        }
 
        String sorties = entity.getSorties();
        if (sorties != null) {
            stmt.bindString(6, sorties);
        }
 
        String ap_type = entity.getAp_type();
        if (ap_type != null) {
            stmt.bindString(7, ap_type);
        }
 
        String driving_type = entity.getDriving_type();
        if (driving_type != null) {
            stmt.bindString(8, driving_type);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the AP_ID text at the entity's first column, or null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FssAirPlane readEntity(Cursor cursor, int offset) {
        // Unlike the in-place overload, this passes all eight columns positionally to the entity's
        // constructor. Their order here must therefore match that constructor's parameter order.
        FssAirPlane entity = new FssAirPlane( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ap_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ap_mark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ap_imei
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tail_mark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // flight_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sorties
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ap_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // driving_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FssAirPlane entity, int offset) {
        // Refreshes an existing instance through setters. offset is where this entity's columns
        // start, so with offset 3, AP_TYPE is read from index 9.
        entity.setAp_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAp_mark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAp_imei(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTail_mark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFlight_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSorties(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAp_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDriving_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FssAirPlane entity, long rowId) {
        // The SQLite rowId is discarded because the key is the text Ap_id supplied before insert.
        // If that value is null, the NOT NULL primary key makes the insert fail.
        return entity.getAp_id();
    }
    
    @Override
    public String getKey(FssAirPlane entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getAp_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FssAirPlane entity) {
        // The entity is dereferenced without a check, so a null argument throws
        // NullPointerException.
        return entity.getAp_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true to match the setter-based readEntity overload above, which fills an
        // existing instance in place.
        return true;
    }
    
}
