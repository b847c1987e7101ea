/*
 * Maps MachineModelQuick objects to rows of the efb_machine_model_quick SQLite table through
 * greenDAO's AbstractDao. The layout is the nine columns of the other machine model tables shifted
 * right by one, with a new AIRCRAFT_AIR_ID text key in front. So aircraftId here is an ordinary
 * nullable column, and several rows may share it. createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement and readEntity reads it back, all by column
 * position. The pics, on and off values are stored as text through converter fields shared by both
 * directions.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.MachineModelQuick;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class MachineModelQuickDao extends AbstractDao<MachineModelQuick, String> {

    public static final String TABLENAME = "efb_machine_model_quick";

    /**
     * Properties of entity MachineModelQuick.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AircraftAirId at ordinal 0 carries the primary-key flag and AircraftId at ordinal 1 does
         * not. Queries on AircraftId are therefore not key lookups and may match more than one
         * row.
         */
        public final static Property AircraftAirId = new Property(0, String.class, "aircraftAirId", true, "AIRCRAFT_AIR_ID");
        public final static Property AircraftId = new Property(1, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property Aircraft = new Property(2, String.class, "aircraft", false, "AIRCRAFT");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Num = new Property(4, String.class, "num", false, "NUM");
        public final static Property TypeSet = new Property(5, int.class, "typeSet", false, "TYPE_SET");
        /**
         * Stored as String, the converter's text form of the entity's MachineModelQuick.PicsBean
         * list.
         */
        public final static Property Pics = new Property(6, String.class, "pics", false, "PICS");
        public final static Property Source = new Property(7, int.class, "source", false, "SOURCE");
        public final static Property On = new Property(8, String.class, "on", false, "ON");
        public final static Property Off = new Property(9, String.class, "off", false, "OFF");
    }

    /**
     * pics uses the Quick converter. The three converters are created once per DAO and shared by
     * the bind and read methods.
     */
    private final MachineModelQuick.PicsBeanQuickConverter picsConverter = new MachineModelQuick.PicsBeanQuickConverter();
    private final MachineModelQuick.OnBeanConverter onConverter = new MachineModelQuick.OnBeanConverter();
    private final MachineModelQuick.OffBeanConverter offConverter = new MachineModelQuick.OffBeanConverter();

    public MachineModelQuickDao(DaoConfig config) {
        super(config);
    }
    
    public MachineModelQuickDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Among the text columns only AIRCRAFT_AIR_ID is NOT NULL, so an entity without that key
        // cannot be inserted, while a missing aircraftId is stored as NULL. The INTEGER columns
        // are NOT NULL and always receive a value.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_machine_model_quick\" (" +
                "\"AIRCRAFT_AIR_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: aircraftAirId
                "\"AIRCRAFT_ID\" TEXT," + // 1: aircraftId
                "\"AIRCRAFT\" TEXT," + // 2: aircraft
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"NUM\" TEXT," + // 4: num
                "\"TYPE_SET\" INTEGER NOT NULL ," + // 5: typeSet
                "\"PICS\" TEXT," + // 6: pics
                "\"SOURCE\" INTEGER NOT NULL ," + // 7: source
                "\"ON\" TEXT," + // 8: on
                "\"OFF\" TEXT);"); // 9: off
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table does not make the DROP fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_machine_model_quick\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is Property ordinal plus one, so the extra key column moves everything up:
     * aircraftAirId binds to 1, aircraftId to 2 and off to 10, where the other machine model DAOs
     * put off at 9. clearBindings comes first, so a null field left unbound is NULL rather than
     * the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MachineModelQuick entity) {
        stmt.clearBindings();
 
        String aircraftAirId = entity.getAircraftAirId();
        if (aircraftAirId != null) {
            stmt.bindString(1, aircraftAirId);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
        stmt.bindLong(4, entity.getType());
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(5, num);
        }
        stmt.bindLong(6, entity.getTypeSet());
 
        // Null values skip the converter and leave their column NULL, which readEntity turns back
        // into null.
        ArrayList<MachineModelQuick.PicsBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(7, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(8, entity.getSource());
 
        MachineModelQuick.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(9, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModelQuick.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(10, offConverter.convertToDatabaseValue(off));
        }
    }

    /**
     * Same ten bindings for the native SQLiteStatement. Keep both overloads in step when a column
     * changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MachineModelQuick entity) {
        stmt.clearBindings();
 
        String aircraftAirId = entity.getAircraftAirId();
        if (aircraftAirId != null) {
            stmt.bindString(1, aircraftAirId);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(2, aircraftId);
        }
 
        String aircraft = entity.getAircraft();
        if (aircraft != null) {
            stmt.bindString(3, aircraft);
        }
        stmt.bindLong(4, entity.getType());
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(5, num);
        }
        stmt.bindLong(6, entity.getTypeSet());
 
        ArrayList<MachineModelQuick.PicsBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(7, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(8, entity.getSource());
 
        MachineModelQuick.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(9, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModelQuick.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(10, offConverter.convertToDatabaseValue(off));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The identity is aircraftAirId, not aircraftId. A null entity returns null instead of
     * throwing.
     */
    @Override
    public String getKey(MachineModelQuick entity) {
        if(entity != null) {
            return entity.getAircraftAirId();
        } else {
            return null;
        }
    }    

    /**
     * Any non-null aircraftAirId, even an empty one, counts as a key, and aircraftId plays no
     * part.
     */
    @Override
    public boolean hasKey(MachineModelQuick entity) {
        return entity.getAircraftAirId() != null;
    }

    /**
     * The key is text set by the caller, so the insert's rowId is ignored and aircraftAirId is
     * returned as is.
     */
    @Override
    protected final String updateKeyAfterInsert(MachineModelQuick entity, long rowId) {
        return entity.getAircraftAirId();
    }
    
    /**
     * Builds the entity from ten columns starting at offset, via the constructor whose parameter
     * order follows the ordinals. With offset 0, aircraftAirId is index 0, aircraftId 1 and off 9;
     * with offset 4, off is read from 13. Text columns are tested with isNull, so NULL becomes
     * null and never reaches a converter.
     */
    @Override
    public MachineModelQuick readEntity(Cursor cursor, int offset) {
        MachineModelQuick entity = new MachineModelQuick( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // aircraftAirId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aircraftId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aircraft
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // num
            cursor.getInt(offset + 5), // typeSet
            cursor.isNull(offset + 6) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 6)), // pics
            cursor.getInt(offset + 7), // source
            cursor.isNull(offset + 8) ? null : onConverter.convertToEntityProperty(cursor.getString(offset + 8)), // on
            cursor.isNull(offset + 9) ? null : offConverter.convertToEntityProperty(cursor.getString(offset + 9)) // off
        );
        return entity;
    }
     
    /**
     * Sets all ten fields of an existing instance from the same positions, overwriting the key as
     * well.
     */
    @Override
    public void readEntity(Cursor cursor, MachineModelQuick entity, int offset) {
        entity.setAircraftAirId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAircraftId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAircraft(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeSet(cursor.getInt(offset + 5));
        entity.setPics(cursor.isNull(offset + 6) ? null : picsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setSource(cursor.getInt(offset + 7));
        entity.setOn(cursor.isNull(offset + 8) ? null : onConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setOff(cursor.isNull(offset + 9) ? null : offConverter.convertToEntityProperty(cursor.getString(offset + 9)));
     }
    
    /**
     * Reads the aircraftAirId key at offset + 0. Index offset + 1 holds aircraftId, which is not
     * the key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
