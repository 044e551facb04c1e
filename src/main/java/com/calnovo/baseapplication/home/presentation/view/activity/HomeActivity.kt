package com.calnovo.baseapplication.home.presentation.view.activity

import android.os.Bundle
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.home.presentation.view.fragment.HomeFragment
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.core.presentation.view.BaseActivity

/**
 * The app's start screen. Its home tab is the storefront, the only tab this app holds: a tab asked
 * for through TAB_MENU_ID_EXTRA (such as the library's com.calnovo.sdk.R.id.menu_read) shows it.
 */
class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.home_container, StorefrontFragment(), HomeFragment.TAG)
                .commit()
        }
    }

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
