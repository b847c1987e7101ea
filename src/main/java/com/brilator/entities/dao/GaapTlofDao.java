/*
 * Persists GaapTlof records in the efb_gaap_tlof table through greenDAO's AbstractDao, keyed by
 * the String tlof_id. Writes call bindValues, which pushes twelve getters into 1-based statement
 * parameters. Reads call readKey or one of the readEntity methods, which take the same twelve
 * fields back from a cursor starting at a given offset. The shared invariant is the column order
 * tlof_id, heliport_id, userid, standard_height, size, gradient, bearing_strength, surface_type,
 * tlof_status, version, dir, update_time. It must match across Properties, the CREATE TABLE text,
 * bind indices and cursor reads. The static schema methods are independent of any instance and act
 * directly on the given Database.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.GaapTlof;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_gaap_tlof".
*/
public class GaapTlofDao extends AbstractDao<GaapTlof, String> {

    /**
     * Same table name that createTable and dropTable write out literally in their SQL; keep all
     * three in step.
     */
    public static final String TABLENAME = "efb_gaap_tlof";

    /**
     * Properties of entity GaapTlof.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes tlof_id the primary key. Ordinals run 0 to 11 and equal the cursor
         * column minus offset, while bind indices run 1 to 12.
         */
        public final static Property Tlof_id = new Property(0, String.class, "tlof_id", true, "TLOF_ID");
        public final static Property Heliport_id = new Property(1, String.class, "heliport_id", false, "HELIPORT_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Standard_height = new Property(3, String.class, "standard_height", false, "STANDARD_HEIGHT");
        /**
         * size, gradient, standard_height and bearing_strength are all declared as String, so any
         * units or numeric checks are up to callers; the DAO stores the text as given.
         */
        public final static Property Size = new Property(4, String.class, "size", false, "SIZE");
        public final static Property Gradient = new Property(5, String.class, "gradient", false, "GRADIENT");
        public final static Property Bearing_strength = new Property(6, String.class, "bearing_strength", false, "BEARING_STRENGTH");
        public final static Property Surface_type = new Property(7, String.class, "surface_type", false, "SURFACE_TYPE");
        public final static Property Tlof_status = new Property(8, String.class, "tlof_status", false, "TLOF_STATUS");
        public final static Property Version = new Property(9, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(10, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(11, String.class, "update_time", false, "UPDATE_TIME");
    }


    public GaapTlofDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession as well, and both are forwarded to AbstractDao.
     */
    public GaapTlofDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS, which is harmless when the table already
        // exists. false makes SQLite raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates twelve TEXT columns in ordinal order. Only TLOF_ID is declared NOT NULL, so the
        // other eleven accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_gaap_tlof\" (" + //
                "\"TLOF_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tlof_id
                "\"HELIPORT_ID\" TEXT," + // 1: heliport_id
                "\"USERID\" TEXT," + // 2: userid
                "\"STANDARD_HEIGHT\" TEXT," + // 3: standard_height
                "\"SIZE\" TEXT," + // 4: size
                "\"GRADIENT\" TEXT," + // 5: gradient
                "\"BEARING_STRENGTH\" TEXT," + // 6: bearing_strength
                "\"SURFACE_TYPE\" TEXT," + // 7: surface_type
                "\"TLOF_STATUS\" TEXT," + // 8: tlof_status
                "\"VERSION\" TEXT," + // 9: version
                "\"DIR\" TEXT," + // 10: dir
                "\"UPDATE_TIME\" TEXT);"); // 11: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table is an
        // SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_gaap_tlof\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GaapTlof entity) {
        // Clearing first matters because greenDAO reuses statements. A null field that is skipped
        // must end up NULL, not carry over the last entity's value.
        stmt.clearBindings();
 
        // If tlof_id is null it stays unbound, and the NOT NULL primary key makes SQLite refuse
        // the row.
        String tlof_id = entity.getTlof_id();
        if (tlof_id != null) {
            stmt.bindString(1, tlof_id);
        }
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            stmt.bindString(2, heliport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String standard_height = entity.getStandard_height();
        if (standard_height != null) {
            stmt.bindString(4, standard_height);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(5, size);
        }
 
        String gradient = entity.getGradient();
        if (gradient != null) {
            stmt.bindString(6, gradient);
        }
 
        String bearing_strength = entity.getBearing_strength();
        if (bearing_strength != null) {
            stmt.bindString(7, bearing_strength);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(8, surface_type);
        }
 
        String tlof_status = entity.getTlof_status();
        if (tlof_status != null) {
            stmt.bindString(9, tlof_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(11, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            // Index 12 is the final parameter and must match the twelfth column in createTable.
            stmt.bindString(12, update_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GaapTlof entity) {
        // Android SQLiteStatement twin of the DatabaseStatement overload; any change to order or
        // indices must be made in both.
        stmt.clearBindings();
 
        String tlof_id = entity.getTlof_id();
        if (tlof_id != null) {
            stmt.bindString(1, tlof_id);
        }
 
        String heliport_id = entity.getHeliport_id();
        if (heliport_id != null) {
            stmt.bindString(2, heliport_id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String standard_height = entity.getStandard_height();
        if (standard_height != null) {
            stmt.bindString(4, standard_height);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(5, size);
        }
 
        String gradient = entity.getGradient();
        if (gradient != null) {
            stmt.bindString(6, gradient);
        }
 
        String bearing_strength = entity.getBearing_strength();
        if (bearing_strength != null) {
            stmt.bindString(7, bearing_strength);
        }
 
        String surface_type = entity.getSurface_type();
        if (surface_type != null) {
            stmt.bindString(8, surface_type);
        }
 
        String tlof_status = entity.getTlof_status();
        if (tlof_status != null) {
            stmt.bindString(9, tlof_status);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
 
        String dir = entity.getDir();
        if (dir != null) {
            stmt.bindString(11, dir);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(12, update_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns just the key. For example, offset 2 reads column 2 and ignores the other eleven.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GaapTlof readEntity(Cursor cursor, int offset) {
        // Passes columns offset to offset+11 to the constructor in table order; with offset 2,
        // update_time comes from column 13. Each getString is guarded by isNull so SQL NULL maps
        // to Java null.
        GaapTlof entity = new GaapTlof( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tlof_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // heliport_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // standard_height
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gradient
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bearing_strength
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // surface_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tlof_status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // version
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dir
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // update_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GaapTlof entity, int offset) {
        // Overwrites every field of the given instance, the key included, so an existing object
        // can be reloaded from a row.
        entity.setTlof_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeliport_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStandard_height(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGradient(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBearing_strength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSurface_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTlof_status(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDir(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GaapTlof entity, long rowId) {
        // tlof_id is a TEXT key, not the rowid, so the rowId from the insert is ignored and the
        // entity's own key is returned.
        return entity.getTlof_id();
    }
    
    @Override
    public String getKey(GaapTlof entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTlof_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GaapTlof entity) {
        // No null check on entity, so passing null throws NullPointerException; otherwise a key
        // exists whenever tlof_id is non-null.
        return entity.getTlof_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, marking GaapTlof instances as modifiable for the base class.
        return true;
    }
    
}
