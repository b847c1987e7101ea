/*
 * Base activity that sets the subclass's view binding as its content, tints the status bar from
 * the stored night-mode flag, then runs initData and initListener in that order.
 */
package com.example.commonmodul.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.wx.android.common.util.StringUtils
import androidx.viewbinding.ViewBinding

open class BaseActivity : AppCompatActivity() {
    open fun getLayoutView() : ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutView()?.root)
        val isNightMode = StringUtils.getBoolean("nightMode")
        // Dark status-bar font in day mode, light font in night mode.
        ImmersionBar.with(this).statusBarDarkFont(!isNightMode, 0.2f).init()
        // Exceptions are printed and swallowed; if initData throws, initListener is skipped.
        try{
            initData()
            initListener()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    var isTopFragment: Boolean = true
    open fun initData() {
    }

    open fun initListener() {
    }
}
