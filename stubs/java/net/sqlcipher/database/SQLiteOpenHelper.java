/*
 * Stand-in for SQLCipher for Android (see net/sqlcipher/Cursor.java): hands on to Android's own
 * SQLite, encrypts nothing; passwords are accepted and ignored.
 */
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

/**
 * Opens one database file, creating it or bringing it to {@code version} through onCreate and
 * onUpgrade in one transaction, as SQLCipher's helper does.
 */
public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        this.context = context;
        this.name = name;
        this.version = version;
    }

    /**
     * The password is ignored and the file is opened with no key, so nothing is encrypted, whereas
     * SQLCipher's helper keys the connection with it.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return open();
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return open();
    }

    /**
     * Opens read-write just as the writable calls do; there is no read-only open here.
     */
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return open();
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return open();
    }

    private SQLiteDatabase open() {
        if (database != null && database.isOpen()) {
            return database;
        }
        File file = name.startsWith(File.separator) ? new File(name) : context.getDatabasePath(name);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), (byte[]) null, null);
        try {
            int current = db.getVersion();
            if (current != version) {
                db.beginTransaction();
                try {
                    if (current == 0) {
                        onCreate(db);
                    } else if (current > version) {
                        throw new IllegalStateException("Can't downgrade read-only database from version "
                                + current + " to " + version + ": " + file);
                    } else {
                        onUpgrade(db, current, version);
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        database = db;
        return db;
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }
}
