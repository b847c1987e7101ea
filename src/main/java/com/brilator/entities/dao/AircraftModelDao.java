/*
 * Maps AircraftModel to a four-column table of Strings keyed by id, through greenDAO's
 * AbstractDao. Column positions are fixed by the Properties ordinals. createTable, both bindValues
 * overloads and both readEntity overloads all follow that same order, so adding or moving a column
 * means changing all of them together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.AircraftModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_aircraft_model".
*/
public class AircraftModelDao extends AbstractDao<AircraftModel, String> {

    public static final String TABLENAME = "efb_aircraft_model";

    /**
     * Properties of entity AircraftModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its offset from the start of the entity's columns in a
         * cursor, and bindValues uses the ordinal plus one as the bind index. For example,
         * aircraftModel is read at offset + 1 and bound at 2.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AircraftModel = new Property(1, String.class, "aircraftModel", false, "AIRCRAFT_MODEL");
        public final static Property Num = new Property(2, String.class, "num", false, "NUM");
        public final static Property User = new Property(3, String.class, "user", false, "USER");
    }


    public AircraftModelDao(DaoConfig config) {
        super(config);
    }
    
    public AircraftModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL. The other three TEXT columns accept NULL, which is what bindValues
        // leaves behind for a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_aircraft_model\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AIRCRAFT_MODEL\" TEXT," + // 1: aircraftModel
                "\"NUM\" TEXT," + // 2: num
                "\"USER\" TEXT);"); // 3: user
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_aircraft_model\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AircraftModel entity) {
        // Clearing first matters because the statement is reused across rows: without it, a null
        // num in this row would keep the previous row's num instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String aircraftModel = entity.getAircraftModel();
        if (aircraftModel != null) {
            stmt.bindString(2, aircraftModel);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(3, num);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(4, user);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload above, for the raw Android
     * statement. The two must stay identical, or rows written through one path would differ from
     * rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AircraftModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String aircraftModel = entity.getAircraftModel();
        if (aircraftModel != null) {
            stmt.bindString(2, aircraftModel);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(3, num);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(4, user);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AircraftModel readEntity(Cursor cursor, int offset) {
        // Column values go to the four-argument constructor in the order id, aircraftModel, num,
        // user, so that constructor's parameter order has to match this list.
        AircraftModel entity = new AircraftModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aircraftModel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // num
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // user
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AircraftModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting absent columns to
        // null, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAircraftModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AircraftModel entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(AircraftModel entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AircraftModel entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
