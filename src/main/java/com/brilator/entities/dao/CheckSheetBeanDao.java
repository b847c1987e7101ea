/*
 * Persists CheckSheetBean in a 25-column table keyed by a String id, through greenDAO's
 * AbstractDao. Property ordinals fix each column's place: createTable lists the columns in that
 * order, bindValues binds column k at index k + 1, and readEntity reads column k at offset + k, so
 * all of these must change together. Three fields are primitive ints stored in NOT NULL INTEGER
 * columns and are always written. The other 22 are Strings, nullable apart from id, including the
 * time fields, which are kept as text rather than parsed dates.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.CheckSheetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "check_sheet".
*/
public class CheckSheetBeanDao extends AbstractDao<CheckSheetBean, String> {

    /**
     * Table name used by the schema methods; the SQL strings below repeat it literally, so a
     * rename has to change them too.
     */
    public static final String TABLENAME = "check_sheet";

    /**
     * Properties of entity CheckSheetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 24 without gaps. For example, CheckId at ordinal 24 is bound at
         * parameter 25 and read at offset + 24.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * isDelete is an int rather than a boolean, and the code stores whatever value the bean
         * holds without limiting it to 0 or 1.
         */
        public final static Property IsDelete = new Property(1, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CheckType = new Property(2, String.class, "checkType", false, "CHECK_TYPE");
        public final static Property BelongType = new Property(3, String.class, "belongType", false, "BELONG_TYPE");
        public final static Property CompanyId = new Property(4, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property TimeVersion = new Property(7, String.class, "timeVersion", false, "TIME_VERSION");
        public final static Property Attention = new Property(8, String.class, "attention", false, "ATTENTION");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(12, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property DeleteTime = new Property(13, String.class, "deleteTime", false, "DELETE_TIME");
        public final static Property UploadTime = new Property(14, String.class, "uploadTime", false, "UPLOAD_TIME");
        /**
         * isUpload is a String, unlike isDelete, so it is written and read as TEXT and can be
         * null.
         */
        public final static Property IsUpload = new Property(15, String.class, "isUpload", false, "IS_UPLOAD");
        /**
         * deleteUserId is a String while createUserId and modifyUserId are ints, so the three user
         * columns have different SQL types and different null handling.
         */
        public final static Property DeleteUserId = new Property(16, String.class, "deleteUserId", false, "DELETE_USER_ID");
        public final static Property CreateUserId = new Property(17, int.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property ModifyUserId = new Property(18, int.class, "modifyUserId", false, "MODIFY_USER_ID");
        public final static Property LogoUrl = new Property(19, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property CoverUrl = new Property(20, String.class, "coverUrl", false, "COVER_URL");
        /**
         * aircraftId is an ordinary nullable column in this table, not a key, so many sheets may
         * carry the same value.
         */
        public final static Property AircraftId = new Property(21, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property Signature = new Property(22, String.class, "signature", false, "SIGNATURE");
        public final static Property SignaturePath = new Property(23, String.class, "signaturePath", false, "SIGNATURE_PATH");
        public final static Property CheckId = new Property(24, String.class, "checkId", false, "CHECK_ID");
    }


    /**
     * The constructors pass the DaoConfig, and the session when present, to AbstractDao, which
     * supplies the statements and cursors that the methods below work on.
     */
    public CheckSheetBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckSheetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the CREATE idempotent: an existing check_sheet table is left as it
        // is, rows and old column set included.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID and the three int columns carry NOT NULL; every String column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"check_sheet\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 1: isDelete
                "\"CHECK_TYPE\" TEXT," + // 2: checkType
                "\"BELONG_TYPE\" TEXT," + // 3: belongType
                "\"COMPANY_ID\" TEXT," + // 4: companyId
                "\"NAME\" TEXT," + // 5: name
                "\"COVER\" TEXT," + // 6: cover
                "\"TIME_VERSION\" TEXT," + // 7: timeVersion
                "\"ATTENTION\" TEXT," + // 8: attention
                "\"LOGO\" TEXT," + // 9: logo
                "\"REMARK\" TEXT," + // 10: remark
                "\"CREATE_TIME\" TEXT," + // 11: createTime
                "\"MODIFY_TIME\" TEXT," + // 12: modifyTime
                "\"DELETE_TIME\" TEXT," + // 13: deleteTime
                "\"UPLOAD_TIME\" TEXT," + // 14: uploadTime
                "\"IS_UPLOAD\" TEXT," + // 15: isUpload
                "\"DELETE_USER_ID\" TEXT," + // 16: deleteUserId
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 17: createUserId
                "\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 18: modifyUserId
                "\"LOGO_URL\" TEXT," + // 19: logoUrl
                "\"COVER_URL\" TEXT," + // 20: coverUrl
                "\"AIRCRAFT_ID\" TEXT," + // 21: aircraftId
                "\"SIGNATURE\" TEXT," + // 22: signature
                "\"SIGNATURE_PATH\" TEXT," + // 23: signaturePath
                "\"CHECK_ID\" TEXT);"); // 24: checkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; with true, it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"check_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckSheetBean entity) {
        // The statement is reused between rows, so bindings are cleared first; every null String
        // field below is skipped and therefore stored as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Bound on every call with no null check, because the getter yields a primitive.
        stmt.bindLong(2, entity.getIsDelete());
 
        // From here the String fields follow in ordinal order, each bound only when non-null; for
        // example, checkType at ordinal 2 goes to parameter 3.
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(3, checkType);
        }
 
        String belongType = entity.getBelongType();
        if (belongType != null) {
            stmt.bindString(4, belongType);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(8, timeVersion);
        }
 
        String attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(9, attention);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        // Time values are bound as text exactly as the bean holds them; no format is checked or
        // converted here.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(13, modifyTime);
        }
 
        String deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindString(14, deleteTime);
        }
 
        // uploadTime and isUpload are stored as independent strings; nothing here keeps them
        // consistent with each other.
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(15, uploadTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(16, isUpload);
        }
 
        String deleteUserId = entity.getDeleteUserId();
        if (deleteUserId != null) {
            stmt.bindString(17, deleteUserId);
        }
 
        // createUserId and modifyUserId go to parameters 18 and 19 (ordinals 17 and 18), both
        // always bound as longs.
        stmt.bindLong(18, entity.getCreateUserId());
 
        stmt.bindLong(19, entity.getModifyUserId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(20, logoUrl);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(21, coverUrl);
        }
 
        // aircraftId goes to parameter 22, which createTable declares as the AIRCRAFT_ID column at
        // ordinal 21.
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(22, aircraftId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(23, signature);
        }
 
        String signaturePath = entity.getSignaturePath();
        if (signaturePath != null) {
            stmt.bindString(24, signaturePath);
        }
 
        // This is the last parameter, 25; a null checkId leaves it unbound, so the row gets NULL
        // there.
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(25, checkId);
        }
    }

    /**
     * Makes the same 25 bindings as the DatabaseStatement overload, for Android's SQLiteStatement.
     * A change to one must be copied to the other, or the two insert paths would write different
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckSheetBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Bound as a long from the int getter, matching the INTEGER NOT NULL column.
        stmt.bindLong(2, entity.getIsDelete());
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(3, checkType);
        }
 
        String belongType = entity.getBelongType();
        if (belongType != null) {
            stmt.bindString(4, belongType);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(8, timeVersion);
        }
 
        String attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(9, attention);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(13, modifyTime);
        }
 
        String deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindString(14, deleteTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(15, uploadTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(16, isUpload);
        }
 
        String deleteUserId = entity.getDeleteUserId();
        if (deleteUserId != null) {
            stmt.bindString(17, deleteUserId);
        }
 
        // The two int user ids fill parameters 18 and 19, between deleteUserId at 17 and logoUrl
        // at 20, so the index sequence has no gap.
        stmt.bindLong(18, entity.getCreateUserId());
 
        stmt.bindLong(19, entity.getModifyUserId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(20, logoUrl);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(21, coverUrl);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(22, aircraftId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(23, signature);
        }
 
        String signaturePath = entity.getSignaturePath();
        if (signaturePath != null) {
            stmt.bindString(24, signaturePath);
        }
 
        // checkId closes the list at parameter 25, matching CHECK_ID, the last column in
        // createTable.
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(25, checkId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID at offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CheckSheetBean readEntity(Cursor cursor, int offset) {
        // Created with the no-argument constructor and filled by the in-place overload, so there
        // is only one column mapping to maintain.
        CheckSheetBean entity = new CheckSheetBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckSheetBean entity, int offset) {
        // Each String column is checked with isNull before getString, so a NULL maps to a null
        // field. The int columns skip the check because the schema forbids NULL there.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // getInt reads the INTEGER column directly; with offset 0, this is column 1 of the row.
        entity.setIsDelete(cursor.getInt(offset + 1));
        entity.setCheckType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBelongType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAttention(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Time columns come back as the stored text; a caller that needs dates must parse them.
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModifyTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeleteTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUploadTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsUpload(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeleteUserId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // For a cursor where this entity starts at offset 2, createUserId comes from column 19 and
        // modifyUserId from column 20.
        entity.setCreateUserId(cursor.getInt(offset + 17));
        entity.setModifyUserId(cursor.getInt(offset + 18));
        entity.setLogoUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCoverUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAircraftId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSignature(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSignaturePath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // This is the last column, offset + 24. Every field is overwritten, so an entity reused
        // for another row keeps nothing from before.
        entity.setCheckId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CheckSheetBean entity, long rowId) {
        // The id is set by the app before the insert, so SQLite's rowId is not used as the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(CheckSheetBean entity) {
        if(entity != null) {
            // Returns null for a null entity instead of throwing, unlike hasKey below.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckSheetBean entity) {
        // Reports whether the entity already has its String id; the entity itself must not be
        // null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
