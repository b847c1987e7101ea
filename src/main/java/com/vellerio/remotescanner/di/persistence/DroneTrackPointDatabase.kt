/*
 * Room database for droneTrackPoint, encrypted through SQLCipher and kept as one instance per
 * database file rather than one global instance. getDateInstance maps a directory to a file named
 * from pathHash of that directory. The private getInstance looks that file up in a concurrent map
 * and builds and caches an instance on a miss. resetInstance empties the map and closes each
 * entry, so the next lookup reopens the file. The key takes effect only when a file's instance is
 * first built.
 */
package com.vellerio.remotescanner.di.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.utils.logInfo
import com.vellerio.remotescanner.utils.pathHash
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@Database(entities = [DroneTrackPoint::class], version = 1,exportSchema = false)
abstract class DroneTrackPointDatabase : RoomDatabase() {

    companion object {

        // 维护一个 ConcurrentHashMap 来缓存数据库实例，使用完整文件路径作为 key
        private val instances = ConcurrentHashMap<String, DroneTrackPointDatabase>()

        private fun buildDatabase(context: Context, filePath: String, databaseSecurityKey: String): DroneTrackPointDatabase {
            val factory = provideSupportFactory(databaseSecurityKey)
            logInfo("DroneTrackPointDatabase", "buildDatabase filePath:${filePath}")
            return Room.databaseBuilder(
                context, DroneTrackPointDatabase::class.java, filePath
            )
                .openHelperFactory(factory)
                .build()
        }

        /**
         * 获取数据库实例，如果已经创建过，直接返回，如果没有创建过，创建后并缓存，返回
         */
        private fun getInstance(context: Context, fullDbPath: String, databaseSecurityKey: String): DroneTrackPointDatabase {
            // Two threads that miss at once may both build an instance. putIfAbsent keeps
            // whichever was stored first, and both callers get that one.
            val instance = instances[fullDbPath] ?: run {
                val databaseFile = File(fullDbPath)
                // Creates the parent directories before Room opens the file inside them.
                databaseFile.parentFile?.mkdirs()
                val newDb = buildDatabase(context, fullDbPath, databaseSecurityKey)
                // putIfAbsent 确保只有一个实例会被缓存（处理并发）
                instances.putIfAbsent(fullDbPath, newDb) ?: newDb
            }
            return instance
        }

        /**
         * 为数据库提供加密支持
         */
        private fun provideSupportFactory(databaseSecurityKey: String): SupportFactory {
            return SupportFactory(
                SQLiteDatabase.getBytes(databaseSecurityKey.toCharArray())
            )
        }

        /**
         * 获取指定目录对应的数据库
         */
        fun getDateInstance(context: Context, databasePath: String, databaseSecurityKey:String): DroneTrackPointDatabase {
            // For a databasePath of /a/b the file is /a/b/DroneTrackPoint_ followed by pathHash of
            // /a/b and .db.
            val fullPath = "$databasePath/DroneTrackPoint_${pathHash(databasePath)}.db"
            return getInstance(context, fullPath, databaseSecurityKey)
        }

        /**
         * 重置所有数据库实例
         */
        fun resetInstance() {
            // Removes each cached database from the cache and closes it, so later calls build
            // fresh instances.
            instances.keys.forEach { key -> instances.remove(key)?.close() }
        }
    }
    abstract fun droneTrackPointDao(): DroneTrackPointDao
}
