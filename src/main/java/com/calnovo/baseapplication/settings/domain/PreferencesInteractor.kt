/*
 * Exposes user and reader preferences as properties and save methods, and pairs most writes with
 * an analytics click event. Values are read live on every access from userManagerRepository,
 * readerConfigurationRepository, calnovoSdkInteractor or configurationRepository, and nothing is
 * cached here. Feature flags and reading-mode lists come only from configurationRepository. The
 * thumbnail and cellular saves first compare the new value with what calnovoSdkInteractor reports,
 * and skip both storage and tracking when nothing changed. The auto-download and auto-delete saves
 * always write and track. The default reading mode is saved without any event, and the
 * email-notification method sends an event without saving anything.
 */
package com.calnovo.baseapplication.settings.domain

import android.util.SparseArray

import com.audiencemedia.app1049.R
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

import javax.inject.Inject

class PreferencesInteractor @Inject constructor(
    private val userManagerRepository: qd.UserManagerRepository,
    private val readerConfigurationRepository: ra.ReaderConfigurationRepository,
    private val calnovoSdkInteractor: com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: ia.CalnovoAnalyticsRepository,
    private val resourcesRepository: pd.ResourcesRepository,
    private val configurationRepository: od.ConfigurationRepository
) {

    val automaticallyDownloadIssues: Boolean
        get() = userManagerRepository.getAutomaticallyDownloadIssues()

    /**
     * There is no change check here: the value is stored and an enable or disable event is sent on
     * every call, even when it repeats the stored value.
     */
    fun saveAutomaticallyDownloadIssues(value: Boolean) {
        userManagerRepository.setAutomaticallyDownloadIssues(value)
        calnovoAnalyticsRepository.trackClick(if (value) { R.string.an_action_enable_auto_download }
        else { R.string.an_action_disable_auto_download })
    }

    val enableThumbnailNavigation: Boolean
        get() = readerConfigurationRepository.shouldEnableThumbnailNavigation()

    fun saveEnableThumbnailNavigation(value: Boolean) {
        // Saves and tracks only when the value differs from the one calnovoSdkInteractor reports, so
        // repeat calls with the same value do nothing.
        if (enableThumbnailValueHasChanged(value)) {
            readerConfigurationRepository.saveEnableThumbnailNavigation(value)
            trackingEnableThumbnailNavigation(value)
        }
    }

    val downloadUsingCellular: Boolean
        get() = readerConfigurationRepository.canDownloadUsingCellular()

    fun saveDownloadUsingCellular(value: Boolean) {
        // This uses the same guard as the thumbnail setting. If value equals
        // calnovoSdkInteractor.allowMobileDataDownloads(), nothing is saved or tracked, even
        // though the getter above reads readerConfigurationRepository.
        if (downloadUsingCellularValueHasChanged(value)) {
            readerConfigurationRepository.saveDownloadUsingCellular(value)
            trackingDownloadUsingCellular(value)
        }
    }

    /**
     * Returns the raw int that saveDefaultReadingMode stores from ReadMode.value, not a ReadMode.
     */
    val defaultReadingMode: Int
        get() = readerConfigurationRepository.getDefaultReadingMode()

    /**
     * Both reading and saving the auto-delete mode go through calnovoSdkInteractor, not the
     * repositories used by the other preferences.
     */
    val autoDeleteMode: AutoDeleteMode
        get() = calnovoSdkInteractor.getAutoDeleteMode()

    /**
     * Always saves and then tracks, with no comparison against the current mode.
     */
    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
        trackAutoDeleteTermChange(autoDeleteMode)
    }

    val readingModesNames: List<String>
        get() = configurationRepository.getReadingModeNames()

    val readingModes: Array<String>
        get() = configurationRepository.getReadingModes()

    val isTextReadingModeEnable: Boolean
        get() = configurationRepository.isTextModeEnable

    val isPdfReadingModeEnable: Boolean
        get() = configurationRepository.isPdfModeEnabled()

    val isUserLogged: Boolean
        get() = userManagerRepository.isUserLogged

    /**
     * A fixed list in the order never, one week, one month, with labels taken from string
     * resources.
     */
    val autoDeleteModesNames: List<String>
        get() = listOf(
            resourcesRepository.getString(R.string.preferences_auto_delete_never),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_week),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_month)
        )

    val hasAutoDownload: Boolean
        get() = configurationRepository.isAutoDownloadEnabled()

    val hasDeliveryEmailNotification: Boolean
        get() = configurationRepository.isDeliveryEmailNotificationEnabled()

    val hasMarketingEmailNotification: Boolean
        get() = configurationRepository.isMarketingEmailNotificationEnabled()

    private fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
        // The tracked term is a literal English value, not a localized string. Any mode other than
        // WEEK or MONTH reports "Never".
        val modeValue = when (autoDeleteMode) {
            AutoDeleteMode.WEEK -> "1 week"
            AutoDeleteMode.MONTH -> "1 month"
            else -> "Never"
        }
        // The SparseArray is keyed by the string resource id of the parameter name and holds a
        // single entry.
        val paramsVars = SparseArray<String>()
        paramsVars.put(R.string.an_param_term, modeValue)
        calnovoAnalyticsRepository.trackClick(R.string.an_action_auto_delete_term_change, paramsVars)
    }

    private fun trackingDownloadUsingCellular(value: Boolean) {
        // The mapping is inverted relative to the flag: true (cellular allowed) tracks the
        // disable-wifi action, and false tracks the enable-wifi action.
        val action = if (value) { R.string.an_action_disable_wifi } else { R.string.an_action_enable_wifi }
        calnovoAnalyticsRepository.trackClick(action)
    }

    private fun trackingEnableThumbnailNavigation(value: Boolean) {
        val action = if (value) { R.string.an_action_enable_thumb } else { R.string.an_action_disable_thumb }
        calnovoAnalyticsRepository.trackClick(action)
    }

    private fun downloadUsingCellularValueHasChanged(value: Boolean) =
        value != calnovoSdkInteractor.allowMobileDataDownloads()

    private fun enableThumbnailValueHasChanged(value: Boolean) =
        value != calnovoSdkInteractor.enableThumbnailsNavigation()

    /**
     * The value is stored as mode.value with no change check and no analytics event.
     */
    fun saveDefaultReadingMode(mode: ReadMode) {
        readerConfigurationRepository.saveDefaultReadingMode(mode.value)
    }

    /**
     * Only records a click event; no preference is read or written.
     */
    fun trackEmailNotificationPreferences() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_notification_preferences)
    }
}
