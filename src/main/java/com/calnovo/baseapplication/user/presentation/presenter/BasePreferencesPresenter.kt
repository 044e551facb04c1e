/*
 * Base of the presenters behind PreferencesView lists. Items go to view.showItems, and the screen
 * id from getScreenId is tracked on every start. Clicks are forwarded to analytics and section
 * navigation to the view.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.PreferencesView
import zc.ProfileItem

/** A PreferencesView list whose screen is always tracked. */
abstract class BasePreferencesPresenter(
    private val view: PreferencesView,
    appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    coroutineDispatchers: CoroutineDispatchers
) : ItemsPresenter<ProfileItem>(view::showItems, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Returns a non-null id, so onStart tracks every screen built on this class.
     */
    abstract fun getScreenId(): Int

    override fun trackedScreenId(): Int? = getScreenId()

    fun trackClick(res: Int) = calnovoAnalyticsRepository.trackClick(res)

    /**
     * Lets item click handlers open a section through the view without holding the view
     * themselves.
     */
    fun navigateToScreen(title: String, section: ProfileSection) = view.navigateToScreen(title, section)
}
