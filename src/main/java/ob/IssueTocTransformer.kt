/*
 * Turns server stories into a table of contents, keeping each story's id, section, title and
 * excerpt in order.
 */
package ob

import com.calnovo.baseapplication.issue.domain.model.IssueToc
import com.calnovo.services.model.response.StoryDto
import nb.IssueTocList

object IssueTocTransformer {
    fun transformToIssueTocList(stories: List<StoryDto>) =
        IssueTocList(stories.map { IssueToc(it.id, it.section, it.title, it.excerpt) })
}
