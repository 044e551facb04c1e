/*
 * Stand-in for the Zenith newsstand server behind ve.NewsstandsService. It answers from
 * res/raw/newsstand_data.json (one newsstand) and fails like the network when the device has no
 * active connection; an issue the data marks forbidden is refused by getIssue.
 */
package com.calnovo.services

import android.app.Application
import android.net.ConnectivityManager
import com.audiencemedia.app1049.R
import com.calnovo.services.model.exception.ForbiddenException
import com.calnovo.services.model.response.BannerDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.StorefrontListDto
import com.calnovo.services.model.response.StoryDto
import org.json.JSONArray
import org.json.JSONObject
import ve.NewsstandsService
import java.io.IOException
import javax.inject.Inject

class ZenithNewsstandsService @Inject constructor(private val application: Application) : NewsstandsService {

    private val data by lazy {
        JSONObject(application.resources.openRawResource(R.raw.newsstand_data).bufferedReader().use { it.readText() })
    }

    override suspend fun getIssue(newsstandId: Int, issueId: Int): IssueItemDto {
        connect()
        val json = find("issues", issueId)
        json.optJSONObject("forbidden")?.let { throw ForbiddenException(it.getInt("code"), it.getInt("subCode")) }
        return issue(json)
    }

    override suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int): List<StoryDto> {
        connect()
        return objects("stories").filter { it.getInt("issueId") == issueId }.take(limit).map(::story)
    }

    override suspend fun getStorefront(newsstandId: Int): StorefrontDto {
        connect()
        return StorefrontDto(
            objects("banners").map {
                BannerDto(
                    it.getInt("id"), it.getString("type"), it.optString("condition").ifEmpty { null }, it.getString("title"),
                    it.optString("target").ifEmpty { null },
                    if (it.getString("type") == "1") find("issues", it.getInt("target")).getInt("publicationId") else null,
                    it.optString("campaignCode").ifEmpty { null }
                )
            },
            objects("lists").map {
                val items = ints(it.getJSONArray("items"))
                val stories = it.getString("type") == "article"
                StorefrontListDto(
                    it.getString("code"), it.getString("title"), it.getString("type"),
                    if (stories) emptyList() else items.map { id -> issue(find("issues", id)) },
                    if (stories) items.map { id -> story(find("stories", id)) } else emptyList()
                )
            },
            objects("categories").map { CategoryDto(it.getInt("id"), it.getString("name")) }
        )
    }

    override suspend fun getStory(newsstandId: Int, storyId: Int): StoryDto {
        connect()
        return story(find("stories", storyId))
    }

    override suspend fun getCategoryIssues(newsstandId: Int, categoryId: Int): List<IssueItemDto> {
        connect()
        return ints(find("categories", categoryId).getJSONArray("issues")).map { issue(find("issues", it)) }
    }

    override suspend fun getExploreStories(newsstandId: Int, exploreTab: String?): List<StoryDto> {
        connect()
        val ids = exploreTab?.let { data.getJSONObject("exploreTabs").optJSONArray(it) } ?: return emptyList()
        return ints(ids).map { story(find("stories", it)) }
    }

    private fun connect() {
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
        @Suppress("DEPRECATION")
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw IOException("No active network")
    }

    private fun objects(name: String) = data.getJSONArray(name).let { array -> (0 until array.length()).map(array::getJSONObject) }

    private fun ints(array: JSONArray) = (0 until array.length()).map(array::getInt)

    /** An unknown id is the server's "not found". */
    private fun find(name: String, id: Int) =
        objects(name).firstOrNull { it.getInt("id") == id } ?: throw IOException("No $name/$id")

    private fun issue(json: JSONObject) = IssueItemDto(
        json.getInt("id"), json.getInt("publicationId"), json.getString("name"),
        find("publications", json.getInt("publicationId")).getString("name"), json.optString("coverUrl").ifEmpty { null }
    )

    private fun story(json: JSONObject): StoryDto {
        val issue = issue(find("issues", json.getInt("issueId")))
        return StoryDto(
            json.getInt("id"), issue.id, issue.publicationId, json.getString("title"), json.getString("excerpt"),
            json.getString("section"), json.getInt("readingTime"), issue.name, issue.publicationName
        )
    }
}
