package ea

import fa.AnalyticTracker

/**
 * Sends each event to every registered tracker; one tracker per class is kept.
 */
object Analytics {

    private val trackers = LinkedHashMap<Class<*>, AnalyticTracker>()

    fun register(tracker: AnalyticTracker) {
        trackers[tracker.javaClass] = tracker
    }

    fun trackEvent(event: String, params: Map<String, String> = emptyMap()) {
        trackers.values.forEach { it.trackEvent(event, params) }
    }

    fun track(event: String, params: Map<String, String>) = trackEvent(event, params)

    fun trackAction(action: String, params: Map<String, String> = emptyMap()) = trackEvent(action, params)

    /**
     * The names are joined from the section to the screen, e.g. "shop/storefront".
     */
    fun trackScreen(vararg names: String) {
        val screen = names.joinToString("/")
        trackers.values.forEach { it.trackScreen(screen) }
    }
}
