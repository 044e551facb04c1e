/*
 * Sits between the issue profile screen and the data layer. It opens the reader or an article
 * through the SDK repository, shares an issue, and loads recommendations and the table of
 * contents, each gated by a configuration flag. It also sends analytics along three paths. Most
 * click events go to calnovoAnalyticsRepository as SparseArrays keyed by string resource ids. One
 * event goes to Analytics.trackEvent as a HashMap keyed by resolved strings.
 * Recommendation-service "Yusp" events are launched without waiting on coroutineDispatchers.
 * openReader and trackClickPurchase each fan out to several private trackers.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import android.util.SparseArray

import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

import gf.ShareMagazineData

import nb.IssueTocList

import ve.NewsstandsService

import od.ConfigurationRepository
import ra.CalnovoSdkRepository
import ia.CalnovoAnalyticsRepository
import pd.ResourcesRepository
import ff.SharingRepository
import be.NewsstandsDatabaseRepository
import fe.ReviewInteractor
import vd.CoroutineDispatchers
import vd.launch
import ob.IssueTocTransformer
import qb.Recommendation
import ea.Analytics

import com.audiencemedia.app1049.R.string as AN
import com.calnovo.sdk.R.string as CalnovoSdkAN

import javax.inject.Inject

/**
 * Holds no mutable state of its own, so its public methods can be called in any order; every
 * result comes from the injected collaborators.
 */
class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * Returns before the cancellation runs, because the SDK call happens inside a launched
     * coroutine that this method does not await.
     */
    fun cancelDownload(issueId: Int) {
        // Runs on a fresh default dispatcher set rather than the injected one
        CoroutineDispatchers().launch {
            calnovoSdkRepository.cancelDownload(issueId)
        }
    }

    /**
     * When sharing is disabled in configuration, the call does nothing and gives the caller no
     * signal.
     */
    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        if (configurationRepository.isSharingEnabled()) {
            sharingRepository.shareMagazine(ShareMagazineData(issueId, issueName, publicationId, publicationName))
        }
    }

    /**
     * A null result means recommendations are switched off, which is different from an empty list.
     * When enabled, it asks for the first page (PAGE_START = 1) of at most 25 items from the
     * RECOMMENDATION_BLOCK block.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        return if (recommendationsInteractor.areRecommendationsEnabled)
            recommendationsInteractor.getRecommendations(publicationId, RECOMMENDATIONS_LIMIT, PAGE_START, RECOMMENDATION_BLOCK)
        else null
    }

    /**
     * The reader is opened first, and only then are the analytics click, the Yusp read event and
     * the review hook fired. If openReader throws, none of them run. The publicationId is turned
     * into a String for the click payload.
     */
    suspend fun openReader(issueId: Int, publicationId: Int, checkout: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(issueId, publicationId.toString(), checkout)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.onContentOpened()
    }

    /**
     * Worked cases: with the metered paywall enabled and ctaText null or "", the CTA comes from
     * the meteredpaywall_cta resource. A ctaText of "Subscribe" is used as given. With the paywall
     * disabled, null is passed, so the message argument is ignored.
     */
    suspend fun openArticle(issueId: Int, articleId: Int, ctaText: String? = null, message: String = "") {
        val meteredPaywallInfo = if (configurationRepository.isMeteredPaywallEnabled()) {
            val meteredPaywallResource = if (ctaText.isNullOrEmpty()) resourcesRepository.getString(AN.meteredpaywall_cta) else ctaText
            MeteredPaywallInfo(meteredPaywallResource, message)
        } else {
            null
        }
        calnovoSdkRepository.openArticle(
            issueId = issueId,
            articleId = articleId,
            meteredPaywallInfo = meteredPaywallInfo
        )
        reviewInteractor.onContentOpened()
    }

    suspend fun getIssueTocInformationList(issueId: Int): IssueTocList? {
        // When configuration hides the table of contents, the method returns null before any
        // network or database call.
        if (configurationRepository.shouldHideIssueToc()) return null
        // Requests at most TOC_LIST_SIZE (10) entries for the issue, scoped to the id of the
        // current newsstand read from the database repository.
        val newsstandInfo = newsstandsService.getIssueToc(newsstandsDatabaseRepository.getCurrentNewsstand().id, issueId, TOC_LIST_SIZE)
        return IssueTocTransformer.transformToIssueTocList(newsstandInfo)
    }

    fun shouldHandleGooglePurchase() = configurationRepository.shouldHandleGooglePurchase()

    // Analytics
    fun trackStartPurchase() {
        // Uses the literal event name in START_PURCHASE_EVENT instead of a string resource id like
        // the other events here.
        calnovoAnalyticsRepository.trackEvent(START_PURCHASE_EVENT)
    }

    fun trackClickSignInReaderAppEvent() {
        calnovoAnalyticsRepository.trackClickEvent(AN.an_click_sign_in_reader_app)
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackClickEvent(AN.an_click_start_reading_reader_app)
    }

    /**
     * Both ids arrive already as Strings and are put into the payload unchanged.
     */
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_issue_id, issueId)
            put(AN.an_param_publication_id, publicationId)
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_category, data)
    }

    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_publication_id, publicationId.toString())
            put(AN.an_param_issue_id, issueId.toString())
            put(CalnovoSdkAN.an_param_publication_name, publicationName)
        }

        // Goes through trackClickAction, not the trackClick used by the other click events here.
        calnovoAnalyticsRepository.trackClickAction(AN.an_click_issue_add_library, data)
    }

    /**
     * Unlike the other trackers, this one resolves each parameter key to its string text and sends
     * the event through the static Analytics object. It then also fires a Yusp view event for the
     * publication.
     */
    fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String) {
        val parameters = HashMap<String, String>().apply {
            put(resourcesRepository.getString(AN.an_param_publication_id), publicationId.toString())
            put(resourcesRepository.getString(CalnovoSdkAN.an_param_publication_name), publicationName)
            put(resourcesRepository.getString(AN.an_param_issue_id), issueId.toString())
            put(resourcesRepository.getString(CalnovoSdkAN.an_param_source_screen), sourceScreen)
        }
        Analytics.trackEvent(resourcesRepository.getString(AN.an_event_open_issue_profile), parameters)
        trackViewEventYusp(publicationId)
    }

    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        cardPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    ) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_publication_id, publicationId.toString())
            put(AN.an_param_issue_id, issueId.toString())
            // The article id key is present only when articleId is non-null. Otherwise the payload
            // has no entry for it at all.
            articleId?.let {
                put(AN.zsdk_an_param_article_id, articleId.toString())
            }
            put(AN.an_param_clicked_card_position, cardPosition.toString())
            put(AN.an_param_clicked_list_name, listName)
            put(CalnovoSdkAN.an_param_source_screen, sourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_profile_card, data)
        // The check is case-sensitive substring matching. "Recommended for you" and
        // "recommendations" trigger the Yusp click, while "recommended issues" does not. The
        // recommendationId may be null and is passed through unchanged.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, checkout: Boolean) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_publication_id, publicationId)
            put(AN.an_param_issue_id, issueId.toString())
            // The access type is resolved to its string text here, so the payload carries the
            // checkout or entitlement wording, not a resource id.
            put(AN.an_param_access_type, if (checkout) {
                calnovoAnalyticsRepository.getString(AN.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getString(AN.an_value_access_type_entitlement)
            })
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_profile_read, data)
    }

    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        dto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        bannerItemExtraId: String?,
        sourceScreen: String
    ) {
        // Only SINGLE_ISSUE and SUBSCRIPTION produce events. Any other purchase mode tracks
        // nothing, including the Yusp buy-init event.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                trackOnClickSingleIssueEvents(issueId, publicationId, productType, sourceScreen)
            }
            PurchaseMode.SUBSCRIPTION -> {
                trackOnClickSubscriptionEvents(issueId, publicationId, productType, dto, bannerItemExtraId, frequency, sourceScreen)
            }
            else -> Unit
        }
    }

    private fun trackOnClickSingleIssueEvents(issueId: Int, publicationId: Int, productType: Int, sourceScreen: String) {
        trackBuyInitEventYusp(publicationId, issueId, productType)
        val data = SparseArray<String>().apply {
            put(AN.an_param_issue_id, issueId.toString())
            put(AN.an_param_publication_id, publicationId.toString())
        }
        // The same SparseArray is reused. The buy event is sent with only the two ids, and the
        // purchase event at the end gets those ids plus source screen and item type. Moving the
        // puts above this call would add them to the buy event too.
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_profile_buy, data)
        data.apply {
            put(CalnovoSdkAN.an_param_source_screen, sourceScreen)
            put(AN.an_param_item_type, resourcesRepository.getString( AN.an_param_item_type_single_issue))
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_purchase, data)
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        dto: SubscriptionDto?,
        bannerCampaignId: String?,
        renewalFrequency: String,
        sourceScreen: String
    ) {
        // Subscriptions are not tied to one issue, so the Yusp buy-init event gets a null issueId.
        trackBuyInitEventYusp(publicationId, null, productType)
        val data = SparseArray<String>().apply {
            put(AN.an_param_issue_id, issueId.toString())
            put(AN.an_param_publication_id, publicationId.toString())
            put(AN.an_param_item_type, resourcesRepository.getString( AN.an_param_item_type_subscription))
            put(CalnovoSdkAN.an_param_source_screen, sourceScreen)
        }

        when {
            // A non-empty bannerCampaignId wins, and in that case no dto fields are added at all.
            // Example: bannerCampaignId "" with a dto whose first price has coupon code "X" takes
            // the second branch and sends "X" under the banner campaign key.
            bannerCampaignId?.isNotEmpty() == true -> {
                data.put(CalnovoSdkAN.an_param_banner_campaign_id, bannerCampaignId)
            }
            dto != null -> {
                val couponCampaignCode = dto.prices?.firstOrNull()?.couponDto?.campaignCode
                if (!couponCampaignCode.isNullOrEmpty()) {
                    data.put(CalnovoSdkAN.an_param_banner_campaign_id, couponCampaignCode)
                }
                data.put(CalnovoSdkAN.an_param_subscription_name, dto.product.name)
                // Maps the numeric product type to the enum name. For example, type 3 becomes
                // "Time", and any unlisted code becomes "SingleIssue".
                data.put(AN.an_param_subscription_type, SubscriptionType.getType(dto.product.type).name)
                data.put(CalnovoSdkAN.an_param_renewal_frequency, renewalFrequency)
                // A null credit count is reported as "1".
                data.put(CalnovoSdkAN.an_param_campaign_num_issues, "${dto.product.credits ?: 1}")
            }
        }

        // SparseArray.put replaces the value already stored under this key, so the source screen
        // appears once.
        data.put(CalnovoSdkAN.an_param_source_screen, sourceScreen)

        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_profile_subscribe, data)
        // The promotion type is added only after the subscribe event is sent, so only the later
        // purchase event carries it. A null dto or any other promotion type adds nothing.
        val promotionType = dto?.promotionType
        when {
            promotionType == PromotionType.FreeTrialOffer -> {
                data.put(AN.an_param_promotion_type, calnovoAnalyticsRepository.getString( AN.an_value_promotion_free_trial))
            }
            promotionType == PromotionType.SinglePaymentIntroductoryOffer -> {
                data.put(AN.an_param_promotion_type, calnovoAnalyticsRepository.getString(AN.an_value_promotion_single_payment))
            }
            promotionType == PromotionType.RecurrentPaymentIntroductoryOffer -> {
                data.put(AN.an_param_promotion_type, calnovoAnalyticsRepository.getString(AN.an_value_promotion_recurrent_payment))
            }
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_purchase, data)
    }

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_publication_id, publicationId.toString())
            put(AN.an_param_issue_id, issueId.toString())
            // The list type is resolved to its string text through the analytics repository before
            // it is stored.
            put(AN.an_param_list_type, calnovoAnalyticsRepository.getString(AN.an_value_issue_profile_list_type_articles))
        }

        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_profile_view_all, data)
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val data = SparseArray<String>().apply {
            put(AN.an_param_publication_id, publicationId.toString())
            put(AN.an_param_issue_id, issueId.toString())
        }
        calnovoAnalyticsRepository.trackClick(AN.an_click_issue_detail_more, data)
    }

    /**
     * Labels numeric subscription product types for analytics. Codes 2, 3 and 4 map to Count, Time
     * and Access, and every other code, such as 0 or 1, falls back to SingleIssue.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {
            fun getType(type: Int) = when (type) {
                2 -> Count
                3 -> Time
                4 -> Access
                else -> SingleIssue
            }
        }
    }

    /**
     * Like the other Yusp helpers below, this launches on the injected dispatchers and returns at
     * once. The tracking call is not awaited, and its outcome never reaches the caller.
     */
    private fun trackViewEventYusp(publicationId: Int) {
        coroutineDispatchers.launch {
            recommendationsInteractor.trackViewEvent(publicationId)
        }
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        coroutineDispatchers.launch {
            recommendationsInteractor.trackRecClickEvent(RECOMMENDATIONS_BLOCK_ACTIVITY_NAME, publicationId, recommendationId)
        }
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<Recommendation>) {
        coroutineDispatchers.launch {
            // Only the publication ids of the shown recommendations are sent, in list order.
            recommendationsInteractor.trackShowRecommendActionEvent(RECOMMENDATIONS_BLOCK_ACTIVITY_NAME, recommendations.map { it.publicationId })
        }
    }

    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        coroutineDispatchers.launch {
            recommendationsInteractor.trackBuyInitEvent(publicationId, issueId, productType)
        }
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        coroutineDispatchers.launch {
            recommendationsInteractor.trackReadEvent(publicationId, issueId)
        }
    }

    /**
     * RECOMMENDATION_BLOCK is used when fetching recommendations and
     * RECOMMENDATIONS_BLOCK_ACTIVITY_NAME when tracking Yusp clicks and impressions. The two
     * currently hold the same value.
     */
    private companion object {
        const val RECOMMENDATIONS_LIMIT = 25
        const val PAGE_START = 1
        const val RECOMMENDATION_BLOCK = "A_ITEM_YMAL"
        const val RECOMMENDATIONS_BLOCK_ACTIVITY_NAME = "A_ITEM_YMAL"
        const val TOC_LIST_SIZE = 10
        const val START_PURCHASE_EVENT = "ClickStartPurchase"
    }
}
