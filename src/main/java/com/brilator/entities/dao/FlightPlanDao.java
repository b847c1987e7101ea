/*
 * Persists FlightPlan entities in a sixteen-column SQLite table through greenDAO's AbstractDao,
 * using a String primary key that the caller supplies. Only ID is NOT NULL. Strings are stored as
 * TEXT, the boxed Integer taskTypeId as a nullable INTEGER, and Date fields as INTEGER epoch
 * milliseconds. bindValues converts entity fields into statement parameters, and the readEntity
 * methods reverse that conversion from a cursor row. Every step relies on the Property ordinals:
 * ordinal n is SQL column n, statement parameter n + 1 and cursor column offset + n.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FlightPlan;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_flight_plan".
*/
public class FlightPlanDao extends AbstractDao<FlightPlan, String> {

    /**
     * The unquoted table name; createTable and dropTable spell it out again, so all three must
     * change together.
     */
    public static final String TABLENAME = "efb_flight_plan";

    /**
     * Properties of entity FlightPlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id alone carries the primary-key flag, so readKey reads offset + 0 and bindValues binds
         * the id at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property No = new Property(2, String.class, "no", false, "NO");
        public final static Property AircraftId = new Property(3, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property PilotId = new Property(4, String.class, "pilotId", false, "PILOT_ID");
        public final static Property DepartureAirportId = new Property(5, String.class, "departureAirportId", false, "DEPARTURE_AIRPORT_ID");
        public final static Property ArrivalAirportId = new Property(6, String.class, "arrivalAirportId", false, "ARRIVAL_AIRPORT_ID");
        public final static Property AlternateAirportId = new Property(7, String.class, "alternateAirportId", false, "ALTERNATE_AIRPORT_ID");
        /**
         * TaskTypeId is a boxed Integer rather than int, so it can be null, and its INTEGER column
         * has no NOT NULL constraint.
         */
        public final static Property TaskTypeId = new Property(8, Integer.class, "taskTypeId", false, "TASK_TYPE_ID");
        /**
         * DepartureTime, LandingTime, CreateTime and UpdateTime are Date properties, each
         * persisted as a long of milliseconds in an INTEGER column.
         */
        public final static Property DepartureTime = new Property(9, Date.class, "departureTime", false, "DEPARTURE_TIME");
        public final static Property LandingTime = new Property(10, Date.class, "landingTime", false, "LANDING_TIME");
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateBy = new Property(12, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(13, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(14, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(15, Date.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Both constructors pass the table's configuration to AbstractDao; the second also supplies
     * the session that owns this DAO.
     */
    public FlightPlanDao(DaoConfig config) {
        super(config);
    }
    
    public FlightPlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists inserts IF NOT EXISTS, so running this when the table already exists is
        // harmless rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Property ordinals; every column after ID allows NULL, which
        // matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_flight_plan\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NO\" TEXT," + // 2: no
                "\"AIRCRAFT_ID\" TEXT," + // 3: aircraftId
                "\"PILOT_ID\" TEXT," + // 4: pilotId
                "\"DEPARTURE_AIRPORT_ID\" TEXT," + // 5: departureAirportId
                "\"ARRIVAL_AIRPORT_ID\" TEXT," + // 6: arrivalAirportId
                "\"ALTERNATE_AIRPORT_ID\" TEXT," + // 7: alternateAirportId
                "\"TASK_TYPE_ID\" INTEGER," + // 8: taskTypeId
                "\"DEPARTURE_TIME\" INTEGER," + // 9: departureTime
                "\"LANDING_TIME\" INTEGER," + // 10: landingTime
                "\"DESCRIPTION\" TEXT," + // 11: description
                "\"CREATE_BY\" TEXT," + // 12: createBy
                "\"CREATE_TIME\" INTEGER," + // 13: createTime
                "\"UPDATE_BY\" TEXT," + // 14: updateBy
                "\"UPDATE_TIME\" INTEGER);"); // 15: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists inserts IF EXISTS, so dropping a table that is missing does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_flight_plan\"";
        db.execSQL(sql);
    }

    /**
     * Binds up to 16 parameters, each at ordinal plus one; for example description, ordinal 11,
     * goes to index 12, and updateTime, ordinal 15, goes to index 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightPlan entity) {
        // Statements are reused, and null fields are left unbound, so this clear is what turns a
        // null field into NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, and the insert then fails on the ID column's NOT NULL
        // primary key.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(4, aircraftId);
        }
 
        String pilotId = entity.getPilotId();
        if (pilotId != null) {
            stmt.bindString(5, pilotId);
        }
 
        String departureAirportId = entity.getDepartureAirportId();
        if (departureAirportId != null) {
            stmt.bindString(6, departureAirportId);
        }
 
        String arrivalAirportId = entity.getArrivalAirportId();
        if (arrivalAirportId != null) {
            stmt.bindString(7, arrivalAirportId);
        }
 
        String alternateAirportId = entity.getAlternateAirportId();
        if (alternateAirportId != null) {
            stmt.bindString(8, alternateAirportId);
        }
 
        // The Integer is unboxed and widened to long only after the null check; passing a null
        // Integer to bindLong would throw NullPointerException during unboxing.
        Integer taskTypeId = entity.getTaskTypeId();
        if (taskTypeId != null) {
            stmt.bindLong(9, taskTypeId);
        }
 
        // Stored as epoch milliseconds; for example, a departureTime whose getTime() is 3600000
        // binds 3600000 at parameter 10, and readEntity rebuilds it as new Date(3600000).
        Date departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindLong(10, departureTime.getTime());
        }
 
        Date landingTime = entity.getLandingTime();
        if (landingTime != null) {
            stmt.bindLong(11, landingTime.getTime());
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(13, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(15, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * keep identical indexes, null checks and Date conversion.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightPlan entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(4, aircraftId);
        }
 
        String pilotId = entity.getPilotId();
        if (pilotId != null) {
            stmt.bindString(5, pilotId);
        }
 
        String departureAirportId = entity.getDepartureAirportId();
        if (departureAirportId != null) {
            stmt.bindString(6, departureAirportId);
        }
 
        String arrivalAirportId = entity.getArrivalAirportId();
        if (arrivalAirportId != null) {
            stmt.bindString(7, arrivalAirportId);
        }
 
        String alternateAirportId = entity.getAlternateAirportId();
        if (alternateAirportId != null) {
            stmt.bindString(8, alternateAirportId);
        }
 
        Integer taskTypeId = entity.getTaskTypeId();
        if (taskTypeId != null) {
            stmt.bindLong(9, taskTypeId);
        }
 
        Date departureTime = entity.getDepartureTime();
        if (departureTime != null) {
            stmt.bindLong(10, departureTime.getTime());
        }
 
        Date landingTime = entity.getLandingTime();
        if (landingTime != null) {
            stmt.bindLong(11, landingTime.getTime());
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(13, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(15, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
    }

    /**
     * The key is this entity's first column, at offset + 0; a NULL cell returns a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates the entity through the all-argument constructor, so the values must follow its
     * parameter order. For taskTypeId the conditional has type Integer, so a NULL cell passes null
     * and any other cell boxes getInt's result.
     */
    @Override
    public FlightPlan readEntity(Cursor cursor, int offset) {
        FlightPlan entity = new FlightPlan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aircraftId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pilotId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // departureAirportId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arrivalAirportId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // alternateAirportId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // taskTypeId
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // departureTime
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // landingTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createBy
            cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updateBy
            cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)) // updateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity, id included, with the row's values; a NULL cell
     * resets the field to null instead of keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, FlightPlan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAircraftId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPilotId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartureAirportId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrivalAirportId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlternateAirportId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The conditional's type is Integer, so null reaches setTaskTypeId without an unboxing
        // error.
        entity.setTaskTypeId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDepartureTime(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setLandingTime(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateBy(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        entity.setUpdateBy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)));
     }
    
    /**
     * rowId is not used; the key is the String id set by the caller, unchanged by insert.
     */
    @Override
    protected final String updateKeyAfterInsert(FlightPlan entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity, whereas hasKey dereferences its argument and so needs a
     * non-null entity.
     */
    @Override
    public String getKey(FlightPlan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity with a null id is treated as not yet having a key.
     */
    @Override
    public boolean hasKey(FlightPlan entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO's update operations run for FlightPlan entities.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
