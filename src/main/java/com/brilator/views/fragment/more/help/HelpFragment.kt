/*
 * Shows a help page in a WebView inside a fragment. It loads a remote page when the network is
 * available and a page bundled in the app's assets otherwise. onCreateView inflates the binding,
 * then onViewCreated runs initView to configure and load the WebView and setListeners to attach
 * click, key and chrome handlers. That order is required because both use binding with !!, which
 * is set only between onCreateView and onDestroyView. Back presses from the hardware key or the
 * title bar step through WebView history before leaving the fragment.
 */
package com.brilator.views.fragment.more.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding2.FragmentHelpBinding
import com.brilator.module.common.BaseFragment
import com.brilator.networks.ServerSetting
import com.brilator.utils.NetworkManager
import com.brilator.views.sanhu.R

class HelpFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and every !! access below assumes the
     * view currently exists.
     */
    private var binding: FragmentHelpBinding? = null

    companion object Factory {
        fun create(): BaseFragment = HelpFragment()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView() {
        val s = binding!!.webView.settings
        s.javaScriptEnabled = true
        s.domStorageEnabled = true
        s.loadsImagesAutomatically = true
        s.allowFileAccess = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        // Network availability is checked once, at setup. Offline, cached responses are used even
        // if stale, and the network is tried only when nothing is cached.
        s.cacheMode = if (NetworkManager.isNetworkAvailable()) android.webkit.WebSettings.LOAD_DEFAULT else android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK
        s.databaseEnabled = true
        s.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        loadHelpPage()
    }

    private fun loadHelpPage() {
        binding!!.commonTitleBinding.titleText.text = "帮助"
        binding!!.textView.visibility = View.GONE
        binding!!.webView.visibility = View.VISIBLE
        // The refresh button also calls this, so each tap resets the title, visibility and client,
        // re-checks the network and picks the URL again.
        binding!!.webView.webViewClient = HelpWebViewClient()
        // Online help when the network is available, otherwise the bundled copy
        val url = if (NetworkManager.isNetworkAvailable()) {
            ServerSetting.resolve("https://docs.example/help")
        } else {
            "file:///android_asset/help/index.html"
        }
        binding!!.webView.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    fun setListeners() {
        binding!!.commonTitleBinding.backView.setOnClickListener(this)
        binding!!.button.setOnClickListener(this)
        // Only the key-down of Back with history left is consumed. Key-up events and other keys
        // return false, so normal handling still sees them.
        binding!!.webView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && binding!!.webView.canGoBack()) {
                    binding!!.webView.goBack()
                    return@OnKeyListener true
                }
            }
            false
        })
        binding!!.webView.webChromeClient = HelpWebChromeClient()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_freshen -> loadHelpPage()
            R.id.commonTitleBackView -> {
                // Title-bar back walks WebView history first and pops the back stack only once it is empty.
                if (binding!!.webView.canGoBack()) binding!!.webView.goBack() else requireFragmentManager().popBackStack()
            }
        }
    }

    class HelpWebViewClient : WebViewClient() {
        /**
         * Loading the URL itself and returning true keeps link navigation inside this WebView
         * instead of passing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
        override fun onLoadResource(view: WebView?, url: String?) {}
    }

    private class HelpWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {}
        override fun onJsAlert(view: WebView?, url: String?, message: String, result: android.webkit.JsResult): Boolean {
            // Alerts with the message "abc" are dismissed silently
            if (message == "abc") {
                result.cancel()
                return true
            }
            // Returning false lets the WebView show its default alert dialog for any other
            // message.
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }

    override fun onDestroyView() {
        binding?.let { b ->
            b.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            b.webView.clearHistory()
            (b.webView.parent as? ViewGroup)?.removeView(b.webView)
            b.webView.destroy()
        }
        binding = null
        super.onDestroyView()
    }
}
