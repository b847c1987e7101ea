/*
 * Maps UserCheckSheetBean objects to rows of the SQLite table "user_cheek_sheet" through greenDAO,
 * keyed by the text column USER_CHECK_SHEET_ID that the entity itself supplies. The Properties
 * ordinals, the column order in createTable, the 1-based slots used by both bindValues overloads
 * and the cursor offsets in readKey and both readEntity methods all describe one layout, so they
 * must change together. Writes copy each getter into a statement slot, and reads rebuild the bean
 * from cursor columns. The contents list is turned into a single TEXT value and back by one shared
 * CheckSheetConverter instance.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.UserCheckSheetBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "user_cheek_sheet".
*/
public class UserCheckSheetBeanDao extends AbstractDao<UserCheckSheetBean, String> {

    /**
     * The same literal is repeated inside createTable and dropTable, so renaming the table means
     * changing all three, and databases created earlier keep whatever name they were built with.
     */
    public static final String TABLENAME = "user_cheek_sheet";

    /**
     * Properties of entity UserCheckSheetBean.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's zero-based position in the table: it is the cursor offset
         * added in readEntity, and one more than the slot used in bindValues. Only this property
         * has the primary-key flag set to true.
         */
        public final static Property UserCheckSheetId = new Property(0, String.class, "userCheckSheetId", true, "USER_CHECK_SHEET_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        /**
         * isDelete is a primitive int backed by a NOT NULL INTEGER column, so it is always bound
         * and read with getInt and no null check.
         */
        public final static Property IsDelete = new Property(2, int.class, "isDelete", false, "IS_DELETE");
        public final static Property CheckType = new Property(3, String.class, "checkType", false, "CHECK_TYPE");
        public final static Property BelongType = new Property(4, String.class, "belongType", false, "BELONG_TYPE");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property TimeVersion = new Property(8, String.class, "timeVersion", false, "TIME_VERSION");
        public final static Property Attention = new Property(9, String.class, "attention", false, "ATTENTION");
        public final static Property Logo = new Property(10, String.class, "logo", false, "LOGO");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(13, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property DeleteTime = new Property(14, String.class, "deleteTime", false, "DELETE_TIME");
        public final static Property UploadTime = new Property(15, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property IsUpload = new Property(16, String.class, "isUpload", false, "IS_UPLOAD");
        public final static Property DeleteUserId = new Property(17, String.class, "deleteUserId", false, "DELETE_USER_ID");
        /**
         * createUserId and modifyUserId are primitive ints backed by NOT NULL INTEGER columns,
         * unlike deleteUserId, which is nullable text; the binding and reading code follows these
         * types.
         */
        public final static Property CreateUserId = new Property(18, int.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property ModifyUserId = new Property(19, int.class, "modifyUserId", false, "MODIFY_USER_ID");
        public final static Property LogoUrl = new Property(20, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property CoverUrl = new Property(21, String.class, "coverUrl", false, "COVER_URL");
        public final static Property AircraftId = new Property(22, String.class, "aircraftId", false, "AIRCRAFT_ID");
        public final static Property Signature = new Property(23, String.class, "signature", false, "SIGNATURE");
        public final static Property SignaturePath = new Property(24, String.class, "signaturePath", false, "SIGNATURE_PATH");
        public final static Property CheckId = new Property(25, String.class, "checkId", false, "CHECK_ID");
        /**
         * Declared as String because the list is stored as converter-produced text; queries
         * against this property compare that text, not list elements.
         */
        public final static Property Contents = new Property(26, String.class, "contents", false, "CONTENTS");
    }

    /**
     * A single converter serves all four conversion paths in this DAO: both bindValues overloads
     * serialize with it, and both readEntity methods deserialize with it.
     */
    private final UserCheckSheetBean.CheckSheetConverter contentsConverter = new UserCheckSheetBean.CheckSheetConverter();

    public UserCheckSheetBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning DaoSession as well as the table configuration, passing both to AbstractDao.
     */
    public UserCheckSheetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The prefix is either empty or "IF NOT EXISTS ", so passing true makes the call harmless
        // when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 26. Only the key, isDelete, createUserId and
        // modifyUserId are NOT NULL, which matches the four fields that are bound without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"user_cheek_sheet\" (" +
                "\"USER_CHECK_SHEET_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userCheckSheetId
                "\"ID\" TEXT," + // 1: id
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 2: isDelete
                "\"CHECK_TYPE\" TEXT," + // 3: checkType
                "\"BELONG_TYPE\" TEXT," + // 4: belongType
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"NAME\" TEXT," + // 6: name
                "\"COVER\" TEXT," + // 7: cover
                "\"TIME_VERSION\" TEXT," + // 8: timeVersion
                "\"ATTENTION\" TEXT," + // 9: attention
                "\"LOGO\" TEXT," + // 10: logo
                "\"REMARK\" TEXT," + // 11: remark
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"MODIFY_TIME\" TEXT," + // 13: modifyTime
                "\"DELETE_TIME\" TEXT," + // 14: deleteTime
                "\"UPLOAD_TIME\" TEXT," + // 15: uploadTime
                "\"IS_UPLOAD\" TEXT," + // 16: isUpload
                "\"DELETE_USER_ID\" TEXT," + // 17: deleteUserId
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 18: createUserId
                "\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 19: modifyUserId
                "\"LOGO_URL\" TEXT," + // 20: logoUrl
                "\"COVER_URL\" TEXT," + // 21: coverUrl
                "\"AIRCRAFT_ID\" TEXT," + // 22: aircraftId
                "\"SIGNATURE\" TEXT," + // 23: signature
                "\"SIGNATURE_PATH\" TEXT," + // 24: signaturePath
                "\"CHECK_ID\" TEXT," + // 25: checkId
                "\"CONTENTS\" TEXT);"); // 26: contents
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent; with true, it is
        // silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_cheek_sheet\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCheckSheetBean entity) {
        // Statements are reused across entities, and null fields below are simply not bound.
        // Clearing first resets every parameter to NULL, so a field that is null now cannot
        // inherit the previous entity's value.
        stmt.clearBindings();
 
        String userCheckSheetId = entity.getUserCheckSheetId();
        if (userCheckSheetId != null) {
            // SQLite parameters are 1-based, so each slot is the property ordinal plus one:
            // userCheckSheetId, ordinal 0, goes to slot 1, and contents, ordinal 26, goes to slot
            // 27.
            stmt.bindString(1, userCheckSheetId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Bound unconditionally because the getter returns a primitive; a NULL here would violate
        // the column's NOT NULL constraint.
        stmt.bindLong(3, entity.getIsDelete());
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(4, checkType);
        }
 
        String belongType = entity.getBelongType();
        if (belongType != null) {
            stmt.bindString(5, belongType);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(9, timeVersion);
        }
 
        String attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(10, attention);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(11, logo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(14, modifyTime);
        }
 
        String deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindString(15, deleteTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(17, isUpload);
        }
 
        String deleteUserId = entity.getDeleteUserId();
        if (deleteUserId != null) {
            stmt.bindString(18, deleteUserId);
        }
        // Ordinals 18 and 19 become slots 19 and 20; both are primitives and are always written.
        stmt.bindLong(19, entity.getCreateUserId());
        stmt.bindLong(20, entity.getModifyUserId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(21, logoUrl);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(22, coverUrl);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(23, aircraftId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(24, signature);
        }
 
        String signaturePath = entity.getSignaturePath();
        if (signaturePath != null) {
            stmt.bindString(25, signaturePath);
        }
 
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(26, checkId);
        }
 
        List<CheckSheetDetailBean> contents = entity.getContents();
        if (contents != null) {
            // A null list leaves slot 27 NULL after clearBindings. A non-null list, including an
            // empty one, is stored as whatever text the converter returns for it.
            stmt.bindString(27, contentsConverter.convertToDatabaseValue(contents));
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload above, for callers that hold a raw
     * Android SQLiteStatement; any change to one overload has to be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCheckSheetBean entity) {
        stmt.clearBindings();
 
        String userCheckSheetId = entity.getUserCheckSheetId();
        if (userCheckSheetId != null) {
            stmt.bindString(1, userCheckSheetId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getIsDelete());
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(4, checkType);
        }
 
        String belongType = entity.getBelongType();
        if (belongType != null) {
            stmt.bindString(5, belongType);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        String timeVersion = entity.getTimeVersion();
        if (timeVersion != null) {
            stmt.bindString(9, timeVersion);
        }
 
        String attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(10, attention);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(11, logo);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(14, modifyTime);
        }
 
        String deleteTime = entity.getDeleteTime();
        if (deleteTime != null) {
            stmt.bindString(15, deleteTime);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(16, uploadTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(17, isUpload);
        }
 
        String deleteUserId = entity.getDeleteUserId();
        if (deleteUserId != null) {
            stmt.bindString(18, deleteUserId);
        }
        stmt.bindLong(19, entity.getCreateUserId());
        stmt.bindLong(20, entity.getModifyUserId());
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(21, logoUrl);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(22, coverUrl);
        }
 
        String aircraftId = entity.getAircraftId();
        if (aircraftId != null) {
            stmt.bindString(23, aircraftId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(24, signature);
        }
 
        String signaturePath = entity.getSignaturePath();
        if (signaturePath != null) {
            stmt.bindString(25, signaturePath);
        }
 
        String checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindString(26, checkId);
        }
 
        List<CheckSheetDetailBean> contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(27, contentsConverter.convertToDatabaseValue(contents));
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity instead of treating
        // rows as insert-only.
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row; it is 0 for a plain
        // query on this table and larger when other columns come first. A NULL key column yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserCheckSheetBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the bean constructor's
        // parameter order. With offset 5, for example, isDelete is read from cursor column 7 and
        // contents from column 31.
        UserCheckSheetBean entity = new UserCheckSheetBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userCheckSheetId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // isDelete
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // checkType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // belongType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cover
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // timeVersion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // attention
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // logo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // modifyTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deleteTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uploadTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isUpload
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deleteUserId
            cursor.getInt(offset + 18), // createUserId
            cursor.getInt(offset + 19), // modifyUserId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // logoUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // coverUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // aircraftId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // signature
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // signaturePath
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // checkId
            cursor.isNull(offset + 26) ? null : contentsConverter.convertToEntityProperty(cursor.getString(offset + 26)) // contents
        );
        // A fresh bean is returned for each call; the converter has already turned the contents
        // column into a list, or left it null when the column was NULL.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserCheckSheetBean entity, int offset) {
        // Refills an existing bean rather than creating one. Every field is assigned, including
        // nulls, so no value from its earlier state survives.
        entity.setUserCheckSheetId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is made for the three int columns, since they are declared NOT NULL and
        // map to primitive setters.
        entity.setIsDelete(cursor.getInt(offset + 2));
        entity.setCheckType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBelongType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimeVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttention(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLogo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModifyTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeleteTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUploadTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsUpload(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeleteUserId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateUserId(cursor.getInt(offset + 18));
        entity.setModifyUserId(cursor.getInt(offset + 19));
        entity.setLogoUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCoverUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAircraftId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSignature(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSignaturePath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCheckId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Only a non-NULL column is passed to the converter; a NULL column sets the list to null,
        // so the converter is never handed null from this path.
        entity.setContents(cursor.isNull(offset + 26) ? null : contentsConverter.convertToEntityProperty(cursor.getString(offset + 26)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserCheckSheetBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId returned by the insert is
        // ignored and the existing id is returned unchanged.
        return entity.getUserCheckSheetId();
    }
    
    @Override
    public String getKey(UserCheckSheetBean entity) {
        // Returns null for a null entity instead of throwing, so callers can pass possibly-missing
        // beans.
        if(entity != null) {
            return entity.getUserCheckSheetId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCheckSheetBean entity) {
        // Treats an entity as keyed whenever its text id is set; unlike getKey, it expects a
        // non-null entity.
        return entity.getUserCheckSheetId() != null;
    }

}
