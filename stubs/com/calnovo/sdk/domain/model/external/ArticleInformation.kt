/* Stand-in for the reader SDK's article models (see com.calnovo.sdk.CalnovoPro). */
package com.calnovo.sdk.domain.model.external

data class ArticleInformation(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String,
    val publicationName: String,
    val isFeaturedArticle: Boolean = false
)

/** The call to action and message the reader shows on a metered article. */
data class MeteredPaywallInfo(val ctaText: String, val message: String)
