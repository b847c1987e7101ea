/*
 * Maps MachineModel objects to and from rows of the efb_machine_model SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the nine-column schema, bindValues
 * copies an entity into a prepared statement, and the readEntity methods copy a cursor row back.
 * Column position is the shared contract: Property ordinal N is table column N, statement
 * parameter N+1 and cursor index offset+N. The pics, on and off values are stored as TEXT through
 * converter instances that the bind and read paths share. The key is the aircraftId string the
 * caller supplies, not a generated row id.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.MachineModel;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class MachineModelDao extends AbstractDao<MachineModel, String> {

    public static final String TABLENAME = "efb_machine_model";

    /**
     * Properties of entity MachineModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes aircraftId the key. Ordinals must follow
         * createTable's column order because readEntity reads by position, not by name.
         */
        public final static Property AircraftId = new Property(0, String.class, "aircraftId", true, "AIRCRAFT_ID");
        public final static Property Aircraft = new Property(1, String.class, "aircraft", false, "AIRCRAFT");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Num = new Property(3, String.class, "num", false, "NUM");
        public final static Property TypeSet = new Property(4, int.class, "typeSet", false, "TYPE_SET");
        /**
         * Typed String because the column holds the converter's text form, while the entity keeps
         * a PicsBean list. On and Off follow the same pattern.
         */
        public final static Property Pics = new Property(5, String.class, "pics", false, "PICS");
        public final static Property Source = new Property(6, int.class, "source", false, "SOURCE");
        public final static Property On = new Property(7, String.class, "on", false, "ON");
        public final static Property Off = new Property(8, String.class, "off", false, "OFF");
    }

    /**
     * Each converter is created once and reused by both bindValues overloads and both readEntity
     * methods. Text written at bind time is therefore what convertToEntityProperty must parse on
     * read.
     */
    private final MachineModel.PicsBeanConverter picsConverter = new MachineModel.PicsBeanConverter();
    private final MachineModel.OnBeanConverter onConverter = new MachineModel.OnBeanConverter();
    private final MachineModel.OffBeanConverter offConverter = new MachineModel.OffBeanConverter();

    public MachineModelDao(DaoConfig config) {
        super(config);
    }
    
    public MachineModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so an existing table
        // is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_machine_model\" (" +
                "\"AIRCRAFT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: aircraftId
                "\"AIRCRAFT\" TEXT," + // 1: aircraft
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"NUM\" TEXT," + // 3: num
                "\"TYPE_SET\" INTEGER NOT NULL ," + // 4: typeSet
                "\"PICS\" TEXT," + // 5: pics
                "\"SOURCE\" INTEGER NOT NULL ," + // 6: source
                "\"ON\" TEXT," + // 7: on
                "\"OFF\" TEXT);"); // 8: off
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_machine_model\"";
        db.execSQL(sql);
    }

    /**
     * Clearing the bindings first matters because statements are reused: a null field that is
     * skipped stays SQL NULL instead of keeping the previous entity's value. Parameters are
     * 1-based, one above the Property ordinal, so aircraftId binds to 1 and off to 9. The three
     * int fields are always bound, which matches their NOT NULL columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MachineModel entity) {
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(2, aircraft);
        }
        stmt.bindLong(3, entity.getType());
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }
        stmt.bindLong(5, entity.getTypeSet());
 
        ArrayList<MachineModel.PicsBean> pics = entity.getPics();
        // A null list is stored as NULL. readEntity maps a NULL PICS column back to null without
        // calling the converter, so null survives the round trip.
        if (pics != null) {
            stmt.bindString(6, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(7, entity.getSource());
 
        MachineModel.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(8, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModel.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(9, offConverter.convertToDatabaseValue(off));
        }
    }

    /**
     * Same mapping for Android's native SQLiteStatement. Keep it in step with the
     * DatabaseStatement overload, or the two statement paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MachineModel entity) {
        stmt.clearBindings();
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(1, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(2, aircraft);
        }
        stmt.bindLong(3, entity.getType());
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }
        stmt.bindLong(5, entity.getTypeSet());
 
        ArrayList<MachineModel.PicsBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(7, entity.getSource());
 
        MachineModel.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(8, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModel.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(9, offConverter.convertToDatabaseValue(off));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * A null entity yields null here rather than an exception. For hasKey below, only a null
     * aircraftId counts as missing, so an empty string is a present key.
     */
    @Override
    public String getKey(MachineModel entity) {
        if(entity != null) {
            return entity.getAircraftId();
        } else {
            return null;
        }
    }    

    @Override
    public boolean hasKey(MachineModel entity) {
        return entity.getAircraftId() != null;
    }

    /**
     * The insert's rowId is ignored because the key is the string the caller set beforehand, so
     * aircraftId is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(MachineModel entity, long rowId) {
        return entity.getAircraftId();
    }
    
    /**
     * Builds a new entity through the nine-argument constructor in column order. offset lets the
     * row start partway into a wider cursor: with offset 3, aircraftId comes from index 3 and off
     * from index 11. isNull is checked first, so a NULL column becomes null and never reaches a
     * converter.
     */
    @Override
    public MachineModel readEntity(Cursor cursor, int offset) {
        MachineModel entity = new MachineModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // aircraftId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aircraft
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // num
            cursor.getInt(offset + 4), // typeSet
            cursor.isNull(offset + 5) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // pics
            cursor.getInt(offset + 6), // source
            cursor.isNull(offset + 7) ? null : onConverter.convertToEntityProperty(cursor.getString(offset + 7)), // on
            cursor.isNull(offset + 8) ? null : offConverter.convertToEntityProperty(cursor.getString(offset + 8)) // off
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, key included, from the same positions the
     * constructor-based overload uses.
     */
    @Override
    public void readEntity(Cursor cursor, MachineModel entity, int offset) {
        entity.setAircraftId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAircraft(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeSet(cursor.getInt(offset + 4));
        entity.setPics(cursor.isNull(offset + 5) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setSource(cursor.getInt(offset + 6));
        entity.setOn(cursor.isNull(offset + 7) ? null : onConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setOff(cursor.isNull(offset + 8) ? null : offConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /**
     * Reads just the key column at offset + 0, so the key is available without building an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
