package eb

import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import qa.BaseRecyclerItem

/**
 * A storefront banner; [trackCondition] is the audience the server shows it to.
 */
sealed class BannerItem(val id: Int, val trackCondition: ConditionType, val title: String) : BaseRecyclerItem

/** Opens the issue [targetResource] (an issue id) of [publicationId]. */
class BannerTypeOne(id: Int, trackCondition: ConditionType, title: String, val targetResource: String?, val publicationId: Int) :
    BannerItem(id, trackCondition, title)

/** A subscription deeplink: offers the subscriptions of [subscriptionType]. */
class BannerTypeTwo(id: Int, trackCondition: ConditionType, title: String, val subscriptionType: Int) :
    BannerItem(id, trackCondition, title)

/** Opens the web page [targetResource]. */
open class BannerTypeThree(id: Int, trackCondition: ConditionType, title: String, val targetResource: String?) :
    BannerItem(id, trackCondition, title)

/** A web page banner of a marketing campaign. */
class CampaignBanner(id: Int, trackCondition: ConditionType, title: String, targetResource: String?, val campaignCode: String?) :
    BannerTypeThree(id, trackCondition, title, targetResource)

/** Opens the explore tab [targetResource]. */
class BannerTypeFour(id: Int, trackCondition: ConditionType, title: String, val targetResource: String?) :
    BannerItem(id, trackCondition, title)

/** Opens the app screen [destScreen] (sign-in). */
class BannerTypeFive(id: Int, trackCondition: ConditionType, title: String, val destScreen: String) :
    BannerItem(id, trackCondition, title)
