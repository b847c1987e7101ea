/*
 * Persists MachineModelPublic objects in the efb_machine_model_public SQLite table via greenDAO's
 * AbstractDao. The table has the same nine-column layout as efb_machine_model, but its own entity
 * class and pics converter. The static schema methods create or drop the table, and bindValues and
 * readEntity convert between an entity and one row. They rely on one column order shared by
 * Properties, the CREATE TABLE text, statement parameters and cursor indexes. Structured fields
 * are stored as text by converter fields that both directions share. aircraftId is the string key
 * and must be set before an insert.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.MachineModelPublic;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class MachineModelPublicDao extends AbstractDao<MachineModelPublic, String> {

    /**
     * Must match the literal quoted in createTable and dropTable, which spell out the name instead
     * of using this constant.
     */
    public static final String TABLENAME = "efb_machine_model_public";

    /**
     * Properties of entity MachineModelPublic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth constructor argument marks the primary key, so only AircraftId is the key
         * here. Ordinal values double as column positions for the cursor reads in readEntity.
         */
        public final static Property AircraftId = new Property(0, String.class, "aircraftId", true, "AIRCRAFT_ID");
        public final static Property Aircraft = new Property(1, String.class, "aircraft", false, "AIRCRAFT");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Num = new Property(3, String.class, "num", false, "NUM");
        public final static Property TypeSet = new Property(4, int.class, "typeSet", false, "TYPE_SET");
        /**
         * Typed String because the database holds converter text, while the entity side is a list
         * of MachineModelPublic.PicsBean.
         */
        public final static Property Pics = new Property(5, String.class, "pics", false, "PICS");
        public final static Property Source = new Property(6, int.class, "source", false, "SOURCE");
        public final static Property On = new Property(7, String.class, "on", false, "ON");
        public final static Property Off = new Property(8, String.class, "off", false, "OFF");
    }

    /**
     * Uses the Public converter for pics. The on and off converters are MachineModelPublic's own
     * nested types, separate from those MachineModelDao uses.
     */
    private final MachineModelPublic.PicsBeanPublicConverter picsConverter = new MachineModelPublic.PicsBeanPublicConverter();
    private final MachineModelPublic.OnBeanConverter onConverter = new MachineModelPublic.OnBeanConverter();
    private final MachineModelPublic.OffBeanConverter offConverter = new MachineModelPublic.OffBeanConverter();

    public MachineModelPublicDao(DaoConfig config) {
        super(config);
    }
    
    public MachineModelPublicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AIRCRAFT_ID is declared TEXT PRIMARY KEY NOT NULL, so SQLite rejects a row whose key
        // binding is left NULL. The other TEXT columns accept NULL for absent values.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_machine_model_public\" (" +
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
        // ifExists adds IF EXISTS, so dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_machine_model_public\"";
        db.execSQL(sql);
    }

    /**
     * Each parameter index is the Property ordinal plus one: aircraftId 1, aircraft 2, type 3,
     * through off at 9. clearBindings runs first, so fields skipped because they are null are
     * bound as NULL and do not inherit values from the statement's previous use.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MachineModelPublic entity) {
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
 
        ArrayList<MachineModelPublic.PicsBean> pics = entity.getPics();
        // Only non-null values go through the converters. A null pics list, on or off object
        // becomes a NULL column and comes back as null on read.
        if (pics != null) {
            stmt.bindString(6, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(7, entity.getSource());
 
        MachineModelPublic.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(8, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModelPublic.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(9, offConverter.convertToDatabaseValue(off));
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the native SQLiteStatement, so any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MachineModelPublic entity) {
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
 
        ArrayList<MachineModelPublic.PicsBean> pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(6, picsConverter.convertToDatabaseValue(pics));
        }
        stmt.bindLong(7, entity.getSource());
 
        MachineModelPublic.OnBean on = entity.getOn();
        if (on != null) {
            stmt.bindString(8, onConverter.convertToDatabaseValue(on));
        }
 
        MachineModelPublic.OffBean off = entity.getOff();
        if (off != null) {
            stmt.bindString(9, offConverter.convertToDatabaseValue(off));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Returns null for a null entity, otherwise the aircraftId, which may itself be null until the
     * caller sets it.
     */
    @Override
    public String getKey(MachineModelPublic entity) {
        if(entity != null) {
            return entity.getAircraftId();
        } else {
            return null;
        }
    }    

    /**
     * Treats the entity as keyed whenever aircraftId is non-null, empty string included.
     */
    @Override
    public boolean hasKey(MachineModelPublic entity) {
        return entity.getAircraftId() != null;
    }

    /**
     * rowId is not used because the key is the text aircraftId, which the insert does not
     * generate, so the existing value is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(MachineModelPublic entity, long rowId) {
        return entity.getAircraftId();
    }
    
    /**
     * Creates a fresh entity from one row, reading column offset+N for ordinal N. A join that puts
     * these columns after five others passes offset 5, so the key is read from index 5 and off
     * from 13. NULL text columns become null before any converter is called, and int columns go
     * straight to the primitive parameters.
     */
    @Override
    public MachineModelPublic readEntity(Cursor cursor, int offset) {
        MachineModelPublic entity = new MachineModelPublic( //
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
     * Refills an existing instance through its setters, covering all nine columns including the
     * key.
     */
    @Override
    public void readEntity(Cursor cursor, MachineModelPublic entity, int offset) {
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
     * Only the key column is read, so the caller learns a row's key without building the entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
