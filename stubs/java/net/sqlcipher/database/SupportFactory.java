/*
 * Stand-in for SQLCipher for Android (see net/sqlcipher/Cursor.java): Room's open-helper factory
 * for SQLCipher. It hands on to androidx's framework factory over Android's own SQLite; the
 * passphrase is kept and not used, the files are unencrypted.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
