/*
 * toStorefrontLists makes one banner list, one list per server list and one category list,
 * converting items with toBanner, toStory and toIssueCard. toBanner first maps the condition
 * string to a ConditionType, then chooses the banner class by the type string. Where a class needs
 * a value, a missing target becomes a default.
 */
package com.calnovo.services.model.mapper

import com.calnovo.services.model.response.BannerDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.services.model.response.StoryDto
import eb.BannerItem
import eb.BannerTypeFive
import eb.BannerTypeFour
import eb.BannerTypeOne
import eb.BannerTypeThree
import eb.BannerTypeTwo
import eb.CampaignBanner
import eb.StoryEntity
import nb.Category
import qa.BaseListEntity
import qb.IssueCardItem
import javax.inject.Inject

/**
 * Turns the newsstand service's answers into the storefront's lists and cards.
 */
class NewsstandsApiConverter @Inject constructor() {

    /** The audience a banner is shown to; [Empty] when the server names none it knows. */
    enum class ConditionType { SignedOut, SignedIn, Subscribed, NotSubscribed, Empty }

    /** The banners first, then the lists, then the categories; empty lists are left out. */
    fun toStorefrontLists(storefront: StorefrontDto): List<BaseListEntity> =
        (listOf(BaseListEntity(BaseListEntity.TYPE_BANNER, "", BaseListEntity.TYPE_BANNER, storefront.banners.map(::toBanner))) +
            storefront.lists.map {
                // An article list takes its stories and ignores its issues; any other type takes
                // its issues and ignores its stories.
                BaseListEntity(it.code, it.title, it.type,
                    if (it.type == BaseListEntity.TYPE_ARTICLE) it.stories.map(::toStory) else it.issues.map(::toIssueCard))
            } +
            BaseListEntity(BaseListEntity.TYPE_CATEGORY, "", BaseListEntity.TYPE_CATEGORY, storefront.categories.map { Category(it.id, it.name) })
            ).filter { it.items.isNotEmpty() }

    fun toIssueCard(dto: IssueItemDto) = IssueCardItem(dto.publicationId, dto.id, dto.name, dto.publicationName, dto.coverUrl)

    fun toStory(dto: StoryDto) = StoryEntity(
        dto.id, dto.publicationId, dto.issueId, dto.title, dto.excerpt, dto.section, dto.readingTime, dto.issueName, dto.publicationName
    )

    private fun toBanner(dto: BannerDto): BannerItem {
        // Matching is exact and case-sensitive: null or any other string, such as "Signed_in",
        // becomes Empty.
        val condition = when (dto.condition) {
            "signed_out" -> ConditionType.SignedOut
            "signed_in" -> ConditionType.SignedIn
            "subscribed" -> ConditionType.Subscribed
            "not_subscribed" -> ConditionType.NotSubscribed
            else -> ConditionType.Empty
        }
        // Type 3 and any unknown type string become BannerTypeThree. Type 2's target must parse as
        // an Int: "12" gives 12, while "abc" or null give 0. Type 1 gets publicationId 0 when it
        // is missing, and type 5 gets an empty destination.
        return when (dto.type) {
            "1" -> BannerTypeOne(dto.id, condition, dto.title, dto.target, dto.publicationId ?: 0)
            "2" -> BannerTypeTwo(dto.id, condition, dto.title, dto.target?.toIntOrNull() ?: 0)
            "4" -> BannerTypeFour(dto.id, condition, dto.title, dto.target)
            "5" -> BannerTypeFive(dto.id, condition, dto.title, dto.target ?: "")
            "campaign" -> CampaignBanner(dto.id, condition, dto.title, dto.target, dto.campaignCode)
            else -> BannerTypeThree(dto.id, condition, dto.title, dto.target)
        }
    }
}
