/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): its native library
 * cannot load on the JVM under Robolectric. This plain stand-in hands every call on to Android's
 * own SQLite (android.database.sqlite): passwords are accepted and ignored, files are written
 * unencrypted. ATTACH ... KEY and sqlcipher_export(), which plain SQLite lacks, are done here over
 * plain ATTACH and copies of the schema and rows.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.CursorWrapper;
import android.database.DatabaseErrorHandler;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An open database; every call goes to the Android database it wraps. */
public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;
    public static final int NO_LOCALIZED_COLLATORS = android.database.sqlite.SQLiteDatabase.NO_LOCALIZED_COLLATORS;

    private static final Pattern ATTACH_KEY = Pattern.compile(
            "(?is)^\\s*(ATTACH\\s+DATABASE\\s+'((?:[^']|'')*)'\\s+AS\\s+\\w+)\\s+KEY\\s+'(?:[^']|'')*'\\s*;?\\s*$");
    private static final Pattern EXPORT = Pattern.compile(
            "(?is)^\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*\\)\\s*;?\\s*$");

    /** Creates no cursors of its own; the stand-in takes it only for the signatures' sake. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; Android's SQLite needs nothing loaded. */
    public static synchronized void loadLibs(Context context) {
    }

    /** The passphrase as UTF-8 bytes, as SQLCipher gives it. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] out = new byte[bytes.limit()];
        bytes.get(out);
        return out;
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password, CursorFactory factory, int flags,
                                              SQLiteDatabaseHook hook, DatabaseErrorHandler errorHandler) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags, errorHandler));
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, byte[] password, CursorFactory factory) {
        return openDatabase(path, password, factory, CREATE_IF_NECESSARY, null, null);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    /**
     * Runs SQL that SQLCipher runs outside its statement cache. ATTACH ... KEY attaches the file
     * without a key; sqlcipher_export('alias') copies every table, index, view and trigger of main,
     * with its rows, AUTOINCREMENT counters and user_version, into the attached database.
     */
    public void rawExecSQL(String sql) {
        Matcher attach = ATTACH_KEY.matcher(sql);
        if (attach.matches()) {
            // An attached file takes the main connection's open flags, so a source opened without
            // CREATE_IF_NECESSARY could not create it; SQLCipher's export target is created here.
            File target = new File(attach.group(2).replace("''", "'"));
            if (!target.exists()) {
                File dir = target.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try {
                    target.createNewFile();
                } catch (java.io.IOException e) {
                    throw new android.database.SQLException("cannot create " + target, e);
                }
            }
            db.execSQL(attach.group(1));
            return;
        }
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            exportTo(export.group(1));
            return;
        }
        db.execSQL(sql);
    }

    private void exportTo(String alias) {
        List<String[]> objects = new ArrayList<>();
        try (android.database.Cursor c = db.rawQuery("SELECT type, name, sql FROM main.sqlite_master"
                + " WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' ORDER BY type = 'table' DESC", null)) {
            while (c.moveToNext()) {
                objects.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        db.beginTransaction();
        try {
            for (String[] o : objects) {
                if (!"table".equals(o[0])) {
                    continue;
                }
                String table = "\"" + o[1].replace("\"", "\"\"") + "\"";
                db.execSQL(qualify(o[2], o[0], alias));
                db.execSQL("INSERT INTO " + alias + "." + table + " SELECT * FROM main." + table);
            }
            for (String[] o : objects) {
                if (!"table".equals(o[0])) {
                    db.execSQL(qualify(o[2], o[0], alias));
                }
            }
            if (hasSequences(alias)) {
                db.execSQL("DELETE FROM " + alias + ".sqlite_sequence");
                db.execSQL("INSERT INTO " + alias + ".sqlite_sequence SELECT * FROM main.sqlite_sequence");
            }
            db.execSQL("PRAGMA " + alias + ".user_version = " + db.getVersion());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Whether both databases keep AUTOINCREMENT counters, which the export carries over. */
    private boolean hasSequences(String alias) {
        String sql = "SELECT COUNT(*) FROM %s.sqlite_master WHERE type = 'table' AND name = 'sqlite_sequence'";
        return android.database.DatabaseUtils.longForQuery(db, String.format(sql, "main"), null) > 0
                && android.database.DatabaseUtils.longForQuery(db, String.format(sql, alias), null) > 0;
    }

    /** Puts the schema name before the object name of a CREATE statement. */
    private static String qualify(String createSql, String type, String alias) {
        Matcher m = Pattern.compile("(?is)^(\\s*CREATE\\s+(?:UNIQUE\\s+|TEMP\\s+|TEMPORARY\\s+)?"
                + type + "\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?)").matcher(createSql);
        if (!m.find()) {
            return createSql;
        }
        return m.group(1) + alias + "." + createSql.substring(m.end()).trim();
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return new StandInCursor(db.rawQuery(sql, selectionArgs));
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public String getPath() {
        return db.getPath();
    }

    public void close() {
        db.close();
    }

    private static final class StandInCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        StandInCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
