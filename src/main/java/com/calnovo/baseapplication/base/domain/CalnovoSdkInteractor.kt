package com.calnovo.baseapplication.base.domain

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import ra.ReaderConfigurationRepository
import javax.inject.Inject

/**
 * The reader SDK's preferences as the reader holds them; a save is also kept on the device.
 */
class CalnovoSdkInteractor @Inject constructor(private val readerConfigurationRepository: ReaderConfigurationRepository) {

    private val preferences
        get() = CalnovoPro.sdk().preferences

    fun getAutoDeleteMode(): AutoDeleteMode = preferences.autoDeleteMode

    fun saveAutoDeleteMode(mode: AutoDeleteMode) = readerConfigurationRepository.saveAutoDeleteMode(mode)

    fun allowMobileDataDownloads(): Boolean = preferences.allowMobileDataDownloads

    fun enableThumbnailsNavigation(): Boolean = preferences.enableThumbnailsNavigation
}
