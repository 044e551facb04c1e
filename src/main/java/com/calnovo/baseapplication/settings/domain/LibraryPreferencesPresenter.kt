/*
 * Builds the library preferences screen as a list of settings rows: a section title, a
 * sync-library entry, an auto-download switch and an auto-delete menu choice, all labelled with
 * strings from resourcesRepository. Each row's callback writes the user's change through
 * PreferencesInteractor. The switch state and the selected menu entry are read only once, when the
 * presenter is constructed. getItems assembles the rows and leaves out the switch when
 * configuration turns auto-download off. Auto-delete modes are converted to menu item ids and back
 * by two matching when blocks.
 */
package com.calnovo.baseapplication.settings.domain

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.presentation.presenter.SettingsPresenter
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

import javax.inject.Inject

import zc.MenuChoiceItem
import zc.SettingsListItem
import zc.SettingsView
import zc.SettingsItem
import zc.SwitchItem
import zc.SectionTitle

class LibraryPreferencesPresenter @Inject constructor(
    view: SettingsView,
    private val resourcesRepository: pd.ResourcesRepository,
    private val interactor: PreferencesInteractor,
    private val configurationRepository: od.ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: ia.CalnovoAnalyticsRepository,
    appNavigator: xb.AppNavigator,
    coroutineDispatchers: vd.CoroutineDispatchers
) : SettingsPresenter(
    view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * The nullable type lets other presenters return no id, but this override always returns a
     * string resource id.
     */
    override val screenId: Int?
        get() = R.string.an_screen_library_preferences

    private val titleSection = SectionTitle(resourcesRepository.getString(R.string.profile_preferences_library))

    /**
     * Logged-in users open sync directly. Everyone else is first sent to sign-in with a title, a
     * source-screen label and a request code, so syncing always requires an account.
     */
    private val syncLibrary = SettingsItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_sync_title),
        description = resourcesRepository.getString(R.string.profile_preferences_library_sync_description),
        onClick = {
            if (interactor.isUserLogged) {
                appNavigator.navigateToSyncLibrary()
            } else {
                appNavigator.navigateToSignInForResult(signInTitle, sourceScreen, SYNC_LIBRARY_REQUEST_CODE)
            }
        }
    )

    /**
     * The checked state is a snapshot taken when the presenter is built. Each toggle saves and
     * tracks the new value through the interactor.
     */
    private val autoDownloadIssues = SwitchItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_title),
        message = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_description),
        onChange = { isChecked -> interactor.saveAutomaticallyDownloadIssues(isChecked) },
        checked = interactor.automaticallyDownloadIssues
    )

    /**
     * selectedMenu is computed during construction. This works because property initializers run
     * in declaration order and interactor is a constructor property, so it is already set. For
     * example, picking delete_download_week saves WEEK.
     */
    private val deleteDownloadsAuto = MenuChoiceItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_title),
        description = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_description),
        onChange = { id -> interactor.saveAutoDeleteMode(getAutoDeleteModeFromId(id)) },
        menuRes = R.menu.menu_delete_downloads,
        selectedMenu = loadAutoDeleteModesPreferences()
    )

    // The auto-download item is only listed when the feature is enabled in the configuration.
    override suspend fun getItems(): List<SettingsListItem> = listOfNotNull(
        titleSection,
        syncLibrary,
        autoDownloadIssues.takeIf { configurationRepository.isAutoDownloadEnabled() },
        deleteDownloadsAuto
    )

    private fun loadAutoDeleteModesPreferences(): Int {
        // Any mode other than WEEK or MONTH, including NEVER, highlights the never item. A round
        // trip keeps WEEK or MONTH intact: WEEK maps to delete_download_week, and
        // getAutoDeleteModeFromId turns that back into WEEK.
        return when (interactor.autoDeleteMode) {
            AutoDeleteMode.WEEK -> R.id.delete_download_week
            AutoDeleteMode.MONTH -> R.id.delete_download_month
            else -> R.id.delete_download_never
        }
    }

    // Maps the selected menu item id back to its auto-delete mode.
    private fun getAutoDeleteModeFromId(id: Int): AutoDeleteMode {
        // An id that matches neither case falls back to NEVER, so a menu entry with no case here
        // turns auto-delete off.
        return when (id) {
            R.id.delete_download_month -> AutoDeleteMode.MONTH
            R.id.delete_download_week -> AutoDeleteMode.WEEK
            else -> AutoDeleteMode.NEVER
        }
    }

    /**
     * These are getters rather than stored fields, so the strings are resolved at click time, when
     * sign-in navigation needs them.
     */
    private val signInTitle: String
        get() = resourcesRepository.getString(R.string.start_reading)

    private val sourceScreen: String
        get() = resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)

    companion object {
        // Passed along when the sync row sends a logged-out user to sign-in.
        private const val SYNC_LIBRARY_REQUEST_CODE = 1008
    }
}
