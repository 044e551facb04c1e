package eb

import qa.BaseRecyclerItem

/**
 * A story (article) card.
 */
data class StoryEntity(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val title: String,
    val excerpt: String,
    val section: String,
    val readingTime: Int,
    val issueName: String,
    val publicationName: String
) : BaseRecyclerItem
