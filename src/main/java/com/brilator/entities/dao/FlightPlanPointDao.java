/*
 * Maps FlightPlanPoint entities to rows of the efb_flight_plan_point SQLite table for greenDAO's
 * AbstractDao, keyed by a text ID. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based statement indexes in both bindValues overloads and the cursor offsets in readEntity all
 * follow one ten-column order, so a column change must be made in all four places. Nullable
 * wrapper fields map to NULL columns, and the two Date fields are stored as epoch-millisecond
 * integers.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FlightPlanPoint;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_flight_plan_point".
*/
public class FlightPlanPointDao extends AbstractDao<FlightPlanPoint, String> {

    public static final String TABLENAME = "efb_flight_plan_point";

    /**
     * Properties of entity FlightPlanPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal. It equals the cursor offset used
         * in readEntity and is one less than the bind index. Only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property FlightPlanId = new Property(1, String.class, "flightPlanId", false, "FLIGHT_PLAN_ID");
        public final static Property PointId = new Property(2, String.class, "pointId", false, "POINT_ID");
        public final static Property Height = new Property(3, Float.class, "height", false, "HEIGHT");
        public final static Property PassPointMode = new Property(4, Integer.class, "passPointMode", false, "PASS_POINT_MODE");
        public final static Property SortNo = new Property(5, Integer.class, "sortNo", false, "SORT_NO");
        public final static Property CreateBy = new Property(6, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(7, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(8, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(9, Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public FlightPlanPointDao(DaoConfig config) {
        super(config);
    }
    
    public FlightPlanPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; every other column accepts NULL, matching the null checks in
        // bindValues. HEIGHT is REAL and both time columns are INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_flight_plan_point\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"FLIGHT_PLAN_ID\" TEXT," + // 1: flightPlanId
                "\"POINT_ID\" TEXT," + // 2: pointId
                "\"HEIGHT\" REAL," + // 3: height
                "\"PASS_POINT_MODE\" INTEGER," + // 4: passPointMode
                "\"SORT_NO\" INTEGER," + // 5: sortNo
                "\"CREATE_BY\" TEXT," + // 6: createBy
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"UPDATE_BY\" TEXT," + // 8: updateBy
                "\"UPDATE_TIME\" INTEGER);"); // 9: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_flight_plan_point\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightPlanPoint entity) {
        // Clearing first is what makes a skipped null field end up NULL. The statement is reused
        // across entities, so without this call the previous entity's value would stay bound at
        // that index.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so ID at ordinal 0 binds at 1 and UPDATE_TIME at ordinal 9
        // binds at 10.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(2, flightPlanId);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(3, pointId);
        }
 
        // The Float widens to double for the REAL column, and readEntity narrows it back with
        // getFloat.
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(4, height);
        }
 
        Integer passPointMode = entity.getPassPointMode();
        if (passPointMode != null) {
            stmt.bindLong(5, passPointMode);
        }
 
        Integer sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindLong(6, sortNo);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(7, createBy);
        }
 
        // Stored as milliseconds since the epoch, so a value built as new Date(1500L) binds as
        // 1500.
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(9, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightPlanPoint entity) {
        // This overload applies the same mapping to the platform SQLiteStatement. Both overloads
        // must bind identical indexes, or rows written through the two paths would differ.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String flightPlanId = entity.getFlightPlanId();
        if (flightPlanId != null) {
            stmt.bindString(2, flightPlanId);
        }
 
        String pointId = entity.getPointId();
        if (pointId != null) {
            stmt.bindString(3, pointId);
        }
 
        Float height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(4, height);
        }
 
        Integer passPointMode = entity.getPassPointMode();
        if (passPointMode != null) {
            stmt.bindLong(5, passPointMode);
        }
 
        Integer sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindLong(6, sortNo);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(7, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(9, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the given offset and returns null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FlightPlanPoint readEntity(Cursor cursor, int offset) {
        // Builds an empty entity with the no-argument constructor and fills it through the
        // in-place overload, so the column-to-setter mapping lives in one place.
        FlightPlanPoint entity = new FlightPlanPoint();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlightPlanPoint entity, int offset) {
        // offset is the cursor index of this entity's first column. It is 0 for a plain select and
        // larger when these columns follow others, so with offset 4 SORT_NO is read from index 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFlightPlanId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPointId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeight(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setPassPointMode(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSortNo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateBy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL cell becomes a null Date; otherwise the stored milliseconds rebuild it, so 1500
        // gives new Date(1500L).
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setUpdateBy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FlightPlanPoint entity, long rowId) {
        // rowId is ignored because the key is the text ID set before insert, not SQLite's rowid.
        // An entity with a null id leaves ID unbound, and the NOT NULL column rejects the row.
        return entity.getId();
    }
    
    @Override
    public String getKey(FlightPlanPoint entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlightPlanPoint entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity exposes setters, which the in-place readEntity overload
        // relies on to overwrite an existing instance.
        return true;
    }
    
}
