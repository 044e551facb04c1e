/*
 * Picks the profile list's presenter from the screen argument. It opens a section by starting
 * PreferencesActivity again with that section's name as the screen. The providers are resolved
 * lazily, so only one presenter is built. The list view and its loading on each onStart come from
 * ItemsFragment.
 */
package com.calnovo.baseapplication.user.presentation.fragment

import com.calnovo.baseapplication.settings.presentation.ItemsFragment
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.baseapplication.user.presentation.presenter.ItemsPresenter
import com.calnovo.baseapplication.user.presentation.presenter.PreferencesListPresenter
import com.calnovo.baseapplication.user.presentation.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection
import javax.inject.Inject
import javax.inject.Provider
import zc.PreferencesView
import zc.ProfileItem

/**
 * The profile's PreferencesView list: the preference sections, or the reader preferences when
 * opened for that section. Only the chosen presenter is created.
 */
class UserProfileFragment : ItemsFragment<ProfileItem>(), PreferencesView {

    @Inject
    lateinit var preferencesListPresenter: Provider<PreferencesListPresenter>

    @Inject
    lateinit var readerPreferencesPresenter: Provider<ReaderPreferencesPresenter>

    override val presenter: ItemsPresenter<ProfileItem> by lazy {
        // Only READER selects the reader presenter; SCREEN_PROFILE, null or any other value gives
        // the section list.
        if (screen == ProfileSection.READER.name) readerPreferencesPresenter.get() else preferencesListPresenter.get()
    }

    /**
     * The new activity's createFragment chooses the list for section.name; a section it does not
     * list shows only the title.
     */
    override fun navigateToScreen(title: String, section: ProfileSection) {
        startActivity(PreferencesActivity.getCallingIntent(requireContext(), title, section.name))
    }
}
