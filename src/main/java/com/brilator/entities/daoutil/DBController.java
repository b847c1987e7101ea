/*
 * Opens and caches per-user greenDAO sessions for two SQLite databases, a main EFB database and a
 * track database, behind one process-wide controller. Each session is built lazily under its own
 * lock after the user's migration has been awaited, and a cached session whose connection is found
 * closed is dropped and rebuilt. The main database is opened from whichever of three file variants
 * exists. The track database is first moved in from a legacy directory and, when its header shows
 * an old schema version, upgraded on a copy in the cache directory before being written back.
 * resetInstance detaches the controller and closes both connections, so the next getInstance
 * starts fresh.
 */
package com.brilator.entities.daoutil;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.brilator.app.BaseApplication;
import com.brilator.entities.dao.DaoMaster;
import com.brilator.entities.dao.DaoSession;
import com.brilator.module.di.persistence.DatabaseMigrationManager;
import com.brilator.module.di.persistence.greendao.EFBGreenDaoDbHelper;
import com.brilator.module.di.persistence.greendao.TrackDaoDbHelper;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.AppConfig;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * DB controller.
 */
public class DBController {
    private static final String TAG = "DBController";

    /**
     * Holds the current controller; resetInstance sets it to null and getInstance or a session
     * getter fills it again.
     */
    private static final AtomicReference<DBController> INSTANCE = new AtomicReference<>();

    /**
     * Cached main session; it holds null both before the first build and after a failed one, so
     * every later call tries to build again.
     */
    private final AtomicReference<DaoSession> efbDaoSessionRef = new AtomicReference<>();

    /**
     * Cached track session; a null build result also sets trackInitFailed, which stops further
     * attempts until resetInstance.
     */
    private final AtomicReference<DaoSession> trackDaoSessionRef = new AtomicReference<>();

    /** EFB DAO Session 创建锁（DCL） */
    private final Object efbSessionLock = new Object();

    /** Track DAO Session 创建锁（DCL） */
    private final Object trackSessionLock = new Object();

    /** 标记 Track 数据库初始化已失败，禁止后续重复构建导致弹窗循环 */
    private volatile boolean trackInitFailed = false;

    /**
     * Private so that instances come only from getInstance's compare-and-set loop.
     */
    private DBController() {
    }

    /**
     * Returns null without touching any file when no userId is stored; otherwise it waits for that
     * user's migration, creates the per-user directory and picks a file variant, and any exception
     * goes to handleDatabaseException and yields null.
     */
    private DaoSession buildEfbDaoSession() {
        try {
            BaseApplication application = BaseApplication.getInstance();
            String userId = UserPrefs.getPref("userId", "");
            if (userId.isEmpty()) {
                LogUtil2.errorTagged(TAG, "buildEfbDaoSession: userId 为空，跳过");
                return null;
            }
            // 同步确保迁移完成，避免竞态条件
            DatabaseMigrationManager.awaitMigrationSync(userId);

            String dbPath = DBUtil.DATABASE_PATH + userId;
            File dbDir = new File(dbPath);
            if (!dbDir.exists()) {
                dbDir.mkdirs();
            }

            File unEncryptedDBFile = getUnEncryptedFile(dbPath);
            File oldEncryptedDBFile = getOldEncryptedFile(dbPath);
            File encryptedDBFile = getFinalEncryptedFile(dbPath);

            // Example of the choice: with only efb.db present, it opens unencrypted; with
            // efbEncrypted.db present and no EFBGDEncrypted.db, it opens the old encrypted file
            // even if efb.db also exists; any other mix, including no files at all, opens
            // EFBGDEncrypted.db.
            if (unEncryptedDBFile.exists() && !oldEncryptedDBFile.exists() && !encryptedDBFile.exists()) {
                SQLiteOpenHelper helper = new EFBGreenDaoDbHelper(application, unEncryptedDBFile.getAbsolutePath(), null, false);
                return new DaoMaster(helper.getWritableDatabase()).newSession();

            } else if (oldEncryptedDBFile.exists() && !encryptedDBFile.exists()) {
                DatabaseOpenHelper helper = new EFBGreenDaoDbHelper(application, oldEncryptedDBFile.getAbsolutePath(), null, true);
                return new DaoMaster(helper.getEncryptedWritableDb("<OLD_DB_PASSWORD>")).newSession();

            } else {
                DatabaseOpenHelper helper = new EFBGreenDaoDbHelper(application, encryptedDBFile.getAbsolutePath(), null, true);
                return new DaoMaster(helper.getEncryptedWritableDb("<DB_PASSWORD>")).newSession();
            }
        } catch (Exception e) {
            handleDatabaseException(e, "EFB数据库初始化失败");
        }
        return null;
    }

    private DaoSession buildTrackDaoSession() {
        LogUtil2.errorTagged(TAG, "buildTrackDaoSession start =====================================");
        try {
            BaseApplication application = BaseApplication.getInstance();
            String userId = UserPrefs.getPref("userId", "");
            if (userId.isEmpty()) {
                LogUtil2.errorTagged(TAG, "buildTrackDaoSession: userId 为空，跳过");
                return null;
            }
            // 同步确保迁移完成，避免竞态条件
            DatabaseMigrationManager.awaitMigrationSync(userId);

            String dbPath = DBUtil.DATABASE_PATH + userId;
            File dbDir = new File(dbPath);
            if (!dbDir.exists()) {
                dbDir.mkdirs();
            }

            File trackFile = new File(dbPath, "track.db");
            if (!trackFile.exists()) {
                // The legacy file is renamed rather than copied, so once one user's session has
                // moved it, no other user finds it there; if the rename fails, only its result is
                // logged, trackFile stays absent, the upgrade check is skipped and the helper
                // opens the empty path.
                File oldTrackFile = new File(AppConfig.TRACKS_DIR, "track.db");
                if (oldTrackFile.exists()) {
                    boolean moved = oldTrackFile.renameTo(trackFile);
                    LogUtil2.errorTagged(TAG, "TrackDB 移动结果: " + moved);
                }
            }

            // 需要升级时先在内部存储中升级，失败则不打开以保护原文件
            if (trackFile.exists() && isUpgradeNeeded(trackFile)) {
                if (!upgradeInInternalStorage(application, userId, trackFile)) {
                    LogUtil2.errorTagged(TAG, "轨迹数据库升级失败，跳过打开以保护原文件");
                    return null;
                }
            }

            DatabaseOpenHelper helper = new TrackDaoDbHelper(application, trackFile.getAbsolutePath(), null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
            return daoMaster.newSession();
        } catch (Exception e) {
            // Unlike the main database, a failure here only logs and shows a toast; the activity
            // is not finished, and the null result makes getTrackDS latch trackInitFailed.
            e.printStackTrace();
            LogUtil2.errorTagged(TAG, "轨迹数据库初始化失败: " + e.getMessage());
            ToastUtil.getDefault().showToast("轨迹数据库初始化失败");
        }
        return null;
    }

    /**
     * 复制文件
     */
    private static void copyFile(File source, File target) throws IOException {
        // Copies in 8192-byte chunks into a target that is created or truncated;
        // try-with-resources closes both streams even when a read or write throws.
        try (FileInputStream in = new FileInputStream(source);
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    @Deprecated
    public static DaoSession getDaoSession() {
        return DBController.getInstance().getEFBDaoSession();
    }


    public static File getFinalEncryptedFile(String dbPath) {
        return new File(dbPath + File.separator + "EFBGDEncrypted.db");
    }

    /**
     * Lock-free: if another thread installs its controller first, compareAndSet fails, this fresh
     * instance is dropped and the next pass returns the winner.
     */
    public static DBController getInstance() {
        for (;;) {
            DBController existing = INSTANCE.get();
            if (existing != null) {
                return existing;
            }
            DBController fresh = new DBController();
            if (INSTANCE.compareAndSet(null, fresh)) {
                return fresh;
            }
        }
    }

    public static File getOldEncryptedFile(String dbPath) {
        return new File(dbPath + File.separator + "efbEncrypted.db");
    }
    
    @Deprecated
    public static DaoSession getTrackDaoSession() {
        return DBController.getInstance().getTrackDS();
    }

    public static File getUnEncryptedFile(String dbPath) {
        return new File(dbPath + File.separator + "efb.db");
    }

    /**
     * Posts the toast and finishActivity to the main-thread executor, so the method can be called
     * from a background build; the caller still returns null at once.
     */
    private void handleDatabaseException(Exception e, String message) {
        e.printStackTrace();
        AppExecutors2.getInstance().getMainThread().execute(() -> {
            ToastUtil.getDefault().showToast(message + ", 请删除 efb/databases 文件夹后重新启动");
            if (BaseApplication.getInstance() != null) {
                BaseApplication.getInstance().finishActivity();
            }
        });
    }

    /**
     * 检查 DaoSession 的底层数据库连接是否存活。
     */
    private static boolean isDaoSessionAlive(DaoSession session) {
        try {
            // A session whose database throws on access counts as dead, so the caller rebuilds it.
            Database db = session.getDatabase();
            return db != null && db.isOpen();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查数据库文件是否需要升级
     */
    private static boolean isUpgradeNeeded(File dbFile) {
        // Reads the big-endian 4-byte user_version at offset 60 of the SQLite header; for example,
        // bytes 00 00 00 5F give 95 and need an upgrade, 00 00 00 60 give 96 and do not, and 0
        // does not, while a file shorter than 64 bytes counts as needing one and an unreadable
        // file as not needing one.
        try (RandomAccessFile raf = new RandomAccessFile(dbFile, "r")) {
            if (raf.length() < 64) return true;
            raf.seek(60);
            int b1 = raf.read();
            int b2 = raf.read();
            int b3 = raf.read();
            int b4 = raf.read();
            if (b4 < 0) return true;
            int version = (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
            return version > 0 && version < 96;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 关闭并清空当前实例及其数据库会话
     */
    public static void resetInstance() {
        // Detaching first means a concurrent getInstance builds a new controller instead of
        // returning the one being closed.
        DBController old = INSTANCE.getAndSet(null);
        if (old == null) {
            return;
        }
        // The flag is cleared on the detached instance as well, so callers that still hold it will
        // try the track build again.
        old.trackInitFailed = false;
        DaoSession efbSession = old.efbDaoSessionRef.getAndSet(null);
        if (efbSession != null) {
            try {
                Database db = efbSession.getDatabase();
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                LogUtil2.errorTagged(TAG, "关闭 EFB DB 异常: " + e.getMessage());
            }
        }
        DaoSession trackSession = old.trackDaoSessionRef.getAndSet(null);
        if (trackSession != null) {
            try {
                Database db = trackSession.getDatabase();
                if (db != null) {
                    db.close();
                }
            } catch (Exception e) {
                LogUtil2.errorTagged(TAG, "关闭 Track DB 异常: " + e.getMessage());
            }
        }
    }

    /**
     * Bytes 18 and 19 of the SQLite header are the write and read format versions, where 2 means
     * WAL and 1 means rollback journal; only byte 18 is checked, and when it is 2 both bytes are
     * set to 1, and failures are only logged.
     */
    private static void resetWalModeIfNeeded(File dbFile) {
        try (RandomAccessFile raf = new RandomAccessFile(dbFile, "rw")) {
            if (raf.length() < 20) return;
            raf.seek(18);
            if (raf.read() == 2) {
                raf.seek(18);
                raf.write(1);
                raf.write(1);
                LogUtil2.errorTagged(TAG, "resetWalModeIfNeeded: WAL 模式已重置为 DELETE");
            }
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "resetWalModeIfNeeded 失败: " + e.getMessage());
        }
    }

    /**
     * 在内部存储中执行轨迹数据库升级。
     * 1. 复制源文件到内部存储
     * 2. 打开数据库触发升级
     * 3. 切换回 DELETE 模式
     * 4. 将结果回写，失败则保留原文件
     */
    private boolean upgradeInInternalStorage(Context context, String userId, File dbFile) {
        // One cache directory per user, so two users' upgrades never share a temporary file.
        File tmpDir = new File(context.getCacheDir(), "track_upg_" + userId);
        File tmpFile = new File(tmpDir, "track.db");
        // The .tmp copy sits beside the original so that the final renameTo stays within one
        // directory, because File.renameTo generally fails across file systems.
        File finalTmpFile = new File(dbFile.getParentFile(), dbFile.getName() + ".tmp");
        try {
            if (!tmpDir.exists()) tmpDir.mkdirs();

            // 1. 从存储复制到内部缓存
            copyFile(dbFile, tmpFile);

            // 2. 打开数据库以触发升级
            TrackDaoDbHelper helper = new TrackDaoDbHelper(context, tmpFile.getAbsolutePath(), null);
            // Closing right after the open means the upgraded contents are written to tmpFile
            // before the header edit and the copy back.
            helper.getWritableDb(); // 强制开启
            helper.close();

            // 3. 切换至通用模式
            resetWalModeIfNeeded(tmpFile);

            // 4. 回写到最终位置（复制数据，失败则保留原文件）
            copyFile(tmpFile, finalTmpFile);
            // The original file is untouched until this rename succeeds; on failure the .tmp copy
            // is removed and the original stays as it was.
            if (!finalTmpFile.renameTo(dbFile)) {
                LogUtil2.errorTagged(TAG, "upgradeInInternalStorage: renameTo 失败");
                finalTmpFile.delete();
                return false;
            }
            // A leftover rollback journal beside the replaced file would belong to the old
            // contents, so it is deleted, and the result is ignored.
            File journal = new File(dbFile.getAbsolutePath() + "-journal");
            journal.delete();
            LogUtil2.errorTagged(TAG, "upgradeInInternalStorage: 升级完成并回写");
            return true;
        } catch (Exception e) {
            LogUtil2.errorTagged(TAG, "upgradeInInternalStorage 失败: " + e.getMessage());
            finalTmpFile.delete();
            return false;
        } finally {
            // 清理内部缓存
            if (tmpFile.exists()) tmpFile.delete();
            // Removes the directory only if it is now empty; the result is ignored.
            tmpDir.delete();
        }
    }

    //--------------------------------------------------------------


    /**
     * 延迟加载 EFB DAO Session，使用 DCL
     * 失败返回 null，并提示后结束 Activity
     */
    public DaoSession getEFBDaoSession() {
        // Lock-free fast path for a live cached session.
        DaoSession session = efbDaoSessionRef.get();
        if (session != null && isDaoSessionAlive(session)) {
            return session;
        }
        // 检测到底层数据库已关闭，重置引用
        if (session != null) {
            LogUtil2.errorTagged(TAG, "efbDaoSession 底层连接已关闭，重建会话");
            // compareAndSet clears the slot only if it still holds this dead session, so a session
            // another thread installed meanwhile is kept.
            efbDaoSessionRef.compareAndSet(session, null);
        }
        synchronized (efbSessionLock) {
            // Re-read under the lock so that threads that waited reuse the session the first
            // thread built.
            session = efbDaoSessionRef.get();
            if (session == null || !isDaoSessionAlive(session)) {
                session = buildEfbDaoSession();
                efbDaoSessionRef.set(session);
                // The migration awaited in the build resets the controller; this one keeps the
                // session just opened, so no second helper opens the same file.
                INSTANCE.compareAndSet(null, this);
            }
            return session;
        }
    }


    /**
     * 延迟加载 Track DAO Session，初始化失败后返回 null
     */
    public DaoSession getTrackDS() {
        // 初始化已失败，直接返回空，避免重复构建导致弹窗循环
        if (trackInitFailed) {
            return null;
        }
        // Same lock-free fast path as the main session, taken once the failure latch is clear.
        DaoSession session = trackDaoSessionRef.get();
        if (session != null && isDaoSessionAlive(session)) {
            return session;
        }
        // 检测到底层数据库已关闭，重置引用
        if (session != null) {
            LogUtil2.errorTagged(TAG, "trackDaoSession 底层连接已关闭，重建会话");
            trackDaoSessionRef.compareAndSet(session, null);
        }
        synchronized (trackSessionLock) {
            // Checked again under the lock because a thread that waited may find that the build
            // just before it failed.
            if (trackInitFailed) {
                return null;
            }
            session = trackDaoSessionRef.get();
            if (session == null || !isDaoSessionAlive(session)) {
                session = buildTrackDaoSession();
                if (session == null) {
                    // Latches failure so later calls return null without rebuilding and showing
                    // another toast.
                    trackInitFailed = true;
                }
                trackDaoSessionRef.set(session);
                INSTANCE.compareAndSet(null, this);
            }
            return session;
        }
    }

    /**
     * Receives the track session, or null when it could not be built.
     */
    public interface OnTrackDbReadyCallback {
        void onReady(DaoSession session);
    }

    /**
     * 异步获取数据库会话，避免阻塞 UI 线程
     *
     * @param callback 准备就绪的回调
     */
    public void getTrackDS(OnTrackDbReadyCallback callback) {
        // In the fast paths the callback runs on the calling thread; otherwise it runs on the disk
        // I/O executor after the blocking build, so it must cope with either thread and with null.
        if (trackInitFailed) {
            callback.onReady(null);
            return;
        }
        DaoSession session = trackDaoSessionRef.get();
        if (session != null && isDaoSessionAlive(session)) {
            callback.onReady(session);
            return;
        }
        AppExecutors2.getInstance().getDiskIO().execute(() -> {
            DaoSession s = getTrackDS();
            callback.onReady(s);
        });
    }

}
