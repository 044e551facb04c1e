package ve

import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.StoryDto

/**
 * The newsstand server's API. Calls throw IOException when the server cannot be reached.
 */
interface NewsstandsService {
    suspend fun getIssue(newsstandId: Int, issueId: Int): IssueItemDto

    /** The issue's table of contents: at most [limit] of its stories. */
    suspend fun getIssueToc(newsstandId: Int, issueId: Int, limit: Int): List<StoryDto>

    suspend fun getStorefront(newsstandId: Int): StorefrontDto

    suspend fun getStory(newsstandId: Int, storyId: Int): StoryDto

    suspend fun getCategoryIssues(newsstandId: Int, categoryId: Int): List<IssueItemDto>

    /** The stories of an explore tab. */
    suspend fun getExploreStories(newsstandId: Int, exploreTab: String?): List<StoryDto>
}
