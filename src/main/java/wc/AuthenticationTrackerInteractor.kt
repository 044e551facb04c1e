/*
 * Forwards a conditions-link click to the analytics repository; res and the args keys are string
 * resource ids.
 */
package wc

import android.util.SparseArray
import ia.CalnovoAnalyticsRepository
import javax.inject.Inject

class AuthenticationTrackerInteractor @Inject constructor(private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository) {

    fun trackClickOnConditionsLink(res: Int, args: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(res, args)
    }
}
