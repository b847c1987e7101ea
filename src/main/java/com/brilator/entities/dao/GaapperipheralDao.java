/*
 * Maps Gaapperipheral objects to rows of the efb_gaap_peripheral SQLite table for greenDAO, whose
 * AbstractDao calls these methods when it creates the table, writes entities and loads them back.
 * All thirteen columns are TEXT. Each field's place is fixed by its Property ordinal i:
 * createTable declares it as column i, bindValues binds it to statement parameter i + 1, and
 * readEntity reads it from cursor column offset + i. The key is the caller-supplied peripheral_id
 * string, not a SQLite row id, so inserting an entity does not change its key. A column change has
 * to be made in all of these places together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Gaapperipheral;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_gaap_peripheral".
*/
public class GaapperipheralDao extends AbstractDao<Gaapperipheral, String> {

    /**
     * Table name used by greenDAO; the same literal is repeated in the CREATE and DROP statements
     * below, so a rename has to touch those strings too.
     */
    public static final String TABLENAME = "efb_gaap_peripheral";

    /**
     * Properties of entity Gaapperipheral.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag (the true argument) is set, and
         * its column name must match PERIPHERAL_ID in createTable.
         */
        public final static Property Peripheral_id = new Property(0, String.class, "peripheral_id", true, "PERIPHERAL_ID");
        public final static Property Airport_id = new Property(1, String.class, "airport_id", false, "AIRPORT_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Restaurant_recommendation = new Property(3, String.class, "restaurant_recommendation", false, "RESTAURANT_RECOMMENDATION");
        public final static Property Hotel_recommend = new Property(4, String.class, "hotel_recommend", false, "HOTEL_RECOMMEND");
        public final static Property Travel_recommend = new Property(5, String.class, "travel_recommend", false, "TRAVEL_RECOMMEND");
        public final static Property Go_sky_introduce = new Property(6, String.class, "go_sky_introduce", false, "GO_SKY_INTRODUCE");
        public final static Property Peripheral_activities_introduce = new Property(7, String.class, "peripheral_activities_introduce", false, "PERIPHERAL_ACTIVITIES_INTRODUCE");
        public final static Property Traffic_information = new Property(8, String.class, "traffic_information", false, "TRAFFIC_INFORMATION");
        public final static Property Peripheral_img = new Property(9, String.class, "peripheral_img", false, "PERIPHERAL_IMG");
        /**
         * Example of the index rule: Version has ordinal 10, so both bindValues overloads bind it
         * at parameter 11 and readEntity reads it from cursor column offset + 10.
         */
        public final static Property Version = new Property(10, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(11, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(12, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession.
     */
    public GaapperipheralDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the table configuration.
     */
    public GaapperipheralDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PERIPHERAL_ID is the only NOT NULL column. Every other column accepts NULL, which
        // bindValues produces by leaving a parameter unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_peripheral\" (" + //
                "\"PERIPHERAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: peripheral_id
                "\"AIRPORT_ID\" TEXT," + // 1: airport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"RESTAURANT_RECOMMENDATION\" TEXT," + // 3: restaurant_recommendation
                "\"HOTEL_RECOMMEND\" TEXT," + // 4: hotel_recommend
                "\"TRAVEL_RECOMMEND\" TEXT," + // 5: travel_recommend
                "\"GO_SKY_INTRODUCE\" TEXT," + // 6: go_sky_introduce
                "\"PERIPHERAL_ACTIVITIES_INTRODUCE\" TEXT," + // 7: peripheral_activities_introduce
                "\"TRAFFIC_INFORMATION\" TEXT," + // 8: traffic_information
                "\"PERIPHERAL_IMG\" TEXT," + // 9: peripheral_img
                "\"VERSION\" TEXT," + // 10: version
                "\"DIR\" TEXT," + // 11: dir
                "\"UPDATE_TIME\" TEXT);"); // 12: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds quietly instead of
        // raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_peripheral\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter numbers are 1-based, one more
     * than the Property ordinal, and they follow the createTable column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Gaapperipheral entity) {
        // Removes values left over from the entity bound previously on this statement. Without
        // this step, a null field would keep the earlier entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String peripheral_id = entity.getPeripheral_id();
        // Null fields are skipped rather than bound, so after clearBindings they reach the table
        // as SQL NULL. Every field below follows the same pattern.
        if (peripheral_id != null) {
            stmt.bindString(1, peripheral_id);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String restaurant_recommendation = entity.getRestaurant_recommendation();
        if (restaurant_recommendation != null) {
            stmt.bindString(4, restaurant_recommendation);
        }
 
        String hotel_recommend = entity.getHotel_recommend();
        if (hotel_recommend != null) {
            stmt.bindString(5, hotel_recommend);
        }
 
        String travel_recommend = entity.getTravel_recommend();
        if (travel_recommend != null) {
            stmt.bindString(6, travel_recommend);
        }
 
        String go_sky_introduce = entity.getGo_sky_introduce();
        if (go_sky_introduce != null) {
            stmt.bindString(7, go_sky_introduce);
        }
 
        String peripheral_activities_introduce = entity.getPeripheral_activities_introduce();
        if (peripheral_activities_introduce != null) {
            stmt.bindString(8, peripheral_activities_introduce);
        }
 
        String traffic_information = entity.getTraffic_information();
        if (traffic_information != null) {
            stmt.bindString(9, traffic_information);
        }
 
        String peripheral_img = entity.getPeripheral_img();
        if (peripheral_img != null) {
            stmt.bindString(10, peripheral_img);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(12, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(13, update_time);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * overloads must stay in step whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Gaapperipheral entity) {
        // Clears earlier bindings for the same reason as the other overload: unbound parameters
        // then mean NULL.
        stmt.clearBindings();
 
        String peripheral_id = entity.getPeripheral_id();
        if (peripheral_id != null) {
            stmt.bindString(1, peripheral_id);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String restaurant_recommendation = entity.getRestaurant_recommendation();
        if (restaurant_recommendation != null) {
            stmt.bindString(4, restaurant_recommendation);
        }
 
        String hotel_recommend = entity.getHotel_recommend();
        if (hotel_recommend != null) {
            stmt.bindString(5, hotel_recommend);
        }
 
        String travel_recommend = entity.getTravel_recommend();
        if (travel_recommend != null) {
            stmt.bindString(6, travel_recommend);
        }
 
        String go_sky_introduce = entity.getGo_sky_introduce();
        if (go_sky_introduce != null) {
            stmt.bindString(7, go_sky_introduce);
        }
 
        String peripheral_activities_introduce = entity.getPeripheral_activities_introduce();
        if (peripheral_activities_introduce != null) {
            stmt.bindString(8, peripheral_activities_introduce);
        }
 
        String traffic_information = entity.getTraffic_information();
        if (traffic_information != null) {
            stmt.bindString(9, traffic_information);
        }
 
        String peripheral_img = entity.getPeripheral_img();
        if (peripheral_img != null) {
            stmt.bindString(10, peripheral_img);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(12, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(13, update_time);
        }
    }

    /**
     * Reads only the primary key from the row, at column offset + 0, and returns null when that
     * column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. offset is the index of this entity's first column,
     * so with offset 4 peripheral_id comes from column 4 and update_time from column 16.
     */
    @Override
    public Gaapperipheral readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Property ordinals, and each column is checked with
        // isNull first so that SQL NULL becomes a Java null field.
        Gaapperipheral entity = new Gaapperipheral( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // peripheral_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // restaurant_recommendation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hotel_recommend
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // travel_recommend
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // go_sky_introduce
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // peripheral_activities_introduce
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // traffic_information
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // peripheral_img
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // version
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dir
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // update_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offset rule as the
     * constructor form. A field is set to null when its column is NULL, so no earlier value
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, Gaapperipheral entity, int offset) {
        entity.setPeripheral_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAirport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRestaurant_recommendation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHotel_recommend(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTravel_recommend(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGo_sky_introduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPeripheral_activities_introduce(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTraffic_information(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPeripheral_img(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDir(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdate_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The text key is set by the caller before the insert, so rowId is ignored and the entity's
     * own peripheral_id is returned as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(Gaapperipheral entity, long rowId) {
        return entity.getPeripheral_id();
    }
    
    /**
     * Returns null for a null entity, and also for an entity whose peripheral_id has not been set.
     */
    @Override
    public String getKey(Gaapperipheral entity) {
        if(entity != null) {
            return entity.getPeripheral_id();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only once peripheral_id is non-null. Unlike getKey, this method
     * dereferences the entity directly, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(Gaapperipheral entity) {
        return entity.getPeripheral_id() != null;
    }

    /**
     * Reports to AbstractDao that entities of this type may be updated.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
