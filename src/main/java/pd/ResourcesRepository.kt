/*
 * Reads strings, integers and string arrays from the application's resources by id;
 * CalnovoAnalyticsRepository resolves event names through getString.
 */
package pd

import android.app.Application
import javax.inject.Inject

class ResourcesRepository @Inject constructor(private val application: Application) {

    fun getString(res: Int): String = application.getString(res)

    fun getInt(res: Int): Int = application.resources.getInteger(res)

    fun getStringArray(res: Int): Array<String> = application.resources.getStringArray(res)
}
