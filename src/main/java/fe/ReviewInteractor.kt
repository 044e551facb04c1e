package fe

import android.app.Application
import android.content.Context
import javax.inject.Inject

/** Counts the content the user opened, kept on the device, towards asking for a review. */
class ReviewInteractor @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("review", Context.MODE_PRIVATE)

    fun onContentOpened() {
        preferences.edit().putInt(KEY_OPENED, preferences.getInt(KEY_OPENED, 0) + 1).apply()
    }

    private companion object {
        const val KEY_OPENED = "opened_content"
    }
}
