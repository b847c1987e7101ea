/*
 * Maps GaapTrack objects to and from rows of the SQLite table "efb_track" through greenDAO's
 * AbstractDao, with a text key taken from track_id. The Properties class, the CREATE TABLE text,
 * both bindValues overloads and both readEntity overloads all list the same 63 columns in the same
 * order, and that shared order is the contract holding them together: property ordinal n is cursor
 * column offset + n and statement parameter n + 1. On a write, greenDAO asks bindValues to fill a
 * prepared statement; on a query, it asks readKey and readEntity to turn cursor rows back into
 * objects. Every column is TEXT and every field is a String.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapTrack;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_track".
*/
public class GaapTrackDao extends AbstractDao<GaapTrack, String> {

    /**
     * Kept equal to the table name written into createTable and dropTable; those two methods spell
     * "efb_track" out themselves instead of reading this constant, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "efb_track";

    /**
     * Properties of entity GaapTrack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal (the column's position, counted from 0), its Java type,
         * its field name, a primary-key flag and its quoted column name. Track_id is the only
         * entry whose flag is true, which matches the only PRIMARY KEY column in createTable, and
         * its ordinal 0 is what readKey reads.
         */
        public final static Property Track_id = new Property(0, String.class, "track_id", true, "TRACK_ID");
        /**
         * Ordinals run from 0 to 62 with no gaps, and each matches the column's position in
         * createTable and the slot it fills in readEntity. Inserting a property in the middle
         * means renumbering every later ordinal, every later bind index in both bindValues
         * overloads, and every later cursor offset.
         */
        public final static Property Track_airport_id = new Property(1, String.class, "track_airport_id", false, "TRACK_AIRPORT_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Track_num = new Property(3, String.class, "track_num", false, "TRACK_NUM");
        public final static Property Track_code = new Property(4, String.class, "track_code", false, "TRACK_CODE");
        /**
         * Length, breadth and gradient values are Strings stored in TEXT columns, so ordering or
         * comparing them in a query is done as text. For example, "100" sorts before "99" because
         * the first characters are compared first and '1' is less than '9'.
         */
        public final static Property Track_length = new Property(5, String.class, "track_length", false, "TRACK_LENGTH");
        public final static Property Track_breadth = new Property(6, String.class, "track_breadth", false, "TRACK_BREADTH");
        public final static Property Track_gradient = new Property(7, String.class, "track_gradient", false, "TRACK_GRADIENT");
        /**
         * True_bearing at ordinal 8 and True_bearing_two at ordinal 9 are separate columns. This
         * DAO copies each one independently and never checks or derives one from the other.
         */
        public final static Property True_bearing = new Property(8, String.class, "true_bearing", false, "TRUE_BEARING");
        public final static Property True_bearing_two = new Property(9, String.class, "true_bearing_two", false, "TRUE_BEARING_TWO");
        public final static Property Magnetic_declination = new Property(10, String.class, "magnetic_declination", false, "MAGNETIC_DECLINATION");
        /**
         * Several fields come as a *_status column next to a value column, such as
         * entrance_within_move_status and entrance_within_move at ordinals 11 and 12. The DAO
         * stores both as free text and puts no link between them, so any rule about when the value
         * is filled is kept by callers.
         */
        public final static Property Entrance_within_move_status = new Property(11, String.class, "entrance_within_move_status", false, "ENTRANCE_WITHIN_MOVE_STATUS");
        public final static Property Entrance_within_move = new Property(12, String.class, "entrance_within_move", false, "ENTRANCE_WITHIN_MOVE");
        public final static Property Surface_type_status = new Property(13, String.class, "surface_type_status", false, "SURFACE_TYPE_STATUS");
        public final static Property Track_type = new Property(14, String.class, "track_type", false, "TRACK_TYPE");
        public final static Property Pcn_status = new Property(15, String.class, "pcn_status", false, "PCN_STATUS");
        public final static Property Pcn = new Property(16, String.class, "pcn", false, "PCN");
        public final static Property Land_method = new Property(17, String.class, "land_method", false, "LAND_METHOD");
        public final static Property Use_takeoff = new Property(18, String.class, "use_takeoff", false, "USE_TAKEOFF");
        public final static Property Takeoff_num = new Property(19, String.class, "takeoff_num", false, "TAKEOFF_NUM");
        /**
         * Ordinals 19 to 23 form one group, and ordinals 24 to 28 repeat it with a _two suffix in
         * the same order. Each field is bound and read on its own, so a partly filled group is
         * stored just as it is, with nulls in the missing columns.
         */
        public final static Property Tora = new Property(20, String.class, "tora", false, "TORA");
        public final static Property Toda = new Property(21, String.class, "toda", false, "TODA");
        public final static Property Asda = new Property(22, String.class, "asda", false, "ASDA");
        public final static Property Lda = new Property(23, String.class, "lda", false, "LDA");
        public final static Property Takeoff_num_two = new Property(24, String.class, "takeoff_num_two", false, "TAKEOFF_NUM_TWO");
        public final static Property Tora_two = new Property(25, String.class, "tora_two", false, "TORA_TWO");
        public final static Property Toda_two = new Property(26, String.class, "toda_two", false, "TODA_TWO");
        public final static Property Asda_two = new Property(27, String.class, "asda_two", false, "ASDA_TWO");
        public final static Property Lda_two = new Property(28, String.class, "lda_two", false, "LDA_TWO");
        /**
         * The runway strip fields at ordinals 29 to 32 follow the same length, breadth and type
         * pattern as the safety groups further down. Every one of them is a String, so no numeric
         * range is enforced at this layer.
         */
        public final static Property Runway_strip_length = new Property(29, String.class, "runway_strip_length", false, "RUNWAY_STRIP_LENGTH");
        public final static Property Runway_strip_breadth = new Property(30, String.class, "runway_strip_breadth", false, "RUNWAY_STRIP_BREADTH");
        public final static Property Runway_strip_type = new Property(31, String.class, "runway_strip_type", false, "RUNWAY_STRIP_TYPE");
        public final static Property Runway_strip_type_rests = new Property(32, String.class, "runway_strip_type_rests", false, "RUNWAY_STRIP_TYPE_RESTS");
        /**
         * Safety_status at ordinal 33 is followed by a group led by One_num (34 to 38). Two_num
         * starts a parallel group (39 to 43) whose names carry a two_ prefix rather than a _two
         * suffix. Queries must use these names exactly as spelled.
         */
        public final static Property Safety_status = new Property(33, String.class, "safety_status", false, "SAFETY_STATUS");
        public final static Property One_num = new Property(34, String.class, "one_num", false, "ONE_NUM");
        public final static Property Safety_length = new Property(35, String.class, "safety_length", false, "SAFETY_LENGTH");
        public final static Property Safety_breadth = new Property(36, String.class, "safety_breadth", false, "SAFETY_BREADTH");
        public final static Property Safety_type = new Property(37, String.class, "safety_type", false, "SAFETY_TYPE");
        public final static Property Safety_type_rests = new Property(38, String.class, "safety_type_rests", false, "SAFETY_TYPE_RESTS");
        public final static Property Two_num = new Property(39, String.class, "two_num", false, "TWO_NUM");
        public final static Property Two_safety_length = new Property(40, String.class, "two_safety_length", false, "TWO_SAFETY_LENGTH");
        public final static Property Two_safety_breadth = new Property(41, String.class, "two_safety_breadth", false, "TWO_SAFETY_BREADTH");
        public final static Property Two_safety_type = new Property(42, String.class, "two_safety_type", false, "TWO_SAFETY_TYPE");
        public final static Property Two_safety_type_rests = new Property(43, String.class, "two_safety_type_rests", false, "TWO_SAFETY_TYPE_RESTS");
        public final static Property Track_status = new Property(44, String.class, "track_status", false, "TRACK_STATUS");
        public final static Property Magnetic_declination_status = new Property(45, String.class, "magnetic_declination_status", false, "MAGNETIC_DECLINATION_STATUS");
        /**
         * Version is TEXT like everything else, so comparing versions in a query is done as text.
         * For example, "10" compares as less than "9", which matters if rows are filtered or
         * sorted by this column.
         */
        public final static Property Version = new Property(46, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(47, String.class, "dir", false, "DIR");
        /**
         * Update_time is a String column. Sorting by it in a QueryBuilder gives time order only if
         * every stored value uses one fixed-width text format, because SQLite compares TEXT
         * character by character.
         */
        public final static Property Update_time = new Property(48, String.class, "update_time", false, "UPDATE_TIME");
        /**
         * Ordinals 49 to 55 (the *_one group) and 56 to 62 (the *_two group) have the same seven
         * fields in the same order. The two groups differ only in suffix, so a field added to one
         * side is usually added to the other with matching ordinals.
         */
        public final static Property Mag_one = new Property(49, String.class, "mag_one", false, "MAG_ONE");
        public final static Property Entry_of_one = new Property(50, String.class, "entry_of_one", false, "ENTRY_OF_ONE");
        public final static Property Climb_corridor_status_one = new Property(51, String.class, "climb_corridor_status_one", false, "CLIMB_CORRIDOR_STATUS_ONE");
        public final static Property Climb_corridor_length_one = new Property(52, String.class, "climb_corridor_length_one", false, "CLIMB_CORRIDOR_LENGTH_ONE");
        public final static Property Stop_way_status_one = new Property(53, String.class, "stop_way_status_one", false, "STOP_WAY_STATUS_ONE");
        public final static Property Stop_way_length_one = new Property(54, String.class, "stop_way_length_one", false, "STOP_WAY_LENGTH_ONE");
        public final static Property Stop_way_breadth_one = new Property(55, String.class, "stop_way_breadth_one", false, "STOP_WAY_BREADTH_ONE");
        public final static Property Mag_two = new Property(56, String.class, "mag_two", false, "MAG_TWO");
        public final static Property Entry_of_two = new Property(57, String.class, "entry_of_two", false, "ENTRY_OF_TWO");
        public final static Property Climb_corridor_status_two = new Property(58, String.class, "climb_corridor_status_two", false, "CLIMB_CORRIDOR_STATUS_TWO");
        public final static Property Climb_corridor_length_two = new Property(59, String.class, "climb_corridor_length_two", false, "CLIMB_CORRIDOR_LENGTH_TWO");
        public final static Property Stop_way_status_two = new Property(60, String.class, "stop_way_status_two", false, "STOP_WAY_STATUS_TWO");
        public final static Property Stop_way_length_two = new Property(61, String.class, "stop_way_length_two", false, "STOP_WAY_LENGTH_TWO");
        /**
         * Stop_way_breadth_two is the last property at ordinal 62, which gives 63 columns in all.
         * That count sets the highest bind index, 63, and the highest cursor offset, offset + 62,
         * used by the methods below.
         */
        public final static Property Stop_way_breadth_two = new Property(62, String.class, "stop_way_breadth_two", false, "STOP_WAY_BREADTH_TWO");
    }


    /**
     * Builds a DAO without a session. greenDAO's base class takes the table name, property list
     * and prepared statements from the DaoConfig passed in, so that config has to describe this
     * same table.
     */
    public GaapTrackDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The overload used when the DAO belongs to a DaoSession. The session is handed to the base
     * class along with the config; this class never stores or reads it.
     */
    public GaapTrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS \"efb_track\" (", and
        // running it again on an existing table does nothing. With false it begins "CREATE TABLE
        // \"efb_track\" (" and SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the property ordinals and the bind and cursor positions
        // used below. TRACK_ID is the only column declared NOT NULL, so a row inserted without a
        // track_id is rejected by SQLite. Every other column accepts NULL, which is how a null
        // Java field is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_track\" (" +
                "\"TRACK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: track_id
                "\"TRACK_AIRPORT_ID\" TEXT," + // 1: track_airport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"TRACK_NUM\" TEXT," + // 3: track_num
                "\"TRACK_CODE\" TEXT," + // 4: track_code
                "\"TRACK_LENGTH\" TEXT," + // 5: track_length
                "\"TRACK_BREADTH\" TEXT," + // 6: track_breadth
                "\"TRACK_GRADIENT\" TEXT," + // 7: track_gradient
                "\"TRUE_BEARING\" TEXT," + // 8: true_bearing
                "\"TRUE_BEARING_TWO\" TEXT," + // 9: true_bearing_two
                "\"MAGNETIC_DECLINATION\" TEXT," + // 10: magnetic_declination
                "\"ENTRANCE_WITHIN_MOVE_STATUS\" TEXT," + // 11: entrance_within_move_status
                "\"ENTRANCE_WITHIN_MOVE\" TEXT," + // 12: entrance_within_move
                "\"SURFACE_TYPE_STATUS\" TEXT," + // 13: surface_type_status
                "\"TRACK_TYPE\" TEXT," + // 14: track_type
                "\"PCN_STATUS\" TEXT," + // 15: pcn_status
                "\"PCN\" TEXT," + // 16: pcn
                "\"LAND_METHOD\" TEXT," + // 17: land_method
                "\"USE_TAKEOFF\" TEXT," + // 18: use_takeoff
                "\"TAKEOFF_NUM\" TEXT," + // 19: takeoff_num
                "\"TORA\" TEXT," + // 20: tora
                "\"TODA\" TEXT," + // 21: toda
                "\"ASDA\" TEXT," + // 22: asda
                "\"LDA\" TEXT," + // 23: lda
                "\"TAKEOFF_NUM_TWO\" TEXT," + // 24: takeoff_num_two
                "\"TORA_TWO\" TEXT," + // 25: tora_two
                "\"TODA_TWO\" TEXT," + // 26: toda_two
                "\"ASDA_TWO\" TEXT," + // 27: asda_two
                "\"LDA_TWO\" TEXT," + // 28: lda_two
                "\"RUNWAY_STRIP_LENGTH\" TEXT," + // 29: runway_strip_length
                "\"RUNWAY_STRIP_BREADTH\" TEXT," + // 30: runway_strip_breadth
                "\"RUNWAY_STRIP_TYPE\" TEXT," + // 31: runway_strip_type
                "\"RUNWAY_STRIP_TYPE_RESTS\" TEXT," + // 32: runway_strip_type_rests
                "\"SAFETY_STATUS\" TEXT," + // 33: safety_status
                "\"ONE_NUM\" TEXT," + // 34: one_num
                "\"SAFETY_LENGTH\" TEXT," + // 35: safety_length
                "\"SAFETY_BREADTH\" TEXT," + // 36: safety_breadth
                "\"SAFETY_TYPE\" TEXT," + // 37: safety_type
                "\"SAFETY_TYPE_RESTS\" TEXT," + // 38: safety_type_rests
                "\"TWO_NUM\" TEXT," + // 39: two_num
                "\"TWO_SAFETY_LENGTH\" TEXT," + // 40: two_safety_length
                "\"TWO_SAFETY_BREADTH\" TEXT," + // 41: two_safety_breadth
                "\"TWO_SAFETY_TYPE\" TEXT," + // 42: two_safety_type
                "\"TWO_SAFETY_TYPE_RESTS\" TEXT," + // 43: two_safety_type_rests
                "\"TRACK_STATUS\" TEXT," + // 44: track_status
                "\"MAGNETIC_DECLINATION_STATUS\" TEXT," + // 45: magnetic_declination_status
                "\"VERSION\" TEXT," + // 46: version
                "\"DIR\" TEXT," + // 47: dir
                "\"UPDATE_TIME\" TEXT," + // 48: update_time
                "\"MAG_ONE\" TEXT," + // 49: mag_one
                "\"ENTRY_OF_ONE\" TEXT," + // 50: entry_of_one
                "\"CLIMB_CORRIDOR_STATUS_ONE\" TEXT," + // 51: climb_corridor_status_one
                "\"CLIMB_CORRIDOR_LENGTH_ONE\" TEXT," + // 52: climb_corridor_length_one
                "\"STOP_WAY_STATUS_ONE\" TEXT," + // 53: stop_way_status_one
                "\"STOP_WAY_LENGTH_ONE\" TEXT," + // 54: stop_way_length_one
                "\"STOP_WAY_BREADTH_ONE\" TEXT," + // 55: stop_way_breadth_one
                "\"MAG_TWO\" TEXT," + // 56: mag_two
                "\"ENTRY_OF_TWO\" TEXT," + // 57: entry_of_two
                "\"CLIMB_CORRIDOR_STATUS_TWO\" TEXT," + // 58: climb_corridor_status_two
                "\"CLIMB_CORRIDOR_LENGTH_TWO\" TEXT," + // 59: climb_corridor_length_two
                "\"STOP_WAY_STATUS_TWO\" TEXT," + // 60: stop_way_status_two
                "\"STOP_WAY_LENGTH_TWO\" TEXT," + // 61: stop_way_length_two
                "\"STOP_WAY_BREADTH_TWO\" TEXT);"); // 62: stop_way_breadth_two
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this produces DROP TABLE IF EXISTS "efb_track" and is a no-op when
        // the table is missing. With false, dropping a missing table makes execSQL raise an error.
        // All stored rows are lost in either case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_track\"";
        db.execSQL(sql);
    }

    /**
     * Returning true tells greenDAO's base class that GaapTrack objects may be updated in place.
     * The second readEntity overload, which overwrites an existing instance from a cursor, is the
     * method that makes that possible.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapTrack entity) {
        // A prepared statement may be reused for many entities, and each null field below is
        // skipped rather than bound. Clearing first makes every skipped parameter NULL. Without
        // it, if entity A had pcn "X" bound at 17 and entity B's pcn is null, B's row would still
        // get "X".
        stmt.clearBindings();
 
        // SQLite parameters count from 1, so each field is bound at its property ordinal plus one:
        // track_id, ordinal 0, goes to parameter 1. If track_id is null its parameter stays NULL
        // after clearBindings, and an insert then fails on the NOT NULL primary key.
        String track_id = entity.getTrack_id();
        if (track_id != null) {
            stmt.bindString(1, track_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(2, track_airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String track_num = entity.getTrack_num();
        if (track_num != null) {
            stmt.bindString(4, track_num);
        }
 
        String track_code = entity.getTrack_code();
        if (track_code != null) {
            stmt.bindString(5, track_code);
        }
 
        // Strings are bound exactly as the getters return them, with no trimming or parsing. An
        // empty string is stored as empty TEXT, which is different from the NULL stored when the
        // getter returns null.
        String track_length = entity.getTrack_length();
        if (track_length != null) {
            stmt.bindString(6, track_length);
        }
 
        String track_breadth = entity.getTrack_breadth();
        if (track_breadth != null) {
            stmt.bindString(7, track_breadth);
        }
 
        String track_gradient = entity.getTrack_gradient();
        if (track_gradient != null) {
            stmt.bindString(8, track_gradient);
        }
 
        String true_bearing = entity.getTrue_bearing();
        if (true_bearing != null) {
            stmt.bindString(9, true_bearing);
        }
 
        String true_bearing_two = entity.getTrue_bearing_two();
        if (true_bearing_two != null) {
            stmt.bindString(10, true_bearing_two);
        }
 
        String magnetic_declination = entity.getMagnetic_declination();
        if (magnetic_declination != null) {
            stmt.bindString(11, magnetic_declination);
        }
 
        String entrance_within_move_status = entity.getEntrance_within_move_status();
        if (entrance_within_move_status != null) {
            stmt.bindString(12, entrance_within_move_status);
        }
 
        String entrance_within_move = entity.getEntrance_within_move();
        if (entrance_within_move != null) {
            stmt.bindString(13, entrance_within_move);
        }
 
        String surface_type_status = entity.getSurface_type_status();
        if (surface_type_status != null) {
            stmt.bindString(14, surface_type_status);
        }
 
        String track_type = entity.getTrack_type();
        if (track_type != null) {
            stmt.bindString(15, track_type);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(16, pcn_status);
        }
 
        // Worked example of the ordinal rule: pcn has ordinal 16, so it binds to parameter 17.
        // Index 17 is also used by land_method's readEntity slot, because that slot is read at
        // offset + 17.
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(17, pcn);
        }
 
        String land_method = entity.getLand_method();
        if (land_method != null) {
            stmt.bindString(18, land_method);
        }
 
        String use_takeoff = entity.getUse_takeoff();
        if (use_takeoff != null) {
            stmt.bindString(19, use_takeoff);
        }
 
        String takeoff_num = entity.getTakeoff_num();
        if (takeoff_num != null) {
            stmt.bindString(20, takeoff_num);
        }
 
        String tora = entity.getTora();
        if (tora != null) {
            stmt.bindString(21, tora);
        }
 
        String toda = entity.getToda();
        if (toda != null) {
            stmt.bindString(22, toda);
        }
 
        String asda = entity.getAsda();
        if (asda != null) {
            stmt.bindString(23, asda);
        }
 
        String lda = entity.getLda();
        if (lda != null) {
            stmt.bindString(24, lda);
        }
 
        // The _two fields start at ordinal 24, so takeoff_num_two binds to 25 and lda_two to 29.
        // These numbers follow directly from Properties and must move together with it.
        String takeoff_num_two = entity.getTakeoff_num_two();
        if (takeoff_num_two != null) {
            stmt.bindString(25, takeoff_num_two);
        }
 
        String tora_two = entity.getTora_two();
        if (tora_two != null) {
            stmt.bindString(26, tora_two);
        }
 
        String toda_two = entity.getToda_two();
        if (toda_two != null) {
            stmt.bindString(27, toda_two);
        }
 
        String asda_two = entity.getAsda_two();
        if (asda_two != null) {
            stmt.bindString(28, asda_two);
        }
 
        String lda_two = entity.getLda_two();
        if (lda_two != null) {
            stmt.bindString(29, lda_two);
        }
 
        String runway_strip_length = entity.getRunway_strip_length();
        if (runway_strip_length != null) {
            stmt.bindString(30, runway_strip_length);
        }
 
        String runway_strip_breadth = entity.getRunway_strip_breadth();
        if (runway_strip_breadth != null) {
            stmt.bindString(31, runway_strip_breadth);
        }
 
        String runway_strip_type = entity.getRunway_strip_type();
        if (runway_strip_type != null) {
            stmt.bindString(32, runway_strip_type);
        }
 
        String runway_strip_type_rests = entity.getRunway_strip_type_rests();
        if (runway_strip_type_rests != null) {
            stmt.bindString(33, runway_strip_type_rests);
        }
 
        String safety_status = entity.getSafety_status();
        if (safety_status != null) {
            stmt.bindString(34, safety_status);
        }
 
        String one_num = entity.getOne_num();
        if (one_num != null) {
            stmt.bindString(35, one_num);
        }
 
        String safety_length = entity.getSafety_length();
        if (safety_length != null) {
            stmt.bindString(36, safety_length);
        }
 
        String safety_breadth = entity.getSafety_breadth();
        if (safety_breadth != null) {
            stmt.bindString(37, safety_breadth);
        }
 
        String safety_type = entity.getSafety_type();
        if (safety_type != null) {
            stmt.bindString(38, safety_type);
        }
 
        String safety_type_rests = entity.getSafety_type_rests();
        if (safety_type_rests != null) {
            stmt.bindString(39, safety_type_rests);
        }
 
        String two_num = entity.getTwo_num();
        if (two_num != null) {
            stmt.bindString(40, two_num);
        }
 
        String two_safety_length = entity.getTwo_safety_length();
        if (two_safety_length != null) {
            stmt.bindString(41, two_safety_length);
        }
 
        String two_safety_breadth = entity.getTwo_safety_breadth();
        if (two_safety_breadth != null) {
            stmt.bindString(42, two_safety_breadth);
        }
 
        String two_safety_type = entity.getTwo_safety_type();
        if (two_safety_type != null) {
            stmt.bindString(43, two_safety_type);
        }
 
        String two_safety_type_rests = entity.getTwo_safety_type_rests();
        if (two_safety_type_rests != null) {
            stmt.bindString(44, two_safety_type_rests);
        }
 
        String track_status = entity.getTrack_status();
        if (track_status != null) {
            stmt.bindString(45, track_status);
        }
 
        String magnetic_declination_status = entity.getMagnetic_declination_status();
        if (magnetic_declination_status != null) {
            stmt.bindString(46, magnetic_declination_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(47, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(48, dir);
        }
 
        // update_time is copied through as a String. No time is produced here, so the row keeps
        // whatever value the entity held when it was written.
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(49, update_time);
        }
 
        String mag_one = entity.getMag_one();
        if (mag_one != null) {
            stmt.bindString(50, mag_one);
        }
 
        String entry_of_one = entity.getEntry_of_one();
        if (entry_of_one != null) {
            stmt.bindString(51, entry_of_one);
        }
 
        String climb_corridor_status_one = entity.getClimb_corridor_status_one();
        if (climb_corridor_status_one != null) {
            stmt.bindString(52, climb_corridor_status_one);
        }
 
        String climb_corridor_length_one = entity.getClimb_corridor_length_one();
        if (climb_corridor_length_one != null) {
            stmt.bindString(53, climb_corridor_length_one);
        }
 
        String stop_way_status_one = entity.getStop_way_status_one();
        if (stop_way_status_one != null) {
            stmt.bindString(54, stop_way_status_one);
        }
 
        String stop_way_length_one = entity.getStop_way_length_one();
        if (stop_way_length_one != null) {
            stmt.bindString(55, stop_way_length_one);
        }
 
        String stop_way_breadth_one = entity.getStop_way_breadth_one();
        if (stop_way_breadth_one != null) {
            stmt.bindString(56, stop_way_breadth_one);
        }
 
        String mag_two = entity.getMag_two();
        if (mag_two != null) {
            stmt.bindString(57, mag_two);
        }
 
        String entry_of_two = entity.getEntry_of_two();
        if (entry_of_two != null) {
            stmt.bindString(58, entry_of_two);
        }
 
        String climb_corridor_status_two = entity.getClimb_corridor_status_two();
        if (climb_corridor_status_two != null) {
            stmt.bindString(59, climb_corridor_status_two);
        }
 
        String climb_corridor_length_two = entity.getClimb_corridor_length_two();
        if (climb_corridor_length_two != null) {
            stmt.bindString(60, climb_corridor_length_two);
        }
 
        String stop_way_status_two = entity.getStop_way_status_two();
        if (stop_way_status_two != null) {
            stmt.bindString(61, stop_way_status_two);
        }
 
        String stop_way_length_two = entity.getStop_way_length_two();
        if (stop_way_length_two != null) {
            stmt.bindString(62, stop_way_length_two);
        }
 
        // The last field binds at 63, equal to the column count. An INSERT built from the config
        // therefore has exactly 63 parameters, and each of them is set here or left NULL.
        String stop_way_breadth_two = entity.getStop_way_breadth_two();
        if (stop_way_breadth_two != null) {
            stmt.bindString(63, stop_way_breadth_two);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, but for Android's SQLiteStatement. The
     * two bodies have to bind identical indices, so a column change is made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapTrack entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must come out
        // as NULL rather than keeping a value bound for a previous entity.
        stmt.clearBindings();
 
        // Parameter 1 again holds the key. With greenDAO's generated SQL, UPDATE puts the primary
        // key last, in its WHERE clause, and this class fills only parameters 1 to 63.
        String track_id = entity.getTrack_id();
        if (track_id != null) {
            stmt.bindString(1, track_id);
        }
 
        String track_airport_id = entity.getTrack_airport_id();
        if (track_airport_id != null) {
            stmt.bindString(2, track_airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String track_num = entity.getTrack_num();
        if (track_num != null) {
            stmt.bindString(4, track_num);
        }
 
        String track_code = entity.getTrack_code();
        if (track_code != null) {
            stmt.bindString(5, track_code);
        }
 
        String track_length = entity.getTrack_length();
        if (track_length != null) {
            stmt.bindString(6, track_length);
        }
 
        String track_breadth = entity.getTrack_breadth();
        if (track_breadth != null) {
            stmt.bindString(7, track_breadth);
        }
 
        String track_gradient = entity.getTrack_gradient();
        if (track_gradient != null) {
            stmt.bindString(8, track_gradient);
        }
 
        String true_bearing = entity.getTrue_bearing();
        if (true_bearing != null) {
            stmt.bindString(9, true_bearing);
        }
 
        String true_bearing_two = entity.getTrue_bearing_two();
        if (true_bearing_two != null) {
            stmt.bindString(10, true_bearing_two);
        }
 
        String magnetic_declination = entity.getMagnetic_declination();
        if (magnetic_declination != null) {
            stmt.bindString(11, magnetic_declination);
        }
 
        String entrance_within_move_status = entity.getEntrance_within_move_status();
        if (entrance_within_move_status != null) {
            stmt.bindString(12, entrance_within_move_status);
        }
 
        String entrance_within_move = entity.getEntrance_within_move();
        if (entrance_within_move != null) {
            stmt.bindString(13, entrance_within_move);
        }
 
        String surface_type_status = entity.getSurface_type_status();
        if (surface_type_status != null) {
            stmt.bindString(14, surface_type_status);
        }
 
        String track_type = entity.getTrack_type();
        if (track_type != null) {
            stmt.bindString(15, track_type);
        }
 
        String pcn_status = entity.getPcn_status();
        if (pcn_status != null) {
            stmt.bindString(16, pcn_status);
        }
 
        String pcn = entity.getPcn();
        if (pcn != null) {
            stmt.bindString(17, pcn);
        }
 
        String land_method = entity.getLand_method();
        if (land_method != null) {
            stmt.bindString(18, land_method);
        }
 
        String use_takeoff = entity.getUse_takeoff();
        if (use_takeoff != null) {
            stmt.bindString(19, use_takeoff);
        }
 
        String takeoff_num = entity.getTakeoff_num();
        if (takeoff_num != null) {
            stmt.bindString(20, takeoff_num);
        }
 
        String tora = entity.getTora();
        if (tora != null) {
            stmt.bindString(21, tora);
        }
 
        String toda = entity.getToda();
        if (toda != null) {
            stmt.bindString(22, toda);
        }
 
        String asda = entity.getAsda();
        if (asda != null) {
            stmt.bindString(23, asda);
        }
 
        String lda = entity.getLda();
        if (lda != null) {
            stmt.bindString(24, lda);
        }
 
        String takeoff_num_two = entity.getTakeoff_num_two();
        if (takeoff_num_two != null) {
            stmt.bindString(25, takeoff_num_two);
        }
 
        String tora_two = entity.getTora_two();
        if (tora_two != null) {
            stmt.bindString(26, tora_two);
        }
 
        String toda_two = entity.getToda_two();
        if (toda_two != null) {
            stmt.bindString(27, toda_two);
        }
 
        String asda_two = entity.getAsda_two();
        if (asda_two != null) {
            stmt.bindString(28, asda_two);
        }
 
        String lda_two = entity.getLda_two();
        if (lda_two != null) {
            stmt.bindString(29, lda_two);
        }
 
        String runway_strip_length = entity.getRunway_strip_length();
        if (runway_strip_length != null) {
            stmt.bindString(30, runway_strip_length);
        }
 
        String runway_strip_breadth = entity.getRunway_strip_breadth();
        if (runway_strip_breadth != null) {
            stmt.bindString(31, runway_strip_breadth);
        }
 
        String runway_strip_type = entity.getRunway_strip_type();
        if (runway_strip_type != null) {
            stmt.bindString(32, runway_strip_type);
        }
 
        String runway_strip_type_rests = entity.getRunway_strip_type_rests();
        if (runway_strip_type_rests != null) {
            stmt.bindString(33, runway_strip_type_rests);
        }
 
        String safety_status = entity.getSafety_status();
        if (safety_status != null) {
            stmt.bindString(34, safety_status);
        }
 
        String one_num = entity.getOne_num();
        if (one_num != null) {
            stmt.bindString(35, one_num);
        }
 
        String safety_length = entity.getSafety_length();
        if (safety_length != null) {
            stmt.bindString(36, safety_length);
        }
 
        String safety_breadth = entity.getSafety_breadth();
        if (safety_breadth != null) {
            stmt.bindString(37, safety_breadth);
        }
 
        String safety_type = entity.getSafety_type();
        if (safety_type != null) {
            stmt.bindString(38, safety_type);
        }
 
        String safety_type_rests = entity.getSafety_type_rests();
        if (safety_type_rests != null) {
            stmt.bindString(39, safety_type_rests);
        }
 
        String two_num = entity.getTwo_num();
        if (two_num != null) {
            stmt.bindString(40, two_num);
        }
 
        String two_safety_length = entity.getTwo_safety_length();
        if (two_safety_length != null) {
            stmt.bindString(41, two_safety_length);
        }
 
        String two_safety_breadth = entity.getTwo_safety_breadth();
        if (two_safety_breadth != null) {
            stmt.bindString(42, two_safety_breadth);
        }
 
        String two_safety_type = entity.getTwo_safety_type();
        if (two_safety_type != null) {
            stmt.bindString(43, two_safety_type);
        }
 
        String two_safety_type_rests = entity.getTwo_safety_type_rests();
        if (two_safety_type_rests != null) {
            stmt.bindString(44, two_safety_type_rests);
        }
 
        String track_status = entity.getTrack_status();
        if (track_status != null) {
            stmt.bindString(45, track_status);
        }
 
        String magnetic_declination_status = entity.getMagnetic_declination_status();
        if (magnetic_declination_status != null) {
            stmt.bindString(46, magnetic_declination_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(47, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(48, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(49, update_time);
        }
 
        String mag_one = entity.getMag_one();
        if (mag_one != null) {
            stmt.bindString(50, mag_one);
        }
 
        String entry_of_one = entity.getEntry_of_one();
        if (entry_of_one != null) {
            stmt.bindString(51, entry_of_one);
        }
 
        String climb_corridor_status_one = entity.getClimb_corridor_status_one();
        if (climb_corridor_status_one != null) {
            stmt.bindString(52, climb_corridor_status_one);
        }
 
        String climb_corridor_length_one = entity.getClimb_corridor_length_one();
        if (climb_corridor_length_one != null) {
            stmt.bindString(53, climb_corridor_length_one);
        }
 
        String stop_way_status_one = entity.getStop_way_status_one();
        if (stop_way_status_one != null) {
            stmt.bindString(54, stop_way_status_one);
        }
 
        String stop_way_length_one = entity.getStop_way_length_one();
        if (stop_way_length_one != null) {
            stmt.bindString(55, stop_way_length_one);
        }
 
        String stop_way_breadth_one = entity.getStop_way_breadth_one();
        if (stop_way_breadth_one != null) {
            stmt.bindString(56, stop_way_breadth_one);
        }
 
        String mag_two = entity.getMag_two();
        if (mag_two != null) {
            stmt.bindString(57, mag_two);
        }
 
        String entry_of_two = entity.getEntry_of_two();
        if (entry_of_two != null) {
            stmt.bindString(58, entry_of_two);
        }
 
        String climb_corridor_status_two = entity.getClimb_corridor_status_two();
        if (climb_corridor_status_two != null) {
            stmt.bindString(59, climb_corridor_status_two);
        }
 
        String climb_corridor_length_two = entity.getClimb_corridor_length_two();
        if (climb_corridor_length_two != null) {
            stmt.bindString(60, climb_corridor_length_two);
        }
 
        String stop_way_status_two = entity.getStop_way_status_two();
        if (stop_way_status_two != null) {
            stmt.bindString(61, stop_way_status_two);
        }
 
        String stop_way_length_two = entity.getStop_way_length_two();
        if (stop_way_length_two != null) {
            stmt.bindString(62, stop_way_length_two);
        }
 
        // Final binding at index 63. It mirrors the last binding of the other overload, and
        // neither overload binds anything past 63.
        String stop_way_breadth_two = entity.getStop_way_breadth_two();
        if (stop_way_breadth_two != null) {
            stmt.bindString(63, stop_way_breadth_two);
        }
    }

    /**
     * offset is the cursor column where this table's columns begin. It is 0 for a plain query and
     * larger when the columns follow another table's in a joined result.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. A SQL NULL becomes a Java null instead of going through
        // getString, so a missing key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new GaapTrack from one cursor row, starting at column offset. For example, with
     * offset 5, track_id is read from column 5 and stop_way_breadth_two from column 67.
     */
    @Override
    public GaapTrack readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position to the GaapTrack constructor in property order.
        // Reordering either the constructor parameters or these lines, while every argument is a
        // String, would compile but put values into the wrong fields.
        GaapTrack entity = new GaapTrack(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // track_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // track_airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // track_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // track_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // track_length
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // track_breadth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // track_gradient
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // true_bearing
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // true_bearing_two
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // magnetic_declination
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // entrance_within_move_status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // entrance_within_move
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // surface_type_status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // track_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pcn_status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pcn
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // land_method
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // use_takeoff
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // takeoff_num
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tora
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // toda
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // asda
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // lda
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // takeoff_num_two
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tora_two
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // toda_two
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // asda_two
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lda_two
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // runway_strip_length
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // runway_strip_breadth
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // runway_strip_type
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // runway_strip_type_rests
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // safety_status
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // one_num
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // safety_length
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // safety_breadth
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // safety_type
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // safety_type_rests
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // two_num
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // two_safety_length
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // two_safety_breadth
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // two_safety_type
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // two_safety_type_rests
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // track_status
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // magnetic_declination_status
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // version
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // dir
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // update_time
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // mag_one
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // entry_of_one
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // climb_corridor_status_one
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // climb_corridor_length_one
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // stop_way_status_one
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // stop_way_length_one
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // stop_way_breadth_one
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // mag_two
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // entry_of_two
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // climb_corridor_status_two
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // climb_corridor_length_two
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // stop_way_status_two
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // stop_way_length_two
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62) // stop_way_breadth_two
        );
        // The returned object holds every column's value, or null where the column was NULL. No
        // column is skipped or defaulted.
        return entity;
    }
     
    /**
     * Overwrites an existing instance instead of creating one, using the same offsets as the
     * creating overload. Every field, including the key, is replaced, so a column that is NULL in
     * the row clears the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, GaapTrack entity, int offset) {
        // Each setter receives null for a SQL NULL. Otherwise it gets the cursor's getString
        // result for that column, which converts a non-text value to its text form.
        entity.setTrack_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTrack_airport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrack_num(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTrack_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTrack_length(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrack_breadth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrack_gradient(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTrue_bearing(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTrue_bearing_two(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMagnetic_declination(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEntrance_within_move_status(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEntrance_within_move(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSurface_type_status(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTrack_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPcn_status(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPcn(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLand_method(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUse_takeoff(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTakeoff_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTora(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setToda(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAsda(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLda(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTakeoff_num_two(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTora_two(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setToda_two(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAsda_two(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLda_two(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRunway_strip_length(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRunway_strip_breadth(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRunway_strip_type(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRunway_strip_type_rests(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSafety_status(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setOne_num(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSafety_length(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSafety_breadth(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSafety_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSafety_type_rests(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setTwo_num(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTwo_safety_length(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setTwo_safety_breadth(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setTwo_safety_type(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTwo_safety_type_rests(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTrack_status(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setMagnetic_declination_status(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setVersion(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setDir(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUpdate_time(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setMag_one(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setEntry_of_one(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setClimb_corridor_status_one(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setClimb_corridor_length_one(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setStop_way_status_one(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setStop_way_length_one(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setStop_way_breadth_one(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setMag_two(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setEntry_of_two(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setClimb_corridor_status_two(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setClimb_corridor_length_two(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setStop_way_status_two(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setStop_way_length_two(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // The last column, offset + 62, completes the set. All 63 fields are written on every
        // call.
        entity.setStop_way_breadth_two(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
     }
    
    /**
     * The key is the text track_id, not SQLite's rowid, so the rowId argument is ignored. The
     * entity already holds its key and greenDAO receives it back unchanged after the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(GaapTrack entity, long rowId) {
        return entity.getTrack_id();
    }
    
    /**
     * Returns null for a null entity instead of failing. For a non-null entity it returns
     * track_id, which may itself be null when no key has been set.
     */
    @Override
    public String getKey(GaapTrack entity) {
        if(entity != null) {
            return entity.getTrack_id();
        } else {
            return null;
        }
    }

    /**
     * True when track_id is set. greenDAO's save uses this to choose an update over an insert, so
     * an entity whose id was filled in before it ever reached the database is treated as an
     * existing row.
     */
    @Override    
    public boolean hasKey(GaapTrack entity) {
        return entity.getTrack_id() != null;
    }
    
}
