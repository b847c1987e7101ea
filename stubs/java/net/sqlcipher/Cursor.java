/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): its native library
 * cannot load on the JVM under Robolectric. This plain stand-in hands every call on to Android's
 * own SQLite (android.database.sqlite) and encrypts nothing; it has only the members that the
 * app's greenDAO and Room code call.
 */
package net.sqlcipher;

/** A result cursor of {@link net.sqlcipher.database.SQLiteDatabase#rawQuery}. */
public interface Cursor extends android.database.Cursor {
}
