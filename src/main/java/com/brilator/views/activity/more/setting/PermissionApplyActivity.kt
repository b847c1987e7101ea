/*
 * Screen that helps the user grant background-related permissions: drawing over other apps,
 * exemption from battery optimization, power-saver auto-start and background running. onCreate
 * binds the layout, then initView styles the status bar and shows the battery-optimization state
 * on buttonOk, and lisenter wires the click handlers. onResume reruns initView, so a change made
 * in system settings shows when the user returns. onClick dispatches by view id to a system
 * settings screen, a helper utility, or PermissionSettingActivity, with a "type" extra naming the
 * guide page to load.
 */
package com.brilator.views.activity.more.setting

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brilator.app.BaseActivity
import com.brilator.utils.AppUtils
import com.brilator.utils.AutoStartHelper
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.SeflStartUtil
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.gyf.immersionbar.ImmersionBar
import app.databinding2.PopupDialogBinding

class PermissionApplyActivity:BaseActivity(),View.OnClickListener {
  /**
   * Assigned in onCreate before anything reads it; touching it earlier throws because it is
   * lateinit.
   */
  private lateinit var bingding:PopupDialogBinding

  /**
   * Runs on every onCreate and onResume, so each step here must be safe to repeat.
   */
  fun initView(){
      // Missing preference counts as day mode. Both branches use the same bar color and differ
      // only in icon darkness, which is light in night mode and dark otherwise.
      if(PreferenceUtils.getPref("nightMode",false)){
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(false,0.2F).init()
      }else{
            ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(true,0.2F).init()
      }
      bingding.headerInclude.titleText.text = "记录权限设置"
      // Only ever switched to visible; on other brands the view keeps whatever visibility the
      // layout gives it.
      if(AppUtils.isXiaomiBrand()) {
          bingding.layoutTop.visibility = View.VISIBLE
      }
      // If the power service or the check fails, the trace is printed and buttonOk keeps its
      // current look.
      try {
          //判断是否忽略了电池优化
          val powerManage = getSystemService(Context.POWER_SERVICE) as PowerManager
          val hasIgnored = powerManage.isIgnoringBatteryOptimizations(packageName)
          // There is no else branch, so once greyed the button is not restored within this
          // activity instance.
          if (hasIgnored) {
              bingding.buttonOk.background = resources.getDrawable(R.drawable.button_bg_grey)
              bingding.buttonOk.text = "已忽略"
          }
      }catch (e:Exception){
          e.printStackTrace()
      }

  }

  /**
   * Back closes the screen; the four buttons all route through onClick.
   */
  fun lisenter(){
      bingding.headerInclude.backContainer.setOnClickListener {
          finish()
      }
      bingding.buttonRight.setOnClickListener(this)
      bingding.buttonOk.setOnClickListener(this)
      bingding.buttonCancel.setOnClickListener(this)
      bingding.buttonLeft.setOnClickListener(this)
  }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when(v?.id){
            R.id.bt_suspendwindow_permiss->{//悬浮窗权限
                requestPermission(this)
            }
            R.id.bt_ignoreBatteryOptimization->{//设置忽略电池优化
                AutoStartHelper.requestIgnoreBatteryOptimization(this)
            }
            R.id.bt_power_saver->{//省电模式自启动权限
                // These two brands get the in-app web guide; every other device goes straight to
                // its self-start settings.
                if(AppUtils.isXiaomiBrand() || AppUtils.isHuaweiBrand()) {
                    val intent = Intent(this, PermissionSettingActivity::class.java)
                    intent.putExtra("type", "power_saver")
                    startActivity(intent)
                }else{
                    SeflStartUtil.openSelfStartSetting(this)
                }

            }
            R.id.bt_background_operation->{//允许后台运行
                val intent = Intent(this, PermissionSettingActivity::class.java)
                intent.putExtra("type","background_operation")
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and lisenter, which both read the binding.
        bingding = DataBindingUtil.setContentView(this,R.layout.activity_permission_apply)
        initView()
        lisenter()
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    /**
     * 请求权限
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun requestPermission(context: Context) {
        // Without overlay permission, opens the system grant screen scoped to this package through
        // the "package:" URI; NEW_TASK lets the call work with a non-activity context.
        if (!Settings.canDrawOverlays(context)) {
            //启动Activity让用户授权
            val intent =  Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:" + context.getPackageName())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }else{
            ToastUtil.getDefault().showToast("已设置悬浮窗权限")
        }

        //通过反射调用checkOp检查权限
        try {
            // Calls the hidden checkOp(op, uid, package) by reflection; a missing method or failed
            // invoke is caught and printed.
            val manager = context.getSystemService(Context.APP_OPS_SERVICE)
            val method = AppOpsManager::class.java.getDeclaredMethod("checkOp",String::class.java,Int::class.javaPrimitiveType,String::class.java)
            val result:Int= method.invoke(manager,AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,Binder.getCallingUid(),context.packageName) as Int
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }
}
