/*
 * Maps NaipAirportPinLv objects to rows of the SQLite table efb_naip_airport_pinLv through
 * greenDAO's AbstractDao, keyed by a Long id. The static createTable and dropTable build or remove
 * the table. The two bindValues overloads copy entity fields into the parameters of an insert or
 * update statement, and readKey and the two readEntity methods copy a cursor row back. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * all follow one order, so adding or moving a column means changing each of them together.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipAirportPinLv;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_naip_airport_pinLv".
*/
public class NaipAirportPinLvDao extends AbstractDao<NaipAirportPinLv, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "efb_naip_airport_pinLv";

    /**
     * Properties of entity NaipAirportPinLv.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor offset, and
         * is one less than its bind index. Id is the only key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hh = new Property(1, String.class, "hh", false, "HH");
        public final static Property Szm = new Property(2, String.class, "szm", false, "SZM");
        public final static Property Fwmc = new Property(3, String.class, "fwmc", false, "FWMC");
        public final static Property Bz = new Property(4, String.class, "bz", false, "BZ");
        public final static Property Gzsl = new Property(5, String.class, "gzsl", false, "GZSL");
        public final static Property Pl = new Property(6, String.class, "pl", false, "PL");
        public final static Property Jcmc = new Property(7, String.class, "jcmc", false, "JCMC");
        /**
         * A boxed Boolean, so a row can hold NULL here as well as 0 or 1.
         */
        public final static Property IsHeader = new Property(8, Boolean.class, "isHeader", false, "IS_HEADER");
    }


    public NaipAirportPinLvDao(DaoConfig config) {
        super(config);
    }
    
    public NaipAirportPinLvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so CREATE TABLE then fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, which is what
        // updateKeyAfterInsert stores back. IS_HEADER is UNIQUE, so a second row with the same
        // non-null value (for example, two rows with 1) fails the insert with a constraint error,
        // while NULLs are not counted against each other.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_airport_pinLv\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HH\" TEXT," + // 1: hh
                "\"SZM\" TEXT," + // 2: szm
                "\"FWMC\" TEXT," + // 3: fwmc
                "\"BZ\" TEXT," + // 4: bz
                "\"GZSL\" TEXT," + // 5: gzsl
                "\"PL\" TEXT," + // 6: pl
                "\"JCMC\" TEXT," + // 7: jcmc
                "\"IS_HEADER\" INTEGER UNIQUE );"); // 8: isHeader
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes SQLite report an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_airport_pinLv\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipAirportPinLv entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is written
        // as NULL instead of keeping the value bound for an earlier entity.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one more than the ordinal. A null id stays unbound, so on
        // insert SQLite assigns the next key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hh = entity.getHh();
        if (hh != null) {
            stmt.bindString(2, hh);
        }
 
        String szm = entity.getSzm();
        if (szm != null) {
            stmt.bindString(3, szm);
        }
 
        String fwmc = entity.getFwmc();
        if (fwmc != null) {
            stmt.bindString(4, fwmc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(5, bz);
        }
 
        String gzsl = entity.getGzsl();
        if (gzsl != null) {
            stmt.bindString(6, gzsl);
        }
 
        String pl = entity.getPl();
        if (pl != null) {
            stmt.bindString(7, pl);
        }
 
        String jcmc = entity.getJcmc();
        if (jcmc != null) {
            stmt.bindString(8, jcmc);
        }
 
        // Stored as 1 for true and 0 for false; a null isHeader stays NULL.
        Boolean isHeader = entity.getIsHeader();
        if (isHeader != null) {
            stmt.bindLong(9, isHeader ? 1L: 0L);
        }
    }

    /**
     * Does the same bindings through greenDAO's DatabaseStatement wrapper, so keep it in step with
     * the SQLiteStatement version above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipAirportPinLv entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hh = entity.getHh();
        if (hh != null) {
            stmt.bindString(2, hh);
        }
 
        String szm = entity.getSzm();
        if (szm != null) {
            stmt.bindString(3, szm);
        }
 
        String fwmc = entity.getFwmc();
        if (fwmc != null) {
            stmt.bindString(4, fwmc);
        }
 
        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(5, bz);
        }
 
        String gzsl = entity.getGzsl();
        if (gzsl != null) {
            stmt.bindString(6, gzsl);
        }
 
        String pl = entity.getPl();
        if (pl != null) {
            stmt.bindString(7, pl);
        }
 
        String jcmc = entity.getJcmc();
        if (jcmc != null) {
            stmt.bindString(8, jcmc);
        }
 
        Boolean isHeader = entity.getIsHeader();
        if (isHeader != null) {
            stmt.bindLong(9, isHeader ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // is read from column 3; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NaipAirportPinLv readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+8 in ordinal order into the constructor, turning
        // each NULL into null. isHeader is true for any non-zero value, so a stored 1 gives true
        // and 0 gives false.
        NaipAirportPinLv entity = new NaipAirportPinLv( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hh
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // szm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fwmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bz
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gzsl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jcmc
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isHeader
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NaipAirportPinLv entity, int offset) {
        // Refills an existing object in place from the same columns with the same null handling,
        // overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSzm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFwmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBz(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGzsl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJcmc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsHeader(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NaipAirportPinLv entity, long rowId) {
        // The rowId equals the _id value because _id is the INTEGER PRIMARY KEY, so the new key is
        // written into the entity as well as returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NaipAirportPinLv entity) {
        // Accepts a null entity and returns null, whereas hasKey below calls getId on its argument
        // directly and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NaipAirportPinLv entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that entities of this type may be changed in place, as
        // readEntity with an existing entity does.
        return true;
    }
    
}
