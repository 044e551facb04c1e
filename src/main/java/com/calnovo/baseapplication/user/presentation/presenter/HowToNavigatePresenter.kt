/*
 * Builds the help screen that explains how to use the reader, listing gestures, modes and tools.
 * ReaderCustomizationInteractor decides which options appear and in what order. Each option is
 * mapped to a DescriptionItem with a title, a description and a drawable. All other behaviour
 * comes from SettingsPresenter, and this screen supplies no screen id. The items are rebuilt on
 * every getItems call, so the strings are read from resourcesRepository each time.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption
import javax.inject.Inject
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import pd.ResourcesRepository
import vd.CoroutineDispatchers
import xb.AppNavigator
import zc.DescriptionItem
import zc.ItemImage
import zc.SettingsItem
import zc.SettingsView

class HowToNavigatePresenter @Inject constructor(
        view: SettingsView,
        private val resourcesRepository: ResourcesRepository,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        appNavigator: AppNavigator,
        private val readerCustomizationInteractor: ReaderCustomizationInteractor,
        coroutineDispatchers: CoroutineDispatchers)
    : SettingsPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Declared as a nullable var set to null, so no screen resource id is supplied for this
     * screen, unlike DownloadPreferencesPresenter.
     */
    override var screenId: Int? = null

    /**
     * The when has no else branch and covers every HowToNavigateOption. Adding a new option
     * therefore fails to compile until it is mapped here.
     */
    private fun getHowToNavigateItem(option: HowToNavigateOption): SettingsItem = when (option) {
        HowToNavigateOption.TAP_ON ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.tap_on_title),
                    description = resourcesRepository.getString(R.string.tap_on_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_tap_on_screen)
            )

        HowToNavigateOption.SWIPE ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.swipe_title),
                    description = resourcesRepository.getString(R.string.swipe_desc),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_swipe_right_to_left)
            )

        HowToNavigateOption.PDF_MODE ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.pdf_mode_title),
                    description = resourcesRepository.getString(R.string.pdf_mode_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_pdf_mode)
            )

        HowToNavigateOption.TEXT_MODE ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.text_mode_title),
                    description = resourcesRepository.getString(R.string.text_mode_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_text_mode)
            )

        HowToNavigateOption.TEXT_TOOLS ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.text_tools_title),
                    description = resourcesRepository.getString(R.string.text_tools_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_text_tools)
            )

        HowToNavigateOption.BOOKMARK ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.bookmark_title),
                    description = resourcesRepository.getString(R.string.bookmark_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_bookmarks)
            )

        // This option uses the pages_overview title and description strings, paired with the
        // content_overview drawable.
        HowToNavigateOption.CONTENT_OVERVIEW ->
            DescriptionItem(
                    title = resourcesRepository.getString(R.string.pages_overview_title),
                    description = resourcesRepository.getString(R.string.pages_overview_description),
                    image = ItemImage.Drawable(R.drawable.ic_how_to_nav_content_overview)
            )
    }

    /**
     * Maps the options one to one, keeping their order and any repeats. For example, [SWIPE,
     * BOOKMARK] gives the swipe item followed by the bookmark item, and an empty list gives an
     * empty screen.
     */
    private fun getHowToNavigateOptions() = readerCustomizationInteractor.getHowToNavigateOptions().map { getHowToNavigateItem(it) }

    override suspend fun getItems() = getHowToNavigateOptions()
}
