/*
 * Base of the SettingsView list presenters that may skip tracking. screenId feeds trackedScreenId,
 * and ItemsPresenter.onStart tracks the screen only when that id is non-null, then loads the
 * items.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.SettingsListItem
import zc.SettingsView

/** A SettingsView list of preferences; a null [screenId] leaves the screen untracked. */
abstract class SettingsPresenter(
    view: SettingsView,
    appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    coroutineDispatchers: CoroutineDispatchers
) : ItemsPresenter<SettingsListItem>(view::showItems, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Read again on every start, so an overriding getter may return a different id between starts.
     */
    abstract val screenId: Int?

    override fun trackedScreenId(): Int? = screenId
}
