/*
 * Starts MagazineProfileActivity for issue 42 of publication 3 with source screen shop. It checks
 * the captured events and what the read and table-of-contents buttons open. The second test calls
 * the activity's interactor directly to check how trackClickPurchase turns promotion type,
 * campaign code and banner id into event params, and how SubscriptionType.getType maps integers.
 */
package com.calnovo.baseapplication.issue

import android.os.Looper
import android.view.View
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor.SubscriptionType
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.SubscriptionDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qb.IssueViewParams

@RunWith(RobolectricTestRunner::class)
class MagazineProfileTest {

    /**
     * Registered when the test instance is built, before any activity starts, so the open-profile
     * event is captured.
     */
    private val tracker = RecordingTracker.register()

    private fun startProfile(): MagazineProfileActivity {
        val intent = MagazineProfileActivity.getCallingIntent(
            RuntimeEnvironment.getApplication(), IssueViewParams(42, 3, "June", "Coast Weekly", null), "shop"
        )
        return Robolectric.buildActivity(MagazineProfileActivity::class.java, intent).setup().get()
    }

    /**
     * Every purchase uses the same issue, publication and renewal values, and only the
     * subscription and banner id vary. It returns the resulting click_issue_purchase params.
     */
    private fun purchase(interactor: MagazineProfileInteractor, dto: SubscriptionDto?, bannerId: String? = null): Map<String, String> {
        interactor.trackClickPurchase(42, 3, 2, "Coast Weekly", dto, "yearly", PurchaseMode.SUBSCRIPTION, bannerId, "shop")
        return tracker.last("click_issue_purchase")
    }

    /**
     * One product, one price whose coupon holds campaignCode, and the given promotion type.
     */
    private fun subscription(promotionType: PromotionType?, campaignCode: String? = "SPRING") =
        SubscriptionDto(ProductDto("Annual", 3, null), listOf(PriceDto(CouponDto(campaignCode))), promotionType)

    @Test
    fun profileOpensTheReaderAndTheTocAndTracksTheSubscriptionPurchase() {
        val activity = startProfile()
        assertEquals(
            mapOf("publication_id" to "3", "publication_name" to "Coast Weekly", "issue_id" to "42", "source_screen" to "shop"),
            tracker.last("event_open_issue_profile")
        )
        activity.findViewById<View>(R.id.magazine_profile_read).performClick()
        // Idles the looper and sleeps for up to 500 rounds so the open request can reach the SDK.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (CalnovoPro.sdk().openRequests.isNotEmpty()) return@repeat; Thread.sleep(10) }
        // Read opens issue 42 with both other request fields null.
        assertEquals(CalnovoPro.OpenRequest(42, null, null), CalnovoPro.sdk().openRequests.last())
        assertEquals("access_type_entitlement", tracker.last("click_issue_profile_read")["access_type"])
        activity.findViewById<View>(R.id.magazine_profile_toc).performClick()
        val toc = shadowOf(activity).nextStartedActivity
        assertEquals(TocListActivity::class.java.name, toc.component!!.className)
        assertEquals(3, toc.getIntExtra("EXTRA_PUBLICATION_ID", 0))

        val params = purchase(activity.interactor, subscription(PromotionType.FreeTrialOffer))
        // For a free-trial subscription, the coupon code becomes banner_campaign_id and the
        // promotion maps to promotion_free_trial.
        assertEquals(
            mapOf(
                "issue_id" to "42", "publication_id" to "3", "item_type" to "item_type_subscription", "source_screen" to "shop",
                "banner_campaign_id" to "SPRING", "subscription_name" to "Annual", "subscription_type" to "Time",
                "renewal_frequency" to "yearly", "campaign_num_issues" to "1", "promotion_type" to "promotion_free_trial"
            ),
            params
        )
        // The separate subscribe-click event carries no promotion type.
        assertNull(tracker.last("click_issue_profile_subscribe")["promotion_type"])
    }

    @Test
    fun purchaseRules() {
        val interactor = startProfile().interactor
        val promotions = listOf(PromotionType.SinglePaymentIntroductoryOffer, PromotionType.RecurrentPaymentIntroductoryOffer, PromotionType.NoPromotion)
        // Single and recurrent introductory offers map to their own values, while NoPromotion
        // leaves promotion_type out.
        assertEquals(
            listOf("promotion_single_payment", "promotion_recurrent_payment", null),
            promotions.map { purchase(interactor, subscription(it))["promotion_type"] }
        )
        // An empty coupon code yields no banner_campaign_id.
        assertNull(purchase(interactor, subscription(null, campaignCode = ""))["banner_campaign_id"])
        val banner = purchase(interactor, subscription(null), bannerId = "BANNER")
        // A banner id fills banner_campaign_id, and subscription_name is then absent.
        assertEquals("BANNER" to null, banner["banner_campaign_id"] to banner["subscription_name"])
        // getType maps 1 to SingleIssue, 2 to Count, 3 to Time and 4 to Access, while -1 and 5
        // also give SingleIssue.
        assertEquals("SingleIssue SingleIssue Count Time Access SingleIssue", listOf(-1, 1, 2, 3, 4, 5).joinToString(" ") { SubscriptionType.getType(it).name })
        // Run inside runBlocking, openArticle records an open request for issue 42 with article 7.
        runBlocking { interactor.openArticle(42, articleId = 7) }
        assertEquals(CalnovoPro.OpenRequest(42, 7, null), CalnovoPro.sdk().openRequests.last())
    }
}
