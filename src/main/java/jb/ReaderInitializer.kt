package jb

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import fa.AnalyticTracker

/**
 * Configures and starts the reader SDK when the app starts.
 */
interface ReaderInitializer {
    val readerConfiguration: CalnovoConfiguration.Builder
    fun initializeReader()
    fun addAnalyticTracker(tracker: AnalyticTracker)
    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
