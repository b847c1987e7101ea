package com.brilator.module.di.persistence.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brilator.entities.dao.DaoMaster;
import com.brilator.entities.dao.TrackDao;
import com.brilator.entities.dao.TrackPointDao;
import com.brilator.utils.LogUtil2;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper for a user's track.db (tracks and their points). The file carries DaoMaster's
 * schema; one with a user_version below DaoMaster.SCHEMA_VERSION (96) keeps its tracks and points
 * through MigrationHelper, and the tables it lacks are created.
 */
public class TrackDaoDbHelper extends DaoMaster.OpenHelper {
    private static final String TAG = "TrackDaoDbHelper";

    public TrackDaoDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtil2.errorTagged(TAG, "onUpgrade " + oldVersion + " -> " + newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.TableCallback() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, true);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, TrackDao.class, TrackPointDao.class);
    }
}
