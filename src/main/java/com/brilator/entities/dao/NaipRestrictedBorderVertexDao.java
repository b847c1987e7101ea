/*
 * Persists NaipRestrictedBorderVertex objects as 23-column rows of
 * efb_naip_restricted_border_vertex, keyed by a caller-supplied string ID, through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, while the base class drives bindValues
 * for inserts and updates and readKey or readEntity for cursor rows. Three kinds of column are
 * handled differently: nullable TEXT and REAL columns are skipped when null so they stay NULL,
 * no_seq is always bound as an integer, and deleted is always bound as 1 or 0. Property ordinals,
 * statement parameter indexes (ordinal plus one) and cursor positions (offset plus ordinal) must
 * stay aligned across all these methods.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.NaipRestrictedBorderVertex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_naip_restricted_border_vertex".
*/
public class NaipRestrictedBorderVertexDao extends AbstractDao<NaipRestrictedBorderVertex, String> {

    /**
     * Must equal the quoted table name in the CREATE and DROP statements, or queries built from it
     * would target another table.
     */
    public static final String TABLENAME = "efb_naip_restricted_border_vertex";

    /**
     * Properties of entity NaipRestrictedBorderVertex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must match the column's position in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property Dir = new Property(2, String.class, "dir", false, "DIR");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Vertex_id = new Property(4, String.class, "vertex_id", false, "VERTEX_ID");
        public final static Property Airspace_id = new Property(5, String.class, "airspace_id", false, "AIRSPACE_ID");
        public final static Property Txt_name = new Property(6, String.class, "txt_name", false, "TXT_NAME");
        /**
         * The only int field; it maps to an INTEGER NOT NULL column, so it is bound on every write
         * with no null check.
         */
        public final static Property No_seq = new Property(7, int.class, "no_seq", false, "NO_SEQ");
        public final static Property Geo_lat = new Property(8, String.class, "geo_lat", false, "GEO_LAT");
        public final static Property Geo_long = new Property(9, String.class, "geo_long", false, "GEO_LONG");
        public final static Property Curve_segment_type = new Property(10, String.class, "curve_segment_type", false, "CURVE_SEGMENT_TYPE");
        public final static Property Code_type = new Property(11, String.class, "code_type", false, "CODE_TYPE");
        public final static Property Txt_rmk = new Property(12, String.class, "txt_rmk", false, "TXT_RMK");
        public final static Property Zhoufangxiang = new Property(13, String.class, "zhoufangxiang", false, "ZHOUFANGXIANG");
        public final static Property Create_time = new Property(14, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Creator = new Property(15, String.class, "creator", false, "CREATOR");
        public final static Property Updater = new Property(16, String.class, "updater", false, "UPDATER");
        /**
         * The boolean maps to an INTEGER NOT NULL column holding 1 for true and 0 for false.
         */
        public final static Property Deleted = new Property(17, boolean.class, "deleted", false, "DELETED");
        /**
         * Declared as Double, not double, so a missing value can be kept as NULL in the REAL
         * column rather than turned into 0.0.
         */
        public final static Property DuanRadius = new Property(18, Double.class, "duanRadius", false, "DUAN_RADIUS");
        public final static Property Radius = new Property(19, Double.class, "radius", false, "RADIUS");
        public final static Property Hufangxiang = new Property(20, String.class, "hufangxiang", false, "HUFANGXIANG");
        public final static Property Jieshujiaodu = new Property(21, String.class, "jieshujiaodu", false, "JIESHUJIAODU");
        public final static Property Qishijiaodu = new Property(22, String.class, "qishijiaodu", false, "QISHIJIAODU");
    }


    /**
     * The DaoConfig supplies the table and column metadata that the base class uses to build its
     * statements.
     */
    public NaipRestrictedBorderVertexDao(DaoConfig config) {
        super(config);
    }
    
    public NaipRestrictedBorderVertexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table is already present does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID, NO_SEQ and DELETED are NOT NULL; every other column accepts NULL, matching the
        // null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_naip_restricted_border_vertex\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"DIR\" TEXT," + // 2: dir
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"VERTEX_ID\" TEXT," + // 4: vertex_id
                "\"AIRSPACE_ID\" TEXT," + // 5: airspace_id
                "\"TXT_NAME\" TEXT," + // 6: txt_name
                "\"NO_SEQ\" INTEGER NOT NULL ," + // 7: no_seq
                "\"GEO_LAT\" TEXT," + // 8: geo_lat
                "\"GEO_LONG\" TEXT," + // 9: geo_long
                "\"CURVE_SEGMENT_TYPE\" TEXT," + // 10: curve_segment_type
                "\"CODE_TYPE\" TEXT," + // 11: code_type
                "\"TXT_RMK\" TEXT," + // 12: txt_rmk
                "\"ZHOUFANGXIANG\" TEXT," + // 13: zhoufangxiang
                "\"CREATE_TIME\" TEXT," + // 14: create_time
                "\"CREATOR\" TEXT," + // 15: creator
                "\"UPDATER\" TEXT," + // 16: updater
                "\"DELETED\" INTEGER NOT NULL ," + // 17: deleted
                "\"DUAN_RADIUS\" REAL," + // 18: duanRadius
                "\"RADIUS\" REAL," + // 19: radius
                "\"HUFANGXIANG\" TEXT," + // 20: hufangxiang
                "\"JIESHUJIAODU\" TEXT," + // 21: jieshujiaodu
                "\"QISHIJIAODU\" TEXT);"); // 22: qishijiaodu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_naip_restricted_border_vertex\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NaipRestrictedBorderVertex entity) {
        // The statement is reused across entities, so clearing first makes each skipped null field
        // NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // Parameters are 1-based: the field with ordinal 0 binds to index 1, and every later field
        // follows the same plus-one rule.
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
 
        String vertex_id = entity.getVertex_id();
        if (vertex_id != null) {
            stmt.bindString(5, vertex_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(7, txt_name);
        }
 
        // Always bound, since the NOT NULL column cannot take a missing value; for example no_seq
        // 7 goes to parameter 8 as 7L.
        stmt.bindLong(8, entity.getNo_seq());
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(9, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(10, geo_long);
        }
 
        String curve_segment_type = entity.getCurve_segment_type();
        if (curve_segment_type != null) {
            stmt.bindString(11, curve_segment_type);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(12, code_type);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(13, txt_rmk);
        }
 
        String zhoufangxiang = entity.getZhoufangxiang();
        if (zhoufangxiang != null) {
            stmt.bindString(14, zhoufangxiang);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(15, create_time);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(16, creator);
        }
 
        String updater = entity.getUpdater();
        if (updater != null) {
            stmt.bindString(17, updater);
        }
 
        // Booleans become 1L or 0L, so deleted true stores 1 in DELETED.
        stmt.bindLong(18, entity.getDeleted() ? 1L: 0L);
 
        // Auto-unboxed only after the null check; a null radius leaves parameter 19 as NULL
        // instead of throwing on unboxing.
        Double duanRadius = entity.getDuanRadius();
        if (duanRadius != null) {
            stmt.bindDouble(19, duanRadius);
        }
 
        Double radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(20, radius);
        }
 
        String hufangxiang = entity.getHufangxiang();
        if (hufangxiang != null) {
            stmt.bindString(21, hufangxiang);
        }
 
        String jieshujiaodu = entity.getJieshujiaodu();
        if (jieshujiaodu != null) {
            stmt.bindString(22, jieshujiaodu);
        }
 
        String qishijiaodu = entity.getQishijiaodu();
        if (qishijiaodu != null) {
            stmt.bindString(23, qishijiaodu);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NaipRestrictedBorderVertex entity) {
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
 
        String vertex_id = entity.getVertex_id();
        if (vertex_id != null) {
            stmt.bindString(5, vertex_id);
        }
 
        String airspace_id = entity.getAirspace_id();
        if (airspace_id != null) {
            stmt.bindString(6, airspace_id);
        }
 
        String txt_name = entity.getTxt_name();
        if (txt_name != null) {
            stmt.bindString(7, txt_name);
        }
 
        // Parameter 8 takes the ordinal-7 field, the same mapping as in the other overload.
        stmt.bindLong(8, entity.getNo_seq());
 
        String geo_lat = entity.getGeo_lat();
        if (geo_lat != null) {
            stmt.bindString(9, geo_lat);
        }
 
        String geo_long = entity.getGeo_long();
        if (geo_long != null) {
            stmt.bindString(10, geo_long);
        }
 
        String curve_segment_type = entity.getCurve_segment_type();
        if (curve_segment_type != null) {
            stmt.bindString(11, curve_segment_type);
        }
 
        String code_type = entity.getCode_type();
        if (code_type != null) {
            stmt.bindString(12, code_type);
        }
 
        String txt_rmk = entity.getTxt_rmk();
        if (txt_rmk != null) {
            stmt.bindString(13, txt_rmk);
        }
 
        String zhoufangxiang = entity.getZhoufangxiang();
        if (zhoufangxiang != null) {
            stmt.bindString(14, zhoufangxiang);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(15, create_time);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(16, creator);
        }
 
        String updater = entity.getUpdater();
        if (updater != null) {
            stmt.bindString(17, updater);
        }
 
        // Encodes deleted exactly as the other overload does, so rows read back the same whichever
        // path wrote them.
        stmt.bindLong(18, entity.getDeleted() ? 1L: 0L);
 
        Double duanRadius = entity.getDuanRadius();
        if (duanRadius != null) {
            stmt.bindDouble(19, duanRadius);
        }
 
        Double radius = entity.getRadius();
        if (radius != null) {
            stmt.bindDouble(20, radius);
        }
 
        String hufangxiang = entity.getHufangxiang();
        if (hufangxiang != null) {
            stmt.bindString(21, hufangxiang);
        }
 
        String jieshujiaodu = entity.getJieshujiaodu();
        if (jieshujiaodu != null) {
            stmt.bindString(22, jieshujiaodu);
        }
 
        String qishijiaodu = entity.getQishijiaodu();
        if (qishijiaodu != null) {
            stmt.bindString(23, qishijiaodu);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the ID at the entity's starting column, so the key is found without building
        // the whole object.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NaipRestrictedBorderVertex readEntity(Cursor cursor, int offset) {
        // Argument order must follow the constructor's parameter order and the column order; with
        // offset 0, no_seq comes from column 7, while an entity placed after four other columns in
        // a joined cursor starts at offset 4 and reads no_seq from column 11.
        NaipRestrictedBorderVertex entity = new NaipRestrictedBorderVertex( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vertex_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // airspace_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // txt_name
            cursor.getInt(offset + 7), // no_seq
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // geo_lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // geo_long
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // curve_segment_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // txt_rmk
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zhoufangxiang
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // create_time
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // creator
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // updater
            cursor.getShort(offset + 17) != 0, // deleted
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // duanRadius
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // radius
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hufangxiang
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // jieshujiaodu
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // qishijiaodu
        );
        // Every nullable column is tested with isNull first, so SQL NULL becomes Java null for the
        // String and Double fields.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NaipRestrictedBorderVertex entity, int offset) {
        // Overwrites every field of an existing instance, the ID included, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVertex_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAirspace_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTxt_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read with no null check, because the column is NOT NULL and the field is a primitive
        // int.
        entity.setNo_seq(cursor.getInt(offset + 7));
        entity.setGeo_lat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGeo_long(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCurve_segment_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCode_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTxt_rmk(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZhoufangxiang(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreator(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpdater(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any non-zero stored value counts as true: 1 gives true and 0 gives false.
        entity.setDeleted(cursor.getShort(offset + 17) != 0);
        // The isNull check keeps an absent radius as null; reading it straight with getDouble
        // would give a number instead of null.
        entity.setDuanRadius(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setRadius(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setHufangxiang(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setJieshujiaodu(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setQishijiaodu(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NaipRestrictedBorderVertex entity, long rowId) {
        // The key is the caller-set ID, not the SQLite rowId, so inserting does not change the
        // entity's key.
        return entity.getId();
    }
    
    @Override
    public String getKey(NaipRestrictedBorderVertex entity) {
        if(entity != null) {
            // A null entity yields a null key rather than throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NaipRestrictedBorderVertex entity) {
        // True once an ID is set; ID is NOT NULL in the table, so an entity with no ID cannot be
        // inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write values into existing instances, as the
        // three-argument readEntity does.
        return true;
    }
    
}
