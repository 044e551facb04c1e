/*
 * Stores four reader settings under fixed keys in the private "reader_configuration" preferences.
 * Getters give defaults when a key is absent: cellular downloads off, thumbnail navigation on,
 * reading mode PDF and auto-delete NEVER. Cellular, thumbnail and auto-delete saves also set the
 * value on CalnovoPro.sdk().preferences; the reading mode is only stored.
 */
package ra

import android.app.Application
import android.content.Context
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import javax.inject.Inject

/**
 * The reader settings the user chose, kept on the device. They configure the reader when it
 * starts, and each save also updates the running reader's preferences.
 */
class ReaderConfigurationRepository @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("reader_configuration", Context.MODE_PRIVATE)

    fun canDownloadUsingCellular(): Boolean = preferences.getBoolean(KEY_CELLULAR, false)

    fun saveDownloadUsingCellular(value: Boolean) {
        preferences.edit().putBoolean(KEY_CELLULAR, value).apply()
        CalnovoPro.sdk().preferences.allowMobileDataDownloads = value
    }

    fun shouldEnableThumbnailNavigation(): Boolean = preferences.getBoolean(KEY_THUMBNAILS, true)

    fun saveEnableThumbnailNavigation(value: Boolean) {
        preferences.edit().putBoolean(KEY_THUMBNAILS, value).apply()
        CalnovoPro.sdk().preferences.enableThumbnailsNavigation = value
    }

    fun getDefaultReadingMode(): Int = preferences.getInt(KEY_READING_MODE, ReadMode.PDF.value)

    fun saveDefaultReadingMode(value: Int) {
        preferences.edit().putInt(KEY_READING_MODE, value).apply()
    }

    /**
     * A stored value that matches no ReadMode falls back to PDF, so any int still gives a mode.
     */
    fun getDefaultReadingModeForReaderSDK(): ReadMode =
        ReadMode.values().firstOrNull { it.value == getDefaultReadingMode() } ?: ReadMode.PDF

    /**
     * Names are stored by saveAutoDeleteMode as mode.name; valueOf throws IllegalArgumentException
     * for a name that is not an AutoDeleteMode.
     */
    fun getAutoDeleteMode(): AutoDeleteMode =
        AutoDeleteMode.valueOf(preferences.getString(KEY_AUTO_DELETE, null) ?: AutoDeleteMode.NEVER.name)

    fun saveAutoDeleteMode(mode: AutoDeleteMode) {
        preferences.edit().putString(KEY_AUTO_DELETE, mode.name).apply()
        CalnovoPro.sdk().preferences.autoDeleteMode = mode
    }

    /**
     * Changing a key makes earlier saved values unreadable, so the defaults return.
     */
    private companion object {
        const val KEY_CELLULAR = "download_using_cellular"
        const val KEY_THUMBNAILS = "thumbnail_navigation"
        const val KEY_READING_MODE = "default_reading_mode"
        const val KEY_AUTO_DELETE = "auto_delete_mode"
    }
}
