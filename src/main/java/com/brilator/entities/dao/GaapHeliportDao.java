/*
 * Maps GaapHeliport objects to rows of a SQLite table of forty nullable text columns and back,
 * through the greenDAO AbstractDao base class. The Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in both bindValues methods and the cursor offsets in both
 * readEntity methods follow one column order. A value written at bind index n is therefore read
 * back at cursor position offset + n - 1. Writes pass through bindValues and reads through
 * readEntity, and createTable has to run before any insert or query against the table. The table
 * has no primary key, so every key hook returns null or false.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapHeliport;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
  * DAO for table "efb_heliport".
*/
public class GaapHeliportDao extends AbstractDao<GaapHeliport, Void> {

    /**
     * Table name the base class uses when it builds statements. createTable and dropTable spell
     * the same name inline instead of reading this constant, so a rename has to change all three
     * places to keep them in step.
     */
    public static final String TABLENAME = "efb_heliport";

    /**
     * Properties of entity GaapHeliport.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the column name. The ordinal is the column's position: it equals the cursor offset used
         * in readEntity and is one less than the bind index, so Heliport_id at ordinal 0 is bound
         * at index 1 and read at offset + 0.
         */
        public final static Property Heliport_id = new Property(0, String.class, "heliport_id", false, "HELIPORT_ID");
        public final static Property Airport_id = new Property(1, String.class, "airport_id", false, "AIRPORT_ID");
        /**
         * Every Property in this class passes false as the primary-key flag, which matches the
         * schema in createTable, where no PRIMARY KEY is declared.
         */
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Surface_type = new Property(3, String.class, "surface_type", false, "SURFACE_TYPE");
        public final static Property Fato_type = new Property(4, String.class, "fato_type", false, "FATO_TYPE");
        public final static Property Fato_type_breadth = new Property(5, String.class, "fato_type_breadth", false, "FATO_TYPE_BREADTH");
        public final static Property Fato_type_gradient = new Property(6, String.class, "fato_type_gradient", false, "FATO_TYPE_GRADIENT");
        public final static Property Fato_type_length = new Property(7, String.class, "fato_type_length", false, "FATO_TYPE_LENGTH");
        public final static Property Fato_type_surface_type = new Property(8, String.class, "fato_type_surface_type", false, "FATO_TYPE_SURFACE_TYPE");
        public final static Property Recognition_num_status = new Property(9, String.class, "recognition_num_status", false, "RECOGNITION_NUM_STATUS");
        public final static Property Recognition_num = new Property(10, String.class, "recognition_num", false, "RECOGNITION_NUM");
        public final static Property True_bearing = new Property(11, String.class, "true_bearing", false, "TRUE_BEARING");
        public final static Property Airport_apron_stand_status = new Property(12, String.class, "airport_apron_stand_status", false, "AIRPORT_APRON_STAND_STATUS");
        public final static Property Airport_apron_status = new Property(13, String.class, "airport_apron_status", false, "AIRPORT_APRON_STATUS");
        public final static Property Airport_apron_surface_type = new Property(14, String.class, "airport_apron_surface_type", false, "AIRPORT_APRON_SURFACE_TYPE");
        /**
         * Breadth, Length and Gradient are stored as text like every other field, and nothing here
         * parses or checks them as numbers. An SQL ORDER BY on them therefore compares strings, so
         * "10" sorts before "9".
         */
        public final static Property Breadth = new Property(15, String.class, "breadth", false, "BREADTH");
        public final static Property Length = new Property(16, String.class, "length", false, "LENGTH");
        public final static Property Gradient = new Property(17, String.class, "gradient", false, "GRADIENT");
        public final static Property Ground_taxiway_breadth = new Property(18, String.class, "ground_taxiway_breadth", false, "GROUND_TAXIWAY_BREADTH");
        public final static Property Ground_taxiway_num = new Property(19, String.class, "ground_taxiway_num", false, "GROUND_TAXIWAY_NUM");
        public final static Property Ground_taxiway_status = new Property(20, String.class, "ground_taxiway_status", false, "GROUND_TAXIWAY_STATUS");
        public final static Property Ground_taxiway_surface_type = new Property(21, String.class, "ground_taxiway_surface_type", false, "GROUND_TAXIWAY_SURFACE_TYPE");
        public final static Property Sky_taxiway_breadth = new Property(22, String.class, "sky_taxiway_breadth", false, "SKY_TAXIWAY_BREADTH");
        public final static Property Sky_taxiway_num = new Property(23, String.class, "sky_taxiway_num", false, "SKY_TAXIWAY_NUM");
        public final static Property Sky_taxiway_status = new Property(24, String.class, "sky_taxiway_status", false, "SKY_TAXIWAY_STATUS");
        public final static Property Sky_taxiway_surface_type = new Property(25, String.class, "sky_taxiway_surface_type", false, "SKY_TAXIWAY_SURFACE_TYPE");
        public final static Property Jj_facility = new Property(26, String.class, "jj_facility", false, "JJ_FACILITY");
        public final static Property Pavement_sign = new Property(27, String.class, "pavement_sign", false, "PAVEMENT_SIGN");
        public final static Property Markers_status = new Property(28, String.class, "markers_status", false, "MARKERS_STATUS");
        public final static Property Markers = new Property(29, String.class, "markers", false, "MARKERS");
        public final static Property Track_type = new Property(30, String.class, "track_type", false, "TRACK_TYPE");
        public final static Property Navigational_lighting_aid_status = new Property(31, String.class, "navigational_lighting_aid_status", false, "NAVIGATIONAL_LIGHTING_AID_STATUS");
        public final static Property Navigational_lighting_aid = new Property(32, String.class, "navigational_lighting_aid", false, "NAVIGATIONAL_LIGHTING_AID");
        public final static Property Safe_area_breadth = new Property(33, String.class, "safe_area_breadth", false, "SAFE_AREA_BREADTH");
        public final static Property Safe_area_length = new Property(34, String.class, "safe_area_length", false, "SAFE_AREA_LENGTH");
        public final static Property Safe_area_status = new Property(35, String.class, "safe_area_status", false, "SAFE_AREA_STATUS");
        public final static Property Safe_area_surface_type = new Property(36, String.class, "safe_area_surface_type", false, "SAFE_AREA_SURFACE_TYPE");
        /**
         * Version at ordinal 37 is bound at index 38 and read at offset + 37; the same shift of
         * one holds for every property in this class.
         */
        public final static Property Version = new Property(37, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(38, String.class, "dir", false, "DIR");
        /**
         * The last ordinal, 39, gives forty columns in total, which matches the highest bind index
         * (40) and the highest cursor position (offset + 39). Adding a field means appending
         * ordinal 40 here, a column at the end of createTable, and a step in each bindValues and
         * readEntity method, all in the same order. Update_time is text too, so ordering by it
         * compares characters, not instants.
         */
        public final static Property Update_time = new Property(39, String.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from a configuration alone, with no session attached.
     */
    public GaapHeliportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession as well, which is handed to the base class together with
     * the configuration.
     */
    public GaapHeliportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix becomes "IF NOT EXISTS ", so calling createTable on a
        // database that already holds the table does nothing instead of failing. With false, a
        // second call raises an SQL error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT with no NOT NULL, UNIQUE or PRIMARY KEY clause. Any field may
        // therefore be stored as NULL, and inserting the same heliport twice leaves two separate
        // rows; SQLite still gives each row its hidden rowid. The column order here must match the
        // Properties ordinals, or reads and writes would land in neighbouring columns.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_heliport\" (" + //
                "\"HELIPORT_ID\" TEXT," + // 0: heliport_id
                "\"AIRPORT_ID\" TEXT," + // 1: airport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"SURFACE_TYPE\" TEXT," + // 3: surface_type
                "\"FATO_TYPE\" TEXT," + // 4: fato_type
                "\"FATO_TYPE_BREADTH\" TEXT," + // 5: fato_type_breadth
                "\"FATO_TYPE_GRADIENT\" TEXT," + // 6: fato_type_gradient
                "\"FATO_TYPE_LENGTH\" TEXT," + // 7: fato_type_length
                "\"FATO_TYPE_SURFACE_TYPE\" TEXT," + // 8: fato_type_surface_type
                "\"RECOGNITION_NUM_STATUS\" TEXT," + // 9: recognition_num_status
                "\"RECOGNITION_NUM\" TEXT," + // 10: recognition_num
                "\"TRUE_BEARING\" TEXT," + // 11: true_bearing
                "\"AIRPORT_APRON_STAND_STATUS\" TEXT," + // 12: airport_apron_stand_status
                "\"AIRPORT_APRON_STATUS\" TEXT," + // 13: airport_apron_status
                "\"AIRPORT_APRON_SURFACE_TYPE\" TEXT," + // 14: airport_apron_surface_type
                "\"BREADTH\" TEXT," + // 15: breadth
                "\"LENGTH\" TEXT," + // 16: length
                "\"GRADIENT\" TEXT," + // 17: gradient
                "\"GROUND_TAXIWAY_BREADTH\" TEXT," + // 18: ground_taxiway_breadth
                "\"GROUND_TAXIWAY_NUM\" TEXT," + // 19: ground_taxiway_num
                "\"GROUND_TAXIWAY_STATUS\" TEXT," + // 20: ground_taxiway_status
                "\"GROUND_TAXIWAY_SURFACE_TYPE\" TEXT," + // 21: ground_taxiway_surface_type
                "\"SKY_TAXIWAY_BREADTH\" TEXT," + // 22: sky_taxiway_breadth
                "\"SKY_TAXIWAY_NUM\" TEXT," + // 23: sky_taxiway_num
                "\"SKY_TAXIWAY_STATUS\" TEXT," + // 24: sky_taxiway_status
                "\"SKY_TAXIWAY_SURFACE_TYPE\" TEXT," + // 25: sky_taxiway_surface_type
                "\"JJ_FACILITY\" TEXT," + // 26: jj_facility
                "\"PAVEMENT_SIGN\" TEXT," + // 27: pavement_sign
                "\"MARKERS_STATUS\" TEXT," + // 28: markers_status
                "\"MARKERS\" TEXT," + // 29: markers
                "\"TRACK_TYPE\" TEXT," + // 30: track_type
                "\"NAVIGATIONAL_LIGHTING_AID_STATUS\" TEXT," + // 31: navigational_lighting_aid_status
                "\"NAVIGATIONAL_LIGHTING_AID\" TEXT," + // 32: navigational_lighting_aid
                "\"SAFE_AREA_BREADTH\" TEXT," + // 33: safe_area_breadth
                "\"SAFE_AREA_LENGTH\" TEXT," + // 34: safe_area_length
                "\"SAFE_AREA_STATUS\" TEXT," + // 35: safe_area_status
                "\"SAFE_AREA_SURFACE_TYPE\" TEXT," + // 36: safe_area_surface_type
                "\"VERSION\" TEXT," + // 37: version
                "\"DIR\" TEXT," + // 38: dir
                "\"UPDATE_TIME\" TEXT);"); // 39: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent succeeds silently; with false it
        // raises an SQL error. Either way, a successful drop deletes every stored heliport row
        // along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_heliport\"";
        db.execSQL(sql);
    }

    /**
     * The base class calls this to fill a prepared insert statement from an entity. Each field's
     * bind index is its Properties ordinal plus one, because SQLite statement parameters count
     * from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapHeliport entity) {
        // Compiled statements are reused across inserts, and clearing first resets every parameter
        // to NULL. A field that is null in this entity can then simply be left unbound and is
        // stored as NULL, instead of keeping the previous entity's value. For an entity where only
        // heliport_id is set, index 1 gets its text and indexes 2 through 40 stay NULL.
        stmt.clearBindings();
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            // Index 1 pairs with ordinal 0 and with HELIPORT_ID, the first column in createTable.
            stmt.bindString(1, heliport_id);
        }
 
        // Every step below follows the same pattern: read one getter and bind only when the value
        // is non-null. Skipping the bind is enough because clearBindings has already left that
        // slot NULL.
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(4, surface_type);
        }
 
        String fato_type = entity.getFato_type();
        if (fato_type != null) {
            stmt.bindString(5, fato_type);
        }
 
        String fato_type_breadth = entity.getFato_type_breadth();
        if (fato_type_breadth != null) {
            stmt.bindString(6, fato_type_breadth);
        }
 
        String fato_type_gradient = entity.getFato_type_gradient();
        if (fato_type_gradient != null) {
            stmt.bindString(7, fato_type_gradient);
        }
 
        String fato_type_length = entity.getFato_type_length();
        if (fato_type_length != null) {
            stmt.bindString(8, fato_type_length);
        }
 
        String fato_type_surface_type = entity.getFato_type_surface_type();
        if (fato_type_surface_type != null) {
            stmt.bindString(9, fato_type_surface_type);
        }
 
        String recognition_num_status = entity.getRecognition_num_status();
        if (recognition_num_status != null) {
            stmt.bindString(10, recognition_num_status);
        }
 
        String recognition_num = entity.getRecognition_num();
        if (recognition_num != null) {
            stmt.bindString(11, recognition_num);
        }
 
        String true_bearing = entity.getTrue_bearing();
        if (true_bearing != null) {
            stmt.bindString(12, true_bearing);
        }
 
        String airport_apron_stand_status = entity.getAirport_apron_stand_status();
        if (airport_apron_stand_status != null) {
            stmt.bindString(13, airport_apron_stand_status);
        }
 
        String airport_apron_status = entity.getAirport_apron_status();
        if (airport_apron_status != null) {
            stmt.bindString(14, airport_apron_status);
        }
 
        String airport_apron_surface_type = entity.getAirport_apron_surface_type();
        if (airport_apron_surface_type != null) {
            stmt.bindString(15, airport_apron_surface_type);
        }
 
        String breadth = entity.getBreadth();
        if (breadth != null) {
            // Breadth sits at ordinal 15 and so goes to index 16. All columns share the TEXT type,
            // so an index off by one would not fail; it would quietly store the value in the
            // neighbouring column.
            stmt.bindString(16, breadth);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(17, length);
        }
 
        String gradient = entity.getGradient();
        if (gradient != null) {
            stmt.bindString(18, gradient);
        }
 
        String ground_taxiway_breadth = entity.getGround_taxiway_breadth();
        if (ground_taxiway_breadth != null) {
            stmt.bindString(19, ground_taxiway_breadth);
        }
 
        String ground_taxiway_num = entity.getGround_taxiway_num();
        if (ground_taxiway_num != null) {
            stmt.bindString(20, ground_taxiway_num);
        }
 
        String ground_taxiway_status = entity.getGround_taxiway_status();
        if (ground_taxiway_status != null) {
            stmt.bindString(21, ground_taxiway_status);
        }
 
        String ground_taxiway_surface_type = entity.getGround_taxiway_surface_type();
        if (ground_taxiway_surface_type != null) {
            stmt.bindString(22, ground_taxiway_surface_type);
        }
 
        String sky_taxiway_breadth = entity.getSky_taxiway_breadth();
        if (sky_taxiway_breadth != null) {
            stmt.bindString(23, sky_taxiway_breadth);
        }
 
        String sky_taxiway_num = entity.getSky_taxiway_num();
        if (sky_taxiway_num != null) {
            stmt.bindString(24, sky_taxiway_num);
        }
 
        String sky_taxiway_status = entity.getSky_taxiway_status();
        if (sky_taxiway_status != null) {
            stmt.bindString(25, sky_taxiway_status);
        }
 
        String sky_taxiway_surface_type = entity.getSky_taxiway_surface_type();
        if (sky_taxiway_surface_type != null) {
            stmt.bindString(26, sky_taxiway_surface_type);
        }
 
        String jj_facility = entity.getJj_facility();
        if (jj_facility != null) {
            stmt.bindString(27, jj_facility);
        }
 
        String pavement_sign = entity.getPavement_sign();
        if (pavement_sign != null) {
            stmt.bindString(28, pavement_sign);
        }
 
        String markers_status = entity.getMarkers_status();
        if (markers_status != null) {
            stmt.bindString(29, markers_status);
        }
 
        String markers = entity.getMarkers();
        if (markers != null) {
            stmt.bindString(30, markers);
        }
 
        String track_type = entity.getTrack_type();
        if (track_type != null) {
            stmt.bindString(31, track_type);
        }
 
        String navigational_lighting_aid_status = entity.getNavigational_lighting_aid_status();
        if (navigational_lighting_aid_status != null) {
            stmt.bindString(32, navigational_lighting_aid_status);
        }
 
        String navigational_lighting_aid = entity.getNavigational_lighting_aid();
        if (navigational_lighting_aid != null) {
            stmt.bindString(33, navigational_lighting_aid);
        }
 
        String safe_area_breadth = entity.getSafe_area_breadth();
        if (safe_area_breadth != null) {
            stmt.bindString(34, safe_area_breadth);
        }
 
        String safe_area_length = entity.getSafe_area_length();
        if (safe_area_length != null) {
            stmt.bindString(35, safe_area_length);
        }
 
        String safe_area_status = entity.getSafe_area_status();
        if (safe_area_status != null) {
            stmt.bindString(36, safe_area_status);
        }
 
        String safe_area_surface_type = entity.getSafe_area_surface_type();
        if (safe_area_surface_type != null) {
            stmt.bindString(37, safe_area_surface_type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(38, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(39, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // Index 40 is the last parameter and maps to UPDATE_TIME, the fortieth column, so the
            // statement the base class prepares needs exactly forty placeholders.
            stmt.bindString(40, update_time);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's own SQLiteStatement type.
     * The base class may use either, so both methods have to keep identical field-to-index pairs;
     * otherwise the stored row would depend on which path wrote it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapHeliport entity) {
        // Resets all forty parameters to NULL for the same reason as in the overload above: nulls
        // in this entity must not pick up values left over from the previous insert.
        stmt.clearBindings();
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            // Index 1 again carries heliport_id. Any change to an index in one overload has to be
            // repeated in the other.
            stmt.bindString(1, heliport_id);
        }
 
        String airport_id = entity.getAirport_id();
        if (airport_id != null) {
            stmt.bindString(2, airport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(4, surface_type);
        }
 
        String fato_type = entity.getFato_type();
        if (fato_type != null) {
            stmt.bindString(5, fato_type);
        }
 
        String fato_type_breadth = entity.getFato_type_breadth();
        if (fato_type_breadth != null) {
            stmt.bindString(6, fato_type_breadth);
        }
 
        String fato_type_gradient = entity.getFato_type_gradient();
        if (fato_type_gradient != null) {
            stmt.bindString(7, fato_type_gradient);
        }
 
        String fato_type_length = entity.getFato_type_length();
        if (fato_type_length != null) {
            stmt.bindString(8, fato_type_length);
        }
 
        String fato_type_surface_type = entity.getFato_type_surface_type();
        if (fato_type_surface_type != null) {
            stmt.bindString(9, fato_type_surface_type);
        }
 
        String recognition_num_status = entity.getRecognition_num_status();
        if (recognition_num_status != null) {
            stmt.bindString(10, recognition_num_status);
        }
 
        String recognition_num = entity.getRecognition_num();
        if (recognition_num != null) {
            stmt.bindString(11, recognition_num);
        }
 
        String true_bearing = entity.getTrue_bearing();
        if (true_bearing != null) {
            stmt.bindString(12, true_bearing);
        }
 
        String airport_apron_stand_status = entity.getAirport_apron_stand_status();
        if (airport_apron_stand_status != null) {
            stmt.bindString(13, airport_apron_stand_status);
        }
 
        String airport_apron_status = entity.getAirport_apron_status();
        if (airport_apron_status != null) {
            stmt.bindString(14, airport_apron_status);
        }
 
        String airport_apron_surface_type = entity.getAirport_apron_surface_type();
        if (airport_apron_surface_type != null) {
            stmt.bindString(15, airport_apron_surface_type);
        }
 
        String breadth = entity.getBreadth();
        if (breadth != null) {
            stmt.bindString(16, breadth);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(17, length);
        }
 
        String gradient = entity.getGradient();
        if (gradient != null) {
            stmt.bindString(18, gradient);
        }
 
        String ground_taxiway_breadth = entity.getGround_taxiway_breadth();
        if (ground_taxiway_breadth != null) {
            stmt.bindString(19, ground_taxiway_breadth);
        }
 
        String ground_taxiway_num = entity.getGround_taxiway_num();
        if (ground_taxiway_num != null) {
            stmt.bindString(20, ground_taxiway_num);
        }
 
        String ground_taxiway_status = entity.getGround_taxiway_status();
        if (ground_taxiway_status != null) {
            stmt.bindString(21, ground_taxiway_status);
        }
 
        String ground_taxiway_surface_type = entity.getGround_taxiway_surface_type();
        if (ground_taxiway_surface_type != null) {
            stmt.bindString(22, ground_taxiway_surface_type);
        }
 
        String sky_taxiway_breadth = entity.getSky_taxiway_breadth();
        if (sky_taxiway_breadth != null) {
            stmt.bindString(23, sky_taxiway_breadth);
        }
 
        String sky_taxiway_num = entity.getSky_taxiway_num();
        if (sky_taxiway_num != null) {
            stmt.bindString(24, sky_taxiway_num);
        }
 
        String sky_taxiway_status = entity.getSky_taxiway_status();
        if (sky_taxiway_status != null) {
            stmt.bindString(25, sky_taxiway_status);
        }
 
        String sky_taxiway_surface_type = entity.getSky_taxiway_surface_type();
        if (sky_taxiway_surface_type != null) {
            stmt.bindString(26, sky_taxiway_surface_type);
        }
 
        String jj_facility = entity.getJj_facility();
        if (jj_facility != null) {
            stmt.bindString(27, jj_facility);
        }
 
        String pavement_sign = entity.getPavement_sign();
        if (pavement_sign != null) {
            stmt.bindString(28, pavement_sign);
        }
 
        String markers_status = entity.getMarkers_status();
        if (markers_status != null) {
            stmt.bindString(29, markers_status);
        }
 
        String markers = entity.getMarkers();
        if (markers != null) {
            stmt.bindString(30, markers);
        }
 
        String track_type = entity.getTrack_type();
        if (track_type != null) {
            stmt.bindString(31, track_type);
        }
 
        String navigational_lighting_aid_status = entity.getNavigational_lighting_aid_status();
        if (navigational_lighting_aid_status != null) {
            stmt.bindString(32, navigational_lighting_aid_status);
        }
 
        String navigational_lighting_aid = entity.getNavigational_lighting_aid();
        if (navigational_lighting_aid != null) {
            stmt.bindString(33, navigational_lighting_aid);
        }
 
        String safe_area_breadth = entity.getSafe_area_breadth();
        if (safe_area_breadth != null) {
            stmt.bindString(34, safe_area_breadth);
        }
 
        String safe_area_length = entity.getSafe_area_length();
        if (safe_area_length != null) {
            stmt.bindString(35, safe_area_length);
        }
 
        String safe_area_status = entity.getSafe_area_status();
        if (safe_area_status != null) {
            stmt.bindString(36, safe_area_status);
        }
 
        String safe_area_surface_type = entity.getSafe_area_surface_type();
        if (safe_area_surface_type != null) {
            stmt.bindString(37, safe_area_surface_type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(38, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(39, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // The final index, 40, matches the last bind in the other overload.
            stmt.bindString(40, update_time);
        }
    }

    /**
     * The table has no key column, so there is nothing to read from the cursor; every row yields
     * null whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the cursor's current row. The offset is the cursor index of this
     * table's first column, which lets the same code read rows whose columns start later in a
     * wider result. Each position is checked with isNull, so an SQL NULL becomes a null field.
     */
    @Override
    public GaapHeliport readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional, so their order must match both the
        // GaapHeliport constructor's parameters and the column order. With offset 0, position 0
        // feeds heliport_id and position 39 feeds update_time; with offset 3 the same fields come
        // from positions 3 and 42.
        GaapHeliport entity = new GaapHeliport( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // heliport_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // airport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // surface_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fato_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fato_type_breadth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fato_type_gradient
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fato_type_length
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fato_type_surface_type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // recognition_num_status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // recognition_num
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // true_bearing
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // airport_apron_stand_status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // airport_apron_status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // airport_apron_surface_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // breadth
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // length
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // gradient
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ground_taxiway_breadth
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ground_taxiway_num
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ground_taxiway_status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ground_taxiway_surface_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sky_taxiway_breadth
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sky_taxiway_num
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sky_taxiway_status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sky_taxiway_surface_type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jj_facility
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pavement_sign
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // markers_status
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // markers
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // track_type
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // navigational_lighting_aid_status
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // navigational_lighting_aid
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // safe_area_breadth
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // safe_area_length
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // safe_area_status
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // safe_area_surface_type
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // version
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // dir
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // update_time
        );
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity from the current row, the in-place counterpart
     * of the constructor-based readEntity above. All forty setters are called, so a NULL column
     * clears a value the entity held before rather than leaving it untouched.
     */
    @Override
    public void readEntity(Cursor cursor, GaapHeliport entity, int offset) {
        // Same offset arithmetic as in the other readEntity: with offset 5, heliport_id comes from
        // cursor column 5 and update_time from column 44.
        entity.setHeliport_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAirport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSurface_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFato_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFato_type_breadth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFato_type_gradient(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFato_type_length(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFato_type_surface_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecognition_num_status(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // recognition_num at offset + 10 mirrors its bind index of 11 in both bindValues methods.
        entity.setRecognition_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrue_bearing(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAirport_apron_stand_status(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAirport_apron_status(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAirport_apron_surface_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBreadth(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLength(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGradient(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setGround_taxiway_breadth(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGround_taxiway_num(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGround_taxiway_status(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGround_taxiway_surface_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSky_taxiway_breadth(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSky_taxiway_num(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSky_taxiway_status(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSky_taxiway_surface_type(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJj_facility(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPavement_sign(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMarkers_status(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMarkers(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTrack_type(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setNavigational_lighting_aid_status(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setNavigational_lighting_aid(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSafe_area_breadth(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSafe_area_length(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSafe_area_status(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSafe_area_surface_type(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setVersion(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDir(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // Offset + 39 is the last column read, matching ordinal 39 and bind index 40.
        entity.setUpdate_time(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /**
     * Returns null whatever rowId SQLite assigned on insert, so that rowid is never written back
     * into the entity and the caller cannot learn it from the entity afterwards.
     */
    @Override
    protected final Void updateKeyAfterInsert(GaapHeliport entity, long rowId) {
        // The entity has no primary key
        return null;
    }
    
    /**
     * Returns null for every entity because no property is a primary key. No key value exists to
     * identify which stored row an entity came from.
     */
    @Override
    public Void getKey(GaapHeliport entity) {
        return null;
    }

    /**
     * Reports false for every entity, consistent with getKey always returning null.
     */
    @Override
    public boolean hasKey(GaapHeliport entity) {
        return false;
    }

    /**
     * Returning true tells the base class that entities of this type may be updated, even though
     * no key exists to pick out a single stored row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
