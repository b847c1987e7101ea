package com.brilator.module.ui.plot.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding2.WebContentBinding
import com.brilator.app.BaseActivity
import com.brilator.views.sanhu.R

/**
 * Shows the web page whose address comes under "url" (the privacy policy and the service
 * agreement); the title bar takes the page's own title and its back button closes the screen.
 */
class WebActivity : BaseActivity() {
    private lateinit var binding: WebContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        binding.includedLayout?.backContainer?.setOnClickListener { finish() }

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        // Links open in this view, not in an outside browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.includedLayout?.titleText?.text = title
            }
        }
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
