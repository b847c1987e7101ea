/*
 * Room database for the droneTrack table, opened through SQLCipher so the file is encrypted with a
 * key the caller supplies. getInstance builds one process-wide instance lazily with double-checked
 * locking and reuses it until resetInstance closes it. The file is DroneTrack.db under the
 * caller's directory, and that directory is created if missing. While an instance exists, the path
 * and key passed to later getInstance calls are ignored.
 */
package com.vellerio.remotescanner.di.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.vellerio.remotescanner.di.persistence.drone.DroneTrack
import com.vellerio.remotescanner.utils.logInfo
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.io.File

@Database(entities = [DroneTrack::class], version = 1, exportSchema = false)
abstract class DroneTrackDatabase : RoomDatabase() {

    companion object {
        const val DB_NAME_PREFIX = "DroneTrack"
        private const val DBNAME = "DroneTrack.db"

        // 定义时间格式
        const val DATE_FORMAT = "yyyy-MM-dd"          // 仅日期格式
        /**
         * DATE_FORMAT produces the scannerDate key that DroneTrackDao looks rows up by, so
         * changing it stops today's lookups from matching rows already stored.
         */
        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss" // 完整时间格式

        /**
         * Volatile makes the read outside the lock in getInstance see a fully published instance.
         */
        @Volatile
        private var instance: DroneTrackDatabase? = null

        private fun buildDatabase(context: Context, databaseFile: File, databaseSecurityKey: String): DroneTrackDatabase {
            databaseFile.parentFile?.mkdirs()
            val factory = provideSupportFactory(databaseSecurityKey)
            logInfo("DroneTrackDatabase", "buildDatabase absolutePath:${databaseFile.absolutePath}")
            return Room.databaseBuilder(
                context,
                DroneTrackDatabase::class.java,
                databaseFile.absolutePath
            )
                .openHelperFactory(factory)
                .build()
        }

        // 数据库加密
        private fun provideSupportFactory(databaseSecurityKey: String): SupportFactory {
            // The key's characters are converted to the byte passphrase SQLCipher opens the file
            // with.
            return SupportFactory(SQLiteDatabase.getBytes(databaseSecurityKey.toCharArray()))
        }

        private fun reBuildDatabase(context: Context, databasePath: String, databaseSecurityKey: String) =
            buildDatabase(context, File(databasePath, DBNAME), databaseSecurityKey)


        /**
         * The unlocked check is the fast path. The second check inside the lock stops two racing
         * threads from each building a database.
         */
        fun getInstance(context: Context, databasePath: String, databaseSecurityKey: String): DroneTrackDatabase =
            instance ?: synchronized(this) {
                instance ?: reBuildDatabase(context, databasePath, databaseSecurityKey).also { instance = it }
            }

        /**
         * Closes the current database and drops the reference. The next getInstance builds a new
         * one.
         */
        fun resetInstance() {
            // This uses the same lock as getInstance, so a reset cannot interleave with a build.
            synchronized(this) {
                instance?.close()
                instance = null
            }
        }
    }

    abstract fun droneTrackDao(): DroneTrackDao

}
