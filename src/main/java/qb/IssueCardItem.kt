package qb

import qa.BaseRecyclerItem

/**
 * An issue's card in a storefront list.
 */
data class IssueCardItem(
    val publicationId: Int,
    val issueId: Int,
    val issueName: String,
    val publicationName: String,
    val coverUrl: String?
) : BaseRecyclerItem {
    fun toIssueViewParams() = IssueViewParams(issueId, publicationId, issueName, publicationName, coverUrl)
}
