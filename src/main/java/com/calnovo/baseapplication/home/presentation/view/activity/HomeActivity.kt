package com.calnovo.baseapplication.home.presentation.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.home.presentation.view.fragment.HomeFragment
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * The app's start screen. Its home tab is the storefront, the only tab this app holds: a tab asked
 * for through TAB_MENU_ID_EXTRA (such as the library's com.calnovo.sdk.R.id.menu_read) shows it.
 * The app bar's menu opens About, the preferences and How to navigate.
 */
class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<CalnovoToolbar>(R.id.toolbar)!!.setActivity(this).setTitle(getString(R.string.application_name))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.home_container, StorefrontFragment(), HomeFragment.TAG)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val screen = when (item.itemId) {
            R.id.home_menu_about -> PreferencesActivity.SCREEN_ABOUT
            R.id.home_menu_preferences -> PreferencesActivity.SCREEN_PROFILE
            R.id.home_menu_how_to_navigate -> PreferencesActivity.SCREEN_HOW_TO_NAVIGATE
            else -> return super.onOptionsItemSelected(item)
        }
        startActivity(PreferencesActivity.getCallingIntent(this, item.title.toString(), screen))
        return true
    }

    companion object {
        const val TAB_MENU_ID_EXTRA = "TAB_MENU_ID_EXTRA"
    }
}
