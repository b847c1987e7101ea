package androidx.sqlite.db.framework

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * An implementation of [SupportSQLiteOpenHelper.Factory] that creates a
 * [FrameworkSQLiteOpenHelper] from the given configuration.
 */
class FrameworkSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {

    /**
     * Each call builds a new helper, passing the five configuration values through in the order
     * shown.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e)
    }
}
