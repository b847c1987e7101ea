package document.config

import android.os.Environment
import java.io.File

/**
 * The app's folders on external storage, under one root. Paths carry no trailing slash.
 */
object StoragePaths {

    @JvmStatic
    fun rootDir(): String = Environment.getExternalStorageDirectory().absolutePath + File.separator + "efb"

    @JvmStatic
    fun chartDir(): String = rootDir() + File.separator + "chart"

    @JvmStatic
    fun noMediaDir(): String = rootDir() + File.separator + ".nomedia"

    @JvmStatic
    fun mapDir(): String = rootDir() + File.separator + "map"

    @JvmStatic
    fun flightDataDir(): String = rootDir() + File.separator + "flightData"

    /** Company documents, kept plain. */
    @JvmStatic
    fun plainDir(): String = rootDir() + File.separator + "document" + File.separator + "company"

    /** Public documents, kept encrypted. */
    @JvmStatic
    fun cipherDir(): String = rootDir() + File.separator + "document" + File.separator + "public"

    /** Where company cloud files are downloaded: the company folder. */
    @JvmStatic
    fun cloudDir(): String = plainDir()

    /** Where public cloud files are downloaded: the public folder. */
    @JvmStatic
    fun publicDir(): String = cipherDir()

    @JvmStatic
    fun downloadDirPath(): String = rootDir() + File.separator + "download"

    @JvmStatic
    fun cacheDirPath(): String = rootDir() + File.separator + "cache"

    /** The roots of the local document lists: browsing stops there. */
    @JvmStatic
    fun firstRootPath(): String = plainDir()

    @JvmStatic
    fun secondRootPath(): String = cipherDir()

    @JvmStatic
    fun thirdRootPath(): String = downloadDirPath()
}
