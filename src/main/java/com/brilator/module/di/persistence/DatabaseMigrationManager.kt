package com.brilator.module.di.persistence

import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.utils.LogUtil2
import com.brilator.views.fragment.flightmap.PermissionPresenter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object DatabaseMigrationManager {

    private val TAG = "DatabaseMigrationManager"

    // Running migrations, keyed by userId
    private val inFlight = ConcurrentHashMap<String, Deferred<Boolean>>()

    // Users whose migration has already run in this session
    private val completedUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // Independent scope so migrations run off the caller's thread
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Blocks the calling thread until the migration for the given user has finished.
     */
    @JvmStatic
    fun awaitMigrationSync(userId: String?) {
        if (userId.isNullOrEmpty()) return

        // Failures and cancellation of the wait are logged and swallowed; the caller always
        // returns normally.
        runCatching {
            runBlocking {
                migrateIfNeeded(userId).await()
            }
        }.onFailure {
            LogUtil2.errorTagged(TAG, "awaitMigrationSync cancelled or failed: ${it.message}")
        }
    }

    private fun copyEFBDBFile(userId: String) {
        runCatching {

            // Plain concatenation: the user folder is DATABASE_PATH directly followed by userId.
            val userPath = DBUtil.DATABASE_PATH + userId

            // Shared legacy database without the user folder
            val dbFile = File(DBUtil.DATABASE_PATH, "efb.db")

            // Per-user targets
            val dbUserFile = File(userPath, "efb.db")
            val dbEncryptedFile = File(userPath, "efbEncrypted.db")
            val dbEncryptedEFBGDFile = File(userPath, "EFBGDEncrypted.db")

            // 1. Create the user's own folder
            val userDir = File(userPath)
            if (!userDir.exists()) {
                userDir.mkdirs()
            }

            // 2. Move the shared database into the user's folder, copying when rename fails
            if (!dbUserFile.exists()) {

                if (dbFile.exists()) {
                    // When rename fails, the file is copied and the source deleted, so the shared
                    // file does not stay behind.
                    if (!dbFile.renameTo(dbUserFile)) {
                        dbFile.copyTo(dbUserFile, overwrite = true)
                        dbFile.deleteSafely()
                    }
                }
            }

            // 3. A plain database is present, so drop the encrypted copies to have them rebuilt from it
            if(dbUserFile.exists() || dbFile.exists()){
                dbEncryptedFile.deleteSafely()
                dbEncryptedEFBGDFile.deleteSafely()
            }
        }.onFailure {
            LogUtil2.errorTagged(TAG, "copyEFBDBFile onFailure: ${it.message}")
        }
    }

    /**
     * Migrates and encrypts the user's databases; returns true when the databases were changed.
     */
    private suspend fun migrateIfNeededImpl(userId: String): Boolean = coroutineScope {
        runCatching {
            // Returns false without touching files if the job was cancelled before it began.
            if (!isActive) return@runCatching false

            val userPath = DBUtil.DATABASE_PATH + userId

            // 1. Room database files
            val unEncryptedFile = AppDatabase.getUnEncryptedFile(userPath)

            val oldEncryptedFile = AppDatabase.getOldEncryptedFile(userPath)

            val finalEncryptedFile = AppDatabase.getFinalEncryptedFile(userPath)


            // EFB database files
            val dbUserFile = File(userPath, "efb.db")
            val dbEncryptedFile = File(userPath, "efbEncrypted.db")
            val dbEncryptedEFBGDFile = File(userPath, "EFBGDEncrypted.db")

            // True when either final encrypted file is missing, which is the only case where the
            // legacy files are moved and stale encrypted copies dropped.
            val justCopied = !finalEncryptedFile.exists() || !dbEncryptedEFBGDFile.exists()

            if(justCopied){
                copyEFBDBFile(userId)
            }

            // 2. Migrate and encrypt the Room database
            val roomDbEncrypt = DatabaseEncryptor.migrateAndEncrypt(
                unEncryptedFile,
                oldEncryptedFile,
                finalEncryptedFile,
                true,
                "<OLD_DB_KEY>",
                "<DB_KEY>",
                true,
                19
            )

            // 3. Migrate and encrypt the EFB database
            val efbDbEncrypt = DatabaseEncryptor.migrateAndEncrypt(
                dbUserFile,
                dbEncryptedFile,
                dbEncryptedEFBGDFile,
                true,
                "<OLD_DB_KEY>",
                "<DB_KEY>",
                false,
                96
            )

            // True only when the copy step ran and both encryptions returned true; otherwise the
            // instances are left as they are.
            val anyDatabaseChanged = justCopied && roomDbEncrypt && efbDbEncrypt

            LogUtil2.errorTagged(TAG, "copyAirport anyDatabaseChanged: ${justCopied}, roomDbEncrypt:${roomDbEncrypt}, efbDbEncrypt:${efbDbEncrypt}")

            // Reset the database instances after a successful migration
            if (anyDatabaseChanged) {
                resetInstanceWithContainsDB()
                LogUtil2.errorTagged(TAG, "DatabaseMigrationManager: 数据库迁移完成，已统一重置 DB 实例")
            }

            anyDatabaseChanged
        }.onFailure {
            LogUtil2.errorTagged(TAG, "copyAirport onFailure: ${it.message}")
        }.getOrDefault(false)
    }

    /**
     * Cancels all running migrations and forgets which users were migrated.
     */
    fun cancelMigration() {
        runCatching {
            // Taken before clearing, because each cancelled job's finally also removes itself from
            // inFlight.
            val snapshot = inFlight.values.toList()
            inFlight.clear()
            completedUsers.clear()

            snapshot.forEach { if (it.isActive) it.cancel() }
        }
    }

    /**
     * Starts the migration for the given user, or joins the one already running.
     * Completes with false right away for an empty userId or an already migrated user.
     */
    fun migrateIfNeeded(userId: String?): Deferred<Boolean> {
        if (userId.isNullOrEmpty()) return CompletableDeferred(false)

        if (completedUsers.contains(userId)) {
            return CompletableDeferred(false)
        }

        // computeIfAbsent runs this block at most once per userId while an entry is present, so
        // racing callers get the same Deferred and only one migration runs.
        return inFlight.computeIfAbsent(userId) {
            scope.async(start = CoroutineStart.LAZY) {
                try { migrateIfNeededImpl(userId) }
                finally {
                    // Runs on success and failure, so a failed user is not retried in this session
                    // until cancelMigration clears the set; a cancelled job does not mark the user.
                    if (isActive) completedUsers.add(userId)
                    // Removed after marking completed, so a later call returns early at the
                    // completedUsers check instead of creating a new job.
                    inFlight.remove(userId)
                    // False after cancellation, so DB_READY is posted only when the job was not
                    // cancelled.
                    val b = isActive
                    if (b) {
                        runCatching {
                            EventBus.getDefault().post(PermissionPresenter.of(PermissionPresenter.Stage.DB_READY, PermissionPresenter.Stage.LAYER_READY))
                        }
                    }
                }
            }.also { it.start() }
        }
    }

    fun resetInstanceWithContainsDB() {
        AppDatabase.resetInstance()
        DBController.resetInstance()
    }
}
