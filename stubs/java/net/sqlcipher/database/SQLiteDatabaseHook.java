/*
 * Stand-in for SQLCipher for Android (see net/sqlcipher/Cursor.java): hands on to Android's own
 * SQLite, encrypts nothing.
 */
package net.sqlcipher.database;

/** Called around keying a connection; the stand-in has no keying, so it never calls it. */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
