/*
 * Shows a web page whose title and address come from the intent extras "title" and "url", under a
 * transparent status bar with dark icons. A missing extra becomes an empty string, which is still
 * shown or loaded as it is.
 */
package com.hs.crystal

import android.os.Bundle
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import app.binding.WebViewBinding

class WebActivity : BaseActivity() {


    private var binding: WebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding?.back?.setOnClickListener { v ->
            finish()
        }

        // 获取 intent 中的标题和 url
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        binding?.title?.text = title
        // The settings are applied before loadUrl so that the first load already has JavaScript
        // enabled.
        setupWebView()
        binding?.webView?.loadUrl(url)
    }

    private fun setupWebView() {
        val settings: WebSettings? = binding?.webView?.getSettings()
        settings?.setJavaScriptEnabled(true)
        settings?.setUseWideViewPort(false)
        settings?.setLoadsImagesAutomatically(true)
        settings?.setNeedInitialFocus(true)
        settings?.setBuiltInZoomControls(true)
        // Built-in zoom controls are enabled but zoom support is off, unlike on the map screen.
        settings?.setSupportZoom(false)
    }
}
