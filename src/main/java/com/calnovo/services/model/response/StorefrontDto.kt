package com.calnovo.services.model.response

/**
 * The storefront as the newsstand service sends it: banners, lists and categories.
 */
data class StorefrontDto(
    val banners: List<BannerDto>,
    val lists: List<StorefrontListDto>,
    val categories: List<CategoryDto>
)

/** A list of issues, or of stories when its type is "article". */
data class StorefrontListDto(
    val code: String,
    val title: String,
    val type: String,
    val issues: List<IssueItemDto>,
    val stories: List<StoryDto>
)

/** [type] is 1 to 5 or "campaign"; [target] is what the banner opens (an issue id, subscription type, URL, tab or screen). */
data class BannerDto(
    val id: Int,
    val type: String,
    val condition: String?,
    val title: String,
    val target: String?,
    val publicationId: Int?,
    val campaignCode: String?
)

data class CategoryDto(val id: Int, val name: String)
