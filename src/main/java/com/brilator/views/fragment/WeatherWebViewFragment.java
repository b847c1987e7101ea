/*
 * Shows a fixed login page in a WebView with JavaScript, DOM storage, geolocation and file-URL
 * access all enabled. onCreateView inflates the layout, configures and loads the WebView, and
 * wires the back control. Back first steps through the WebView's own history and pops the fragment
 * only when there is no page to return to. onDestroyView detaches and destroys the WebView and
 * clears the field, which the back handler's null check relies on.
 */
package com.brilator.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.brilator.module.common.DJWebView;
import com.brilator.views.sanhu.R;

/**
 * 天气 webview
 */
public class WeatherWebViewFragment extends Fragment {

    DJWebView webView;

    public WeatherWebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        // The lambda forwards to handleBackClick, so back navigation depends on the WebView's
        // history.
        rootView.findViewById(R.id.img_btn_back_data_folder).setOnClickListener(view -> handleBackClick(view));
        initWebView(rootView);
        setupData();
        setupListeners();
        return rootView;
    }

    private void initWebView(View view) {
        webView = view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(false);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        //不显示webview缩放按钮
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);  //保存本地缓存， 比如保存登录状态
        webSettings.setAllowUniversalAccessFromFileURLs(true); //允许跨域， 本地网页可以访问网络接口，比如使用ajax

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // links to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // 加载 URL
        String url = "http://203.0.113.10:8888/login.html";
        // The page loads on every onCreateView, so recreating the view starts a fresh history.
        webView.loadUrl(url);
    }

    private void setupData() {

    }

    private void setupListeners() {

    }

    /**
     * Handle back button click
     */
    private void handleBackClick(View view) {
        // The null check covers clicks that arrive after onDestroyView has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            if (webView != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
