/*
 * Maps GaapServerInfo objects to rows of the SQLite table efb_gaap_server_info through greenDAO's
 * AbstractDao, with the text field server_id as the primary key. Properties gives each field one
 * ordinal, and every path relies on it: the column order in createTable, the cursor position
 * offset + ordinal read by both readEntity methods, and the 1-based statement slot ordinal + 1
 * filled by both bindValues methods. The base class calls bindValues when writing and readEntity
 * when loading. It uses getKey, hasKey, readKey and updateKeyAfterInsert to track each row by
 * server_id. All 35 columns are TEXT and all fields are Strings; a null field is stored as SQL
 * NULL, and a NULL column is read back as null.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapServerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "efb_gaap_server_info".
 */
public class GaapServerInfoDao extends AbstractDao<GaapServerInfo, String> {

    /**
     * The SQL in createTable and dropTable spells this same table name as a literal rather than
     * using this constant, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "efb_gaap_server_info";

    /**
     * Properties of entity GaapServerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set to true, which matches the String key
         * type given to AbstractDao. Its ordinal 0 means it is read at cursor position offset + 0
         * and bound at statement slot 1.
         */
        public final static Property Server_id = new Property(0, String.class, "server_id", true, "SERVER_ID");
        /**
         * Each ordinal must match the column's position in the CREATE TABLE statement. For
         * example, Airport_id with ordinal 1 is read at offset + 1 and bound at slot 2.
         */
        public final static Property Airport_id = new Property(1, String.class, "airport_id", false, "AIRPORT_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Is_control_tower = new Property(3, String.class, "is_control_tower", false, "IS_CONTROL_TOWER");
        public final static Property Is_air_frequency = new Property(4, String.class, "is_air_frequency", false, "IS_AIR_FREQUENCY");
        public final static Property Air_frequency = new Property(5, String.class, "air_frequency", false, "AIR_FREQUENCY");
        public final static Property Is_air_cry = new Property(6, String.class, "is_air_cry", false, "IS_AIR_CRY");
        public final static Property Air_cry = new Property(7, String.class, "air_cry", false, "AIR_CRY");
        public final static Property Air_contact_way = new Property(8, String.class, "air_contact_way", false, "AIR_CONTACT_WAY");
        public final static Property Is_night_flight_navigation = new Property(9, String.class, "is_night_flight_navigation", false, "IS_NIGHT_FLIGHT_NAVIGATION");
        public final static Property Is_hangar = new Property(10, String.class, "is_hangar", false, "IS_HANGAR");
        public final static Property Hangar = new Property(11, String.class, "hangar", false, "HANGAR");
        public final static Property Is_refuel = new Property(12, String.class, "is_refuel", false, "IS_REFUEL");
        public final static Property Refuel = new Property(13, String.class, "refuel", false, "REFUEL");
        public final static Property Is_charge_discharge = new Property(14, String.class, "is_charge_discharge", false, "IS_CHARGE_DISCHARGE");
        public final static Property Charge_discharge_supplier = new Property(15, String.class, "charge_discharge_supplier", false, "CHARGE_DISCHARGE_SUPPLIER");
        public final static Property Is_fire_control = new Property(16, String.class, "is_fire_control", false, "IS_FIRE_CONTROL");
        public final static Property Heliport_fire_control_class = new Property(17, String.class, "heliport_fire_control_class", false, "HELIPORT_FIRE_CONTROL_CLASS");
        public final static Property Heliport_fire_fighting_apparatus = new Property(18, String.class, "heliport_fire_fighting_apparatus", false, "HELIPORT_FIRE_FIGHTING_APPARATUS");
        public final static Property Fire_control_class = new Property(19, String.class, "fire_control_class", false, "FIRE_CONTROL_CLASS");
        public final static Property Fire_fighting_apparatus = new Property(20, String.class, "fire_fighting_apparatus", false, "FIRE_FIGHTING_APPARATUS");
        public final static Property Is_emergency_rescue_service = new Property(21, String.class, "is_emergency_rescue_service", false, "IS_EMERGENCY_RESCUE_SERVICE");
        public final static Property Emergency_rescue_service = new Property(22, String.class, "emergency_rescue_service", false, "EMERGENCY_RESCUE_SERVICE");
        public final static Property Is_maintenance_service = new Property(23, String.class, "is_maintenance_service", false, "IS_MAINTENANCE_SERVICE");
        public final static Property Maintenance_service = new Property(24, String.class, "maintenance_service", false, "MAINTENANCE_SERVICE");
        public final static Property Is_catering_services = new Property(25, String.class, "is_catering_services", false, "IS_CATERING_SERVICES");
        public final static Property Catering_services = new Property(26, String.class, "catering_services", false, "CATERING_SERVICES");
        public final static Property Is_residential_services = new Property(27, String.class, "is_residential_services", false, "IS_RESIDENTIAL_SERVICES");
        public final static Property Residential_services = new Property(28, String.class, "residential_services", false, "RESIDENTIAL_SERVICES");
        public final static Property Is_car_rental = new Property(29, String.class, "is_car_rental", false, "IS_CAR_RENTAL");
        public final static Property Car_rental = new Property(30, String.class, "car_rental", false, "CAR_RENTAL");
        public final static Property Other_services = new Property(31, String.class, "other_services", false, "OTHER_SERVICES");
        /**
         * Version and Update_time are stored as TEXT like every other column, so a query that
         * orders or compares on them uses string comparison: "10" sorts before "9".
         */
        public final static Property Version = new Property(32, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(33, String.class, "dir", false, "DIR");
        /**
         * Update_time is the last ordinal, 34, giving 35 properties in all. A new column would
         * take ordinal 35, and must also be appended to createTable, bound at slot 36 in both
         * bindValues methods, and read at offset + 35 in both readEntity methods.
         */
        public final static Property Update_time = new Property(34, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no session to the base class.
     */
    public GaapServerInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the DaoSession to the base class along
     * with the configuration.
     */
    public GaapServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of raising an SQL error. When false, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 34, and that order is what makes positional
        // reads in readEntity line up. SERVER_ID is the only column declared NOT NULL. Every
        // column is TEXT, so the database applies no numeric typing to any value.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_server_info\" (" + //
                "\"SERVER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: server_id
                "\"AIRPORT_ID\" TEXT," + // 1: airport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"IS_CONTROL_TOWER\" TEXT," + // 3: is_control_tower
                "\"IS_AIR_FREQUENCY\" TEXT," + // 4: is_air_frequency
                "\"AIR_FREQUENCY\" TEXT," + // 5: air_frequency
                "\"IS_AIR_CRY\" TEXT," + // 6: is_air_cry
                "\"AIR_CRY\" TEXT," + // 7: air_cry
                "\"AIR_CONTACT_WAY\" TEXT," + // 8: air_contact_way
                "\"IS_NIGHT_FLIGHT_NAVIGATION\" TEXT," + // 9: is_night_flight_navigation
                "\"IS_HANGAR\" TEXT," + // 10: is_hangar
                "\"HANGAR\" TEXT," + // 11: hangar
                "\"IS_REFUEL\" TEXT," + // 12: is_refuel
                "\"REFUEL\" TEXT," + // 13: refuel
                "\"IS_CHARGE_DISCHARGE\" TEXT," + // 14: is_charge_discharge
                "\"CHARGE_DISCHARGE_SUPPLIER\" TEXT," + // 15: charge_discharge_supplier
                "\"IS_FIRE_CONTROL\" TEXT," + // 16: is_fire_control
                "\"HELIPORT_FIRE_CONTROL_CLASS\" TEXT," + // 17: heliport_fire_control_class
                "\"HELIPORT_FIRE_FIGHTING_APPARATUS\" TEXT," + // 18: heliport_fire_fighting_apparatus
                "\"FIRE_CONTROL_CLASS\" TEXT," + // 19: fire_control_class
                "\"FIRE_FIGHTING_APPARATUS\" TEXT," + // 20: fire_fighting_apparatus
                "\"IS_EMERGENCY_RESCUE_SERVICE\" TEXT," + // 21: is_emergency_rescue_service
                "\"EMERGENCY_RESCUE_SERVICE\" TEXT," + // 22: emergency_rescue_service
                "\"IS_MAINTENANCE_SERVICE\" TEXT," + // 23: is_maintenance_service
                "\"MAINTENANCE_SERVICE\" TEXT," + // 24: maintenance_service
                "\"IS_CATERING_SERVICES\" TEXT," + // 25: is_catering_services
                "\"CATERING_SERVICES\" TEXT," + // 26: catering_services
                "\"IS_RESIDENTIAL_SERVICES\" TEXT," + // 27: is_residential_services
                "\"RESIDENTIAL_SERVICES\" TEXT," + // 28: residential_services
                "\"IS_CAR_RENTAL\" TEXT," + // 29: is_car_rental
                "\"CAR_RENTAL\" TEXT," + // 30: car_rental
                "\"OTHER_SERVICES\" TEXT," + // 31: other_services
                "\"VERSION\" TEXT," + // 32: version
                "\"DIR\" TEXT," + // 33: dir
                "\"UPDATE_TIME\" TEXT);"); // 34: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. With true,
        // it becomes DROP TABLE IF EXISTS and is a no-op in that case. All rows are lost either
        // way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_server_info\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true for this entity type. This is a fixed flag the base class reads; it
        // does not depend on any entity state.
        return true;
    }

    /** @inheritdoc */
    @Override
    public String getKey(GaapServerInfo entity) {
        // The null check lets the base class ask for the key of a missing entity and get null back
        // instead of an exception.
        if(entity != null) {
            return entity.getServer_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GaapServerInfo entity) {
        // Unlike getKey, this reads entity directly without a null check, so callers must pass a
        // non-null entity. It returns true only when server_id has been set, including when it is
        // set to an empty string.
        return entity.getServer_id() != null;
    }

    /** Internal usage: gets the string key value from all columns of a joined result.*/
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row. In a plain query it
        // is 0. In a joined result it is the count of columns that come before, so with 5
        // preceding columns the key is read from position 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GaapServerInfo entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the caller-supplied text server_id,
        // not the numeric rowid. The key after insert is therefore whatever the entity already
        // held.
        return entity.getServer_id();
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapServerInfo entity) {
        // Clearing first matters because the statement may be reused across entities and null
        // fields are skipped below. Without it, a slot left unbound for this entity would keep the
        // previous entity's value. With it, every skipped slot is written as NULL.
        stmt.clearBindings();
 
        // If server_id is null nothing is bound at slot 1. Because SERVER_ID is declared PRIMARY
        // KEY NOT NULL, the database then rejects the insert with a constraint error.
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(1, server_id);
        }
 
        // Every field follows the same pattern: read the getter and bind it at ordinal + 1 only
        // when it is non-null. Statement slots are 1-based while Property ordinals are 0-based, so
        // airport_id with ordinal 1 goes to slot 2.
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String is_control_tower = entity.getIs_control_tower();
        if (is_control_tower != null) {
            stmt.bindString(4, is_control_tower);
        }
 
        String is_air_frequency = entity.getIs_air_frequency();
        if (is_air_frequency != null) {
            stmt.bindString(5, is_air_frequency);
        }
 
        String air_frequency = entity.getAir_frequency();
        if (air_frequency != null) {
            stmt.bindString(6, air_frequency);
        }
 
        String is_air_cry = entity.getIs_air_cry();
        if (is_air_cry != null) {
            stmt.bindString(7, is_air_cry);
        }
 
        String air_cry = entity.getAir_cry();
        if (air_cry != null) {
            stmt.bindString(8, air_cry);
        }
 
        String air_contact_way = entity.getAir_contact_way();
        if (air_contact_way != null) {
            stmt.bindString(9, air_contact_way);
        }
 
        String is_night_flight_navigation = entity.getIs_night_flight_navigation();
        if (is_night_flight_navigation != null) {
            stmt.bindString(10, is_night_flight_navigation);
        }
 
        String is_hangar = entity.getIs_hangar();
        if (is_hangar != null) {
            stmt.bindString(11, is_hangar);
        }
 
        String hangar = entity.getHangar();
        if (hangar != null) {
            stmt.bindString(12, hangar);
        }
 
        String is_refuel = entity.getIs_refuel();
        if (is_refuel != null) {
            stmt.bindString(13, is_refuel);
        }
 
        String refuel = entity.getRefuel();
        if (refuel != null) {
            stmt.bindString(14, refuel);
        }
 
        String is_charge_discharge = entity.getIs_charge_discharge();
        if (is_charge_discharge != null) {
            stmt.bindString(15, is_charge_discharge);
        }
 
        // charge_discharge_supplier has ordinal 15, so it is bound at slot 16. This is the same
        // one-step shift as every other field.
        String charge_discharge_supplier = entity.getCharge_discharge_supplier();
        if (charge_discharge_supplier != null) {
            stmt.bindString(16, charge_discharge_supplier);
        }
 
        String is_fire_control = entity.getIs_fire_control();
        if (is_fire_control != null) {
            stmt.bindString(17, is_fire_control);
        }
 
        String heliport_fire_control_class = entity.getHeliport_fire_control_class();
        if (heliport_fire_control_class != null) {
            stmt.bindString(18, heliport_fire_control_class);
        }
 
        String heliport_fire_fighting_apparatus = entity.getHeliport_fire_fighting_apparatus();
        if (heliport_fire_fighting_apparatus != null) {
            stmt.bindString(19, heliport_fire_fighting_apparatus);
        }
 
        String fire_control_class = entity.getFire_control_class();
        if (fire_control_class != null) {
            stmt.bindString(20, fire_control_class);
        }
 
        String fire_fighting_apparatus = entity.getFire_fighting_apparatus();
        if (fire_fighting_apparatus != null) {
            stmt.bindString(21, fire_fighting_apparatus);
        }
 
        String is_emergency_rescue_service = entity.getIs_emergency_rescue_service();
        if (is_emergency_rescue_service != null) {
            stmt.bindString(22, is_emergency_rescue_service);
        }
 
        String emergency_rescue_service = entity.getEmergency_rescue_service();
        if (emergency_rescue_service != null) {
            stmt.bindString(23, emergency_rescue_service);
        }
 
        String is_maintenance_service = entity.getIs_maintenance_service();
        if (is_maintenance_service != null) {
            stmt.bindString(24, is_maintenance_service);
        }
 
        String maintenance_service = entity.getMaintenance_service();
        if (maintenance_service != null) {
            stmt.bindString(25, maintenance_service);
        }
 
        String is_catering_services = entity.getIs_catering_services();
        if (is_catering_services != null) {
            stmt.bindString(26, is_catering_services);
        }
 
        String catering_services = entity.getCatering_services();
        if (catering_services != null) {
            stmt.bindString(27, catering_services);
        }
 
        String is_residential_services = entity.getIs_residential_services();
        if (is_residential_services != null) {
            stmt.bindString(28, is_residential_services);
        }
 
        String residential_services = entity.getResidential_services();
        if (residential_services != null) {
            stmt.bindString(29, residential_services);
        }
 
        String is_car_rental = entity.getIs_car_rental();
        if (is_car_rental != null) {
            stmt.bindString(30, is_car_rental);
        }
 
        String car_rental = entity.getCar_rental();
        if (car_rental != null) {
            stmt.bindString(31, car_rental);
        }
 
        String other_services = entity.getOther_services();
        if (other_services != null) {
            stmt.bindString(32, other_services);
        }
 
        // version has ordinal 32 and is bound at slot 33; readEntity reads it back from offset +
        // 32.
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(34, dir);
        }
 
        // update_time fills the last slot, 35. The statement's parameter count must equal the 35
        // table columns for these slots to line up.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(35, update_time);
        }
    }

    /** @inheritdoc */
    @Override
    public GaapServerInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 35 columns positionally to the GaapServerInfo
        // constructor. The constructor's parameter order must match ordinals 0 to 34 exactly; a
        // reordering there would silently put values into the wrong fields, since all of them are
        // Strings. Each column is checked with isNull first, so SQL NULL becomes Java null rather
        // than being passed to getString.
        GaapServerInfo entity = new GaapServerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // server_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // is_control_tower
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_air_frequency
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // air_frequency
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_air_cry
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // air_cry
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // air_contact_way
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_night_flight_navigation
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_hangar
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hangar
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // is_refuel
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // refuel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // is_charge_discharge
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // charge_discharge_supplier
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // is_fire_control
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // heliport_fire_control_class
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // heliport_fire_fighting_apparatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fire_control_class
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fire_fighting_apparatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_emergency_rescue_service
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // emergency_rescue_service
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // is_maintenance_service
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // maintenance_service
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // is_catering_services
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // catering_services
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // is_residential_services
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // residential_services
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // is_car_rental
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // car_rental
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // other_services
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // version
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // dir
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // update_time
        );
        // Returns a fresh instance every time. Putting it into any identity cache is left to the
        // caller in the base class.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GaapServerInfo entity, int offset) {
        // This overload overwrites an existing entity in place instead of creating one. It sets
        // all 35 fields, so any value the entity held before is replaced, including by null where
        // the column is NULL. The column positions and offset rules are the same as in the
        // constructing overload.
        entity.setServer_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAirport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_control_tower(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_air_frequency(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAir_frequency(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_air_cry(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAir_cry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAir_contact_way(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_night_flight_navigation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_hangar(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHangar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_refuel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRefuel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_charge_discharge(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCharge_discharge_supplier(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_fire_control(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // heliport_fire_control_class has ordinal 17 and is read from offset + 17. In a joined
        // query with a starting offset of 10, that is cursor position 27.
        entity.setHeliport_fire_control_class(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHeliport_fire_fighting_apparatus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFire_control_class(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFire_fighting_apparatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_emergency_rescue_service(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmergency_rescue_service(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs_maintenance_service(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMaintenance_service(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIs_catering_services(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCatering_services(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIs_residential_services(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setResidential_services(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIs_car_rental(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCar_rental(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOther_services(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVersion(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDir(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // update_time comes from offset + 34, the last of the 35 positions this entity takes up in
        // the row. Any columns after it in a joined result belong to other entities.
        entity.setUpdate_time(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapServerInfo entity) {
        // This overload binds to Android's SQLiteStatement directly, while the one above binds
        // through greenDAO's DatabaseStatement. Both must fill the same slots from the same
        // fields, or writes would differ depending on which statement type the base class uses.
        // Clearing bindings first here serves the same purpose as above.
        stmt.clearBindings();
 
        // A null server_id leaves slot 1 as NULL, which the NOT NULL primary key rejects on
        // insert, just as in the other overload.
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(1, server_id);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String is_control_tower = entity.getIs_control_tower();
        if (is_control_tower != null) {
            stmt.bindString(4, is_control_tower);
        }
 
        String is_air_frequency = entity.getIs_air_frequency();
        if (is_air_frequency != null) {
            stmt.bindString(5, is_air_frequency);
        }
 
        String air_frequency = entity.getAir_frequency();
        if (air_frequency != null) {
            stmt.bindString(6, air_frequency);
        }
 
        String is_air_cry = entity.getIs_air_cry();
        if (is_air_cry != null) {
            stmt.bindString(7, is_air_cry);
        }
 
        String air_cry = entity.getAir_cry();
        if (air_cry != null) {
            stmt.bindString(8, air_cry);
        }
 
        String air_contact_way = entity.getAir_contact_way();
        if (air_contact_way != null) {
            stmt.bindString(9, air_contact_way);
        }
 
        String is_night_flight_navigation = entity.getIs_night_flight_navigation();
        if (is_night_flight_navigation != null) {
            stmt.bindString(10, is_night_flight_navigation);
        }
 
        String is_hangar = entity.getIs_hangar();
        if (is_hangar != null) {
            stmt.bindString(11, is_hangar);
        }
 
        String hangar = entity.getHangar();
        if (hangar != null) {
            stmt.bindString(12, hangar);
        }
 
        String is_refuel = entity.getIs_refuel();
        if (is_refuel != null) {
            stmt.bindString(13, is_refuel);
        }
 
        String refuel = entity.getRefuel();
        if (refuel != null) {
            stmt.bindString(14, refuel);
        }
 
        String is_charge_discharge = entity.getIs_charge_discharge();
        if (is_charge_discharge != null) {
            stmt.bindString(15, is_charge_discharge);
        }
 
        // charge_discharge_supplier again goes to slot 16, matching the DatabaseStatement overload
        // slot for slot.
        String charge_discharge_supplier = entity.getCharge_discharge_supplier();
        if (charge_discharge_supplier != null) {
            stmt.bindString(16, charge_discharge_supplier);
        }
 
        String is_fire_control = entity.getIs_fire_control();
        if (is_fire_control != null) {
            stmt.bindString(17, is_fire_control);
        }
 
        String heliport_fire_control_class = entity.getHeliport_fire_control_class();
        if (heliport_fire_control_class != null) {
            stmt.bindString(18, heliport_fire_control_class);
        }
 
        String heliport_fire_fighting_apparatus = entity.getHeliport_fire_fighting_apparatus();
        if (heliport_fire_fighting_apparatus != null) {
            stmt.bindString(19, heliport_fire_fighting_apparatus);
        }
 
        String fire_control_class = entity.getFire_control_class();
        if (fire_control_class != null) {
            stmt.bindString(20, fire_control_class);
        }
 
        String fire_fighting_apparatus = entity.getFire_fighting_apparatus();
        if (fire_fighting_apparatus != null) {
            stmt.bindString(21, fire_fighting_apparatus);
        }
 
        String is_emergency_rescue_service = entity.getIs_emergency_rescue_service();
        if (is_emergency_rescue_service != null) {
            stmt.bindString(22, is_emergency_rescue_service);
        }
 
        String emergency_rescue_service = entity.getEmergency_rescue_service();
        if (emergency_rescue_service != null) {
            stmt.bindString(23, emergency_rescue_service);
        }
 
        String is_maintenance_service = entity.getIs_maintenance_service();
        if (is_maintenance_service != null) {
            stmt.bindString(24, is_maintenance_service);
        }
 
        String maintenance_service = entity.getMaintenance_service();
        if (maintenance_service != null) {
            stmt.bindString(25, maintenance_service);
        }
 
        String is_catering_services = entity.getIs_catering_services();
        if (is_catering_services != null) {
            stmt.bindString(26, is_catering_services);
        }
 
        String catering_services = entity.getCatering_services();
        if (catering_services != null) {
            stmt.bindString(27, catering_services);
        }
 
        String is_residential_services = entity.getIs_residential_services();
        if (is_residential_services != null) {
            stmt.bindString(28, is_residential_services);
        }
 
        String residential_services = entity.getResidential_services();
        if (residential_services != null) {
            stmt.bindString(29, residential_services);
        }
 
        String is_car_rental = entity.getIs_car_rental();
        if (is_car_rental != null) {
            stmt.bindString(30, is_car_rental);
        }
 
        String car_rental = entity.getCar_rental();
        if (car_rental != null) {
            stmt.bindString(31, car_rental);
        }
 
        String other_services = entity.getOther_services();
        if (other_services != null) {
            stmt.bindString(32, other_services);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(34, dir);
        }
 
        // The last field binds at slot 35. Any column added later must be appended after this in
        // both overloads, using the same next slot number.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(35, update_time);
        }
    }

}
