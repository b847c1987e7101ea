/*
 * A base activity that sets its content from an optional view binding and sets the status-bar font
 * colour from a stored night-mode flag. It then runs the initData and initListener hooks in that
 * order. Any exception from either hook is printed rather than thrown.
 */
package com.example.comm.commonmodul.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.wx.android.common.util.StringUtils

open class BaseActivity : AppCompatActivity() {
    /**
     * A public flag that defaults to true. Nothing in this class reads it.
     */
    var isTopFragment: Boolean = true

    /**
     * 获取视图ViewBinding
     */
    open fun getLayoutView(): ViewBinding? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses supply content by overriding getLayoutView. It is called here, before
        // initData runs.
        setContentView(getLayoutView()?.root)
        var themeMode = StringUtils.getBoolean("nightMode")
        // Dark status-bar font is used only when night mode is off.
        ImmersionBar.with(this).statusBarDarkFont(!themeMode, 0.2f).init()

        // An exception thrown in initData means initListener is skipped.
        try {
            initData()
            initListener()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 事件监听
     */
    open fun initListener() {
    }
}
