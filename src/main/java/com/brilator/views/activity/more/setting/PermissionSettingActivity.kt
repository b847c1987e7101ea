/*
 * Shows a web guide for enabling background running or power-saver auto-start, chosen by the
 * "type" extra read in onCreate. freshen picks the page: "background_operation" loads one guide,
 * and any other value, null included, loads a guide for one of two device brands. Each page comes
 * from the server when the network is available and from bundled assets otherwise. initView runs
 * in onCreate and onResume, applies status bar and WebView settings, then calls freshen, so the
 * page reloads every time the activity resumes. onClick handles reload, back, and a settings
 * button that opens a vendor screen or the self-start settings.
 */
package com.brilator.views.activity.more.setting

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.brilator.app.BaseActivity
import com.brilator.utils.AppUtils
import com.brilator.utils.NetworkManager
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.SeflStartUtil
import com.brilator.views.sanhu.R
import com.gyf.immersionbar.ImmersionBar
import app.databinding2.WebviewDialogBinding
import com.brilator.networks.ServerSetting

class PermissionSettingActivity : BaseActivity(),View.OnClickListener {
    /**
     * Stays null when the extra is absent; Kotlin's equals on a null String? returns false, so
     * null takes the power-saver path.
     */
    private var pageType: String? = null;
    private lateinit var bingding: WebviewDialogBinding

    /**
     * In the power-saver path, a device matching neither brand check loads no page, and the
     * WebView keeps whatever it last showed.
     */
    fun freshen(){
        // Set before any loadUrl so links followed on the page stay inside this WebView.
        bingding.webView.webViewClient = UrlOverrideWebViewClient()
        bingding.titleText.visibility = View.GONE
        bingding.webView.visibility = View.VISIBLE
        bingding.cardView.visibility = View.VISIBLE
        bingding.buttonRight.visibility = View.VISIBLE
        if(pageType.equals("background_operation")){//加载允许后台运行页面
            bingding.actionBar.titleText.text = "开启后台自启动"
            if(NetworkManager.isNetworkAvailable()) {
                // Only server URLs pass through ServerSetting.resolve; the asset fallbacks are
                // loaded as written.
                bingding.webView.loadUrl(ServerSetting.resolve("http://203.0.113.10:8080/portal/static/H5/xiaomi01.html"))

            }else{
                bingding.webView.loadUrl("file:///android_asset/xiaomi/index.html")
            }
        }else{
            bingding.actionBar.titleText.text = "设置省电模式自启动权限"
            if(AppUtils.isXiaomiBrand()) {//加载小米省电模式自启动
                if(NetworkManager.isNetworkAvailable()) {
                    bingding.webView.loadUrl(ServerSetting.resolve("http://203.0.113.10:8080/portal/static/H5/xiaomi02.html"))
                }else{
                    bingding.webView.loadUrl("file:///android_asset/xiaomi02/index.html")
                }
                // Returns early, skipping the client assignment at the end; the client was already
                // set at the top.
                return
            }
            if(AppUtils.isHuaweiBrand()){//加载华为省电模式自启动
                if(NetworkManager.isNetworkAvailable()) {
                    bingding.webView.loadUrl(ServerSetting.resolve("http://203.0.113.10:8080/portal/static/H5/huawei.html"))
                }else{
                    bingding.webView.loadUrl("file:///android_asset/huawei/index.html")
                }
                return
            }
        }
        // Reached only for the background page or for a power-saver request on a device matching
        // neither brand.
        bingding.webView.webViewClient = UrlOverrideWebViewClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView(){
        if(PreferenceUtils.getPref("nightMode",false)){
          ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(false,0.2F).init()
        }else{
          ImmersionBar.with(this).statusBarColor(R.color.common_title_white).statusBarDarkFont(true,0.2F).init()
        }
        bingding.webView.settings.javaScriptEnabled = true //设置是否启用javascript功能,并对js的安全性要以应用的实际情况而定；
        bingding.webView.settings.allowFileAccess = false//是否允许webView访问文件；
        freshen()
    }

    fun lisenter(){
        // The back container is matched in onClick by the commonTitleBackView id.
        bingding.actionBar.backContainer.setOnClickListener(this)
        bingding.buttonRight.setOnClickListener(this)
        bingding.buttonLeft.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.bt_freshen->{
                freshen()
            }
            R.id.commonTitleBackView->{
                finish()
            }
            R.id.bt_settings ->{
                // The background page opens a hidden app-config screen in a vendor package; on
                // devices without it, startActivity throws and the empty catch leaves the click
                // with no effect.
                if(pageType.equals("background_operation")){
                    //进入省电模式自启动隐藏入口
                    val intent = Intent()
                    // Tells the target screen which app's settings to show.
                    intent.putExtra("package_name",packageName)
                    try {
                        intent.component = ComponentName("com.miui.powerkeeper","com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                        startActivity(intent)
                    }catch (e:java.lang.Exception){
                    }
                }else{
                  SeflStartUtil.openSelfStartSetting(this)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bingding = DataBindingUtil.setContentView(this,R.layout.activity_permission_settings)
        // Read before initView because freshen branches on it.
        pageType = intent.getStringExtra("type")
        initView()
        lisenter()
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    /**
     * A nested class without inner, so it holds no reference to the activity. It reloads every
     * requested URL in the same view and returns true, so navigation never hands off to an
     * external browser.
     */
    class UrlOverrideWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }

}
