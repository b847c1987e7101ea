/*
 * Maps Region objects to rows of the SQLite table efb_region through greenDAO's AbstractDao, keyed
 * by a text ID that the entity carries itself rather than by a generated row id. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads write an
 * entity into insert or update statement parameters 1 to 29 in column order, and the two
 * readEntity methods read cursor columns offset+0 to offset+28 back into a new or existing Region.
 * The property ordinals, the CREATE TABLE column order, the bind indices and the cursor positions
 * must all stay aligned, so adding or moving a column means editing every one of these places.
 * Date fields go to and from text through the DateUtil converter fields.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Region;
import com.brilator.utils.DateUtil;

import java.util.Date;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "efb_region".
*/
public class RegionDao extends AbstractDao<Region, String> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "efb_region";

    /**
     * Properties of entity Region.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position: the bind index is ordinal + 1 and the cursor
         * position is offset + ordinal. For example, Name has ordinal 1, so it is bound at
         * parameter 2 and read from offset + 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Shape = new Property(3, Integer.class, "shape", false, "SHAPE");
        public final static Property Visible = new Property(4, Integer.class, "visible", false, "VISIBLE");
        public final static Property Color = new Property(5, Integer.class, "color", false, "COLOR");
        public final static Property LineColor = new Property(6, Integer.class, "lineColor", false, "LINE_COLOR");
        public final static Property LineWidth = new Property(7, Integer.class, "lineWidth", false, "LINE_WIDTH");
        /**
         * Properties typed with primitive float.class, here WidthShow and Length, Size and Ext
         * below, map to REAL NOT NULL columns and are always bound. Boxed Integer properties map
         * to nullable INTEGER columns.
         */
        public final static Property WidthShow = new Property(8, float.class, "widthShow", false, "WIDTH_SHOW");
        public final static Property Active = new Property(9, Integer.class, "active", false, "ACTIVE");
        public final static Property Delete = new Property(10, String.class, "delete", false, "DELETE");
        public final static Property Length = new Property(11, float.class, "length", false, "LENGTH");
        public final static Property Size = new Property(12, float.class, "size", false, "SIZE");
        public final static Property Ext = new Property(13, float.class, "ext", false, "EXT");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property CreateBy = new Property(15, String.class, "createBy", false, "CREATE_BY");
        /**
         * Alpha and ServerStatus are primitive int, so their columns are INTEGER NOT NULL and the
         * code never checks them for null.
         */
        public final static Property Alpha = new Property(16, int.class, "alpha", false, "ALPHA");
        /**
         * This column name is lower case ("create_time"), unlike most others, and queries must use
         * it exactly. The property is declared String because the column holds text, while the
         * entity field is a Date converted by createTimeConverter.
         */
        public final static Property CreateTime = new Property(17, String.class, "createTime", false, "create_time");
        public final static Property UpdateBy = new Property(18, String.class, "updateBy", false, "UPDATE_BY");
        /**
         * Like CreateTime, this maps to the lower-case column "update_time" and is stored as text
         * converted from a Date.
         */
        public final static Property UpdateTime = new Property(19, String.class, "updateTime", false, "update_time");
        public final static Property AreaType = new Property(20, String.class, "areaType", false, "AREA_TYPE");
        /**
         * Booleans are stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property Upload = new Property(21, boolean.class, "upload", false, "UPLOAD");
        public final static Property Uploaded = new Property(22, boolean.class, "uploaded", false, "UPLOADED");
        public final static Property Coordinate = new Property(23, String.class, "coordinate", false, "COORDINATE");
        public final static Property ServerStatus = new Property(24, int.class, "serverStatus", false, "SERVER_STATUS");
        public final static Property JsonType = new Property(25, String.class, "jsonType", false, "JSON_TYPE");
        public final static Property BelongUser = new Property(26, String.class, "belongUser", false, "BELONG_USER");
        public final static Property FileName = new Property(27, String.class, "fileName", false, "FILE_NAME");
        public final static Property ModifyShowTime = new Property(28, String.class, "modifyShowTime", false, "MODIFY_SHOW_TIME");
    }

    /**
     * Each date column has its own DateUtil instance, and that same instance both formats the
     * value in bindValues and parses it in readEntity.
     */
    private final DateUtil createTimeConverter = new DateUtil();
    private final DateUtil updateTimeConverter = new DateUtil();

    public RegionDao(DaoConfig config) {
        super(config);
    }
    
    public RegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the statement on an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns marked NOT NULL match the primitive fields that bindValues always binds. The
        // other columns stay NULL when the entity value is null.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_region\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER," + // 2: type
                "\"SHAPE\" INTEGER," + // 3: shape
                "\"VISIBLE\" INTEGER," + // 4: visible
                "\"COLOR\" INTEGER," + // 5: color
                "\"LINE_COLOR\" INTEGER," + // 6: lineColor
                "\"LINE_WIDTH\" INTEGER," + // 7: lineWidth
                "\"WIDTH_SHOW\" REAL NOT NULL ," + // 8: widthShow
                "\"ACTIVE\" INTEGER," + // 9: active
                "\"DELETE\" TEXT," + // 10: delete
                "\"LENGTH\" REAL NOT NULL ," + // 11: length
                "\"SIZE\" REAL NOT NULL ," + // 12: size
                "\"EXT\" REAL NOT NULL ," + // 13: ext
                "\"DESCRIPTION\" TEXT," + // 14: description
                "\"CREATE_BY\" TEXT," + // 15: createBy
                "\"ALPHA\" INTEGER NOT NULL ," + // 16: alpha
                "\"create_time\" TEXT," + // 17: createTime
                "\"UPDATE_BY\" TEXT," + // 18: updateBy
                "\"update_time\" TEXT," + // 19: updateTime
                "\"AREA_TYPE\" TEXT," + // 20: areaType
                "\"UPLOAD\" INTEGER NOT NULL ," + // 21: upload
                "\"UPLOADED\" INTEGER NOT NULL ," + // 22: uploaded
                "\"COORDINATE\" TEXT," + // 23: coordinate
                "\"SERVER_STATUS\" INTEGER NOT NULL ," + // 24: serverStatus
                "\"JSON_TYPE\" TEXT," + // 25: jsonType
                "\"BELONG_USER\" TEXT," + // 26: belongUser
                "\"FILE_NAME\" TEXT," + // 27: fileName
                "\"MODIFY_SHOW_TIME\" TEXT);"); // 28: modifyShowTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_region\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Region entity) {
        // The statement may be reused for many entities. Clearing first makes every parameter
        // skipped below for a null value bind as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 unbound and so NULL. The ID column is PRIMARY KEY NOT NULL,
        // so SQLite rejects such an insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Integer shape = entity.getShape();
        if (shape != null) {
            stmt.bindLong(4, shape);
        }
 
        Integer visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(5, visible);
        }
 
        Integer color = entity.getColor();
        if (color != null) {
            stmt.bindLong(6, color);
        }
 
        Integer lineColor = entity.getLineColor();
        if (lineColor != null) {
            stmt.bindLong(7, lineColor);
        }
 
        Integer lineWidth = entity.getLineWidth();
        if (lineWidth != null) {
            stmt.bindLong(8, lineWidth);
        }
        // Primitive fields are bound without a null check. An entity whose float was never set
        // stores 0.0 rather than NULL.
        stmt.bindDouble(9, entity.getWidthShow());
 
        Integer active = entity.getActive();
        if (active != null) {
            stmt.bindLong(10, active);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(11, delete);
        }
        stmt.bindDouble(12, entity.getLength());
        stmt.bindDouble(13, entity.getSize());
        stmt.bindDouble(14, entity.getExt());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(16, createBy);
        }
        stmt.bindLong(17, entity.getAlpha());
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The Date is stored as the text from formatDateTime. readEntity turns it back with
            // parseDateTime, so any change to one side must still round-trip through the other.
            stmt.bindString(18, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(19, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTimeConverter.formatDateTime(updateTime));
        }
 
        String areaType = entity.getAreaType();
        if (areaType != null) {
            stmt.bindString(21, areaType);
        }
        // Booleans are bound as 1L or 0L to match the INTEGER NOT NULL columns. readEntity decodes
        // them with getShort != 0.
        stmt.bindLong(22, entity.getUpload() ? 1L: 0L);
        stmt.bindLong(23, entity.getUploaded() ? 1L: 0L);
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(24, coordinate);
        }
        // serverStatus is bound as a plain int, so it is never NULL in the table.
        stmt.bindLong(25, entity.getServerStatus());
 
        String jsonType = entity.getJsonType();
        if (jsonType != null) {
            stmt.bindString(26, jsonType);
        }
 
        String belongUser = entity.getBelongUser();
        if (belongUser != null) {
            stmt.bindString(27, belongUser);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(28, fileName);
        }
 
        String modifyShowTime = entity.getModifyShowTime();
        if (modifyShowTime != null) {
            // Parameter 29 is the last one, matching the 29 columns from ID to MODIFY_SHOW_TIME.
            stmt.bindString(29, modifyShowTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Region entity) {
        // This overload repeats the DatabaseStatement version for the platform SQLiteStatement
        // type with the same indices, so a column change has to be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Integer shape = entity.getShape();
        if (shape != null) {
            stmt.bindLong(4, shape);
        }
 
        Integer visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(5, visible);
        }
 
        Integer color = entity.getColor();
        if (color != null) {
            stmt.bindLong(6, color);
        }
 
        Integer lineColor = entity.getLineColor();
        if (lineColor != null) {
            stmt.bindLong(7, lineColor);
        }
 
        Integer lineWidth = entity.getLineWidth();
        if (lineWidth != null) {
            stmt.bindLong(8, lineWidth);
        }
        stmt.bindDouble(9, entity.getWidthShow());
 
        Integer active = entity.getActive();
        if (active != null) {
            stmt.bindLong(10, active);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(11, delete);
        }
        stmt.bindDouble(12, entity.getLength());
        stmt.bindDouble(13, entity.getSize());
        stmt.bindDouble(14, entity.getExt());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(16, createBy);
        }
        stmt.bindLong(17, entity.getAlpha());
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(18, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(19, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTimeConverter.formatDateTime(updateTime));
        }
 
        String areaType = entity.getAreaType();
        if (areaType != null) {
            stmt.bindString(21, areaType);
        }
        stmt.bindLong(22, entity.getUpload() ? 1L: 0L);
        stmt.bindLong(23, entity.getUploaded() ? 1L: 0L);
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(24, coordinate);
        }
        stmt.bindLong(25, entity.getServerStatus());
 
        String jsonType = entity.getJsonType();
        if (jsonType != null) {
            stmt.bindString(26, jsonType);
        }
 
        String belongUser = entity.getBelongUser();
        if (belongUser != null) {
            stmt.bindString(27, belongUser);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(28, fileName);
        }
 
        String modifyShowTime = entity.getModifyShowTime();
        if (modifyShowTime != null) {
            stmt.bindString(29, modifyShowTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the ID column at offset + 0 is read. A SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Region readEntity(Cursor cursor, int offset) {
        // Arguments follow the Region constructor's parameter order, which matches column order.
        // offset is where this entity's columns begin in the cursor row; with offset 5, for
        // example, id is read from column 5 and modifyShowTime from column 33. Nullable columns
        // are checked with isNull so they become Java null, while primitive columns are read
        // directly.
        Region entity = new Region(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // shape
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // visible
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lineColor
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // lineWidth
            cursor.getFloat(offset + 8), // widthShow
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // active
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // delete
            cursor.getFloat(offset + 11), // length
            cursor.getFloat(offset + 12), // size
            cursor.getFloat(offset + 13), // ext
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createBy
            cursor.getInt(offset + 16), // alpha
            cursor.isNull(offset + 17) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 17)), // createTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updateBy
            cursor.isNull(offset + 19) ? null : updateTimeConverter.parseDateTime(cursor.getString(offset + 19)), // updateTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // areaType
            cursor.getShort(offset + 21) != 0, // upload
            cursor.getShort(offset + 22) != 0, // uploaded
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // coordinate
            cursor.getInt(offset + 24), // serverStatus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // jsonType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // belongUser
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fileName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // modifyShowTime
        );
        // The new entity is returned without being registered anywhere, so identity tracking is
        // left to AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        // This fills an existing Region in place, using the same column positions and null
        // handling as the constructor form above, so both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setShape(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVisible(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLineColor(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLineWidth(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWidthShow(cursor.getFloat(offset + 8));
        entity.setActive(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDelete(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLength(cursor.getFloat(offset + 11));
        entity.setSize(cursor.getFloat(offset + 12));
        entity.setExt(cursor.getFloat(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAlpha(cursor.getInt(offset + 16));
        // Only a non-null create_time value is passed to parseDateTime. A NULL column sets the
        // field to null without calling the converter.
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 17)));
        entity.setUpdateBy(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdateTime(cursor.isNull(offset + 19) ? null : updateTimeConverter.parseDateTime(cursor.getString(offset + 19)));
        entity.setAreaType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // getShort(...) != 0 treats any nonzero stored value as true, not only 1.
        entity.setUpload(cursor.getShort(offset + 21) != 0);
        entity.setUploaded(cursor.getShort(offset + 22) != 0);
        entity.setCoordinate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setServerStatus(cursor.getInt(offset + 24));
        entity.setJsonType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBelongUser(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFileName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setModifyShowTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Region entity, long rowId) {
        // The rowId is ignored because the key is the entity's own text ID, which is already set
        // before insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Region entity) {
        // A null entity gives a null key, as does an entity whose id is not yet set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Region instances can be updated and refreshed in
        // place, which the in-place readEntity supports.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Region entity) {
        // An entity counts as having a key only when its id is non-null. Unlike getKey, this reads
        // entity.getId() without first checking the entity for null.
        return entity.getId() != null;
    }
    
}
