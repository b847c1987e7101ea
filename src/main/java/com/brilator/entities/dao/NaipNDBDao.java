/*
 * Maps NaipNDB objects to the efb_naip_ndb table through greenDAO, keyed by the String id in
 * column 0. Of its 27 columns, 25 are TEXT and are handled with null checks: 24 nullable ones plus
 * the id. val_mag_var and val_elev are primitive floats stored in REAL NOT NULL columns, always
 * written and read without a null test. Writes flow through bindValues into 1-based parameters,
 * and reads flow through readKey and readEntity from cursor offsets. The Properties ordinals keep
 * both directions tied to the CREATE TABLE column order.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipNDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_ndb".
*/
public class NaipNDBDao extends AbstractDao<NaipNDB, String> {

    /**
     * The same literal appears in createTable and dropTable, so a rename has to touch all three
     * strings.
     */
    public static final String TABLENAME = "efb_naip_ndb";

    /**
     * Properties of entity NaipNDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key. Every ordinal is the column's cursor offset and one
         * less than its bind parameter. For example, Geo_lat is ordinal 11, read from offset+11
         * and bound at parameter 12.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Significant_point_id = new Property(4, String.class, "significant_point_id", false, "SIGNIFICANT_POINT_ID");
        public final static Property Code_fir = new Property(5, String.class, "code_fir", false, "CODE_FIR");
        public final static Property Code_in_airway = new Property(6, String.class, "code_in_airway", false, "CODE_IN_AIRWAY");
        public final static Property Code_id = new Property(7, String.class, "code_id", false, "CODE_ID");
        public final static Property Code_channel = new Property(8, String.class, "code_channel", false, "CODE_CHANNEL");
        public final static Property Txt_name = new Property(9, String.class, "txt_name", false, "TXT_NAME");
        public final static Property Code_type = new Property(10, String.class, "code_type", false, "CODE_TYPE");
        /**
         * Geo_lat, Geo_long and Val_freq are String properties over TEXT columns, so no numeric
         * parsing or range check happens in this DAO.
         */
        public final static Property Geo_lat = new Property(11, String.class, "geo_lat", false, "GEO_LAT");
        public final static Property Geo_long = new Property(12, String.class, "geo_long", false, "GEO_LONG");
        public final static Property Val_freq = new Property(13, String.class, "val_freq", false, "VAL_FREQ");
        public final static Property Uom_freq = new Property(14, String.class, "uom_freq", false, "UOM_FREQ");
        /**
         * float.class marks a primitive field that cannot hold null. This matches the REAL NOT
         * NULL column, and lets bindValues bind the value with no null branch.
         */
        public final static Property Val_mag_var = new Property(15, float.class, "val_mag_var", false, "VAL_MAG_VAR");
        public final static Property Val_elev = new Property(16, float.class, "val_elev", false, "VAL_ELEV");
        public final static Property Uom_dist_ver = new Property(17, String.class, "uom_dist_ver", false, "UOM_DIST_VER");
        public final static Property Txt_rmk = new Property(18, String.class, "txt_rmk", false, "TXT_RMK");
        public final static Property Is_rep_atc = new Property(19, String.class, "is_rep_atc", false, "IS_REP_ATC");
        public final static Property Is_pbn = new Property(20, String.class, "is_pbn", false, "IS_PBN");
        public final static Property Purpose = new Property(21, String.class, "purpose", false, "PURPOSE");
        public final static Property Route_restrict = new Property(22, String.class, "route_restrict", false, "ROUTE_RESTRICT");
        public final static Property Is_trans_point = new Property(23, String.class, "is_trans_point", false, "IS_TRANS_POINT");
        /**
         * The property name is IS_BORDER_POINT, but the column is IS__BORDER__POINT with doubled
         * underscores. Raw SQL has to use the column spelling, while QueryBuilder code can use
         * this Property and get the right column name.
         */
        public final static Property IS_BORDER_POINT = new Property(24, String.class, "IS_BORDER_POINT", false, "IS__BORDER__POINT");
        public final static Property Serviced_airport = new Property(25, String.class, "serviced_airport", false, "SERVICED_AIRPORT");
        /**
         * Last ordinal, 26. A column added after it would take ordinal 27, parameter 28 and
         * offset+27, in both bindValues overloads, both readEntity methods and createTable.
         */
        public final static Property Is_modified = new Property(26, String.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its config alone, with no session passed to the superclass.
     */
    public NaipNDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the superclass.
     */
    public NaipNDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing.
        // With false, a repeated call fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Three columns are NOT NULL: the ID primary key and the two REAL columns. The other 24
        // columns accept NULL, so their entity fields may come back null.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_ndb\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"SIGNIFICANT_POINT_ID\" TEXT," + // 4: significant_point_id
                "\"CODE_FIR\" TEXT," + // 5: code_fir
                "\"CODE_IN_AIRWAY\" TEXT," + // 6: code_in_airway
                "\"CODE_ID\" TEXT," + // 7: code_id
                "\"CODE_CHANNEL\" TEXT," + // 8: code_channel
                "\"TXT_NAME\" TEXT," + // 9: txt_name
                "\"CODE_TYPE\" TEXT," + // 10: code_type
                "\"GEO_LAT\" TEXT," + // 11: geo_lat
                "\"GEO_LONG\" TEXT," + // 12: geo_long
                "\"VAL_FREQ\" TEXT," + // 13: val_freq
                "\"UOM_FREQ\" TEXT," + // 14: uom_freq
                "\"VAL_MAG_VAR\" REAL NOT NULL ," + // 15: val_mag_var
                "\"VAL_ELEV\" REAL NOT NULL ," + // 16: val_elev
                "\"UOM_DIST_VER\" TEXT," + // 17: uom_dist_ver
                "\"TXT_RMK\" TEXT," + // 18: txt_rmk
                "\"IS_REP_ATC\" TEXT," + // 19: is_rep_atc
                "\"IS_PBN\" TEXT," + // 20: is_pbn
                "\"PURPOSE\" TEXT," + // 21: purpose
                "\"ROUTE_RESTRICT\" TEXT," + // 22: route_restrict
                "\"IS_TRANS_POINT\" TEXT," + // 23: is_trans_point
                "\"IS__BORDER__POINT\" TEXT," + // 24: IS_BORDER_POINT
                "\"SERVICED_AIRPORT\" TEXT," + // 25: serviced_airport
                "\"IS_MODIFIED\" TEXT);"); // 26: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps dropping an absent table from being an error. Either way, every stored
        // row is discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_ndb\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipNDB entity) {
        // Clearing first turns every parameter into NULL. Each text field skipped below because it
        // is null is then stored as SQL NULL, not as a value from the previous entity bound to
        // this statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which the NOT NULL primary key rejects when
        // inserting.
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
 
        String significant_point_id = entity.getSignificant_point_id();
        if (significant_point_id != null) {
            stmt.bindString(5, significant_point_id);
        }
 
        String code_fir = entity.getCode_fir();
        if (code_fir != null) {
            stmt.bindString(6, code_fir);
        }
 
        String code_in_airway = entity.getCode_in_airway();
        if (code_in_airway != null) {
            stmt.bindString(7, code_in_airway);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(8, code_id);
        }
 
        String code_channel = entity.getCode_channel();
        if (code_channel != null) {
            stmt.bindString(9, code_channel);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(10, txt_name);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(11, code_type);
        }
 
        // Coordinates are bound as strings exactly as held on the entity, with no conversion or
        // format check.
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(12, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(13, geo_long);
        }
 
        String val_freq = entity.getVal_freq();
        if (val_freq != null) {
            stmt.bindString(14, val_freq);
        }
 
        String uom_freq = entity.getUom_freq();
        if (uom_freq != null) {
            stmt.bindString(15, uom_freq);
        }
 
        // No null check is needed because the getter returns a primitive float. It is widened to
        // double for binding, so 1.25f is stored as 1.25 in the REAL column.
        stmt.bindDouble(16, entity.getVal_mag_var());
 
        // The second REAL column, at parameter 17, between uom_freq at 15 and uom_dist_ver at 18.
        // Its ordinal is 16, like every field's ordinal one less than its parameter.
        stmt.bindDouble(17, entity.getVal_elev());
 
        String uom_dist_ver = entity.getUom_dist_ver();
        if (uom_dist_ver != null) {
            stmt.bindString(18, uom_dist_ver);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(19, txt_rmk);
        }
 
        String is_rep_atc = entity.getIs_rep_atc();
        if (is_rep_atc != null) {
            stmt.bindString(20, is_rep_atc);
        }
 
        String is_pbn = entity.getIs_pbn();
        if (is_pbn != null) {
            stmt.bindString(21, is_pbn);
        }
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(22, purpose);
        }
 
        String route_restrict = entity.getRoute_restrict();
        if (route_restrict != null) {
            stmt.bindString(23, route_restrict);
        }
 
        String is_trans_point = entity.getIs_trans_point();
        if (is_trans_point != null) {
            stmt.bindString(24, is_trans_point);
        }
 
        // The local mirrors the getter's upper-case name. It binds to parameter 25, the
        // IS__BORDER__POINT column.
        String IS_BORDER_POINT = entity.getIS_BORDER_POINT();
        if (IS_BORDER_POINT != null) {
            stmt.bindString(25, IS_BORDER_POINT);
        }
 
        String serviced_airport = entity.getServiced_airport();
        if (serviced_airport != null) {
            stmt.bindString(26, serviced_airport);
        }
 
        // Parameter 27 is the last one. Every statement bound here must have 27 parameters in
        // CREATE TABLE order, or values land in the wrong columns.
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(27, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipNDB entity) {
        // Same binding as the DatabaseStatement overload, on Android's SQLiteStatement directly.
        // Indexes and null handling must stay identical in both.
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
 
        String significant_point_id = entity.getSignificant_point_id();
        if (significant_point_id != null) {
            stmt.bindString(5, significant_point_id);
        }
 
        String code_fir = entity.getCode_fir();
        if (code_fir != null) {
            stmt.bindString(6, code_fir);
        }
 
        String code_in_airway = entity.getCode_in_airway();
        if (code_in_airway != null) {
            stmt.bindString(7, code_in_airway);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(8, code_id);
        }
 
        String code_channel = entity.getCode_channel();
        if (code_channel != null) {
            stmt.bindString(9, code_channel);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(10, txt_name);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(11, code_type);
        }
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(12, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(13, geo_long);
        }
 
        String val_freq = entity.getVal_freq();
        if (val_freq != null) {
            stmt.bindString(14, val_freq);
        }
 
        String uom_freq = entity.getUom_freq();
        if (uom_freq != null) {
            stmt.bindString(15, uom_freq);
        }
 
        // The two floats are bound unconditionally here too, keeping both REAL NOT NULL columns
        // filled on every insert or update through this path.
        stmt.bindDouble(16, entity.getVal_mag_var());
 
        stmt.bindDouble(17, entity.getVal_elev());
 
        String uom_dist_ver = entity.getUom_dist_ver();
        if (uom_dist_ver != null) {
            stmt.bindString(18, uom_dist_ver);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(19, txt_rmk);
        }
 
        String is_rep_atc = entity.getIs_rep_atc();
        if (is_rep_atc != null) {
            stmt.bindString(20, is_rep_atc);
        }
 
        String is_pbn = entity.getIs_pbn();
        if (is_pbn != null) {
            stmt.bindString(21, is_pbn);
        }
 
        String purpose = entity.getPurpose();
        if (purpose != null) {
            stmt.bindString(22, purpose);
        }
 
        String route_restrict = entity.getRoute_restrict();
        if (route_restrict != null) {
            stmt.bindString(23, route_restrict);
        }
 
        String is_trans_point = entity.getIs_trans_point();
        if (is_trans_point != null) {
            stmt.bindString(24, is_trans_point);
        }
 
        String IS_BORDER_POINT = entity.getIS_BORDER_POINT();
        if (IS_BORDER_POINT != null) {
            stmt.bindString(25, IS_BORDER_POINT);
        }
 
        String serviced_airport = entity.getServiced_airport();
        if (serviced_airport != null) {
            stmt.bindString(26, serviced_airport);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(27, is_modified);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's block, so offset must point at id.
        // A NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipNDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 27 consecutive columns starting at offset, in constructor
        // parameter order. Text columns map NULL to null, while offsets 15 and 16 go straight
        // through getFloat into the float parameters.
        NaipNDB entity = new NaipNDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // significant_point_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code_fir
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // code_in_airway
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // code_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code_channel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // txt_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // geo_lat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // geo_long
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // val_freq
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uom_freq
            cursor.getFloat(offset + 15), // val_mag_var
            cursor.getFloat(offset + 16), // val_elev
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uom_dist_ver
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // txt_rmk
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // is_rep_atc
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // is_pbn
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // purpose
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // route_restrict
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // is_trans_point
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // IS_BORDER_POINT
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // serviced_airport
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // is_modified
        );
        // The returned entity is not attached or cached in this method.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipNDB entity, int offset) {
        // Refills an existing entity in place from the same 27-column layout, replacing all fields
        // including id. For example, with offset 2 the id is column 2 and is_modified column 28.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignificant_point_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode_fir(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCode_in_airway(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCode_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode_channel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTxt_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGeo_lat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGeo_long(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVal_freq(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUom_freq(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getFloat with no isNull guard relies on the NOT NULL constraint on VAL_MAG_VAR and
        // VAL_ELEV, so both columns always carry a value.
        entity.setVal_mag_var(cursor.getFloat(offset + 15));
        entity.setVal_elev(cursor.getFloat(offset + 16));
        entity.setUom_dist_ver(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTxt_rmk(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_rep_atc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_pbn(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPurpose(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRoute_restrict(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs_trans_point(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Reads the IS__BORDER__POINT column at offset+24 into the field with the upper-case
        // setter name.
        entity.setIS_BORDER_POINT(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setServiced_airport(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_modified(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipNDB entity, long rowId) {
        // The string id is the key rather than SQLite's rowid, so rowId is ignored and the id
        // already on the entity is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipNDB entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipNDB entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. Returns true only when its id is set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Constant true, telling the superclass that entities of this table are updateable.
        return true;
    }
    
}
