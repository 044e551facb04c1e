/*
 * Test tracker that appends every event with its parameters in call order and ignores screens, so
 * a test can read back what the code tracked.
 */
package com.calnovo.baseapplication.issue

import ea.Analytics
import fa.AnalyticTracker

/** Records a test's analytics events; registering replaces an earlier test's tracker. */
class RecordingTracker : AnalyticTracker {
    val events = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * Returns the parameters of the newest event with this name; Kotlin's last throws
     * NoSuchElementException if none was recorded.
     */
    fun last(event: String) = events.last { it.first == event }.second

    override fun trackEvent(event: String, params: Map<String, String>) {
        events += event to params
    }

    override fun trackScreen(screen: String) = Unit

    companion object {
        fun register() = RecordingTracker().also { Analytics.register(it) }
    }
}
