/*
 * Maps `Line` objects to and from rows of the SQLite table `efb_line` through greenDAO's
 * `AbstractDao`, keyed by a String id. `Properties` lists the 40 columns with ordinals 0 to 39.
 * `createTable` and `dropTable` manage the schema. `readEntity` turns a cursor row into a `Line`,
 * and `bindValues` writes a `Line` into statement parameters 1 to 40. The five `Date` fields pass
 * through their own `DateUtil` instances: text in the database, `Date` on the entity. The column
 * order in `CREATE TABLE`, the `Properties` ordinals, the cursor offsets and the bind indexes must
 * all agree, so changing one column means editing all four places in step.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Line;
import com.brilator.utils.DateUtil;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "efb_line".
*/
public class LineDao extends AbstractDao<Line, String> {

    /**
     * Table name used by the generated SQL; the quoted name in `createTable` and `dropTable`
     * repeats this same text.
     */
    public static final String TABLENAME = "efb_line";

    /**
     * Properties of entity Line.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only `Id` is flagged as primary key (`true`), matching `TEXT PRIMARY KEY NOT NULL` in
         * `createTable`.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive booleans are stored as `INTEGER NOT NULL` holding 1 or 0, so they can never
         * come back as null.
         */
        public final static Property IsAir = new Property(2, boolean.class, "isAir", false, "IS_AIR");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property IsUpload = new Property(5, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property EventId = new Property(6, String.class, "eventId", false, "EVENT_ID");
        public final static Property Width = new Property(7, int.class, "width", false, "WIDTH");
        public final static Property WidthShow = new Property(8, float.class, "widthShow", false, "WIDTH_SHOW");
        public final static Property Alpha = new Property(9, int.class, "alpha", false, "ALPHA");
        public final static Property SleekLineId = new Property(10, String.class, "sleekLineId", false, "SLEEK_LINE_ID");
        public final static Property Color = new Property(11, String.class, "color", false, "COLOR");
        public final static Property IsVisible = new Property(12, boolean.class, "isVisible", false, "IS_VISIBLE");
        public final static Property IsDelete = new Property(13, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property CreateBy = new Property(14, String.class, "createBy", false, "CREATE_BY");
        /**
         * The column names here are lowercase `create_time`, while almost all others are
         * uppercase; queries built from this `Property` use this exact text, which matches the
         * `CREATE TABLE` statement.
         */
        public final static Property CreateTime = new Property(15, String.class, "createTime", false, "create_time");
        public final static Property UpdateBy = new Property(16, String.class, "updateBy", false, "UPDATE_BY");
        /**
         * Like `CreateTime`, this column's name is lowercase `update_time` in both the `Property`
         * and the schema.
         */
        public final static Property UpdateTime = new Property(17, String.class, "updateTime", false, "update_time");
        public final static Property Elevation = new Property(18, int.class, "elevation", false, "ELEVATION");
        /**
         * Boxed `Integer` types mark nullable `INTEGER` columns; primitive `int` types such as
         * `Width` mark `NOT NULL` ones.
         */
        public final static Property Active = new Property(19, Integer.class, "active", false, "ACTIVE");
        public final static Property Visible = new Property(20, Integer.class, "visible", false, "VISIBLE");
        public final static Property Delete = new Property(21, String.class, "delete", false, "DELETE");
        public final static Property CreateUserId = new Property(22, int.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property CreateUserIdText = new Property(23, String.class, "createUserIdText", false, "CREATE_USER_ID_TEXT");
        public final static Property LastTime = new Property(24, String.class, "lastTime", false, "LAST_TIME");
        public final static Property Length = new Property(25, double.class, "length", false, "LENGTH");
        public final static Property ModifyTime = new Property(26, String.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Remark = new Property(27, String.class, "remark", false, "REMARK");
        public final static Property Share = new Property(28, String.class, "share", false, "SHARE");
        public final static Property Source = new Property(29, String.class, "source", false, "SOURCE");
        public final static Property UploadTime = new Property(30, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property Uploaded = new Property(31, boolean.class, "uploaded", false, "UPLOADED");
        public final static Property Coordinate = new Property(32, String.class, "coordinate", false, "COORDINATE");
        public final static Property ServerStatus = new Property(33, int.class, "serverStatus", false, "SERVER_STATUS");
        public final static Property JsonType = new Property(34, String.class, "jsonType", false, "JSON_TYPE");
        public final static Property BelongUser = new Property(35, String.class, "belongUser", false, "BELONG_USER");
        public final static Property FileName = new Property(36, String.class, "fileName", false, "FILE_NAME");
        public final static Property ButtonState = new Property(37, String.class, "buttonState", false, "BUTTON_STATE");
        /**
         * The boxed `Boolean` makes this the one nullable flag: SQL `NULL` means unset, while 0
         * and 1 mean false and true.
         */
        public final static Property ObstacleLine = new Property(38, Boolean.class, "obstacleLine", false, "OBSTACLE_LINE");
        /**
         * Highest ordinal (39), so a `Line` row spans cursor columns `offset` to `offset + 39` and
         * bind indexes 1 to 40.
         */
        public final static Property ModifyShowTime = new Property(39, String.class, "modifyShowTime", false, "MODIFY_SHOW_TIME");
    }

    /**
     * One converter per date column: each instance parses that column's text in `readEntity` and
     * formats the `Date` in `bindValues`.
     */
    private final DateUtil createTimeConverter = new DateUtil();
    private final DateUtil updateTimeConverter = new DateUtil();
    private final DateUtil lastTimeConverter = new DateUtil();
    private final DateUtil modifyTimeConverter = new DateUtil();
    private final DateUtil uploadTimeConverter = new DateUtil();

    /**
     * Passes the table configuration to `AbstractDao` without a session.
     */
    public LineDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the first constructor, but also hands a `DaoSession` to the base class.
     */
    public LineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With `ifNotExists` true the statement becomes `CREATE TABLE IF NOT EXISTS "efb_line"
        // (...)`, so repeated calls do nothing once the table exists; with false, a second call
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nullable fields get plain `TEXT`, `INTEGER` or `REAL`; primitive fields get `NOT NULL`,
        // which is why `readEntity` reads those columns without an `isNull` check.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_line\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IS_AIR\" INTEGER NOT NULL ," + // 2: isAir
                "\"TYPE\" INTEGER," + // 3: type
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 5: isUpload
                "\"EVENT_ID\" TEXT," + // 6: eventId
                "\"WIDTH\" INTEGER NOT NULL ," + // 7: width
                "\"WIDTH_SHOW\" REAL NOT NULL ," + // 8: widthShow
                "\"ALPHA\" INTEGER NOT NULL ," + // 9: alpha
                "\"SLEEK_LINE_ID\" TEXT," + // 10: sleekLineId
                "\"COLOR\" TEXT," + // 11: color
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 12: isVisible
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 13: isDelete
                "\"CREATE_BY\" TEXT," + // 14: createBy
                "\"create_time\" TEXT," + // 15: createTime
                "\"UPDATE_BY\" TEXT," + // 16: updateBy
                "\"update_time\" TEXT," + // 17: updateTime
                "\"ELEVATION\" INTEGER NOT NULL ," + // 18: elevation
                "\"ACTIVE\" INTEGER," + // 19: active
                "\"VISIBLE\" INTEGER," + // 20: visible
                "\"DELETE\" TEXT," + // 21: delete
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 22: createUserId
                "\"CREATE_USER_ID_TEXT\" TEXT," + // 23: createUserIdText
                "\"LAST_TIME\" TEXT," + // 24: lastTime
                "\"LENGTH\" REAL NOT NULL ," + // 25: length
                "\"MODIFY_TIME\" TEXT," + // 26: modifyTime
                "\"REMARK\" TEXT," + // 27: remark
                "\"SHARE\" TEXT," + // 28: share
                "\"SOURCE\" TEXT," + // 29: source
                "\"UPLOAD_TIME\" TEXT," + // 30: uploadTime
                "\"UPLOADED\" INTEGER NOT NULL ," + // 31: uploaded
                "\"COORDINATE\" TEXT," + // 32: coordinate
                "\"SERVER_STATUS\" INTEGER NOT NULL ," + // 33: serverStatus
                "\"JSON_TYPE\" TEXT," + // 34: jsonType
                "\"BELONG_USER\" TEXT," + // 35: belongUser
                "\"FILE_NAME\" TEXT," + // 36: fileName
                "\"BUTTON_STATE\" TEXT," + // 37: buttonState
                "\"OBSTACLE_LINE\" INTEGER," + // 38: obstacleLine
                "\"MODIFY_SHOW_TIME\" TEXT);"); // 39: modifyShowTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With `ifExists` false, dropping a table that is not there makes `execSQL` throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_line\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets `AbstractDao` run update operations on `Line` rows instead of
        // refusing them.
        return true;
    }
    
    @Override
	public boolean hasKey(Line entity) {
        // A `Line` counts as having a key only when its String id is set; the key is never
        // generated by the database.
        return entity.getId() != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it sits at `offset + 0`; a `NULL` there yields
        // `null` instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Line readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, so the argument order must
        // match the constructor exactly. The column index is `offset` plus the `Property` ordinal:
        // with offset 3, `id` is read from cursor column 3 and `createTime` from column 18.
        // Nullable columns are checked with `isNull` first; `NOT NULL` ones are read directly.
        Line entity = new Line(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // isAir
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.getShort(offset + 5) != 0, // isUpload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // eventId
            cursor.getInt(offset + 7), // width
            cursor.getFloat(offset + 8), // widthShow
            cursor.getInt(offset + 9), // alpha
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sleekLineId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // color
            cursor.getShort(offset + 12) != 0, // isVisible
            cursor.getShort(offset + 13) != 0, // isDelete
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createBy
            cursor.isNull(offset + 15) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 15)), // createTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // updateBy
            cursor.isNull(offset + 17) ? null : updateTimeConverter.parseDateTime(cursor.getString(offset + 17)), // updateTime
            cursor.getInt(offset + 18), // elevation
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // active
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // visible
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // delete
            cursor.getInt(offset + 22), // createUserId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // createUserIdText
            cursor.isNull(offset + 24) ? null : lastTimeConverter.parseDateTime(cursor.getString(offset + 24)), // lastTime
            cursor.getDouble(offset + 25), // length
            cursor.isNull(offset + 26) ? null : modifyTimeConverter.parseDateTime(cursor.getString(offset + 26)), // modifyTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // remark
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // share
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // source
            cursor.isNull(offset + 30) ? null : uploadTimeConverter.parseDateTime(cursor.getString(offset + 30)), // uploadTime
            cursor.getShort(offset + 31) != 0, // uploaded
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // coordinate
            cursor.getInt(offset + 33), // serverStatus
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // jsonType
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // belongUser
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // fileName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // buttonState
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // obstacleLine
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // modifyShowTime
        );
        // The returned entity is newly built from this one row; the cursor position is not moved
        // here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Line entity, int offset) {
        // Refills an existing `Line` in place from the row, setting every field the constructor
        // path sets and using the same offsets, so the two `readEntity` overloads must change
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Flags are read as short values, and any non-zero value becomes true: a stored 1 gives
        // true, a stored 0 gives false.
        entity.setIsAir(cursor.getShort(offset + 2) != 0);
        // A `NULL` `TYPE` becomes a null `Integer`; without the `isNull` check, `getInt` would
        // yield a number instead of null.
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpload(cursor.getShort(offset + 5) != 0);
        entity.setEventId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWidth(cursor.getInt(offset + 7));
        entity.setWidthShow(cursor.getFloat(offset + 8));
        entity.setAlpha(cursor.getInt(offset + 9));
        entity.setSleekLineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsVisible(cursor.getShort(offset + 12) != 0);
        entity.setIsDelete(cursor.getShort(offset + 13) != 0);
        entity.setCreateBy(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Date columns hold text that `parseDateTime` turns back into a `Date`; `NULL` skips the
        // parser and gives null.
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 15)));
        entity.setUpdateBy(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUpdateTime(cursor.isNull(offset + 17) ? null : updateTimeConverter.parseDateTime(cursor.getString(offset + 17)));
        entity.setElevation(cursor.getInt(offset + 18));
        entity.setActive(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setVisible(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setDelete(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreateUserId(cursor.getInt(offset + 22));
        entity.setCreateUserIdText(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLastTime(cursor.isNull(offset + 24) ? null : lastTimeConverter.parseDateTime(cursor.getString(offset + 24)));
        // `LENGTH` is `REAL NOT NULL`, so it is read straight into the primitive double.
        entity.setLength(cursor.getDouble(offset + 25));
        entity.setModifyTime(cursor.isNull(offset + 26) ? null : modifyTimeConverter.parseDateTime(cursor.getString(offset + 26)));
        entity.setRemark(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShare(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSource(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUploadTime(cursor.isNull(offset + 30) ? null : uploadTimeConverter.parseDateTime(cursor.getString(offset + 30)));
        entity.setUploaded(cursor.getShort(offset + 31) != 0);
        entity.setCoordinate(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setServerStatus(cursor.getInt(offset + 33));
        entity.setJsonType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setBelongUser(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFileName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setButtonState(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Three outcomes: `NULL` becomes null, 0 becomes false, and anything else becomes true,
        // which keeps the nullable `Boolean` distinct from the primitive flags.
        entity.setObstacleLine(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        // The last entity column is at `offset + 39`; a cursor with fewer columns after `offset`
        // cannot fill this entity.
        entity.setModifyShowTime(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Line entity, long rowId) {
        // The key is the entity's own String id, so the SQLite `rowId` from the insert is ignored
        // and the id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Line entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final void bindValues(DatabaseStatement stmt, Line entity) {
        // The statement may be reused for many entities, and null fields below are skipped instead
        // of bound. Clearing first makes every skipped parameter `NULL` rather than a value left
        // over from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so ordinal 0 (`id`) goes to parameter 1. If `id` is null
            // it stays `NULL`, and the `NOT NULL` primary key makes SQLite reject the row.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive booleans are always bound, as 1 or 0, which satisfies the `NOT NULL` column.
        stmt.bindLong(3, entity.getIsAir() ? 1L : 0L);
 
        Integer type = entity.getType();
        if (type != null) {
            // The `Integer` is unboxed and widened to long; this runs only after the null check,
            // so unboxing cannot fail here.
            stmt.bindLong(4, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        // `isUpload` has ordinal 5, so it binds to parameter 6.
        stmt.bindLong(6, entity.getIsUpload() ? 1L: 0L);
 
        String eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindString(7, eventId);
        }
        stmt.bindLong(8, entity.getWidth());
        // `widthShow` is a float that widens to double for the `REAL` column.
        stmt.bindDouble(9, entity.getWidthShow());
        stmt.bindLong(10, entity.getAlpha());
 
        String sleekLineId = entity.getSleekLineId();
        if (sleekLineId != null) {
            stmt.bindString(11, sleekLineId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }
        stmt.bindLong(13, entity.getIsVisible() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsDelete() ? 1L: 0L);
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(15, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // The `Date` is formatted to text by the same converter that parses it back in
            // `readEntity`, so both directions share one format.
            stmt.bindString(16, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(17, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTimeConverter.formatDateTime(updateTime));
        }
        // Primitive ints such as `elevation` are always bound and need no null check.
        stmt.bindLong(19, entity.getElevation());
 
        Integer active = entity.getActive();
        if (active != null) {
            stmt.bindLong(20, active);
        }
 
        Integer visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(21, visible);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(22, delete);
        }
        // `createUserId` is a primitive int bound to parameter 23 for ordinal 22.
        stmt.bindLong(23, entity.getCreateUserId());
 
        String createUserIdText = entity.getCreateUserIdText();
        if (createUserIdText != null) {
            stmt.bindString(24, createUserIdText);
        }
 
        Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            // `lastTime` is ordinal 24, so its formatted text goes to parameter 25.
            stmt.bindString(25, lastTimeConverter.formatDateTime(lastTime));
        }
        // `length` is always bound as a double, matching `REAL NOT NULL`.
        stmt.bindDouble(26, entity.getLength());
 
        Date modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(27, modifyTimeConverter.formatDateTime(modifyTime));
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(28, remark);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(29, share);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(30, source);
        }
 
        Date uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            // `uploadTime` is ordinal 30, so its formatted text goes to parameter 31.
            stmt.bindString(31, uploadTimeConverter.formatDateTime(uploadTime));
        }
        // `uploaded` is a primitive flag, always 1 or 0.
        stmt.bindLong(32, entity.getUploaded() ? 1L: 0L);
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(33, coordinate);
        }
        // `serverStatus` is primitive and always bound.
        stmt.bindLong(34, entity.getServerStatus());
 
        String jsonType = entity.getJsonType();
        if (jsonType != null) {
            stmt.bindString(35, jsonType);
        }
 
        String belongUser = entity.getBelongUser();
        if (belongUser != null) {
            stmt.bindString(36, belongUser);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(37, fileName);
        }
 
        String buttonState = entity.getButtonState();
        if (buttonState != null) {
            stmt.bindString(38, buttonState);
        }
 
        Boolean obstacleLine = entity.getObstacleLine();
        if (obstacleLine != null) {
            // Only a non-null `Boolean` is bound, as 1 or 0; null leaves parameter 39 `NULL`
            // because of `clearBindings` above.
            stmt.bindLong(39, obstacleLine ? 1L: 0L);
        }
 
        String modifyShowTime = entity.getModifyShowTime();
        if (modifyShowTime != null) {
            // Parameter 40 is the last one; the statement greenDAO builds for this table has one
            // parameter per column.
            stmt.bindString(40, modifyShowTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Line entity) {
        // Same bindings as the `DatabaseStatement` overload but on Android's `SQLiteStatement`.
        // The two bodies must stay identical in index order and null handling, or rows would
        // differ depending on which statement type is used.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter 1 holds the String key; a null id stays `NULL` and fails the primary-key
            // `NOT NULL` rule.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Flags become 1 or 0 and are always bound.
        stmt.bindLong(3, entity.getIsAir() ? 1L: 0L);
 
        Integer type = entity.getType();
        if (type != null) {
            // The `Integer` `type` is unboxed only after the null check.
            stmt.bindLong(4, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        stmt.bindLong(6, entity.getIsUpload() ? 1L: 0L);
 
        String eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindString(7, eventId);
        }
        stmt.bindLong(8, entity.getWidth());
        // The float is widened to double for the `REAL` column.
        stmt.bindDouble(9, entity.getWidthShow());
        stmt.bindLong(10, entity.getAlpha());
 
        String sleekLineId = entity.getSleekLineId();
        if (sleekLineId != null) {
            stmt.bindString(11, sleekLineId);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }
        stmt.bindLong(13, entity.getIsVisible() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsDelete() ? 1L: 0L);
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(15, createBy);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            // Formatted through the same `createTimeConverter` used when reading, so the stored
            // text round-trips.
            stmt.bindString(16, createTimeConverter.formatDateTime(createTime));
        }
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(17, updateBy);
        }
 
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(18, updateTimeConverter.formatDateTime(updateTime));
        }
        // `elevation` is ordinal 18, bound at 19.
        stmt.bindLong(19, entity.getElevation());
 
        Integer active = entity.getActive();
        if (active != null) {
            stmt.bindLong(20, active);
        }
 
        Integer visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(21, visible);
        }
 
        String delete = entity.getDelete();
        if (delete != null) {
            stmt.bindString(22, delete);
        }
        // `createUserId` is primitive and always bound.
        stmt.bindLong(23, entity.getCreateUserId());
 
        String createUserIdText = entity.getCreateUserIdText();
        if (createUserIdText != null) {
            stmt.bindString(24, createUserIdText);
        }
 
        Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(25, lastTimeConverter.formatDateTime(lastTime));
        }
        // `length` goes to parameter 26, ordinal 25 plus one.
        stmt.bindDouble(26, entity.getLength());
 
        Date modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(27, modifyTimeConverter.formatDateTime(modifyTime));
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(28, remark);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(29, share);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(30, source);
        }
 
        Date uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            // `uploadTime` is formatted by its own converter, the one `readEntity` uses for column
            // 30.
            stmt.bindString(31, uploadTimeConverter.formatDateTime(uploadTime));
        }
        stmt.bindLong(32, entity.getUploaded() ? 1L: 0L);
 
        String coordinate = entity.getCoordinate();
        if (coordinate != null) {
            stmt.bindString(33, coordinate);
        }
        // `serverStatus` is ordinal 33, bound at 34.
        stmt.bindLong(34, entity.getServerStatus());
 
        String jsonType = entity.getJsonType();
        if (jsonType != null) {
            stmt.bindString(35, jsonType);
        }
 
        String belongUser = entity.getBelongUser();
        if (belongUser != null) {
            stmt.bindString(36, belongUser);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(37, fileName);
        }
 
        String buttonState = entity.getButtonState();
        if (buttonState != null) {
            stmt.bindString(38, buttonState);
        }
 
        Boolean obstacleLine = entity.getObstacleLine();
        if (obstacleLine != null) {
            // A null `obstacleLine` leaves parameter 39 `NULL`, so reading it back yields null
            // rather than false.
            stmt.bindLong(39, obstacleLine ? 1L: 0L);
        }
 
        String modifyShowTime = entity.getModifyShowTime();
        if (modifyShowTime != null) {
            // Final parameter 40, matching `MODIFY_SHOW_TIME`, the last column in `createTable`.
            stmt.bindString(40, modifyShowTime);
        }
    }

}
