/*
 * Maps GaapAirport objects to rows of the SQLite table "efb_gaap_airport" and back, as a greenDAO
 * AbstractDao keyed by the text column AIRID. The Properties ordinals, the column order in
 * createTable, the 1-based parameter indexes in both bindValues methods and the cursor offsets in
 * both readEntity methods all follow one sequence of 34 columns. Writes go through bindValues,
 * which binds each field of the entity into a reused insert or update statement. Reads go through
 * readEntity, which rebuilds or refills an entity from consecutive cursor columns. The key is
 * never generated by the database: it is whatever airid the caller set before inserting.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapAirport;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "efb_gaap_airport".
*/
public class GaapAirportDao extends AbstractDao<GaapAirport, String> {

    /**
     * Table name used by the base class; createTable and dropTable repeat the same quoted literal
     * instead of reading this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "efb_gaap_airport";

    /**
     * Properties of entity GaapAirport.
     */
    public static class Properties {
        /**
         * Airid is the only property flagged as primary key (fourth argument true); its ordinal 0
         * is cursor column offset+0 on reads and statement parameter 1 on writes, as for every
         * property where parameter = ordinal + 1.
         */
        public final static Property Airid = new Property(0, String.class, "airid", true, "AIRID");
        /**
         * Each ordinal must equal the column's position in createTable, its parameter index minus
         * one in bindValues and its position in the readEntity constructor call; inserting a
         * property in the middle shifts every later index in all those places.
         */
        public final static Property Licence_num = new Property(1, String.class, "licence_num", false, "LICENCE_NUM");
        public final static Property Airport_name = new Property(2, String.class, "airport_name", false, "AIRPORT_NAME");
        public final static Property Heliport_id = new Property(3, String.class, "heliport_id", false, "HELIPORT_ID");
        public final static Property Water_id = new Property(4, String.class, "water_id", false, "WATER_ID");
        public final static Property Other_id = new Property(5, String.class, "other_id", false, "OTHER_ID");
        public final static Property Server_id = new Property(6, String.class, "server_id", false, "SERVER_ID");
        public final static Property Peripheral_id = new Property(7, String.class, "peripheral_id", false, "PERIPHERAL_ID");
        public final static Property Ship_id = new Property(8, String.class, "ship_id", false, "SHIP_ID");
        public final static Property Track_airport_id = new Property(9, String.class, "track_airport_id", false, "TRACK_AIRPORT_ID");
        public final static Property Province_id = new Property(10, String.class, "province_id", false, "PROVINCE_ID");
        public final static Property City_id = new Property(11, String.class, "city_id", false, "CITY_ID");
        public final static Property Area_id = new Property(12, String.class, "area_id", false, "AREA_ID");
        public final static Property Address = new Property(13, String.class, "address", false, "ADDRESS");
        public final static Property Airport_type = new Property(14, String.class, "airport_type", false, "AIRPORT_TYPE");
        public final static Property Airport_rank = new Property(15, String.class, "airport_rank", false, "AIRPORT_RANK");
        public final static Property Airport_holder = new Property(16, String.class, "airport_holder", false, "AIRPORT_HOLDER");
        public final static Property Certificate_unit = new Property(17, String.class, "certificate_unit", false, "CERTIFICATE_UNIT");
        public final static Property Airport_plan = new Property(18, String.class, "airport_plan", false, "AIRPORT_PLAN");
        public final static Property Url = new Property(19, String.class, "url", false, "URL");
        public final static Property Publicity = new Property(20, String.class, "publicity", false, "PUBLICITY");
        /**
         * Longitude, latitude and their gd_ counterparts are declared as String and stored as
         * TEXT, so no numeric parsing or range check happens in this DAO.
         */
        public final static Property Longitude = new Property(21, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(22, String.class, "latitude", false, "LATITUDE");
        public final static Property Gd_longitude = new Property(23, String.class, "gd_longitude", false, "GD_LONGITUDE");
        public final static Property Gd_latitude = new Property(24, String.class, "gd_latitude", false, "GD_LATITUDE");
        public final static Property Airport_run = new Property(25, String.class, "airport_run", false, "AIRPORT_RUN");
        public final static Property Contact_num = new Property(26, String.class, "contact_num", false, "CONTACT_NUM");
        public final static Property Email = new Property(27, String.class, "email", false, "EMAIL");
        public final static Property Version = new Property(28, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(29, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(30, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Last_browse_time = new Property(31, String.class, "last_browse_time", false, "LAST_BROWSE_TIME");
        /**
         * SearchCount is the only primitive property (int); the schema declares it INTEGER NOT
         * NULL, and both read paths call getInt without an isNull check, relying on that
         * constraint.
         */
        public final static Property SearchCount = new Property(32, int.class, "searchCount", false, "SEARCH_COUNT");
        /**
         * Letters is the last property, ordinal 33, which makes the table 34 columns wide and its
         * statement parameter index 34.
         */
        public final static Property Letters = new Property(33, String.class, "letters", false, "LETTERS");
    }


    /**
     * Constructor for use without a DaoSession; only the configuration holding table and column
     * metadata is passed on.
     */
    public GaapAirportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession, which the base class keeps for
     * session-level operations.
     */
    public GaapAirportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " including the trailing space that
        // separates it from the quoted table name; with false it is empty and CREATE fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted and listed in ordinal order; AIRID is TEXT PRIMARY KEY NOT NULL
        // and SEARCH_COUNT is INTEGER NOT NULL, while every other column is nullable TEXT so null
        // entity fields can be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_airport\" (" +
                "\"AIRID\" TEXT PRIMARY KEY NOT NULL ," + // 0: airid
                "\"LICENCE_NUM\" TEXT," + // 1: licence_num
                "\"AIRPORT_NAME\" TEXT," + // 2: airport_name
                "\"HELIPORT_ID\" TEXT," + // 3: heliport_id
                "\"WATER_ID\" TEXT," + // 4: water_id
                "\"OTHER_ID\" TEXT," + // 5: other_id
                "\"SERVER_ID\" TEXT," + // 6: server_id
                "\"PERIPHERAL_ID\" TEXT," + // 7: peripheral_id
                "\"SHIP_ID\" TEXT," + // 8: ship_id
                "\"TRACK_AIRPORT_ID\" TEXT," + // 9: track_airport_id
                "\"PROVINCE_ID\" TEXT," + // 10: province_id
                "\"CITY_ID\" TEXT," + // 11: city_id
                "\"AREA_ID\" TEXT," + // 12: area_id
                "\"ADDRESS\" TEXT," + // 13: address
                "\"AIRPORT_TYPE\" TEXT," + // 14: airport_type
                "\"AIRPORT_RANK\" TEXT," + // 15: airport_rank
                "\"AIRPORT_HOLDER\" TEXT," + // 16: airport_holder
                "\"CERTIFICATE_UNIT\" TEXT," + // 17: certificate_unit
                "\"AIRPORT_PLAN\" TEXT," + // 18: airport_plan
                "\"URL\" TEXT," + // 19: url
                "\"PUBLICITY\" TEXT," + // 20: publicity
                "\"LONGITUDE\" TEXT," + // 21: longitude
                "\"LATITUDE\" TEXT," + // 22: latitude
                "\"GD_LONGITUDE\" TEXT," + // 23: gd_longitude
                "\"GD_LATITUDE\" TEXT," + // 24: gd_latitude
                "\"AIRPORT_RUN\" TEXT," + // 25: airport_run
                "\"CONTACT_NUM\" TEXT," + // 26: contact_num
                "\"EMAIL\" TEXT," + // 27: email
                "\"VERSION\" TEXT," + // 28: version
                "\"DIR\" TEXT," + // 29: dir
                "\"UPDATE_TIME\" TEXT," + // 30: update_time
                "\"LAST_BROWSE_TIME\" TEXT," + // 31: last_browse_time
                "\"SEARCH_COUNT\" INTEGER NOT NULL ," + // 32: searchCount
                "\"LETTERS\" TEXT);"); // 33: letters
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is a plain DROP TABLE, which raises an SQL error when the table
        // is absent; with true, dropping a missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_airport\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapAirport entity) {
        // The statement is reused for many entities and null fields below are skipped rather than
        // bound, so clearing resets every parameter to NULL first; without it a null field would
        // silently keep the previous entity's value at that index.
        stmt.clearBindings();
 
        // A null airid leaves parameter 1 as NULL, which the NOT NULL primary key constraint
        // rejects when the row is written.
        String airid = entity.getAirid();
        if (airid != null) {
            // Parameter index is ordinal + 1: airid has ordinal 0 and binds to 1, licence_num
            // ordinal 1 binds to 2, and so on up to letters at 34.
            stmt.bindString(1, airid);
        }
 
        String licence_num = entity.getLicence_num();
        if (licence_num != null) {
            stmt.bindString(2, licence_num);
        }
 
        String airport_name = entity.getAirport_name();
        if (airport_name != null) {
            stmt.bindString(3, airport_name);
        }
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            stmt.bindString(4, heliport_id);
        }
 
        String water_id = entity.getWater_id();
        if (water_id != null) {
            stmt.bindString(5, water_id);
        }
 
        String other_id = entity.getOther_id();
        if (other_id != null) {
            stmt.bindString(6, other_id);
        }
 
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(7, server_id);
        }
 
        String peripheral_id = entity.getPeripheral_id();
        if (peripheral_id != null) {
            stmt.bindString(8, peripheral_id);
        }
 
        String ship_id = entity.getShip_id();
        if (ship_id != null) {
            stmt.bindString(9, ship_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(10, track_airport_id);
        }
 
        String province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindString(11, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(12, city_id);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(13, area_id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
 
        String airport_type = entity.getAirport_type();
        if (airport_type != null) {
            stmt.bindString(15, airport_type);
        }
 
        String airport_rank = entity.getAirport_rank();
        if (airport_rank != null) {
            stmt.bindString(16, airport_rank);
        }
 
        String airport_holder = entity.getAirport_holder();
        if (airport_holder != null) {
            stmt.bindString(17, airport_holder);
        }
 
        String certificate_unit = entity.getCertificate_unit();
        if (certificate_unit != null) {
            stmt.bindString(18, certificate_unit);
        }
 
        String airport_plan = entity.getAirport_plan();
        if (airport_plan != null) {
            stmt.bindString(19, airport_plan);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(20, url);
        }
 
        String publicity = entity.getPublicity();
        if (publicity != null) {
            stmt.bindString(21, publicity);
        }
 
        // Coordinates are bound exactly as the entity holds them, as strings, at parameters 22 to
        // 25 for ordinals 21 to 24.
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(22, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        String gd_longitude = entity.getGd_longitude();
        if (gd_longitude != null) {
            stmt.bindString(24, gd_longitude);
        }
 
        String gd_latitude = entity.getGd_latitude();
        if (gd_latitude != null) {
            stmt.bindString(25, gd_latitude);
        }
 
        String airport_run = entity.getAirport_run();
        if (airport_run != null) {
            stmt.bindString(26, airport_run);
        }
 
        String contact_num = entity.getContact_num();
        if (contact_num != null) {
            stmt.bindString(27, contact_num);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(28, email);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(29, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(30, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(31, update_time);
        }
 
        String last_browse_time = entity.getLast_browse_time();
        if (last_browse_time != null) {
            // last_browse_time is bound at 32; the next index, 33, belongs to searchCount, the one
            // value bound without a null check.
            stmt.bindString(32, last_browse_time);
        }
        // The int from getSearchCount is widened to long by bindLong and is always bound, so
        // SEARCH_COUNT receives a value on every write, 0 when the field was never set.
        stmt.bindLong(33, entity.getSearchCount());
 
        String letters = entity.getLetters();
        if (letters != null) {
            // Letters, ordinal 33, fills the last parameter, 34; a statement built with fewer
            // columns would make this index fail to bind.
            stmt.bindString(34, letters);
        }
    }

    /**
     * Same binding sequence as the SQLiteStatement variant, for greenDAO's Database wrapper
     * statements; both methods must be changed together when a column is added, removed or
     * reordered.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapAirport entity) {
        // Resets all parameters to NULL for the same reason as in the other bindValues: skipped
        // null fields must not inherit a previous entity's bound value.
        stmt.clearBindings();
 
        // Binding order here is identical to the other variant: airid at 1, one index per ordinal,
        // searchCount at 33 and letters at 34.
        String airid = entity.getAirid();
        if (airid != null) {
            stmt.bindString(1, airid);
        }
 
        String licence_num = entity.getLicence_num();
        if (licence_num != null) {
            stmt.bindString(2, licence_num);
        }
 
        String airport_name = entity.getAirport_name();
        if (airport_name != null) {
            stmt.bindString(3, airport_name);
        }
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            stmt.bindString(4, heliport_id);
        }
 
        String water_id = entity.getWater_id();
        if (water_id != null) {
            stmt.bindString(5, water_id);
        }
 
        String other_id = entity.getOther_id();
        if (other_id != null) {
            stmt.bindString(6, other_id);
        }
 
        String server_id = entity.getServer_id();
        if (server_id != null) {
            stmt.bindString(7, server_id);
        }
 
        String peripheral_id = entity.getPeripheral_id();
        if (peripheral_id != null) {
            stmt.bindString(8, peripheral_id);
        }
 
        String ship_id = entity.getShip_id();
        if (ship_id != null) {
            stmt.bindString(9, ship_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(10, track_airport_id);
        }
 
        String province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindString(11, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(12, city_id);
        }
 
        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(13, area_id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(14, address);
        }
 
        String airport_type = entity.getAirport_type();
        if (airport_type != null) {
            stmt.bindString(15, airport_type);
        }
 
        String airport_rank = entity.getAirport_rank();
        if (airport_rank != null) {
            stmt.bindString(16, airport_rank);
        }
 
        String airport_holder = entity.getAirport_holder();
        if (airport_holder != null) {
            stmt.bindString(17, airport_holder);
        }
 
        String certificate_unit = entity.getCertificate_unit();
        if (certificate_unit != null) {
            stmt.bindString(18, certificate_unit);
        }
 
        String airport_plan = entity.getAirport_plan();
        if (airport_plan != null) {
            stmt.bindString(19, airport_plan);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(20, url);
        }
 
        String publicity = entity.getPublicity();
        if (publicity != null) {
            stmt.bindString(21, publicity);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(22, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        String gd_longitude = entity.getGd_longitude();
        if (gd_longitude != null) {
            stmt.bindString(24, gd_longitude);
        }
 
        String gd_latitude = entity.getGd_latitude();
        if (gd_latitude != null) {
            stmt.bindString(25, gd_latitude);
        }
 
        String airport_run = entity.getAirport_run();
        if (airport_run != null) {
            stmt.bindString(26, airport_run);
        }
 
        String contact_num = entity.getContact_num();
        if (contact_num != null) {
            stmt.bindString(27, contact_num);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(28, email);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(29, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(30, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(31, update_time);
        }
 
        String last_browse_time = entity.getLast_browse_time();
        if (last_browse_time != null) {
            stmt.bindString(32, last_browse_time);
        }
        // searchCount is always bound here as well, matching the NOT NULL column.
        stmt.bindLong(33, entity.getSearchCount());
 
        String letters = entity.getLetters();
        if (letters != null) {
            // Final parameter; if letters is null it stays NULL because of the clearing at the
            // start.
            stmt.bindString(34, letters);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start in the cursor
        // row, so with offset 0 the key is column 0, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GaapAirport readEntity(Cursor cursor, int offset) {
        // Constructor arguments must appear in ordinal order; offset shifts every column, so with
        // offset 5 airid comes from column 5 and letters from column 38, which lets this entity be
        // read from a row where other columns come first.
        GaapAirport entity = new GaapAirport(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // airid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // licence_num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // airport_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // heliport_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // water_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // other_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // server_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // peripheral_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ship_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // track_airport_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // area_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // airport_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // airport_rank
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // airport_holder
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // certificate_unit
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // airport_plan
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // url
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // publicity
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // longitude
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // latitude
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // gd_longitude
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // gd_latitude
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // airport_run
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // contact_num
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // email
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // version
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dir
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // update_time
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // last_browse_time
            cursor.getInt(offset + 32), // searchCount
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // letters
        );
        // Returns a new instance on every call; caching or identity handling is left to the base
        // class.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GaapAirport entity, int offset) {
        // Refills an existing instance instead of creating one; every setter is called, so a
        // column that is NULL in the cursor overwrites the previous field value with null rather
        // than leaving it unchanged.
        entity.setAirid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLicence_num(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAirport_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeliport_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWater_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOther_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServer_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPeripheral_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShip_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTrack_airport_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setArea_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAirport_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAirport_rank(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAirport_holder(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCertificate_unit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAirport_plan(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPublicity(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLongitude(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLatitude(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGd_longitude(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGd_latitude(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAirport_run(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setContact_num(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEmail(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setVersion(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDir(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUpdate_time(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLast_browse_time(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Same as in the constructor-based read: the primitive field is set straight from getInt
        // at offset+32.
        entity.setSearchCount(cursor.getInt(offset + 32));
        // Letters at offset+33 is the last column read, matching the 34-column layout used when
        // binding.
        entity.setLetters(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GaapAirport entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied text airid, not SQLite's row id;
        // the key after insert is whatever airid the entity already held.
        return entity.getAirid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GaapAirport entity) {
        // Accepts a null entity and returns null for it; otherwise the key is the current airid,
        // which may itself be null.
        if(entity != null) {
            return entity.getAirid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GaapAirport entity) {
        // Unlike getKey this dereferences the entity directly, so it expects a non-null argument;
        // it reports true for any non-null airid, including an empty string.
        return entity.getAirid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place
        // through the update operations, not only inserted or deleted.
        return true;
    }
    
}
