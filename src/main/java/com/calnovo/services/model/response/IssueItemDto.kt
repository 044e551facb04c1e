package com.calnovo.services.model.response

/**
 * An issue as the newsstand service sends it.
 */
data class IssueItemDto(
    val id: Int,
    val publicationId: Int,
    val name: String,
    val publicationName: String,
    val coverUrl: String? = null
)
