package com.brilator.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brilator.beans.PermissionTreeBean
import com.brilator.utils.AppSettings
import com.brilator.utils.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the app's activities: keeps each one in BaseApplication's activity list, sets the status
 * bar, and reads the user's permission tree that login stored.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getInstance()?.addActivity(this)
        setStatusBarColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.getInstance()?.removeActivity(this)
    }

    /** Dark status bar text unless night mode is on. */
    open fun setStatusBarColor() {
        val nightMode = PreferenceUtils.getPref("nightMode", false)
        ImmersionBar.with(this).statusBarDarkFont(!nightMode, 0.2f).init()
    }

    /** The permission tree stored at login, or an empty list. */
    fun getPermission(): ArrayList<PermissionTreeBean> {
        val json = PreferenceUtils.getPref(AppSettings.permissionKey, "")
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<PermissionTreeBean>>() {}.type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
