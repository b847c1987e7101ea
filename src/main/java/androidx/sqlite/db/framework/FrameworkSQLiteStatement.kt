/*
 * Lets a platform SQLiteStatement be used as a SupportSQLiteStatement. FrameworkSQLiteProgram
 * receives the same delegate and handles binding. Both execute methods pass straight through,
 * returning the delegate's affected-row count or new row id.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteStatement

import androidx.sqlite.db.SupportSQLiteStatement

internal class FrameworkSQLiteStatement(// Delegate
        private val delegate: SQLiteStatement) : FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {

    /**
     * @see android.database.sqlite.SQLiteStatement.executeUpdateDelete
     */
    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }

    /**
     * @see android.database.sqlite.SQLiteStatement.executeInsert
     */
    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }
}
