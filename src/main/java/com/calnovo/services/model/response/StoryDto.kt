package com.calnovo.services.model.response

/**
 * An article (story) of an issue as the newsstand service sends it.
 */
data class StoryDto(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String,
    val excerpt: String,
    val section: String,
    val readingTime: Int,
    val issueName: String,
    val publicationName: String
)
