/*
 * Stores FlightLog entities in a twelve-column SQLite table through greenDAO's AbstractDao, keyed
 * by a String id that the caller supplies. Every column except ID is nullable. Text fields are
 * stored as TEXT, and java.util.Date fields as INTEGER milliseconds taken from getTime. bindValues
 * performs that conversion when writing a statement, and both readEntity methods reverse it by
 * wrapping the stored long in a new Date. Property ordinals tie the parts together: ordinal n is
 * SQL column n, statement parameter n + 1 and cursor column offset + n.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FlightLog;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_flight_log".
*/
public class FlightLogDao extends AbstractDao<FlightLog, String> {

    /**
     * The unquoted table name; createTable and dropTable repeat it literally, so renaming it means
     * changing all three.
     */
    public static final String TABLENAME = "efb_flight_log";

    /**
     * Properties of entity FlightLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has its primary-key flag set; the other eleven properties map to nullable
         * columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property FlightPlan = new Property(2, String.class, "flightPlan", false, "FLIGHT_PLAN");
        public final static Property FlightPrepare = new Property(3, String.class, "flightPrepare", false, "FLIGHT_PREPARE");
        public final static Property FlightImplement = new Property(4, String.class, "flightImplement", false, "FLIGHT_IMPLEMENT");
        public final static Property TaskComment = new Property(5, String.class, "taskComment", false, "TASK_COMMENT");
        /**
         * PlanStartTime, PlanEndTime, CreateTime and UpdateTime are the four Date properties; each
         * is declared INTEGER in createTable and holds a millisecond count.
         */
        public final static Property PlanStartTime = new Property(6, Date.class, "planStartTime", false, "PLAN_START_TIME");
        public final static Property PlanEndTime = new Property(7, Date.class, "planEndTime", false, "PLAN_END_TIME");
        public final static Property CreateBy = new Property(8, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(9, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateBy = new Property(10, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(11, Date.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Both constructors give AbstractDao the config that describes this table; the second also
     * passes the owning session.
     */
    public FlightLogDao(DaoConfig config) {
        super(config);
    }
    
    public FlightLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so calling this on a database that already has the table
        // does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals; because only ID is NOT NULL, any other
        // field may be missing from a stored row.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_flight_log\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"FLIGHT_PLAN\" TEXT," + // 2: flightPlan
                "\"FLIGHT_PREPARE\" TEXT," + // 3: flightPrepare
                "\"FLIGHT_IMPLEMENT\" TEXT," + // 4: flightImplement
                "\"TASK_COMMENT\" TEXT," + // 5: taskComment
                "\"PLAN_START_TIME\" INTEGER," + // 6: planStartTime
                "\"PLAN_END_TIME\" INTEGER," + // 7: planEndTime
                "\"CREATE_BY\" TEXT," + // 8: createBy
                "\"CREATE_TIME\" INTEGER," + // 9: createTime
                "\"UPDATE_BY\" TEXT," + // 10: updateBy
                "\"UPDATE_TIME\" INTEGER);"); // 11: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_flight_log\"";
        db.execSQL(sql);
    }

    /**
     * Binds up to 12 parameters at ordinal plus one; a null field is skipped, and thanks to the
     * clear below its parameter is NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightLog entity) {
        // Without this clear, a reused statement would keep the previous entity's value at every
        // index this entity skips because its field is null.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String flightPlan = entity.getFlightPlan();
        if (flightPlan != null) {
            stmt.bindString(3, flightPlan);
        }
 
        String flightPrepare = entity.getFlightPrepare();
        if (flightPrepare != null) {
            stmt.bindString(4, flightPrepare);
        }
 
        String flightImplement = entity.getFlightImplement();
        if (flightImplement != null) {
            stmt.bindString(5, flightImplement);
        }
 
        String taskComment = entity.getTaskComment();
        if (taskComment != null) {
            stmt.bindString(6, taskComment);
        }
 
        // Dates are stored as epoch milliseconds; for example, a planStartTime whose getTime() is
        // 1500 binds 1500 at parameter 7, and readEntity turns that cell back into new Date(1500).
        Date planStartTime = entity.getPlanStartTime();
        if (planStartTime != null) {
            stmt.bindLong(7, planStartTime.getTime());
        }
 
        Date planEndTime = entity.getPlanEndTime();
        if (planEndTime != null) {
            stmt.bindLong(8, planEndTime.getTime());
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(9, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(11, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(12, updateTime.getTime());
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same fields at the same indexes and convert Dates the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightLog entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String flightPlan = entity.getFlightPlan();
        if (flightPlan != null) {
            stmt.bindString(3, flightPlan);
        }
 
        String flightPrepare = entity.getFlightPrepare();
        if (flightPrepare != null) {
            stmt.bindString(4, flightPrepare);
        }
 
        String flightImplement = entity.getFlightImplement();
        if (flightImplement != null) {
            stmt.bindString(5, flightImplement);
        }
 
        String taskComment = entity.getTaskComment();
        if (taskComment != null) {
            stmt.bindString(6, taskComment);
        }
 
        Date planStartTime = entity.getPlanStartTime();
        if (planStartTime != null) {
            stmt.bindLong(7, planStartTime.getTime());
        }
 
        Date planEndTime = entity.getPlanEndTime();
        if (planEndTime != null) {
            stmt.bindLong(8, planEndTime.getTime());
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(9, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime.getTime());
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(11, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(12, updateTime.getTime());
        }
    }

    /**
     * The id is the first of this entity's columns, so it is read at offset + 0; a NULL cell gives
     * a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity with the all-argument constructor, whose parameter order must match the
     * positional values here. Each Date cell that is not NULL becomes new
     * Date(cursor.getLong(...)), and each NULL cell becomes null.
     */
    @Override
    public FlightLog readEntity(Cursor cursor, int offset) {
        FlightLog entity = new FlightLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // flightPlan
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flightPrepare
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // flightImplement
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // taskComment
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // planStartTime
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // planEndTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createBy
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // createTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updateBy
            cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)) // updateTime
        );
        return entity;
    }
     
    /**
     * Replaces every field of the given entity, id included; a NULL cell sets the field back to
     * null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, FlightLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFlightPlan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlightPrepare(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFlightImplement(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlanStartTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setPlanEndTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setCreateBy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setUpdateBy(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)));
     }
    
    /**
     * rowId is ignored because the key is the caller's String id, not a number generated by
     * SQLite.
     */
    @Override
    protected final String updateKeyAfterInsert(FlightLog entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key; hasKey, by contrast, requires a non-null argument.
     */
    @Override
    public String getKey(FlightLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity whose id is null is treated as having no key.
     */
    @Override
    public boolean hasKey(FlightLog entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO update operations on FlightLog entities.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
