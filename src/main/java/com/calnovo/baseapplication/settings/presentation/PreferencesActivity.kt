/*
 * Builds the host screen from two intent extras: EXTRA_TITLE goes into the toolbar and
 * EXTRA_SCREEN chooses the list fragment. getCallingIntent fills both. The chosen fragment
 * receives the whole extras bundle as its arguments, so it can read the screen value itself. The
 * fragment is added only on a first creation; after recreation the fragment manager restores the
 * one already added.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.presentation.fragment.UserProfileFragment
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Hosts a settings or preferences list under a toolbar with the given title. The screen extra is
 * a ProfileSection name or one of the SCREEN_* values; a section with no list here
 * (notifications) shows only its title.
 */
class PreferencesActivity : BaseActivity() {

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SCREEN = "EXTRA_SCREEN"
        const val SCREEN_ABOUT = "ABOUT"
        const val SCREEN_HOW_TO_NAVIGATE = "HOW_TO_NAVIGATE"
        const val SCREEN_PROFILE = "PROFILE"

        /**
         * Both extras are set here; an intent built elsewhere without EXTRA_TITLE gets an empty
         * toolbar title.
         */
        fun getCallingIntent(context: Context, title: String, screen: String): Intent =
            Intent(context, PreferencesActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SCREEN, screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_host_activity)
        findViewById<CalnovoToolbar>(R.id.toolbar)!!
            .setActivity(this)
            .setBackButtonVisible(true)
            .setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        // Skipped on recreation, so a second copy is not stacked over the restored fragment.
        if (savedInstanceState == null) {
            createFragment()?.let {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().add(R.id.settings_container, it).commit()
            }
        }
    }

    /**
     * READER and SCREEN_PROFILE open the profile list; about, how to navigate, library storage and
     * download options open the settings list; any other or missing screen gets no fragment.
     */
    private fun createFragment(): Fragment? = when (intent.getStringExtra(EXTRA_SCREEN)) {
        SCREEN_ABOUT, SCREEN_HOW_TO_NAVIGATE, ProfileSection.LIBRARY_STORAGE.name, ProfileSection.DOWNLOAD_OPTIONS.name ->
            SettingsFragment()
        SCREEN_PROFILE, ProfileSection.READER.name -> UserProfileFragment()
        else -> null
    }
}
