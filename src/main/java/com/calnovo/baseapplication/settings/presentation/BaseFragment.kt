/*
 * Supplies the presenter of the SettingsView list screen from its screen argument, and adds an
 * error-log helper. The four presenters arrive as providers, so resolving the lazy presenter on
 * first use builds just one of them; ItemsFragment then starts it on each onStart. The arguments
 * must be set before the presenter is first read, because a later change is not seen.
 */
package com.calnovo.baseapplication.settings.presentation

import android.util.Log
import com.calnovo.baseapplication.settings.domain.LibraryPreferencesPresenter
import com.calnovo.baseapplication.settings.presentation.presenter.SettingsPresenter
import com.calnovo.baseapplication.user.presentation.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.presenter.HowToNavigatePresenter
import com.calnovo.baseapplication.user.presentation.presenter.ItemsPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection
import javax.inject.Inject
import javax.inject.Provider
import zc.SettingsListItem
import zc.SettingsView

/**
 * The SettingsView list screen. It shows the about list unless its screen argument names library
 * storage, download options or how to navigate; only the chosen presenter is created.
 */
abstract class BaseFragment : ItemsFragment<SettingsListItem>(), SettingsView {

    @Inject
    lateinit var aboutPresenter: Provider<SettingsPresenter>

    @Inject
    lateinit var libraryPreferencesPresenter: Provider<LibraryPreferencesPresenter>

    @Inject
    lateinit var downloadPreferencesPresenter: Provider<DownloadPreferencesPresenter>

    @Inject
    lateinit var howToNavigatePresenter: Provider<HowToNavigatePresenter>

    /**
     * Compares the screen argument with section names; null or any other value, such as
     * SCREEN_ABOUT, falls through to the about presenter.
     */
    override val presenter: ItemsPresenter<SettingsListItem> by lazy {
        when (screen) {
            ProfileSection.LIBRARY_STORAGE.name -> libraryPreferencesPresenter.get()
            ProfileSection.DOWNLOAD_OPTIONS.name -> downloadPreferencesPresenter.get()
            PreferencesActivity.SCREEN_HOW_TO_NAVIGATE -> howToNavigatePresenter.get()
            else -> aboutPresenter.get()
        }
    }

    /**
     * Writes the message to the platform error log under the caller's tag.
     */
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
