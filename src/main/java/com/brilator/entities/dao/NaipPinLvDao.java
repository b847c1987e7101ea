/*
 * Stores NaipPinLv objects in a four-column text table keyed by a string ID, through greenDAO's
 * AbstractDao. Column order is fixed in three places that must agree: the Property ordinals, the
 * parameter indexes in bindValues (ordinal plus one) and the cursor positions in readEntity
 * (offset plus ordinal). NAME, PINLV and AD_HP_ID are left unbound when null, so they are stored
 * as NULL and read back as null.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipPinLv;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_pinLv".
*/
public class NaipPinLvDao extends AbstractDao<NaipPinLv, String> {

    /**
     * Kept identical to the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "efb_naip_pinLv";

    /**
     * Properties of entity NaipPinLv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pinlv = new Property(2, String.class, "pinlv", false, "PINLV");
        /**
         * Ordinal 3 means AD_HP_ID binds to parameter 4 and is read from cursor column offset + 3.
         */
        public final static Property Ad_hp_id = new Property(3, String.class, "ad_hp_id", false, "AD_HP_ID");
    }


    public NaipPinLvDao(DaoConfig config) {
        super(config);
    }
    
    public NaipPinLvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_pinLv\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PINLV\" TEXT," + // 2: pinlv
                "\"AD_HP_ID\" TEXT);"); // 3: ad_hp_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_pinLv\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipPinLv entity) {
        // Clearing is needed because the statement is reused: a null name would otherwise keep the
        // last entity's bound value rather than becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinlv = entity.getPinlv();
        if (pinlv != null) {
            stmt.bindString(3, pinlv);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(4, ad_hp_id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must change
     * together or the two insert paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipPinLv entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String pinlv = entity.getPinlv();
        if (pinlv != null) {
            stmt.bindString(3, pinlv);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(4, ad_hp_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column, so a key can be taken from a row without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipPinLv readEntity(Cursor cursor, int offset) {
        // The constructor arguments must stay in id, name, pinlv, ad_hp_id order; for example,
        // with offset 2, name comes from cursor column 3.
        NaipPinLv entity = new NaipPinLv( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pinlv
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ad_hp_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipPinLv entity, int offset) {
        // Overwrites every field of an existing instance, including the ID, with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPinlv(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAd_hp_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipPinLv entity, long rowId) {
        // The ID set by the caller is the key, so the rowId returned by the insert is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipPinLv entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipPinLv entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
