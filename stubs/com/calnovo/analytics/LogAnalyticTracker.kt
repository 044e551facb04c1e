/* Stand-in for the outside analytics service: it writes each event to the log. */
package com.calnovo.analytics

import android.util.Log
import fa.AnalyticTracker

class LogAnalyticTracker : AnalyticTracker {
    override fun trackEvent(event: String, params: Map<String, String>) {
        Log.i(TAG, "event $event $params")
    }

    override fun trackScreen(screen: String) {
        Log.i(TAG, "screen $screen")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
