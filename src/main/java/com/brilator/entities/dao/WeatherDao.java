/*
 * Maps Weather objects to rows of the SQLite table efb_weather and back, as a greenDAO AbstractDao
 * keyed by a String id. The Properties table, the CREATE TABLE text, both bindValues overloads and
 * both readEntity overloads all use one fixed column order, so column k is bound at index k+1 and
 * read at offset+k. Most Date fields are stored as INTEGER epoch milliseconds, while createTime is
 * written and parsed as TEXT through a DateUtil instance. Nulls are kept as SQL NULL in both
 * directions by skipping the bind and by checking isNull before each cursor read.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.Weather;
import com.brilator.utils.DateUtil;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Works with String keys taken from the entity's id, not SQLite row ids, so the id must be set
 * before insert.
 */
public class WeatherDao extends AbstractDao<Weather, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "efb_weather";

    /**
     * Per-DAO converter used only for createTime; the round trip holds only if parseDateTime
     * accepts what formatDateTime produces.
     */
    private final DateUtil createTimeConverter = new DateUtil();

    /**
     * Each ordinal must equal the column's position in createTable and its cursor offset in
     * readEntity; the last argument is the SQL column name used when queries are built from these
     * properties.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Location = new Property(1, String.class, "location", false, "LOCATION");
        public final static Property ReleaseTime = new Property(2, Date.class, "releaseTime", false, "RELEASE_TIME");
        public final static Property ForecastTime = new Property(3, Date.class, "forecastTime", false, "FORECAST_TIME");
        public final static Property TimeIntervalStart = new Property(4, Date.class, "timeIntervalStart", false, "TIME_INTERVAL_START");
        public final static Property TimeIntervalEnd = new Property(5, Date.class, "timeIntervalEnd", false, "TIME_INTERVAL_END");
        public final static Property CloudState = new Property(6, String.class, "cloudState", false, "CLOUD_STATE");
        public final static Property Visibility = new Property(7, Float.class, "visibility", false, "VISIBILITY");
        public final static Property WindDirection = new Property(8, Integer.class, "windDirection", false, "WIND_DIRECTION");
        public final static Property WindAngle = new Property(9, Float.class, "windAngle", false, "WIND_ANGLE");
        public final static Property WindLevel = new Property(10, Integer.class, "windLevel", false, "WIND_LEVEL");
        public final static Property WindSpeed = new Property(11, Float.class, "windSpeed", false, "WIND_SPEED");
        public final static Property Phenomenon = new Property(12, String.class, "phenomenon", false, "PHENOMENON");
        public final static Property Pressure = new Property(13, Float.class, "pressure", false, "PRESSURE");
        public final static Property Temperature = new Property(14, Float.class, "temperature", false, "TEMPERATURE");
        public final static Property Humidity = new Property(15, Float.class, "humidity", false, "HUMIDITY");
        public final static Property DewPoint = new Property(16, Float.class, "dewPoint", false, "DEW_POINT");
        public final static Property Trend = new Property(17, String.class, "trend", false, "TREND");
        public final static Property Remark = new Property(18, String.class, "remark", false, "REMARK");
        public final static Property CreateBy = new Property(19, String.class, "createBy", false, "CREATE_BY");
        /**
         * The column name is lower-case create_time, unlike every other column, so raw SQL must
         * use it exactly; values here are formatted text, not epoch numbers.
         */
        public final static Property CreateTime = new Property(20, String.class, "createTime", false, "create_time");
        public final static Property UpdateBy = new Property(21, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property UpdateTime = new Property(22, Date.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Builds the DAO from the config alone, with no session.
     */
    public WeatherDao(DaoConfig config) {
        super(config);
    }

    /**
     * Links the DAO to a DaoSession, which passes the session through to AbstractDao.
     */
    public WeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column order here must stay in step with Properties, bindValues and readEntity, because
     * binding and reading go by position, not by name.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Dates are declared INTEGER to hold milliseconds, Float fields REAL, and create_time TEXT
        // for the formatted string.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_weather\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LOCATION\" TEXT," + // 1: location
                "\"RELEASE_TIME\" INTEGER," + // 2: releaseTime
                "\"FORECAST_TIME\" INTEGER," + // 3: forecastTime
                "\"TIME_INTERVAL_START\" INTEGER," + // 4: timeIntervalStart
                "\"TIME_INTERVAL_END\" INTEGER," + // 5: timeIntervalEnd
                "\"CLOUD_STATE\" TEXT," + // 6: cloudState
                "\"VISIBILITY\" REAL," + // 7: visibility
                "\"WIND_DIRECTION\" INTEGER," + // 8: windDirection
                "\"WIND_ANGLE\" REAL," + // 9: windAngle
                "\"WIND_LEVEL\" INTEGER," + // 10: windLevel
                "\"WIND_SPEED\" REAL," + // 11: windSpeed
                "\"PHENOMENON\" TEXT," + // 12: phenomenon
                "\"PRESSURE\" REAL," + // 13: pressure
                "\"TEMPERATURE\" REAL," + // 14: temperature
                "\"HUMIDITY\" REAL," + // 15: humidity
                "\"DEW_POINT\" REAL," + // 16: dewPoint
                "\"TREND\" TEXT," + // 17: trend
                "\"REMARK\" TEXT," + // 18: remark
                "\"CREATE_BY\" TEXT," + // 19: createBy
                "\"create_time\" TEXT," + // 20: createTime
                "\"UPDATE_BY\" TEXT," + // 21: updateBy
                "\"UPDATE_TIME\" INTEGER);"); // 22: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_weather\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Weather entity) {
        // Every field below is bound only when non-null, so clearing first resets all 23
        // parameters to NULL; if the statement is reused, a field that is null now would otherwise
        // keep the value bound for the previous entity.
        stmt.clearBindings();

        // Bind indexes are 1-based, so property ordinal 0 (id) goes to parameter 1.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(2, Location);
        }

        // A Date whose getTime() is 1500 is stored as INTEGER 1500 and read back in readEntity as
        // new Date(1500).
        Date ReleaseTime = entity.getReleaseTime();
        if (ReleaseTime != null) {
            stmt.bindLong(3, ReleaseTime.getTime());
        }

        Date ForecastTime = entity.getForecastTime();
        if (ForecastTime != null) {
            stmt.bindLong(4, ForecastTime.getTime());
        }

        Date TimeIntervalStart = entity.getTimeIntervalStart();
        if (TimeIntervalStart != null) {
            stmt.bindLong(5, TimeIntervalStart.getTime());
        }

        Date TimeIntervalEnd = entity.getTimeIntervalEnd();
        if (TimeIntervalEnd != null) {
            stmt.bindLong(6, TimeIntervalEnd.getTime());
        }

        String CloudState = entity.getCloudState();
        if (CloudState != null) {
            stmt.bindString(7, CloudState);
        }

        // Float values are widened to double for binding; a visibility of 2.5f is stored as REAL
        // 2.5 and read back with getFloat.
        Float Visibility = entity.getVisibility();
        if (Visibility != null) {
            stmt.bindDouble(8, Visibility);
        }

        // Integer fields unbox to long for bindLong and return through getInt.
        Integer WindDirection = entity.getWindDirection();
        if (WindDirection != null) {
            stmt.bindLong(9, WindDirection);
        }

        Float WindAngle = entity.getWindAngle();
        if (WindAngle != null) {
            stmt.bindDouble(10, WindAngle);
        }

        Integer WindLevel = entity.getWindLevel();
        if (WindLevel != null) {
            stmt.bindLong(11, WindLevel);
        }

        Float WindSpeed = entity.getWindSpeed();
        if (WindSpeed != null) {
            stmt.bindDouble(12, WindSpeed);
        }

        String Phenomenon = entity.getPhenomenon();
        if (Phenomenon != null) {
            stmt.bindString(13, Phenomenon);
        }

        Float Pressure = entity.getPressure();
        if (Pressure != null) {
            stmt.bindDouble(14, Pressure);
        }

        Float Temperature = entity.getTemperature();
        if (Temperature != null) {
            stmt.bindDouble(15, Temperature);
        }

        Float Humidity = entity.getHumidity();
        if (Humidity != null) {
            stmt.bindDouble(16, Humidity);
        }

        Float DewPoint = entity.getDewPoint();
        if (DewPoint != null) {
            stmt.bindDouble(17, DewPoint);
        }

        String Trend = entity.getTrend();
        if (Trend != null) {
            stmt.bindString(18, Trend);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(19, Remark);
        }

        String CreateBy = entity.getCreateBy();
        if (CreateBy != null) {
            stmt.bindString(20, CreateBy);
        }

        // createTime is the only date stored as text: it goes through the DAO's formatter, while
        // the other dates bind as milliseconds.
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(21, createTimeConverter.formatDateTime(CreateTime));
        }

        String UpdateBy = entity.getUpdateBy();
        if (UpdateBy != null) {
            stmt.bindString(22, UpdateBy);
        }

        // The last parameter, index 23, matches ordinal 22 and the final column.
        Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(23, UpdateTime.getTime());
        }
    }

    /**
     * The key is the first column of the row at the given offset, or null when that column is
     * NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new Weather through its 23-argument constructor, in column order; offset lets the
     * row start past columns of another table, so with offset 3 temperature (ordinal 14) is read
     * from cursor column 17.
     */
    @Override
    public Weather readEntity(Cursor cursor, int offset) {
        // Each argument checks isNull first so a SQL NULL becomes a Java null instead of 0 or an
        // empty value from the cursor getter.
        Weather entity = new Weather(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Location
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // ReleaseTime
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // ForecastTime
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // TimeIntervalStart
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // TimeIntervalEnd
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CloudState
                cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // Visibility
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // WindDirection
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // WindAngle
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // WindLevel
                cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // WindSpeed
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Phenomenon
                cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13), // Pressure
                cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // Temperature
                cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // Humidity
                cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // DewPoint
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Trend
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Remark
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // CreateBy
                cursor.isNull(offset + 20) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 20)), // CreateTime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // UpdateBy
                cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)) // UpdateTime
        );
        return entity;
    }

    /**
     * Fills an existing Weather in place with the same column mapping as the constructor-based
     * overload, replacing every field, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, Weather entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReleaseTime(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setForecastTime(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setTimeIntervalStart(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setTimeIntervalEnd(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setCloudState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVisibility(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setWindDirection(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setWindAngle(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setWindLevel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWindSpeed(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setPhenomenon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPressure(cursor.isNull(offset + 13) ? null : cursor.getFloat(offset + 13));
        entity.setTemperature(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setHumidity(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setDewPoint(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setTrend(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateBy(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // A non-null create_time text is turned back into a Date by parseDateTime; its result for
        // text it cannot parse is set as is.
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : createTimeConverter.parseDateTime(cursor.getString(offset + 20)));
        entity.setUpdateBy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUpdateTime(cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)));
    }

    /**
     * The row id SQLite returns is ignored because the key is the String id the entity already
     * carries.
     */
    @Override
    protected final String updateKeyAfterInsert(Weather entity, long rowId) {
        return entity.getId();
    }

    /**
     * Null-tolerant: a null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(Weather entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; an entity whose id is null counts as having no key.
     */
    @Override
    public boolean hasKey(Weather entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that Weather instances are mutable, which matches the
     * setter-based readEntity overload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; indexes
     * and null handling must be kept identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Weather entity) {
        // Resets leftover parameters for the same reason as in the other overload, since null
        // fields below are left unbound.
        stmt.clearBindings();

        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(2, Location);
        }

        Date ReleaseTime = entity.getReleaseTime();
        if (ReleaseTime != null) {
            stmt.bindLong(3, ReleaseTime.getTime());
        }

        Date ForecastTime = entity.getForecastTime();
        if (ForecastTime != null) {
            stmt.bindLong(4, ForecastTime.getTime());
        }

        Date TimeIntervalStart = entity.getTimeIntervalStart();
        if (TimeIntervalStart != null) {
            stmt.bindLong(5, TimeIntervalStart.getTime());
        }

        Date TimeIntervalEnd = entity.getTimeIntervalEnd();
        if (TimeIntervalEnd != null) {
            stmt.bindLong(6, TimeIntervalEnd.getTime());
        }

        String CloudState = entity.getCloudState();
        if (CloudState != null) {
            stmt.bindString(7, CloudState);
        }

        Float Visibility = entity.getVisibility();
        if (Visibility != null) {
            stmt.bindDouble(8, Visibility);
        }

        Integer WindDirection = entity.getWindDirection();
        if (WindDirection != null) {
            stmt.bindLong(9, WindDirection);
        }

        Float WindAngle = entity.getWindAngle();
        if (WindAngle != null) {
            stmt.bindDouble(10, WindAngle);
        }

        Integer WindLevel = entity.getWindLevel();
        if (WindLevel != null) {
            stmt.bindLong(11, WindLevel);
        }

        Float WindSpeed = entity.getWindSpeed();
        if (WindSpeed != null) {
            stmt.bindDouble(12, WindSpeed);
        }

        String Phenomenon = entity.getPhenomenon();
        if (Phenomenon != null) {
            stmt.bindString(13, Phenomenon);
        }

        Float Pressure = entity.getPressure();
        if (Pressure != null) {
            stmt.bindDouble(14, Pressure);
        }

        Float Temperature = entity.getTemperature();
        if (Temperature != null) {
            stmt.bindDouble(15, Temperature);
        }

        Float Humidity = entity.getHumidity();
        if (Humidity != null) {
            stmt.bindDouble(16, Humidity);
        }

        Float DewPoint = entity.getDewPoint();
        if (DewPoint != null) {
            stmt.bindDouble(17, DewPoint);
        }

        String Trend = entity.getTrend();
        if (Trend != null) {
            stmt.bindString(18, Trend);
        }

        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(19, Remark);
        }

        String CreateBy = entity.getCreateBy();
        if (CreateBy != null) {
            stmt.bindString(20, CreateBy);
        }

        // Uses the same formatter as the other overload, so rows written through either statement
        // type hold create_time in one text form.
        Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(21, createTimeConverter.formatDateTime(CreateTime));
        }

        String UpdateBy = entity.getUpdateBy();
        if (UpdateBy != null) {
            stmt.bindString(22, UpdateBy);
        }

        // Stored as epoch milliseconds at parameter 23, read back at offset+22.
        Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(23, UpdateTime.getTime());
        }
    }

}
