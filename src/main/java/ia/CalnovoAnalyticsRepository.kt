package ia

import android.util.SparseArray
import ea.Analytics
import pd.ResourcesRepository
import javax.inject.Inject

/**
 * Analytics by resource id: event names and parameter keys are string resources, resolved here
 * before the event is sent through [Analytics].
 */
class CalnovoAnalyticsRepository @Inject constructor(private val resourcesRepository: ResourcesRepository) {

    fun getString(res: Int): String = resourcesRepository.getString(res)

    fun trackClick(res: Int, params: SparseArray<String> = SparseArray()) {
        Analytics.trackEvent(getString(res), toMap(params))
    }

    fun trackClickAction(res: Int, params: SparseArray<String>) {
        Analytics.trackAction(getString(res), toMap(params))
    }

    fun trackClickEvent(res: Int) = trackClick(res)

    fun trackEvent(event: String) = Analytics.trackEvent(event)

    fun trackScreen(res: Int) = Analytics.trackScreen(getString(res))

    private fun toMap(params: SparseArray<String>): Map<String, String> =
        (0 until params.size()).associate { getString(params.keyAt(it)) to params.valueAt(it) }
}
