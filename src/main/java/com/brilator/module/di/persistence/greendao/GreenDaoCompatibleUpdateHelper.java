package com.brilator.module.di.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Upgrades a plain (unencrypted) greenDAO database in place, keeping every row: a listed table
 * that the file lacks is created, and a column that a table lacks is added. Nothing is dropped.
 * Each failure is reported through onFailedLog; onFinalSuccess comes only when every table passed.
 */
public class GreenDaoCompatibleUpdateHelper {

    public interface GreenDaoCompatibleUpdateCallBack {
        void onFailedLog(String log);

        void onFinalSuccess();
    }

    private GreenDaoCompatibleUpdateCallBack callBack;

    /**
     * Returns this so the setter chains straight into compatibleUpdate; with no callback set,
     * failures go unreported.
     */
    public GreenDaoCompatibleUpdateHelper setCallBack(GreenDaoCompatibleUpdateCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @SafeVarargs
    public final void compatibleUpdate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        boolean allPassed = true;
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                DaoConfig config = new DaoConfig(db, daoClass);
                if (!MigrationHelper.tableExists(db, config.tablename)) {
                    // Called by reflection with a null receiver because createTable is static;
                    // true means IF NOT EXISTS, and a DAO without that method throws into the
                    // catch below.
                    daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                } else {
                    addMissingColumns(db, config);
                }
            } catch (Exception e) {
                // A failing DAO marks the run as failed, but the loop goes on, so the remaining
                // tables are still upgraded.
                allPassed = false;
                if (callBack != null) {
                    callBack.onFailedLog(daoClass.getSimpleName() + ": " + e);
                }
            }
        }
        // With no DAO classes given, allPassed stays true and onFinalSuccess still fires.
        if (allPassed && callBack != null) {
            callBack.onFinalSuccess();
        }
    }

    private static void addMissingColumns(Database db, DaoConfig config) {
        Set<String> present = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + MigrationHelper.quote(config.tablename) + ")", null);
        try {
            while (cursor.moveToNext()) {
                present.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        for (Property property : config.properties) {
            if (present.contains(property.columnName)) {
                continue;
            }
            String type = sqlType(property.type);
            // SQLite will not add a NOT NULL column without a non-null default, hence DEFAULT 0;
            // an int property named count becomes INTEGER NOT NULL DEFAULT 0, while boxed types
            // get nullable columns.
            String notNull = property.type.isPrimitive() ? " NOT NULL DEFAULT 0" : "";
            db.execSQL("ALTER TABLE " + MigrationHelper.quote(config.tablename) + " ADD COLUMN "
                    + MigrationHelper.quote(property.columnName) + " " + type + notNull);
        }
    }

    /**
     * Maps a property type to a column type: String to TEXT, byte[] to BLOB, float and double
     * (boxed or not) to REAL, and any other type, such as long or boolean, to INTEGER.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }
}
