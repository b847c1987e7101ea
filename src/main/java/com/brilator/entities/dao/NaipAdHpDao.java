/*
 * Maps NaipAdHp objects to rows of the SQLite table efb_naip_ad_hp through greenDAO's AbstractDao,
 * keyed by a String id. The nested Properties class gives each column its ordinal, Java type and
 * column name. createTable and dropTable manage the schema; the two bindValues overloads write an
 * entity into a prepared statement; readKey and the two readEntity overloads turn a cursor row
 * back into an entity. All of these depend on one shared column order: the column with ordinal n
 * is bound at statement index n + 1 and read at cursor position offset + n. Any new column must
 * therefore get a matching Property ordinal, CREATE position, bind index and cursor offset.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipAdHp;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_naip_ad_hp".
*/
public class NaipAdHpDao extends AbstractDao<NaipAdHp, String> {

    /**
     * Table name used by the base DAO. The same literal is written again in createTable and
     * dropTable, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "efb_naip_ad_hp";

    /**
     * Properties of entity NaipAdHp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set to true. It matches the TEXT PRIMARY KEY NOT
         * NULL column, so each row's identity is a caller-supplied string rather than a SQLite row
         * number.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Ad_hp_id = new Property(4, String.class, "ad_hp_id", false, "AD_HP_ID");
        public final static Property Code_fir = new Property(5, String.class, "code_fir", false, "CODE_FIR");
        /**
         * Properties typed int or boolean map to INTEGER NOT NULL columns and are always written.
         * A stored 0 therefore cannot be told apart from a value that was never set.
         */
        public final static Property Val_long_rwy = new Property(6, int.class, "val_long_rwy", false, "VAL_LONG_RWY");
        public final static Property Uom_long_rwy = new Property(7, String.class, "uom_long_rwy", false, "UOM_LONG_RWY");
        public final static Property Code_id = new Property(8, String.class, "code_id", false, "CODE_ID");
        public final static Property Txt_name = new Property(9, String.class, "txt_name", false, "TXT_NAME");
        public final static Property Code_iata = new Property(10, String.class, "code_iata", false, "CODE_IATA");
        public final static Property Code_type_mil_ops = new Property(11, String.class, "code_type_mil_ops", false, "CODE_TYPE_MIL_OPS");
        public final static Property Geo_lat = new Property(12, String.class, "geo_lat", false, "GEO_LAT");
        public final static Property Geo_long = new Property(13, String.class, "geo_long", false, "GEO_LONG");
        public final static Property Val_elev = new Property(14, int.class, "val_elev", false, "VAL_ELEV");
        public final static Property Uom_dist_ver = new Property(15, String.class, "uom_dist_ver", false, "UOM_DIST_VER");
        public final static Property Val_mag_var = new Property(16, int.class, "val_mag_var", false, "VAL_MAG_VAR");
        public final static Property Val_mag_year = new Property(17, String.class, "val_mag_year", false, "VAL_MAG_YEAR");
        public final static Property Val_mag_change_rate = new Property(18, String.class, "val_mag_change_rate", false, "VAL_MAG_CHANGE_RATE");
        public final static Property Val_transition_alt = new Property(19, int.class, "val_transition_alt", false, "VAL_TRANSITION_ALT");
        public final static Property Uom_transition_alt = new Property(20, String.class, "uom_transition_alt", false, "UOM_TRANSITION_ALT");
        public final static Property Is_transition_height = new Property(21, String.class, "is_transition_height", false, "IS_TRANSITION_HEIGHT");
        public final static Property Val_transition_level = new Property(22, int.class, "val_transition_level", false, "VAL_TRANSITION_LEVEL");
        public final static Property Uom_transition_level = new Property(23, String.class, "uom_transition_level", false, "UOM_TRANSITION_LEVEL");
        public final static Property Bureau_name = new Property(24, String.class, "bureau_name", false, "BUREAU_NAME");
        public final static Property Flight_rule = new Property(25, String.class, "flight_rule", false, "FLIGHT_RULE");
        public final static Property Private_use = new Property(26, String.class, "private_use", false, "PRIVATE_USE");
        public final static Property Is_international = new Property(27, String.class, "is_international", false, "IS_INTERNATIONAL");
        public final static Property Is_modified = new Property(28, String.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Txt_rmk = new Property(29, String.class, "txt_rmk", false, "TXT_RMK");
        public final static Property Last_browse_time = new Property(30, String.class, "last_browse_time", false, "LAST_BROWSE_TIME");
        /**
         * Unlike the snake_case fields, whose column name is simply the upper-cased field name,
         * the camelCase name searchCount is split into SEARCH_COUNT. Queries must use the column
         * name shown here, not the field name.
         */
        public final static Property SearchCount = new Property(31, int.class, "searchCount", false, "SEARCH_COUNT");
        public final static Property Letters = new Property(32, String.class, "letters", false, "LETTERS");
        /**
         * Boolean property kept in an INTEGER column: bindValues writes 1 or 0, and readEntity
         * turns any nonzero value back into true.
         */
        public final static Property IsLockedForNonVip = new Property(33, boolean.class, "isLockedForNonVip", false, "IS_LOCKED_FOR_NON_VIP");
    }


    /**
     * Passes only the configuration to the base DAO, so no DaoSession is attached to this
     * instance.
     */
    public NaipAdHpDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Attaches the owning DaoSession in addition to the table configuration.
     */
    public NaipAdHpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite leaves an existing table untouched. With false, the CREATE
        // statement fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement fixes the positions that the bind indexes and cursor
        // offsets below rely on. Moving a column here without updating those would shift every
        // later field onto the wrong column.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_ad_hp\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"AD_HP_ID\" TEXT," + // 4: ad_hp_id
                "\"CODE_FIR\" TEXT," + // 5: code_fir
                "\"VAL_LONG_RWY\" INTEGER NOT NULL ," + // 6: val_long_rwy
                "\"UOM_LONG_RWY\" TEXT," + // 7: uom_long_rwy
                "\"CODE_ID\" TEXT," + // 8: code_id
                "\"TXT_NAME\" TEXT," + // 9: txt_name
                "\"CODE_IATA\" TEXT," + // 10: code_iata
                "\"CODE_TYPE_MIL_OPS\" TEXT," + // 11: code_type_mil_ops
                "\"GEO_LAT\" TEXT," + // 12: geo_lat
                "\"GEO_LONG\" TEXT," + // 13: geo_long
                "\"VAL_ELEV\" INTEGER NOT NULL ," + // 14: val_elev
                "\"UOM_DIST_VER\" TEXT," + // 15: uom_dist_ver
                "\"VAL_MAG_VAR\" INTEGER NOT NULL ," + // 16: val_mag_var
                "\"VAL_MAG_YEAR\" TEXT," + // 17: val_mag_year
                "\"VAL_MAG_CHANGE_RATE\" TEXT," + // 18: val_mag_change_rate
                "\"VAL_TRANSITION_ALT\" INTEGER NOT NULL ," + // 19: val_transition_alt
                "\"UOM_TRANSITION_ALT\" TEXT," + // 20: uom_transition_alt
                "\"IS_TRANSITION_HEIGHT\" TEXT," + // 21: is_transition_height
                "\"VAL_TRANSITION_LEVEL\" INTEGER NOT NULL ," + // 22: val_transition_level
                "\"UOM_TRANSITION_LEVEL\" TEXT," + // 23: uom_transition_level
                "\"BUREAU_NAME\" TEXT," + // 24: bureau_name
                "\"FLIGHT_RULE\" TEXT," + // 25: flight_rule
                "\"PRIVATE_USE\" TEXT," + // 26: private_use
                "\"IS_INTERNATIONAL\" TEXT," + // 27: is_international
                "\"IS_MODIFIED\" TEXT," + // 28: is_modified
                "\"TXT_RMK\" TEXT," + // 29: txt_rmk
                "\"LAST_BROWSE_TIME\" TEXT," + // 30: last_browse_time
                "\"SEARCH_COUNT\" INTEGER NOT NULL ," + // 31: searchCount
                "\"LETTERS\" TEXT," + // 32: letters
                "\"IS_LOCKED_FOR_NON_VIP\" INTEGER NOT NULL );"); // 33: isLockedForNonVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing. With it, dropping a
        // table that is not there does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_ad_hp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipAdHp entity) {
        // Null String fields are skipped rather than bound, so clearing first is what makes them
        // NULL. Without it, a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        // Bind indexes are the property ordinal plus one because SQLite parameters start at 1. A
        // null id leaves index 1 unbound, which the NOT NULL primary key column rejects on insert.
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
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(5, ad_hp_id);
        }
 
        String code_fir = entity.getCode_fir();
        if (code_fir != null) {
            stmt.bindString(6, code_fir);
        }
        // Primitive fields are bound unconditionally and widened to long. For example, a getter
        // result of 3200 becomes 3200L at index 7.
        stmt.bindLong(7, entity.getVal_long_rwy());
 
        String uom_long_rwy = entity.getUom_long_rwy();
        if (uom_long_rwy != null) {
            stmt.bindString(8, uom_long_rwy);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(9, code_id);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(10, txt_name);
        }
 
        String code_iata = entity.getCode_iata();
        if (code_iata != null) {
            stmt.bindString(11, code_iata);
        }
 
        String code_type_mil_ops = entity.getCode_type_mil_ops();
        if (code_type_mil_ops != null) {
            stmt.bindString(12, code_type_mil_ops);
        }
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(13, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(14, geo_long);
        }
        // val_elev is ordinal 14 and so takes index 15, the same +1 shift as every other column.
        stmt.bindLong(15, entity.getVal_elev());
 
        String uom_dist_ver = entity.getUom_dist_ver();
        if (uom_dist_ver != null) {
            stmt.bindString(16, uom_dist_ver);
        }
        // val_mag_var is a primitive int, so it is always written. A negative value is bound as
        // is, with no null check.
        stmt.bindLong(17, entity.getVal_mag_var());
 
        String val_mag_year = entity.getVal_mag_year();
        if (val_mag_year != null) {
            stmt.bindString(18, val_mag_year);
        }
 
        String val_mag_change_rate = entity.getVal_mag_change_rate();
        if (val_mag_change_rate != null) {
            stmt.bindString(19, val_mag_change_rate);
        }
        // The transition altitude value and its unit sit in separate columns, indexes 20 and 21.
        // Only the unit string can be NULL.
        stmt.bindLong(20, entity.getVal_transition_alt());
 
        String uom_transition_alt = entity.getUom_transition_alt();
        if (uom_transition_alt != null) {
            stmt.bindString(21, uom_transition_alt);
        }
 
        String is_transition_height = entity.getIs_transition_height();
        if (is_transition_height != null) {
            stmt.bindString(22, is_transition_height);
        }
        // val_transition_level (ordinal 22) is always bound; the unit at index 24 is bound only
        // when it is non-null.
        stmt.bindLong(23, entity.getVal_transition_level());
 
        String uom_transition_level = entity.getUom_transition_level();
        if (uom_transition_level != null) {
            stmt.bindString(24, uom_transition_level);
        }
 
        String bureau_name = entity.getBureau_name();
        if (bureau_name != null) {
            stmt.bindString(25, bureau_name);
        }
 
        String flight_rule = entity.getFlight_rule();
        if (flight_rule != null) {
            stmt.bindString(26, flight_rule);
        }
 
        String private_use = entity.getPrivate_use();
        if (private_use != null) {
            stmt.bindString(27, private_use);
        }
 
        String is_international = entity.getIs_international();
        if (is_international != null) {
            stmt.bindString(28, is_international);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(29, is_modified);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(30, txt_rmk);
        }
 
        String last_browse_time = entity.getLast_browse_time();
        if (last_browse_time != null) {
            stmt.bindString(31, last_browse_time);
        }
        // searchCount is bound even when it is 0, so the SEARCH_COUNT NOT NULL constraint is never
        // violated by this method.
        stmt.bindLong(32, entity.getSearchCount());
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(33, letters);
        }
        // Stores the boolean as 1L for true and 0L for false. readEntity reverses this with
        // getShort != 0.
        stmt.bindLong(34, entity.getIsLockedForNonVip() ? 1L: 0L);
    }

    /**
     * Performs the same field-by-field binding through greenDAO's Database abstraction instead of
     * the raw Android statement. The two overloads must be kept identical, or rows would differ
     * depending on which statement type the base DAO uses.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipAdHp entity) {
        // Clearing is needed here for the same reason as in the Android overload: skipped null
        // fields must not inherit values from an earlier bind.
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
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(5, ad_hp_id);
        }
 
        String code_fir = entity.getCode_fir();
        if (code_fir != null) {
            stmt.bindString(6, code_fir);
        }
        // Each index must match the Android overload exactly, e.g. val_long_rwy at 7 in both.
        stmt.bindLong(7, entity.getVal_long_rwy());
 
        String uom_long_rwy = entity.getUom_long_rwy();
        if (uom_long_rwy != null) {
            stmt.bindString(8, uom_long_rwy);
        }
 
        String code_id = entity.getCode_id();
        if (code_id != null) {
            stmt.bindString(9, code_id);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(10, txt_name);
        }
 
        String code_iata = entity.getCode_iata();
        if (code_iata != null) {
            stmt.bindString(11, code_iata);
        }
 
        String code_type_mil_ops = entity.getCode_type_mil_ops();
        if (code_type_mil_ops != null) {
            stmt.bindString(12, code_type_mil_ops);
        }
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(13, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(14, geo_long);
        }
        stmt.bindLong(15, entity.getVal_elev());
 
        String uom_dist_ver = entity.getUom_dist_ver();
        if (uom_dist_ver != null) {
            stmt.bindString(16, uom_dist_ver);
        }
        stmt.bindLong(17, entity.getVal_mag_var());
 
        String val_mag_year = entity.getVal_mag_year();
        if (val_mag_year != null) {
            stmt.bindString(18, val_mag_year);
        }
 
        String val_mag_change_rate = entity.getVal_mag_change_rate();
        if (val_mag_change_rate != null) {
            stmt.bindString(19, val_mag_change_rate);
        }
        stmt.bindLong(20, entity.getVal_transition_alt());
 
        String uom_transition_alt = entity.getUom_transition_alt();
        if (uom_transition_alt != null) {
            stmt.bindString(21, uom_transition_alt);
        }
 
        String is_transition_height = entity.getIs_transition_height();
        if (is_transition_height != null) {
            stmt.bindString(22, is_transition_height);
        }
        stmt.bindLong(23, entity.getVal_transition_level());
 
        String uom_transition_level = entity.getUom_transition_level();
        if (uom_transition_level != null) {
            stmt.bindString(24, uom_transition_level);
        }
 
        String bureau_name = entity.getBureau_name();
        if (bureau_name != null) {
            stmt.bindString(25, bureau_name);
        }
 
        String flight_rule = entity.getFlight_rule();
        if (flight_rule != null) {
            stmt.bindString(26, flight_rule);
        }
 
        String private_use = entity.getPrivate_use();
        if (private_use != null) {
            stmt.bindString(27, private_use);
        }
 
        String is_international = entity.getIs_international();
        if (is_international != null) {
            stmt.bindString(28, is_international);
        }
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(29, is_modified);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(30, txt_rmk);
        }
 
        String last_browse_time = entity.getLast_browse_time();
        if (last_browse_time != null) {
            stmt.bindString(31, last_browse_time);
        }
        stmt.bindLong(32, entity.getSearchCount());
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(33, letters);
        }
        // Boolean flag at the last index, 34, written as 1L or 0L just like the other overload.
        stmt.bindLong(34, entity.getIsLockedForNonVip() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this table's first column, so the key is always read
        // from offset + 0. For example, with offset 5 the id comes from column 5 and letters from
        // column 37. NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    /** @inheritdoc */
    @Override
    public NaipAdHp readEntity(Cursor cursor, int offset) {
        // Builds the entity with its all-arguments constructor, so argument order must match that
        // constructor's parameter order exactly. String columns are checked with isNull first, so
        // SQL NULL becomes Java null. INTEGER columns are read directly with getInt.
        NaipAdHp entity = new NaipAdHp(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ad_hp_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code_fir
            cursor.getInt(offset + 6), // val_long_rwy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uom_long_rwy
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // txt_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // code_iata
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code_type_mil_ops
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // geo_lat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // geo_long
            cursor.getInt(offset + 14), // val_elev
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uom_dist_ver
            cursor.getInt(offset + 16), // val_mag_var
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // val_mag_year
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // val_mag_change_rate
            cursor.getInt(offset + 19), // val_transition_alt
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uom_transition_alt
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_transition_height
            cursor.getInt(offset + 22), // val_transition_level
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // uom_transition_level
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bureau_name
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // flight_rule
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // private_use
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // is_international
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // is_modified
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // txt_rmk
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // last_browse_time
            cursor.getInt(offset + 31), // searchCount
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // letters
            cursor.getShort(offset + 33) != 0 // isLockedForNonVip
        );
        // Returns a fresh instance; the cursor is neither moved nor closed here, so its position
        // and lifetime stay with the caller.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NaipAdHp entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing overload. Fields are replaced, not merged, so a NULL column clears the
        // corresponding String field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAd_hp_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode_fir(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVal_long_rwy(cursor.getInt(offset + 6));
        entity.setUom_long_rwy(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTxt_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCode_iata(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode_type_mil_ops(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGeo_lat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGeo_long(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // val_elev at offset + 14 mirrors bind index 15; the two must stay one apart.
        entity.setVal_elev(cursor.getInt(offset + 14));
        entity.setUom_dist_ver(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVal_mag_var(cursor.getInt(offset + 16));
        entity.setVal_mag_year(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVal_mag_change_rate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVal_transition_alt(cursor.getInt(offset + 19));
        entity.setUom_transition_alt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_transition_height(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVal_transition_level(cursor.getInt(offset + 22));
        entity.setUom_transition_level(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBureau_name(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFlight_rule(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPrivate_use(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIs_international(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIs_modified(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTxt_rmk(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLast_browse_time(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // searchCount is read as int from offset + 31, matching bind index 32.
        entity.setSearchCount(cursor.getInt(offset + 31));
        entity.setLetters(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Any nonzero stored value yields true. For example, a stored 1 gives true and a stored 0
        // gives false.
        entity.setIsLockedForNonVip(cursor.getShort(offset + 33) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public String getKey(NaipAdHp entity) {
        // The String id itself is the key, so there is no separate key field to extract. A null
        // entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NaipAdHp entity) {
        // An entity counts as keyed only when its id is non-null. An empty string still counts as
        // a key here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NaipAdHp entity, long rowId) {
        // The primary key is the caller-supplied String id, not SQLite's numeric rowid. rowId is
        // therefore ignored and the id already on the entity is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns a constant true, which the base DAO reads for every NaipAdHp instance this DAO
        // handles.
        return true;
    }
    
}
