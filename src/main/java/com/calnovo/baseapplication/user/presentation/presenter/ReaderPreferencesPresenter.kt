/*
 * Builds the reader preferences page from a title section, a thumbnail navigation toggle and a
 * reading-mode chooser. Each control writes changes straight back through preferencesInteractor.
 * The offered reading modes come from the interactor's readingModes keys, which are mapped to
 * ReadMode ids. A chosen id is mapped back to a ReadMode before it is saved. Initial toggle and
 * selection values are read once, when the presenter is built.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import pd.ResourcesRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.PreferenceSection
import zc.PreferencesView
import zc.ProfileItem
import zc.ReadingModeItem
import zc.ReadingModeOption
import zc.ThumbnailNavigationItem

import javax.inject.Inject

class ReaderPreferencesPresenter @Inject constructor(
    view: PreferencesView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BasePreferencesPresenter(
    view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override fun getScreenId() = R.string.an_screen_reader_preferences

    /**
     * Although lazy, this is forced during construction because the defaultReadingMode initializer
     * reads it. Unknown keys are dropped and order is kept, so ["pdf", "epub", "html"] gives a PDF
     * option then a TEXT option, and an empty list gives no options.
     */
    private val defaultReadingModeOptions: List<ReadingModeOption> by lazy {
        preferencesInteractor.readingModes.mapNotNull {
            when (it) {
                // PDF and TEXT are the companion string constants, compared by equality, not the
                // ReadMode entries.
                PDF -> {
                    ReadingModeOption(
                        resourcesRepository.getString(R.string.pdf_reading_mode),
                        ReadMode.PDF.value
                    )
                }
                TEXT -> {
                    ReadingModeOption(
                        resourcesRepository.getString(R.string.text_reading_mode),
                        ReadMode.TEXT.value
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Property initializers run in declaration order; they can use resourcesRepository and
     * preferencesInteractor because those are constructor properties.
     */
    private val titleSection =
        PreferenceSection(resourcesRepository.getString(R.string.profile_preferences_reader))

    private val thumbNav =
        ThumbnailNavigationItem(
            resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
            resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
            {
                // The toggle's new state is saved as soon as it changes, with no confirmation
                // step.
                preferencesInteractor.saveEnableThumbnailNavigation(it)
            },
            preferencesInteractor.enableThumbnailNavigation
        )

    private val defaultReadingMode =
        ReadingModeItem(
            resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
            resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
            {
                // The callback receives the chosen option's Int id, which is converted before
                // saving.
                preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(it))
            },
            options = defaultReadingModeOptions,
            selectedOption = preferencesInteractor.defaultReadingMode
        )

    /**
     * Any id matching neither value falls back to PDF, so an unexpected id still saves a valid
     * mode.
     */
    private fun mapOptionToReadMode(optionId: Int): ReadMode {
        return when (optionId) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }
    }

    override suspend fun getItems(): List<ProfileItem> {
        // All three items are non-null, so the page always shows these three in this order.
        return listOfNotNull(titleSection, thumbNav, defaultReadingMode)
    }

    companion object {
        private const val PDF = "pdf"
        /**
         * The text mode is keyed by "html" in readingModes.
         */
        private const val TEXT = "html"
    }
}
