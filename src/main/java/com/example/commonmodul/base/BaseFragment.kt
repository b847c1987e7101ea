/*
 * Base fragment that, once its view exists, tints the status bar from the stored night-mode flag
 * and runs initData then initListener, releasing its ImmersionBar state in onDestroy.
 */
package com.example.commonmodul.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.wx.android.common.util.StringUtils

open class BaseFragment : Fragment() {
    open fun initData() {

    }

    open fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the ImmersionBar set up for this fragment in onViewCreated.
        ImmersionBar.destroy(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isNightMode = StringUtils.getBoolean("nightMode")
        ImmersionBar.with(this).statusBarDarkFont(!isNightMode, 0.2f).init()
        // A throw in initData skips initListener; the exception is only printed.
        try{
            initData()
            initListener()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
