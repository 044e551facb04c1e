package com.calnovo.baseapplication.user.presentation.view.activity

import android.content.Context
import android.content.Intent
import com.calnovo.core.presentation.view.BaseActivity

// SKELETON: the user area writes this screen (hosts sign-in and forgot password).
class AuthenticationActivity : BaseActivity() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"

        fun getCallingIntent(context: Context, title: String, sourceScreen: String): Intent =
            Intent(context, AuthenticationActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
    }
}
