package fa

/**
 * An analytics service that receives the app's and the reader's events.
 */
interface AnalyticTracker {
    fun trackEvent(event: String, params: Map<String, String>)
    fun trackScreen(screen: String)
}
