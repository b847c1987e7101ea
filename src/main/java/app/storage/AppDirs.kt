/*
 * Keeps the app's storage paths in one place. Internal paths under filesDir are fixed by
 * initialize, and external ones hang off an efb folder at the external storage root, computed when
 * the object loads. initialize must run before any lateinit path or getShareDir is read, or Kotlin
 * throws UninitializedPropertyAccessException. The getter functions create their directory on each
 * call, while Export_Dir is created only through getExportDirEnsured.
 */
package app.storage

import android.content.Context
import android.os.Environment
import com.brilator.app.BaseApplication
import com.brilator.module.di.permission.PermissionXUtils
import java.io.File

/**
 * 应用目录管理工具
 */
object AppDirs {
    // 外部存储根目录
    private val efbDir: String =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "efb"
    private val nomediaDir: String = efbDir + File.separator + ".nomedia"

    // Lateinit 声明区
    private lateinit var APP_FILES_DIR: String
    private var cacheDir: String? = null

    // 离线账户相关
    lateinit var OFFLINE_ACCOUNT_DIR: String
    lateinit var OFFLINE_ACCOUNT_FILE_PATH: String

    // APK存储
    lateinit var APK_DIR: String

    // 导出目录
    lateinit var Export_Dir: String

    // 错误日志目录
    lateinit var ERROR_LOG_DIR: String

    // 配置文件路径
    lateinit var configFilePath: String

    /**
     * 初始化目录管理器
     * @param context 用于获取系统目录
     */
    fun initialize(context: Context) {
        // The three internal directories are created eagerly here; configFilePath is only a path,
        // and no file is made for it.
        APP_FILES_DIR = context.filesDir.absolutePath
        cacheDir = context.cacheDir.absolutePath

        // 离线账户目录
        OFFLINE_ACCOUNT_DIR = APP_FILES_DIR + "/account"
        OFFLINE_ACCOUNT_DIR.ensureDirExists()
        OFFLINE_ACCOUNT_FILE_PATH = OFFLINE_ACCOUNT_DIR + File.separator + "account.txt"

        // APK目录
        APK_DIR = APP_FILES_DIR + "/apk"
        APK_DIR.ensureDirExists()

        // 导出目录（外部存储）- 延迟创建，不在启动时执行
        Export_Dir = efbDir + "/export"

        // 错误日志目录
        ERROR_LOG_DIR = APP_FILES_DIR + "/LocalInfo"
        ERROR_LOG_DIR.ensureDirExists()

        // 配置文件路径
        configFilePath = "$APP_FILES_DIR/efb_config.json"
    }

    /** 离线账户 account.txt 文件（需存储权限，否则为 null） */
    val accountFile: File?
        get() {
            // Points into the .nomedia folder under efb, not at OFFLINE_ACCOUNT_FILE_PATH, and
            // neither the file nor its folder is created here.
            return if (PermissionXUtils.hasStoragePermission(BaseApplication.getAppContext())) {
                File(nomediaDir + File.separator + "account.txt")
            } else null
        }

    /**
     * Calling this creates the plot directory as a side effect of getPlotDir.
     */
    fun getPlotDataControlFile(): File {
        return File(getPlotDir(), "plotDataControl.json")
    }

    /**
     * 获取应用内分享目录（确保存在）
     * @return path
     */
    fun getShareDir(): String {
        return "$APP_FILES_DIR/share".apply { ensureDirExists() }
    }

    /** 获取照片目录（确保存在） */
    fun getPhotoDir(): String {
        // Unlike getShareDir, the returned path ends with a separator.
        return "${efbDir}/photo/".apply { ensureDirExists() }
    }

    /** 获取导出目录 */
    fun getExportDirEnsured(): String = Export_Dir.apply { ensureDirExists() }

    /** 获取绘图数据目录（确保存在） */
    fun getDrawBoardDataDir(): String =
        "${efbDir}/drawBoard_data/".apply { ensureDirExists() }

    /** 获取标绘数据目录（确保存在） */
    fun getPlotDir(): String = "${nomediaDir}/plot/".apply { ensureDirExists() }

    /** 获取航图审批数据目录（确保存在） */
    fun getMapApproachDir(): String = "${efbDir}/map/approach".apply { ensureDirExists() }
}
