/*
 * Stand-in for the recommendation engine's service (outside): it recommends issues from
 * res/raw/recommendations.json and records the events it is sent.
 */
package com.calnovo.recommendations

import android.app.Application
import com.audiencemedia.app1049.R
import com.calnovo.services.model.response.IssueItemDto
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationEngine @Inject constructor(private val application: Application) {

    data class Event(val type: String, val values: List<Any?>)

    val events: MutableList<Event> = CopyOnWriteArrayList()

    /** The block's issues of other publications than [publicationId], one page of [limit]. */
    fun recommend(block: String, publicationId: Int, limit: Int, page: Int): List<IssueItemDto> {
        val data = application.resources.openRawResource(R.raw.recommendations).bufferedReader().use { it.readText() }
        val items = JSONObject(data).optJSONArray(block) ?: return emptyList()
        return (0 until items.length()).map { items.getJSONObject(it) }
            .map { IssueItemDto(it.getInt("id"), it.getInt("publicationId"), it.getString("name"), it.getString("publicationName")) }
            .filter { it.publicationId != publicationId }
            .drop((page - 1) * limit)
            .take(limit)
    }

    fun track(type: String, vararg values: Any?) {
        events += Event(type, values.toList())
    }
}
