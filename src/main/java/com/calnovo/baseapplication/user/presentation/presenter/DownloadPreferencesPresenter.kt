/*
 * Builds the download-preferences settings screen: a section title and a single switch for
 * downloading over mobile data. View handling, navigation, analytics and dispatchers all go to
 * SettingsPresenter; this class only supplies the screen id and the item list. Both items are
 * created once in init from resource strings and the stored preference, so every getItems call
 * returns the same two instances.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import javax.inject.Inject
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import pd.ResourcesRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.SectionTitle
import zc.SettingsView
import zc.SwitchItem

class DownloadPreferencesPresenter @Inject constructor(
        view: SettingsView,
        resourcesRepository: ResourcesRepository,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        appNavigator: AppNavigator,
        private val preferencesInteractor: PreferencesInteractor,
        coroutineDispatchers: CoroutineDispatchers)
    : SettingsPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    override val screenId: Int = R.string.an_screen_download_preferences
    private val titleSection: SectionTitle
    private val downloadUsingMobileData: SwitchItem

    init {
        titleSection = SectionTitle(resourcesRepository.getString(R.string.profile_preferences_download))
        // The switch starts from the stored downloadUsingCellular value read at construction, and
        // a toggle is persisted through the bound saveDownloadUsingCellular reference.
        downloadUsingMobileData = SwitchItem(resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
                resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
                preferencesInteractor::saveDownloadUsingCellular,
                preferencesInteractor.downloadUsingCellular)
    }

    /**
     * The title comes first, so the section header always sits above the switch.
     */
    override suspend fun getItems() = listOf(titleSection, downloadUsingMobileData)
}
