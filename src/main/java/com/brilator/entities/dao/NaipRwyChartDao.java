/*
 * Maps NaipRwyChart objects to and from rows of the SQLite table efb_naip_chart through greenDAO's
 * AbstractDao, keyed by a text id. The Properties indexes 0 to 24, the column order in
 * createTable, the statement positions 1 to 25 in both bindValues methods and the cursor offsets
 * in both readEntity methods all describe the same 25 columns in the same order, so any added,
 * removed or reordered field must be changed in every one of them at once. Writes go entity to
 * getters to bound parameters, and reads go cursor columns to the constructor or setters. The key
 * is supplied by the entity rather than generated by SQLite, so inserts leave it as it was.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRwyChart;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_naip_chart".
 */
public class NaipRwyChartDao extends AbstractDao<NaipRwyChart, String> {

    /**
     * The same table name is also written out as a literal inside the SQL of createTable and
     * dropTable, so renaming the table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "efb_naip_chart";

    /**
     * Properties of entity NaipRwyChart.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets use, and the true flag
         * marks this as the primary key; statement positions are this ordinal plus one, so Id
         * binds at position 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Is_modified = new Property(4, String.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Doc_pass = new Property(5, String.class, "doc_pass", false, "DOC_PASS");
        public final static Property Vip_level = new Property(6, String.class, "vip_level", false, "VIP_LEVEL");
        public final static Property Chart_id = new Property(7, String.class, "chart_id", false, "CHART_ID");
        public final static Property Airport_icao = new Property(8, String.class, "airport_icao", false, "AIRPORT_ICAO");
        public final static Property Airport_iata = new Property(9, String.class, "airport_iata", false, "AIRPORT_IATA");
        public final static Property City_name = new Property(10, String.class, "city_name", false, "CITY_NAME");
        public final static Property Airport_name = new Property(11, String.class, "airport_name", false, "AIRPORT_NAME");
        public final static Property Valid_from = new Property(12, String.class, "valid_from", false, "VALID_FROM");
        public final static Property SaveNativeTime = new Property(13, String.class, "saveNativeTime", false, "SAVE_NATIVE_TIME");
        public final static Property Valid_until = new Property(14, String.class, "valid_until", false, "VALID_UNTIL");
        public final static Property File_path = new Property(15, String.class, "file_path", false, "FILE_PATH");
        public final static Property Chart_name = new Property(16, String.class, "chart_name", false, "CHART_NAME");
        /**
         * One of only two int properties, the other being IsDown; both map to INTEGER NOT NULL
         * columns and are read and bound without the null checks the String properties get.
         */
        public final static Property File_size = new Property(17, int.class, "file_size", false, "FILE_SIZE");
        public final static Property Chart_type_ex_ch = new Property(18, String.class, "chart_type_ex_ch", false, "CHART_TYPE_EX_CH");
        public final static Property Md5 = new Property(19, String.class, "md5", false, "MD5");
        public final static Property Ad_hp_id = new Property(20, String.class, "ad_hp_id", false, "AD_HP_ID");
        public final static Property Page_number = new Property(21, String.class, "page_number", false, "PAGE_NUMBER");
        public final static Property Is_sup = new Property(22, String.class, "is_sup", false, "IS_SUP");
        public final static Property Sup_ref_chartid = new Property(23, String.class, "sup_ref_chartid", false, "SUP_REF_CHARTID");
        /**
         * Last ordinal, 24, which is why bindValues ends at position 25 and readEntity reads up to
         * offset + 24.
         */
        public final static Property IsDown = new Property(24, int.class, "isDown", false, "IS_DOWN");
    }


    /**
     * Builds the DAO from a configuration alone, passing no session to AbstractDao.
     */
    public NaipRwyChartDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the session to AbstractDao.
     */
    public NaipRwyChartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "efb_naip_chart",
        // so calling it on a database that already has the table does nothing instead of raising
        // an error; with false the prefix is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the property ordinals; ID is TEXT PRIMARY KEY NOT NULL, and
        // apart from it only FILE_SIZE and IS_DOWN are NOT NULL, which is what lets the read
        // methods take those two with getInt and no null test.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_chart\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"IS_MODIFIED\" TEXT," + // 4: is_modified
                "\"DOC_PASS\" TEXT," + // 5: doc_pass
                "\"VIP_LEVEL\" TEXT," + // 6: vip_level
                "\"CHART_ID\" TEXT," + // 7: chart_id
                "\"AIRPORT_ICAO\" TEXT," + // 8: airport_icao
                "\"AIRPORT_IATA\" TEXT," + // 9: airport_iata
                "\"CITY_NAME\" TEXT," + // 10: city_name
                "\"AIRPORT_NAME\" TEXT," + // 11: airport_name
                "\"VALID_FROM\" TEXT," + // 12: valid_from
                "\"SAVE_NATIVE_TIME\" TEXT," + // 13: saveNativeTime
                "\"VALID_UNTIL\" TEXT," + // 14: valid_until
                "\"FILE_PATH\" TEXT," + // 15: file_path
                "\"CHART_NAME\" TEXT," + // 16: chart_name
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 17: file_size
                "\"CHART_TYPE_EX_CH\" TEXT," + // 18: chart_type_ex_ch
                "\"MD5\" TEXT," + // 19: md5
                "\"AD_HP_ID\" TEXT," + // 20: ad_hp_id
                "\"PAGE_NUMBER\" TEXT," + // 21: page_number
                "\"IS_SUP\" TEXT," + // 22: is_sup
                "\"SUP_REF_CHARTID\" TEXT," + // 23: sup_ref_chartid
                "\"IS_DOWN\" INTEGER NOT NULL );"); // 24: isDown
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "efb_naip_chart", which SQLite rejects with
        // an error when the table is absent; true adds IF EXISTS so a missing table is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_chart\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement at 1-based positions equal to property ordinal
     * plus one, for example chart_id (ordinal 7) at position 8. String fields that are null are
     * simply not bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRwyChart entity) {
        // Clearing first means every position skipped for a null field holds SQL NULL, not a value
        // left from an earlier bind on the same statement.
        stmt.clearBindings();
 
        // The ID column is NOT NULL, so an entity whose id is null leaves position 1 as NULL and
        // the database will not accept the row.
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
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(5, is_modified);
        }
 
        String doc_pass = entity.getDoc_pass();
        if (doc_pass != null) {
            stmt.bindString(6, doc_pass);
        }
 
        String vip_level = entity.getVip_level();
        if (vip_level != null) {
            stmt.bindString(7, vip_level);
        }
 
        String chart_id = entity.getChart_id();
        if (chart_id != null) {
            stmt.bindString(8, chart_id);
        }
 
        String airport_icao = entity.getAirport_icao();
        if (airport_icao != null) {
            stmt.bindString(9, airport_icao);
        }
 
        String airport_iata = entity.getAirport_iata();
        if (airport_iata != null) {
            stmt.bindString(10, airport_iata);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(11, city_name);
        }
 
        String airport_name = entity.getAirport_name();
        if (airport_name != null) {
            stmt.bindString(12, airport_name);
        }
 
        String valid_from = entity.getValid_from();
        if (valid_from != null) {
            stmt.bindString(13, valid_from);
        }
 
        String saveNativeTime = entity.getSaveNativeTime();
        if (saveNativeTime != null) {
            stmt.bindString(14, saveNativeTime);
        }
 
        String valid_until = entity.getValid_until();
        if (valid_until != null) {
            stmt.bindString(15, valid_until);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(16, file_path);
        }
 
        String chart_name = entity.getChart_name();
        if (chart_name != null) {
            stmt.bindString(17, chart_name);
        }
        // The int file size is always bound, widened to long; a Java int cannot be null, so this
        // NOT NULL column always gets a value, 0 when unset.
        stmt.bindLong(18, entity.getFile_size());
 
        String chart_type_ex_ch = entity.getChart_type_ex_ch();
        if (chart_type_ex_ch != null) {
            stmt.bindString(19, chart_type_ex_ch);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(20, md5);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(21, ad_hp_id);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(22, page_number);
        }
 
        String is_sup = entity.getIs_sup();
        if (is_sup != null) {
            stmt.bindString(23, is_sup);
        }
 
        String sup_ref_chartid = entity.getSup_ref_chartid();
        if (sup_ref_chartid != null) {
            stmt.bindString(24, sup_ref_chartid);
        }
        // Position 25 is the final column, IS_DOWN, bound the same way as the file size.
        stmt.bindLong(25, entity.getIsDown());
    }

    /**
     * Mirrors the DatabaseStatement version step for step for the platform SQLiteStatement type;
     * the two must keep the same positions and null handling or rows written through each path
     * would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRwyChart entity) {
        // As in the other overload, clearing makes skipped null fields bind as NULL rather than
        // keep stale values.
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
 
        String is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindString(5, is_modified);
        }
 
        String doc_pass = entity.getDoc_pass();
        if (doc_pass != null) {
            stmt.bindString(6, doc_pass);
        }
 
        String vip_level = entity.getVip_level();
        if (vip_level != null) {
            stmt.bindString(7, vip_level);
        }
 
        String chart_id = entity.getChart_id();
        if (chart_id != null) {
            stmt.bindString(8, chart_id);
        }
 
        String airport_icao = entity.getAirport_icao();
        if (airport_icao != null) {
            stmt.bindString(9, airport_icao);
        }
 
        String airport_iata = entity.getAirport_iata();
        if (airport_iata != null) {
            stmt.bindString(10, airport_iata);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(11, city_name);
        }
 
        String airport_name = entity.getAirport_name();
        if (airport_name != null) {
            stmt.bindString(12, airport_name);
        }
 
        String valid_from = entity.getValid_from();
        if (valid_from != null) {
            stmt.bindString(13, valid_from);
        }
 
        String saveNativeTime = entity.getSaveNativeTime();
        if (saveNativeTime != null) {
            stmt.bindString(14, saveNativeTime);
        }
 
        String valid_until = entity.getValid_until();
        if (valid_until != null) {
            stmt.bindString(15, valid_until);
        }
 
        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(16, file_path);
        }
 
        String chart_name = entity.getChart_name();
        if (chart_name != null) {
            stmt.bindString(17, chart_name);
        }
        // Always bound, widened from int, because FILE_SIZE is NOT NULL.
        stmt.bindLong(18, entity.getFile_size());
 
        String chart_type_ex_ch = entity.getChart_type_ex_ch();
        if (chart_type_ex_ch != null) {
            stmt.bindString(19, chart_type_ex_ch);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(20, md5);
        }
 
        String ad_hp_id = entity.getAd_hp_id();
        if (ad_hp_id != null) {
            stmt.bindString(21, ad_hp_id);
        }
 
        String page_number = entity.getPage_number();
        if (page_number != null) {
            stmt.bindString(22, page_number);
        }
 
        String is_sup = entity.getIs_sup();
        if (is_sup != null) {
            stmt.bindString(23, is_sup);
        }
 
        String sup_ref_chartid = entity.getSup_ref_chartid();
        if (sup_ref_chartid != null) {
            stmt.bindString(24, sup_ref_chartid);
        }
        // Last position, mirroring the other overload.
        stmt.bindLong(25, entity.getIsDown());
    }

    /**
     * Reads only the key column, the first of the entity's columns starting at offset, returning
     * null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from the 25 columns starting at offset; the offset lets these columns
     * sit after others in a wider result row, for example offset 3 reads the id from cursor column
     * 3 and isDown from column 27.
     */
    @Override
    public NaipRwyChart readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order, so this call depends on the
        // constructor's parameter order matching ordinals 0 to 24; the two int columns use getInt
        // without a null test because their schema columns are NOT NULL.
        NaipRwyChart entity = new NaipRwyChart( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_modified
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doc_pass
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vip_level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chart_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // airport_icao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // airport_iata
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // airport_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // valid_from
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // saveNativeTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // valid_until
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // file_path
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // chart_name
            cursor.getInt(offset + 17), // file_size
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // chart_type_ex_ch
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // md5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ad_hp_id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // page_number
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // is_sup
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sup_ref_chartid
            cursor.getInt(offset + 24) // isDown
        );
        // Every field has been set from the row, and text columns that were NULL come back as
        // null.
        return entity;
    }
     
    /**
     * Refreshes an existing object in place from the same 25 columns, overwriting every field
     * including the id, so the object ends up matching the row rather than being merged with it.
     */
    @Override
    public void readEntity(Cursor cursor, NaipRwyChart entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_modified(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoc_pass(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVip_level(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChart_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAirport_icao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAirport_iata(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAirport_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setValid_from(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaveNativeTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setValid_until(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFile_path(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChart_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // No isNull test here, unlike the text fields, because FILE_SIZE is declared NOT NULL.
        entity.setFile_size(cursor.getInt(offset + 17));
        entity.setChart_type_ex_ch(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMd5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAd_hp_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPage_number(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_sup(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSup_ref_chartid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Final column at offset + 24, read the same way as the file size.
        entity.setIsDown(cursor.getInt(offset + 24));
     }
    
    /**
     * The rowId SQLite returns is ignored because the key is the text id already on the entity,
     * not the numeric row id; the entity is returned unchanged as its own key.
     */
    @Override
    protected final String updateKeyAfterInsert(NaipRwyChart entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Returns null for a null entity instead of dereferencing it, and otherwise returns the id,
     * which may itself be null.
     */
    @Override
    public String getKey(NaipRwyChart entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the id is set; unlike getKey it calls getId directly, so it needs a non-null
     * entity.
     */
    @Override    
    public boolean hasKey(NaipRwyChart entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be passed to its update
     * operations.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
