/*
 * Builds the top-level preferences list as action rows for library storage, downloads, reader and
 * notifications. Each row logs an analytics click, then opens one section of the preferences
 * screen under the same profile_preferences title. The rows are lazy, so their labels are resolved
 * on first getItems call and reused for the presenter's life. The notifications row appears only
 * when an email notification flag is set. Its action checks login when tapped and sends logged-out
 * users to sign-in instead. trackClick, navigateToScreen and appNavigator come from
 * BasePreferencesPresenter.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import pd.ResourcesRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.PreferencesView
import zc.ProfileActionItem
import zc.ProfileItem

import javax.inject.Inject

class PreferencesListPresenter @Inject constructor(
    view: PreferencesView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    settingsInteractor: SettingsInteractor,
    private val preferencesInteractor: PreferencesInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : BasePreferencesPresenter(
    view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override fun getScreenId() = R.string.an_preferences

    /**
     * The label is read once, on first access; later string changes are not picked up by this
     * instance.
     */
    private val libraryStorageItem: ProfileItem by lazy {
        ProfileActionItem(
            resourcesRepository.getString(R.string.profile_preferences_library), action = {
                trackClick(R.string.an_click_library_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    ProfileSection.LIBRARY_STORAGE
                )
            })
    }
    private val downloadOptionsItem: ProfileItem by lazy {
        ProfileActionItem(
            resourcesRepository.getString(R.string.profile_preferences_download), action = {
                trackClick(R.string.an_click_download_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    ProfileSection.DOWNLOAD_OPTIONS
                )
            })
    }
    private val readerItem: ProfileItem by lazy {
        ProfileActionItem(
            resourcesRepository.getString(R.string.profile_preferences_reader),
            action = {
                trackClick(R.string.an_click_reader_preferences)
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    ProfileSection.READER
                )
            })
    }
    /**
     * Unlike the other rows, this action branches on login state at tap time, not at list build
     * time, so a user who signs in later reaches the section on the next tap.
     */
    private val notificationsItem: ProfileItem by lazy {
        ProfileActionItem(
            resourcesRepository.getString(R.string.profile_preferences_notifications),
            action = {
                if (preferencesInteractor.isUserLogged) {
                    trackClick(R.string.an_click_notification_preferences)
                    navigateToScreen(
                        resourcesRepository.getString(R.string.profile_preferences),
                        ProfileSection.NOTIFICATIONS
                    )
                } else {
                    // 1009: request code for the sign-in result
                    appNavigator.navigateToSignInForResult(
                        resourcesRepository.getString(R.string.start_reading),
                        resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                        1009
                    )
                }
            })
    }

    /**
     * The order is fixed as library, download, reader, notifications, and listOfNotNull drops only
     * the notifications slot. For example, with both email flags false the list has three items,
     * and with either flag true it has four.
     */
    override suspend fun getItems(): List<ProfileItem> {
        return listOfNotNull(
            libraryStorageItem,
            downloadOptionsItem,
            readerItem,
            if (preferencesInteractor.hasDeliveryEmailNotification || preferencesInteractor.hasMarketingEmailNotification) notificationsItem else null)
    }
}
