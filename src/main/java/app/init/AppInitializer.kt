/*
 * Sets up app-wide state at startup. init stores the application context, gives the Retrofit
 * instance to ApiClient, creates the local storage folders and saves the token. It then configures
 * FileOpener with the license key and the file-provider authority. The companion's setters return
 * the companion itself, so calls such as setVip can be chained after init. Settings are written to
 * the StringUtils key-value store under keys from ConfigKeys and TokenConfig.
 */
package app.init

import android.Manifest
import android.app.Application
import android.content.Context
import api.ApiClient
import app.constants.AppContextHolder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.example.commonmodul.base.AppGlobals
import com.wx.android.common.util.StringUtils
import document.config.ConfigKeys
import document.config.StoragePaths
import files.FileOpener
import java.io.File
import retrofit2.Retrofit

class AppInitializer {

    companion object Builder {

        private var storagePermissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        fun init(
            application: Application,
            retrofit : Retrofit,
            token:String,
            fileProvider: String,
            tfbLicenseKey: String,
            isInit: Int,
        ): Builder {
            // The context holders are filled first, before the steps that create folders and set
            // up the license.
            AppContextHolder.init(application)
            AppGlobals().init(application)
            ApiClient.setRetrofit(retrofit)

            createStorageDirs()
            setToken(token)
            initLicense(application, tfbLicenseKey, isInit)

            setFileProvider(fileProvider)
            // The key counts as valid only when it is not blank and not the literal text "null",
            // so a key that came from a null value turns the license flag off.
            FileOpener.setLicenseValid(tfbLicenseKey != "null" && tfbLicenseKey.isNotBlank())
            return this
        }

        fun setVip(isvip: Boolean): Builder {
            StringUtils.put(ConfigKeys.vipKey(), isvip)
            return this
        }

        /**
         * Writes the token under TokenConfig's fixed key. Unlike the other setters it returns
         * nothing, so it cannot be chained.
         */
        fun setToken(token: String){
            StringUtils.put(TokenConfig.getToken(), token)
        }

        fun initLicense(contect: Context, tfbLicenseKey:String, isInit: Int): Builder{
            FileOpener.init(contect, tfbLicenseKey, isInit)
            return this
        }
        /**
         * 创建本地的存储文件夹
         */
        fun createStorageDirs() {
            PermissionUtils.isGranted(storagePermissions[1])
            val paths = StoragePaths

            FileUtils.createOrExistsDir(paths.rootDir())
            FileUtils.createOrExistsDir(paths.chartDir())
            FileUtils.createOrExistsDir(paths.noMediaDir())
            FileUtils.createOrExistsDir(paths.mapDir())
            FileUtils.createOrExistsDir(paths.flightDataDir())

            File(paths.chartDir()).list()
            File(paths.noMediaDir()).list()
            File(paths.rootDir())
        }

        /**
         * Saves the authority for later lookup and also passes it straight to FileOpener.
         */
        fun setFileProvider(fileProvider:String): Builder{
            StringUtils.put(ConfigKeys.fileProviderKey(), fileProvider)
            FileOpener.setAuthority(fileProvider)
            return this
        }
    }
}
