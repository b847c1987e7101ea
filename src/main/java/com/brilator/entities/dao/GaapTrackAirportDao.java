/*
 * Maps GaapTrackAirport entities to rows of the SQLite table efb_track_airport through greenDAO's
 * AbstractDao, with the text column TRACK_AIRPORT_ID as the key. All 30 columns are TEXT and every
 * entity field is a String. A write binds each field as a string or leaves its slot NULL, and a
 * read turns each NULL column back into null. The column order appears in five places: the
 * Properties ordinals, the CREATE TABLE list, the bind indexes, the cursor offsets and the entity
 * constructor's arguments. All five must change together or values land in the wrong field.
 * createTable has to have run on the database before rows can be written or read through this DAO.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapTrackAirport;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "efb_track_airport".
*/
public class GaapTrackAirportDao extends AbstractDao<GaapTrackAirport, String> {

    /**
     * Table name used by the base class when it builds statements. The same name is repeated as a
     * quoted literal in createTable and dropTable, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "efb_track_airport";

    /**
     * Properties of entity GaapTrackAirport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true. This ordinal is also the
         * cursor offset that readKey reads and the slot bound as parameter 1.
         */
        public final static Property Track_airport_id = new Property(0, String.class, "track_airport_id", true, "TRACK_AIRPORT_ID");
        /**
         * Each Property holds its ordinal, Java type, field name, key flag and column name. The
         * ordinal plus one is its bind index, so AIRPORT_ID at ordinal 1 binds as parameter 2 and
         * is read from offset + 1.
         */
        public final static Property Airport_id = new Property(1, String.class, "airport_id", false, "AIRPORT_ID");
        public final static Property Track_ids = new Property(2, String.class, "track_ids", false, "TRACK_IDS");
        public final static Property Taxiway_ids = new Property(3, String.class, "taxiway_ids", false, "TAXIWAY_IDS");
        public final static Property Airport_level = new Property(4, String.class, "airport_level", false, "AIRPORT_LEVEL");
        public final static Property Surface_type = new Property(5, String.class, "surface_type", false, "SURFACE_TYPE");
        public final static Property Gate_position_num = new Property(6, String.class, "gate_position_num", false, "GATE_POSITION_NUM");
        public final static Property Pcn_status = new Property(7, String.class, "pcn_status", false, "PCN_STATUS");
        /**
         * Example of the mapping: PCN has ordinal 8, so bindValues fills parameter 9 from getPcn
         * and readEntity reads cursor column offset + 8.
         */
        public final static Property Pcn = new Property(8, String.class, "pcn", false, "PCN");
        public final static Property Dm_standard = new Property(9, String.class, "dm_standard", false, "DM_STANDARD");
        /**
         * This status and value pair, like the later pairs, is two separate text columns. Nothing
         * in this DAO links a status column to its partner or checks one against the other.
         */
        public final static Property Zh_lamplight_status = new Property(10, String.class, "zh_lamplight_status", false, "ZH_LAMPLIGHT_STATUS");
        public final static Property Zh_lamplight = new Property(11, String.class, "zh_lamplight", false, "ZH_LAMPLIGHT");
        public final static Property Sign_status = new Property(12, String.class, "sign_status", false, "SIGN_STATUS");
        public final static Property Sign = new Property(13, String.class, "sign", false, "SIGN");
        public final static Property Wind_vane_status = new Property(14, String.class, "wind_vane_status", false, "WIND_VANE_STATUS");
        public final static Property Wind_vane = new Property(15, String.class, "wind_vane", false, "WIND_VANE");
        public final static Property Backup_power_status = new Property(16, String.class, "backup_power_status", false, "BACKUP_POWER_STATUS");
        public final static Property Backup_power = new Property(17, String.class, "backup_power", false, "BACKUP_POWER");
        public final static Property Stop_way_status = new Property(18, String.class, "stop_way_status", false, "STOP_WAY_STATUS");
        /**
         * Declared as String, not a number, so queries that use this property compare text, not
         * numeric values.
         */
        public final static Property Stop_way_length = new Property(19, String.class, "stop_way_length", false, "STOP_WAY_LENGTH");
        public final static Property Stop_way_breadth = new Property(20, String.class, "stop_way_breadth", false, "STOP_WAY_BREADTH");
        public final static Property Climb_corridor_status = new Property(21, String.class, "climb_corridor_status", false, "CLIMB_CORRIDOR_STATUS");
        public final static Property Climb_corridor = new Property(22, String.class, "climb_corridor", false, "CLIMB_CORRIDOR");
        public final static Property Other_facilities_status = new Property(23, String.class, "other_facilities_status", false, "OTHER_FACILITIES_STATUS");
        public final static Property Other_facilities = new Property(24, String.class, "other_facilities", false, "OTHER_FACILITIES");
        public final static Property Userid = new Property(25, String.class, "userid", false, "USERID");
        public final static Property Track_airport_status = new Property(26, String.class, "track_airport_status", false, "TRACK_AIRPORT_STATUS");
        /**
         * An ordinary text column. Nothing in this DAO uses it for locking or conflict checks.
         */
        public final static Property Version = new Property(27, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(28, String.class, "dir", false, "DIR");
        /**
         * Last ordinal, 29. A new column would take ordinal 30, bind index 31, cursor offset 30
         * and the last position in the CREATE TABLE list.
         */
        public final static Property Update_time = new Property(29, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Passes only the table and column configuration to the base class and attaches no session.
     */
    public GaapTrackAirportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also gives the base class a session, which it keeps next to the config.
     */
    public GaapTrackAirportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on
        // a database that already has the table then does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must be listed in Properties ordinal order. TRACK_AIRPORT_ID is NOT NULL, so
        // SQLite rejects an insert whose key was left unbound, while every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_track_airport\" (" +
                "\"TRACK_AIRPORT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: track_airport_id
                "\"AIRPORT_ID\" TEXT," + // 1: airport_id
                "\"TRACK_IDS\" TEXT," + // 2: track_ids
                "\"TAXIWAY_IDS\" TEXT," + // 3: taxiway_ids
                "\"AIRPORT_LEVEL\" TEXT," + // 4: airport_level
                "\"SURFACE_TYPE\" TEXT," + // 5: surface_type
                "\"GATE_POSITION_NUM\" TEXT," + // 6: gate_position_num
                "\"PCN_STATUS\" TEXT," + // 7: pcn_status
                "\"PCN\" TEXT," + // 8: pcn
                "\"DM_STANDARD\" TEXT," + // 9: dm_standard
                "\"ZH_LAMPLIGHT_STATUS\" TEXT," + // 10: zh_lamplight_status
                "\"ZH_LAMPLIGHT\" TEXT," + // 11: zh_lamplight
                "\"SIGN_STATUS\" TEXT," + // 12: sign_status
                "\"SIGN\" TEXT," + // 13: sign
                "\"WIND_VANE_STATUS\" TEXT," + // 14: wind_vane_status
                "\"WIND_VANE\" TEXT," + // 15: wind_vane
                "\"BACKUP_POWER_STATUS\" TEXT," + // 16: backup_power_status
                "\"BACKUP_POWER\" TEXT," + // 17: backup_power
                "\"STOP_WAY_STATUS\" TEXT," + // 18: stop_way_status
                "\"STOP_WAY_LENGTH\" TEXT," + // 19: stop_way_length
                "\"STOP_WAY_BREADTH\" TEXT," + // 20: stop_way_breadth
                "\"CLIMB_CORRIDOR_STATUS\" TEXT," + // 21: climb_corridor_status
                "\"CLIMB_CORRIDOR\" TEXT," + // 22: climb_corridor
                "\"OTHER_FACILITIES_STATUS\" TEXT," + // 23: other_facilities_status
                "\"OTHER_FACILITIES\" TEXT," + // 24: other_facilities
                "\"USERID\" TEXT," + // 25: userid
                "\"TRACK_AIRPORT_STATUS\" TEXT," + // 26: track_airport_status
                "\"VERSION\" TEXT," + // 27: version
                "\"DIR\" TEXT," + // 28: dir
                "\"UPDATE_TIME\" TEXT);"); // 29: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there succeeds quietly. Without
        // it SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_track_airport\"";
        // Removes the table together with all its rows. A later createTable call is needed before
        // the DAO can be used again.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapTrackAirport entity) {
        // The statement is reused between entities, so clearing first resets every parameter to
        // NULL. A field that is null on this entity then stays NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Each field is read through its getter and bound only when it is non-null. The bind index
        // is the Property ordinal plus one, so the key always goes to parameter 1.
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(1, track_airport_id);
        }
 
        // Skipping the bind for a null field is how SQL NULL gets stored. The clearBindings call
        // above is what makes that skip safe.
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String track_ids = entity.getTrack_ids();
        if (track_ids != null) {
            stmt.bindString(3, track_ids);
        }
 
        String taxiway_ids = entity.getTaxiway_ids();
        if (taxiway_ids != null) {
            stmt.bindString(4, taxiway_ids);
        }
 
        String airport_level = entity.getAirport_level();
        if (airport_level != null) {
            stmt.bindString(5, airport_level);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(6, surface_type);
        }
 
        String gate_position_num = entity.getGate_position_num();
        if (gate_position_num != null) {
            stmt.bindString(7, gate_position_num);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(8, pcn_status);
        }
 
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(9, pcn);
        }
 
        String dm_standard = entity.getDm_standard();
        if (dm_standard != null) {
            stmt.bindString(10, dm_standard);
        }
 
        String zh_lamplight_status = entity.getZh_lamplight_status();
        if (zh_lamplight_status != null) {
            stmt.bindString(11, zh_lamplight_status);
        }
 
        String zh_lamplight = entity.getZh_lamplight();
        if (zh_lamplight != null) {
            stmt.bindString(12, zh_lamplight);
        }
 
        String sign_status = entity.getSign_status();
        if (sign_status != null) {
            stmt.bindString(13, sign_status);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(14, sign);
        }
 
        String wind_vane_status = entity.getWind_vane_status();
        if (wind_vane_status != null) {
            stmt.bindString(15, wind_vane_status);
        }
 
        String wind_vane = entity.getWind_vane();
        if (wind_vane != null) {
            stmt.bindString(16, wind_vane);
        }
 
        String backup_power_status = entity.getBackup_power_status();
        if (backup_power_status != null) {
            stmt.bindString(17, backup_power_status);
        }
 
        String backup_power = entity.getBackup_power();
        if (backup_power != null) {
            stmt.bindString(18, backup_power);
        }
 
        String stop_way_status = entity.getStop_way_status();
        if (stop_way_status != null) {
            stmt.bindString(19, stop_way_status);
        }
 
        // Length and breadth are stored as text like every other column. No numeric parsing or
        // range check happens here, and the entity's string is written exactly as it is.
        String stop_way_length = entity.getStop_way_length();
        if (stop_way_length != null) {
            stmt.bindString(20, stop_way_length);
        }
 
        String stop_way_breadth = entity.getStop_way_breadth();
        if (stop_way_breadth != null) {
            stmt.bindString(21, stop_way_breadth);
        }
 
        String climb_corridor_status = entity.getClimb_corridor_status();
        if (climb_corridor_status != null) {
            stmt.bindString(22, climb_corridor_status);
        }
 
        String climb_corridor = entity.getClimb_corridor();
        if (climb_corridor != null) {
            stmt.bindString(23, climb_corridor);
        }
 
        String other_facilities_status = entity.getOther_facilities_status();
        if (other_facilities_status != null) {
            stmt.bindString(24, other_facilities_status);
        }
 
        String other_facilities = entity.getOther_facilities();
        if (other_facilities != null) {
            stmt.bindString(25, other_facilities);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(26, userid);
        }
 
        // Parameters 26 to 30 follow the same null rule. Their order has to match ordinals 25 to
        // 29 in Properties.
        String track_airport_status = entity.getTrack_airport_status();
        if (track_airport_status != null) {
            stmt.bindString(27, track_airport_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(28, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(29, dir);
        }
 
        // UPDATE_TIME, ordinal 29, binds as parameter 30, the last column of the row.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(30, update_time);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload above, but for greenDAO's Database statement
     * type. Both overloads must stay identical, or rows written through one path would differ from
     * rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapTrackAirport entity) {
        // Cleared for the same reason as in the other overload: unbound parameters must read as
        // NULL, not as a value left over from the last entity.
        stmt.clearBindings();
 
        // Key first, at parameter 1, matching ordinal 0 and the first CREATE TABLE column.
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(1, track_airport_id);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String track_ids = entity.getTrack_ids();
        if (track_ids != null) {
            stmt.bindString(3, track_ids);
        }
 
        String taxiway_ids = entity.getTaxiway_ids();
        if (taxiway_ids != null) {
            stmt.bindString(4, taxiway_ids);
        }
 
        String airport_level = entity.getAirport_level();
        if (airport_level != null) {
            stmt.bindString(5, airport_level);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(6, surface_type);
        }
 
        String gate_position_num = entity.getGate_position_num();
        if (gate_position_num != null) {
            stmt.bindString(7, gate_position_num);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(8, pcn_status);
        }
 
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(9, pcn);
        }
 
        String dm_standard = entity.getDm_standard();
        if (dm_standard != null) {
            stmt.bindString(10, dm_standard);
        }
 
        String zh_lamplight_status = entity.getZh_lamplight_status();
        if (zh_lamplight_status != null) {
            stmt.bindString(11, zh_lamplight_status);
        }
 
        String zh_lamplight = entity.getZh_lamplight();
        if (zh_lamplight != null) {
            stmt.bindString(12, zh_lamplight);
        }
 
        String sign_status = entity.getSign_status();
        if (sign_status != null) {
            stmt.bindString(13, sign_status);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(14, sign);
        }
 
        String wind_vane_status = entity.getWind_vane_status();
        if (wind_vane_status != null) {
            stmt.bindString(15, wind_vane_status);
        }
 
        String wind_vane = entity.getWind_vane();
        if (wind_vane != null) {
            stmt.bindString(16, wind_vane);
        }
 
        String backup_power_status = entity.getBackup_power_status();
        if (backup_power_status != null) {
            stmt.bindString(17, backup_power_status);
        }
 
        String backup_power = entity.getBackup_power();
        if (backup_power != null) {
            stmt.bindString(18, backup_power);
        }
 
        String stop_way_status = entity.getStop_way_status();
        if (stop_way_status != null) {
            stmt.bindString(19, stop_way_status);
        }
 
        String stop_way_length = entity.getStop_way_length();
        if (stop_way_length != null) {
            stmt.bindString(20, stop_way_length);
        }
 
        String stop_way_breadth = entity.getStop_way_breadth();
        if (stop_way_breadth != null) {
            stmt.bindString(21, stop_way_breadth);
        }
 
        String climb_corridor_status = entity.getClimb_corridor_status();
        if (climb_corridor_status != null) {
            stmt.bindString(22, climb_corridor_status);
        }
 
        String climb_corridor = entity.getClimb_corridor();
        if (climb_corridor != null) {
            stmt.bindString(23, climb_corridor);
        }
 
        String other_facilities_status = entity.getOther_facilities_status();
        if (other_facilities_status != null) {
            stmt.bindString(24, other_facilities_status);
        }
 
        String other_facilities = entity.getOther_facilities();
        if (other_facilities != null) {
            stmt.bindString(25, other_facilities);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(26, userid);
        }
 
        String track_airport_status = entity.getTrack_airport_status();
        if (track_airport_status != null) {
            stmt.bindString(27, track_airport_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(28, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(29, dir);
        }
 
        // Last binding at parameter 30, matching the other overload's last index.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(30, update_time);
        }
    }

    /**
     * Reads only the primary key from the row, taken from the column where this entity's block of
     * columns starts.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column returns null, not an empty string. Offset 0 is the position of
        // TRACK_AIRPORT_ID inside the block.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GaapTrackAirport readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the argument order must
        // match that constructor's parameters as well as the column order. offset lets the same
        // code read an entity whose columns start partway through a wider row: at offset 5 it
        // reads columns 5 through 34.
        GaapTrackAirport entity = new GaapTrackAirport(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // track_airport_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // track_ids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taxiway_ids
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // airport_level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // surface_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gate_position_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pcn_status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pcn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dm_standard
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zh_lamplight_status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zh_lamplight
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sign_status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sign
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wind_vane_status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wind_vane
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // backup_power_status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // backup_power
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // stop_way_status
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // stop_way_length
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // stop_way_breadth
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // climb_corridor_status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // climb_corridor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // other_facilities_status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // other_facilities
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // track_airport_status
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // version
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dir
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // update_time
        );
        // Returns a new instance on every call. Filling an existing object instead is done by the
        // three-argument readEntity below.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GaapTrackAirport entity, int offset) {
        // Overwrites every field of the given entity in place, including its key, using the same
        // offsets as the constructor path. A NULL column sets the field to null rather than
        // leaving the old value.
        entity.setTrack_airport_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The setter order here does not matter, but each offset must match its Property ordinal
        // exactly.
        entity.setAirport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrack_ids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaxiway_ids(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAirport_level(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSurface_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGate_position_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPcn_status(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPcn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDm_standard(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZh_lamplight_status(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZh_lamplight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSign_status(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSign(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWind_vane_status(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWind_vane(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBackup_power_status(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBackup_power(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStop_way_status(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStop_way_length(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStop_way_breadth(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setClimb_corridor_status(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setClimb_corridor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOther_facilities_status(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOther_facilities(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTrack_airport_status(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVersion(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDir(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // UPDATE_TIME is read from offset + 29, the same column the constructor path uses for its
        // last argument.
        entity.setUpdate_time(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GaapTrackAirport entity, long rowId) {
        // The key is the id supplied by the application, not SQLite's rowId. The rowId from the
        // insert is ignored, and the entity's own id is returned as its key.
        return entity.getTrack_airport_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GaapTrackAirport entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getTrack_airport_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GaapTrackAirport entity) {
        // Unlike getKey, this reads from the entity directly, so callers must pass a non-null
        // entity. An entity whose id is null counts as having no key.
        return entity.getTrack_airport_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entity instances can be changed after creation. The
        // setter-based readEntity above relies on this.
        return true;
    }
    
}
