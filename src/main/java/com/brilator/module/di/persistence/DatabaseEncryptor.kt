package com.brilator.module.di.persistence

import android.database.Cursor
import androidx.room.Room
import com.brilator.app.BaseApplication
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.greendao.EFBGreenDaoDbHelper
import com.brilator.utils.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.io.File
import java.io.IOException

object DatabaseEncryptor {

    /**
     * 全局迁移锁，确保同一时间只有一个数据库迁移操作在运行.
     */
    private val migrationLock = Mutex()

    /**
     * 以旧密码打开旧数据库，并导出到使用新密码加密的新数据库文件
     * @param oldFile 旧的加密数据库文件
     * @param newFile 导出的目标数据库文件
     * @param oldPassword 当前密码
     * @param newPassword 要设置的新密码
     */
    internal fun changePasswordInternal(oldFile: File, newFile: File, oldPassword: String, newPassword: String) {
        // 以旧密码打开数据库
        val oldPasswordBytes = SQLiteDatabase.getBytes(oldPassword.toCharArray())
        // Nothing in this method catches exceptions, so a failure here propagates to
        // migrateAndEncrypt, whose catch deletes the temp and final files and returns false.
        val db = SQLiteDatabase.openDatabase(oldFile.absolutePath, oldPasswordBytes, null, SQLiteDatabase.OPEN_READWRITE, null, null)

        try {
            // The alias comes from the target path's hash, with '-' replaced by '_' so it stays a
            // valid unquoted identifier; for example, a hash of -12345 gives db__12345.
            val attachAlias = "db_${newFile.absolutePath.hashCode().toString().replace("-", "_")}"
            // 单引号转义，避免路径或密钥中的引号破坏 SQL 语句
            db.rawExecSQL("ATTACH DATABASE '${newFile.absolutePath.replace("'", "''")}' AS $attachAlias KEY '${newPassword.replace("'", "''")}';")
            // sqlcipher_export copies the schema and data from main into the attached file, which
            // is keyed with the new password; the source file is only read.
            db.rawExecSQL("SELECT sqlcipher_export('$attachAlias');")
            db.rawExecSQL("DETACH DATABASE $attachAlias;")
        } finally {
            // Closing in finally releases the source file even when ATTACH or the export throws,
            // and the exception still propagates.
            db.close()
        }
    }

    /**
     * 创建加密数据源
     */
    @Throws(IOException::class)
    internal fun createEncryptedDb(
        dbFile: File,
        useRoomDb: Boolean,
        currentVersion: Int
    ) {
        val context = BaseApplication.getAppContext()

        // Both branches key the new file with this fixed passphrase, while migrateAndEncrypt
        // validates it with newKey, so a fresh file is accepted only when the two match.
        val passwordBytes = SQLiteDatabase.getBytes("DB_KEY_PLACEHOLDER".toCharArray())
        if (useRoomDb) {
            val factory = SupportFactory(passwordBytes)
            val db = Room.databaseBuilder(
                context!!,
                AppDatabase::class.java,
                dbFile.absolutePath,
            )
                .openHelperFactory(factory)
                .allowMainThreadQueries()
                .build()

            // Room builds lazily, so asking for the writable database is what creates the file and
            // its schema with SupportFactory's key.
            db.openHelper.writableDatabase.close()
            db.close()
            AppDatabase.resetInstance()
        } else {

            var cipherDb: SQLiteDatabase? = null
            try {
                // Creates the keyed file first; the greenDAO helper then opens the same path with
                // the same passphrase.
                cipherDb = SQLiteDatabase.openOrCreateDatabase(
                    dbFile.absolutePath,
                    passwordBytes,
                    null
                )
                val helper = EFBGreenDaoDbHelper(context, dbFile.absolutePath, null, true)
                val db = helper.getEncryptedWritableDb("DB_KEY_PLACEHOLDER")
                try { db.close() } catch (_: Exception) {}
                cipherDb.version = currentVersion
            } finally {
                // A failure while closing is swallowed so it cannot mask an exception from the try
                // block.
                try { cipherDb?.close() } catch (_: Exception) {}
            }
            DBController.resetInstance()
        }
    }

    /**
     * 加密未加密的数据库文件，使用SQLCipher
     */
    internal fun encryptInternal(
        unencryptedDatabase: File,
        encryptedDatabase: File,
        encryptionKey: String
    ) {
        // 打开未加密数据库
        var unencryptedDb: SQLiteDatabase? = null
        // Errors from here through the export land in the outer catch, which prints them and
        // deletes the target instead of rethrowing, so migrateAndEncrypt sees the failure only
        // through its later validity check.
        try {
            unencryptedDb = SQLiteDatabase.openDatabase(
                unencryptedDatabase.absolutePath,
                "",
                null,
                SQLiteDatabase.OPEN_READWRITE
            )
            // 附加加密数据库（单引号转义，避免路径或密钥中的引号破坏 SQL 语句）
            val attachAlias = "db_${encryptedDatabase.absolutePath.hashCode().toString().replace("-", "_")}"
            unencryptedDb.rawExecSQL("ATTACH DATABASE '${encryptedDatabase.absolutePath.replace("'", "''")}' AS $attachAlias KEY '${encryptionKey.replace("'", "''")}'")

            // 将数据从未加密数据库导出到加密数据库
            unencryptedDb.rawExecSQL("SELECT sqlcipher_export('$attachAlias')")

            // 分离加密数据库
            unencryptedDb.rawExecSQL("DETACH DATABASE $attachAlias")
            // The plaintext file's user_version is captured before closing so it can be written
            // into the encrypted copy below.
            val targetVersion = unencryptedDb.version
            unencryptedDb.close()
            // Clearing the reference stops the finally block from closing this connection a second
            // time.
            unencryptedDb = null

            // 打开目标加密数据库并写入原库的版本号
            try {
                // Reopens the exported file with the same key; a failure here deletes only the
                // target and does not reach the outer catch.
                val writableEncDb =
                    SQLiteDatabase.openOrCreateDatabase(encryptedDatabase.absolutePath, SQLiteDatabase.getBytes(encryptionKey.toCharArray()), null)
                try {
                    writableEncDb.version = targetVersion
                } finally {
                    try { writableEncDb.close() } catch (_: Exception) {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 设置目标版本失败 -> 删除目标文件.
                encryptedDatabase.deleteSafely()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 加密失败 -> 删除可能损坏的目标文件
            encryptedDatabase.deleteSafely()
        } finally {
            try { unencryptedDb?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 检查加密文件能否用给定密码打开
     */
    private fun isEncryptedDatabaseOpenable(file: File, password: String): Boolean {
        // A missing file gives false without logging.
        if (!file.exists()) return false
        var db: SQLiteDatabase? = null
        return try {
            val passwordBytes = SQLiteDatabase.getBytes(password.toCharArray())
            db = SQLiteDatabase.openDatabase(
                file.absolutePath,
                passwordBytes,
                null,
                SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS,
                null,
                null
            )
            // 仅尝试获取版本以触发实际的解密验证
            db.version
            // Reading the version forces decryption, so reaching this line means the key worked;
            // any exception is logged and yields false.
            true
        } catch (e: Exception) {
            AppLog.errorTagged("DatabaseEncryptor", "加密文件无法打开: ${e.message}")
            false
        } finally {
            try { db?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 验证现有加密数据库是否可以打开 & 是否通过完整性校验
     */
    internal fun isEncryptedDatabaseValid(dbFile: File, password: String): Boolean {
        if (!dbFile.exists()) {
            return false
        }

        var db: SQLiteDatabase? = null
        return try {
            val passwordBytes = SQLiteDatabase.getBytes(password.toCharArray())
            db = SQLiteDatabase.openDatabase(
                dbFile.absolutePath, passwordBytes, null,
                SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS, null, null
            )
            var ok = false
            // quick_check returns a single row "ok" when it finds no problems, otherwise rows
            // describing them; only the first row is compared.
            val c: Cursor? = db.rawQuery("PRAGMA quick_check", null)
            try {
                // A null or empty cursor leaves ok false.
                if (c != null && c.moveToFirst()) {
                    ok = c.getString(0) == "ok"
                    AppLog.errorTagged("DatabaseEncryptor", "完整性校验${if (ok) "通过" else "失败"}: ${dbFile.name}")
                }
            } finally {
                c?.close()
            }
            ok
        } catch (e: Exception) {
            AppLog.errorTagged("DatabaseEncryptor", "加密文件验证失败: ${e.message}")
            false
        } finally {
            try { db?.close() } catch (_: Exception) {}
        }
    }

    /**
     * 核心入口：安全迁移，加密分离逻辑
     * 使用 Mutex 确保并发安全
     *
     * @param unEncryptedFile 未加密库文件，若存在，加密
     * @param oldEncryptedFile 过渡加密库文件，如存在，转移数据.
     * @param finalEncryptedFile 最终加密库文件，加密目标，如不存在，转移数据
     * @param deleteUnEncryptedFile 加密完成后，是否删除未加密数据库
     * @param oldKey 过渡加密库的密钥
     * @param newKey 加密密钥
     * @param roomDb 是否使用 Room 标志
     * @param targetVersion 目标数据库版本.
     */
    suspend fun migrateAndEncrypt(
        unEncryptedFile: File,
        oldEncryptedFile: File,
        finalEncryptedFile: File,
        deleteUnEncryptedFile: Boolean,
        oldKey: String?,
        newKey: String,
        roomDb: Boolean,
        targetVersion: Int,
    ): Boolean = migrationLock.withLock {

        // Fast path: an existing final file that opens with newKey is accepted without
        // quick_check, and one that does not open is deleted and rebuilt.
        if (finalEncryptedFile.exists()) {
            // The native libraries must be loaded before any SQLCipher open, including the probe
            // below.
            SQLiteDatabase.loadLibs(BaseApplication.getAppContext())
            val openOk = isEncryptedDatabaseOpenable(finalEncryptedFile, newKey)
            if (openOk) {
                return@withLock true
            }
            AppLog.errorTagged("DatabaseEncryptor", "最终加密文件已损坏，删除后重新迁移: ${finalEncryptedFile.name}")
            finalEncryptedFile.deleteSafely()
        }

        // 具体的文件迁移逻辑，使用临时文件(.tmp) 进行转换
        withContext(Dispatchers.IO) {
            // Building under a sibling name keeps a partly written file from ever holding the
            // final name; for example, app.db is built as app.db.tmp.
            val tempFile = File(finalEncryptedFile.parent, "${finalEncryptedFile.name}.tmp")

            try {
                // 0. 确保库已加载
                SQLiteDatabase.loadLibs(BaseApplication.getAppContext())

                // 1. 清理旧的临时文件（如果有）
                tempFile.deleteSafely()

                // 2. 确保目标文件夹存在
                finalEncryptedFile.parentFile?.let { parentDir ->
                    if (!parentDir.exists()) {
                        parentDir.mkdirs()
                    }
                }

                // 3. 执行迁移/加密 -> 输出到 tempFile
                var fileToDeleteAfterSuccess: File? = null

                // Sources are tried in order: the transitional file when oldKey is non-null, then
                // the plaintext file, then a new empty database.
                if (oldEncryptedFile.exists() && oldKey != null) {
                    // 场景1：过渡文件 -> 改密码 -> 新加密文件(temp)
                    changePasswordInternal(oldEncryptedFile, tempFile, oldKey, newKey)
                    // 过渡文件不删除
                } else if (unEncryptedFile.exists()) {
                    // 场景2：未加密文件 -> 加密 -> 新加密文件(temp)
                    encryptInternal(unEncryptedFile, tempFile, newKey)
                    // The plaintext file is deleted only after the temp file validates and has
                    // been moved into place; the transitional file is never deleted here.
                    if (deleteUnEncryptedFile) {
                        fileToDeleteAfterSuccess = unEncryptedFile
                    }
                } else {
                    // 场景3：无数据文件，直接创建新加密文件
                    // 创建一个空壳数据库带 version! 确保版本正确
                    AppLog.errorTagged("DatabaseEncryptor", "创建新文件 finalEncryptedFile:${finalEncryptedFile.absolutePath}")
                    // Only this branch uses roomDb and targetVersion.
                    createEncryptedDb(tempFile, roomDb, targetVersion)
                }

                // 4. 验证临时文件是否有效
                if (isEncryptedDatabaseValid(tempFile, newKey)) {
                    AppLog.errorTagged("DatabaseEncryptor", "数据库加密/迁移成功: ${finalEncryptedFile.absolutePath}")

                    // renameTo reports failure by returning false rather than throwing; the
                    // fallback copies over any existing target and then removes the temp file.
                    if (tempFile.renameTo(finalEncryptedFile)) {
                        fileToDeleteAfterSuccess?.deleteSafely() // 成功后删除原始文件
                    } else {
                        tempFile.copyTo(finalEncryptedFile, overwrite = true)
                        tempFile.deleteSafely()
                        fileToDeleteAfterSuccess?.deleteSafely() // 成功后删除原始文件
                    }
                    // This last expression becomes the value of withContext and therefore the
                    // result of migrateAndEncrypt.
                    true
                } else {
                    AppLog.errorTagged("DatabaseEncryptor", "数据库加密完成但验证失败，视为失败 finalEncryptedFile:${finalEncryptedFile.absolutePath}")
                    tempFile.deleteSafely()
                    // Removing the final file as well ensures that no unvalidated database is left
                    // under the final name.
                    finalEncryptedFile.deleteSafely()
                    false
                }
            } catch (e: Exception) {
                // Exceptions from changePasswordInternal, createEncryptedDb, renaming or copying
                // end here, and both files are cleared.
                AppLog.errorTagged("DatabaseEncryptor", "加密失败(SQLite): ${e.message} finalEncryptedFile:${finalEncryptedFile.absolutePath}")
                tempFile.deleteSafely()
                finalEncryptedFile.deleteSafely()
                false
            }
        }
    }
}
