/*
 * Reads the title and URL that getCallingIntent puts in the intent. Sets up the toolbar with a
 * back arrow, then adds a new WebView to the container of the reused settings host layout and
 * loads the URL.
 */
package com.calnovo.baseapplication.webview.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.audiencemedia.app1049.R
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Shows a web page under a toolbar with its title; links open in the same view.
 */
class WebViewActivity : BaseActivity() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        fun getCallingIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_host_activity)
        // The layout must hold both the toolbar and the container, or the !! throws; setActivity
        // comes first so the later setters reach the action bar.
        findViewById<CalnovoToolbar>(R.id.toolbar)!!
            .setActivity(this)
            .setBackButtonVisible(true)
            .setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        val webView = WebView(this).apply { webViewClient = WebViewClient() }
        findViewById<FrameLayout>(R.id.settings_container)!!.addView(webView)
        // A missing URL extra is passed as an empty string, not null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }
}
