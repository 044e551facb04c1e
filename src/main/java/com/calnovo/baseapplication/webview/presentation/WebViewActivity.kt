package com.calnovo.baseapplication.webview.presentation

import android.content.Context
import android.content.Intent
import com.calnovo.core.presentation.view.BaseActivity

// SKELETON: the settings area writes this screen (a title and a URL in a web view).
class WebViewActivity : BaseActivity() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        fun getCallingIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
    }
}
