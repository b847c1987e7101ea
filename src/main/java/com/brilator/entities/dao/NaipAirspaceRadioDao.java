/*
 * Maps NaipAirspaceRadio objects to rows of the efb_naip_air_space_radio table for the greenDAO
 * base class, which drives inserts, updates and loads through these callbacks. There are thirteen
 * columns, numbered the same way in Properties, createTable and the cursor reads, and each bind
 * index is that number plus one. Twelve columns are nullable text. The frequency is a primitive
 * float stored as REAL NOT NULL, so it is always written and never read as null. The primary key
 * is the caller-supplied text id.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipAirspaceRadio;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_air_space_radio".
*/
public class NaipAirspaceRadioDao extends AbstractDao<NaipAirspaceRadio, String> {

    /**
     * Table name. createTable and dropTable embed the same literal in their SQL, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "efb_naip_air_space_radio";

    /**
     * Properties of entity NaipAirspaceRadio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name for each column. Only
         * Id is the key, at ordinal 0 and bind index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Radio_id = new Property(4, String.class, "radio_id", false, "RADIO_ID");
        public final static Property Airspace_id = new Property(5, String.class, "airspace_id", false, "AIRSPACE_ID");
        public final static Property Txt_sector = new Property(6, String.class, "txt_sector", false, "TXT_SECTOR");
        public final static Property Txt_freq_type = new Property(7, String.class, "txt_freq_type", false, "TXT_FREQ_TYPE");
        /**
         * Val_freq is the only non-String property. Its primitive float type is why it has no null
         * handling in bindValues or readEntity.
         */
        public final static Property Val_freq = new Property(8, float.class, "val_freq", false, "VAL_FREQ");
        public final static Property Uom_freq = new Property(9, String.class, "uom_freq", false, "UOM_FREQ");
        public final static Property Code_highlow = new Property(10, String.class, "code_highlow", false, "CODE_HIGHLOW");
        public final static Property Txt_open_time = new Property(11, String.class, "txt_open_time", false, "TXT_OPEN_TIME");
        public final static Property Txt_rmk = new Property(12, String.class, "txt_rmk", false, "TXT_RMK");
    }


    /**
     * Builds the DAO from a configuration only, without passing a session to the base class.
     */
    public NaipAirspaceRadioDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public NaipAirspaceRadioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. ID and VAL_FREQ are the only NOT NULL
        // columns, and VAL_FREQ is the only REAL column.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_air_space_radio\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"RADIO_ID\" TEXT," + // 4: radio_id
                "\"AIRSPACE_ID\" TEXT," + // 5: airspace_id
                "\"TXT_SECTOR\" TEXT," + // 6: txt_sector
                "\"TXT_FREQ_TYPE\" TEXT," + // 7: txt_freq_type
                "\"VAL_FREQ\" REAL NOT NULL ," + // 8: val_freq
                "\"UOM_FREQ\" TEXT," + // 9: uom_freq
                "\"CODE_HIGHLOW\" TEXT," + // 10: code_highlow
                "\"TXT_OPEN_TIME\" TEXT," + // 11: txt_open_time
                "\"TXT_RMK\" TEXT);"); // 12: txt_rmk
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table raises an SQL error. The drop removes every stored
        // row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_air_space_radio\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a statement prepared by the base class for insert or update.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipAirspaceRadio entity) {
        // Bindings persist on the reused statement until cleared. Clearing first makes every
        // skipped null field store NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // Text fields are bound only when they are non-null, at their ordinal plus one, so id goes
        // to index 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(3, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String radio_id = entity.getRadio_id();
        if (radio_id != null) {
            stmt.bindString(5, radio_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String txt_sector = entity.getTxt_sector();
        if (txt_sector != null) {
            stmt.bindString(7, txt_sector);
        }
 
        String txt_freq_type = entity.getTxt_freq_type();
        if (txt_freq_type != null) {
            stmt.bindString(8, txt_freq_type);
        }
 
        // The float is widened to double and always bound, because it cannot be null and the
        // column is NOT NULL. For example, 118.1f binds as 118.09999847412109375, and getFloat
        // later narrows it back to 118.1f.
        stmt.bindDouble(9, entity.getVal_freq());
 
        String uom_freq = entity.getUom_freq();
        if (uom_freq != null) {
            stmt.bindString(10, uom_freq);
        }
 
        String code_highlow = entity.getCode_highlow();
        if (code_highlow != null) {
            stmt.bindString(11, code_highlow);
        }
 
        String txt_open_time = entity.getTxt_open_time();
        if (txt_open_time != null) {
            stmt.bindString(12, txt_open_time);
        }
 
        // Last column: ordinal 12, bind index 13.
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(13, txt_rmk);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw SQLiteStatement. Both must use
     * the same indexes, including the unconditional double at index 9.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipAirspaceRadio entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(3, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }
 
        String radio_id = entity.getRadio_id();
        if (radio_id != null) {
            stmt.bindString(5, radio_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String txt_sector = entity.getTxt_sector();
        if (txt_sector != null) {
            stmt.bindString(7, txt_sector);
        }
 
        String txt_freq_type = entity.getTxt_freq_type();
        if (txt_freq_type != null) {
            stmt.bindString(8, txt_freq_type);
        }
 
        stmt.bindDouble(9, entity.getVal_freq());
 
        String uom_freq = entity.getUom_freq();
        if (uom_freq != null) {
            stmt.bindString(10, uom_freq);
        }
 
        String code_highlow = entity.getCode_highlow();
        if (code_highlow != null) {
            stmt.bindString(11, code_highlow);
        }
 
        String txt_open_time = entity.getTxt_open_time();
        if (txt_open_time != null) {
            stmt.bindString(12, txt_open_time);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(13, txt_rmk);
        }
    }

    /**
     * Returns the text key from the column at offset, or null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from thirteen consecutive columns starting at offset, which is non-zero
     * when other columns come first in the cursor row.
     */
    @Override
    public NaipAirspaceRadio readEntity(Cursor cursor, int offset) {
        // Arguments follow the NaipAirspaceRadio constructor's order. The float at position 8 sits
        // among Strings, so a shift of the String arguments around it would not fail to compile.
        NaipAirspaceRadio entity = new NaipAirspaceRadio( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // radio_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // airspace_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txt_sector
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // txt_freq_type
            cursor.getFloat(offset + 8), // val_freq
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uom_freq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_highlow
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // txt_open_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // txt_rmk
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor. NULL text columns become null
     * fields, and the frequency is always replaced.
     */
    @Override
    public void readEntity(Cursor cursor, NaipAirspaceRadio entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRadio_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAirspace_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTxt_sector(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTxt_freq_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVal_freq(cursor.getFloat(offset + 8));
        entity.setUom_freq(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_highlow(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTxt_open_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTxt_rmk(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The key is the entity's own text id, so the rowId is not used. An entity needs its id set
     * before insert.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipAirspaceRadio entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipAirspaceRadio entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is non-null.
     */
    @Override
    public boolean hasKey(NaipAirspaceRadio entity) {
        return entity.getId() != null;
    }

    /**
     * Reports to the base class that entities of this type can be modified in place.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
