/*
 * Base of the SettingsView list presenters whose items go to view.showItems and whose screen,
 * given by getScreenId, is tracked each time ItemsPresenter.onStart runs.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.SettingsListItem
import zc.SettingsView

/** A SettingsView list whose screen is always tracked. */
abstract class BasePresenter(
    view: SettingsView,
    appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    coroutineDispatchers: CoroutineDispatchers
) : ItemsPresenter<SettingsListItem>(view::showItems, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Returns a non-null id, so unlike SettingsPresenter, every screen built on this class is
     * tracked.
     */
    abstract fun getScreenId(): Int

    override fun trackedScreenId(): Int? = getScreenId()
}
