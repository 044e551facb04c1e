/*
 * Checks how the application's reader initializer configures the SDK, calling its callbacks
 * directly with one fixed ArticleInformation. Started activities are read from the application's
 * shadow, because the callbacks receive the application as their context. Analytics come from a
 * RecordingTracker registered per test. The last test drives AycrStartReadingActivity and expects
 * its purchase to come back unpaid.
 */
package com.calnovo.baseapplication.initialization

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.RecordingTracker
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences.IssueViewIdentifier
import com.calnovo.sdk.domain.model.external.ArticleInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qb.IssueViewParams

@RunWith(RobolectricTestRunner::class)
class ReaderInitializationTest {

    private val app = RuntimeEnvironment.getApplication() as CalnovoApplication
    /**
     * Positional values that the assertions read back as article 7, issue 42 and publication 3,
     * marked as featured.
     */
    private val article = ArticleInformation(7, 42, 3, "Storm season", "Coast Weekly", isFeaturedArticle = true)

    @Test
    fun readerIsConfiguredAndTheConvertBoxOpensTheProfile() {
        val tracker = RecordingTracker.register()
        val initializer = app.component.readerInitializer()
        val sdk = CalnovoPro.sdk()
        val configuration = sdk.configuration
        // The SDK holds the very object the initializer's builder returns, so calling build again
        // must yield that same instance.
        assertSame(initializer.readerConfiguration.build(), configuration)
        assertTrue(configuration.bookmarkEnabled && configuration.notificationsEnabled && configuration.ttsEnabled)
        assertEquals(app.resources.getInteger(R.integer.zenith_application_id), sdk.apiConfiguration.applicationId)
        // Four of the five pending intents lead back to HomeActivity; the fifth,
        // paused_mobile_data, opens PreferencesActivity.
        val library = sdk.engine.pendingIntents.filterValues { it.component?.className == HomeActivity::class.java.name }
        assertEquals(setOf("completed", "error", "progress", "paused_no_internet"), library.keys)
        assertEquals(5, sdk.engine.pendingIntents.size)
        assertEquals(PreferencesActivity::class.java.name, sdk.engine.pendingIntents.getValue("paused_mobile_data").component?.className)

        // Called with true, the conversion box callback opens the issue profile with the reader
        // flag set and tracks click_cta with paywall false.
        configuration.conversionBoxAction!!(app, article, true)
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, profile.component!!.className)
        // Only issue 42 and publication 3 are passed on; both titles are null even though the
        // article carries names.
        assertEquals(IssueViewParams(42, 3, null, null, null), profile.getParcelableExtra<IssueViewParams>("EXTRA_ISSUE_VIEW"))
        assertTrue(profile.getBooleanExtra("EXTRA_OPEN_READER", false))
        assertEquals(
            mapOf(
                "publication_id" to "3", "issue_id" to "42", "article_id" to "7", "article_name" to "Storm season",
                "publication_name" to "Coast Weekly", "source_screen" to "screen_article_reader",
                "dest_screen" to "screen_issue_reader", "paywall" to "false", "featured_article" to "true"
            ),
            tracker.last("click_cta")
        )

        // The paywall button opens the profile without the reader flag and tracks paywall true,
        // with featured_article false even though the article is featured.
        configuration.paywallConversionButtonAction!!(app, article)
        assertFalse(shadowOf(app).nextStartedActivity.hasExtra("EXTRA_OPEN_READER"))
        val paywall = tracker.last("click_cta")
        assertEquals(listOf("screen_issue_profile", "true", "false"), listOf(paywall["dest_screen"], paywall["paywall"], paywall["featured_article"]))

        var thanked: IssueViewIdentifier? = null
        // The SDK's thank-you button invokes the callback set on the initializer, which receives
        // the identifier unchanged.
        initializer.setThankYouCallbackAction { thanked = it }
        sdk.preferences.thankYouForReadingButton!!.action(IssueViewIdentifier(42, 3))
        assertEquals(IssueViewIdentifier(42, 3), thanked)
    }

    /** The configured story link base URL is empty, so the story's text is shared, not a link. */
    @Test
    fun sharesTheStoryTextAndLeavesTheMeteredBannerWithoutPaywall() {
        // Sharing goes through a chooser that wraps a send intent whose text joins the article and
        // publication names.
        CalnovoPro.sdk().configuration.shareArticleListener!!.onShareArticle(app, article)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Storm season, from Coast Weekly", send.getStringExtra(Intent.EXTRA_TEXT))

        // For publication 3 and issue 42, the metered banner starts nothing.
        CalnovoPro.sdk().configuration.meteredPaywallBannerAction!!(app, 3, 42)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The AYCR page buys the subscription first; the billing stand-in answers unpaid, so nothing opens. */
    @Test
    fun aycrPageOpensNoReaderWhenThePurchaseIsUnpaid() {
        val tracker = RecordingTracker.register()
        val intent = Intent(app, AycrStartReadingActivity::class.java).putExtra("EXTRA_ISSUE_ID", 42).putExtra("EXTRA_PUBLICATION_ID", 3)
        val activity = Robolectric.buildActivity(AycrStartReadingActivity::class.java, intent).setup().get()
        // Clicking start reading and idling the looper runs the purchase flow. The message view
        // then shows the unpaid string, and no open request reaches the SDK.
        activity.findViewById<View>(R.id.aycr_start_reading).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.storefront_purchase_unpaid), activity.findViewById<TextView>(R.id.aycr_message).text.toString())
        assertTrue(CalnovoPro.sdk().openRequests.isEmpty())
        tracker.last("click_start_reading_reader_app")
    }
}
