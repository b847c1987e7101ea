/*
 * A base fragment that, once its view exists, sets the status-bar font colour from the stored
 * night-mode flag. It then runs initData and then initListener, and prints any exception they
 * throw. It releases its ImmersionBar state when it is destroyed.
 */
package com.example.comm.commonmodul.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.wx.android.common.util.StringUtils

open class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var themeMode = StringUtils.getBoolean("nightMode")
        // The font is dark only when the nightMode flag is false.
        ImmersionBar.with(this).statusBarDarkFont(!themeMode, 0.2f).init()

        // The hooks run after the view exists, so they can reach the fragment's views.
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

    override fun onDestroy() {
        super.onDestroy()
        // Frees the ImmersionBar state that was set up for this fragment in onViewCreated.
        ImmersionBar.destroy(this)
    }
}
