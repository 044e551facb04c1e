/*
 * Drives HomeActivity's StorefrontFragment under Robolectric and captures analytics through a
 * tracker registered before each test. Helpers poll the main looper until a condition yields
 * non-null, find storefront rows by title, click cards by adapter position and scan the window for
 * snackbars. Connectivity is toggled through the shadow ConnectivityManager, which restores the
 * network info captured when the test instance was built.
 */
package com.calnovo.baseapplication.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.home.presentation.view.fragment.HomeFragment
import com.calnovo.baseapplication.home.presentation.view.fragment.StorefrontFragment
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.custom.MultiSubscriptionDialog
import com.calnovo.baseapplication.story.presentation.view.ArticlesActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.sdk.CalnovoPro
import ea.Analytics
import fa.AnalyticTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import qb.IssueViewParams
import java.time.Duration

/** A tall screen, so every storefront row is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class StorefrontFragmentTest {

    /**
     * Every tracked event in order, as a name and params pair; lastEvent reads the newest one with
     * a given name.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    /**
     * The network info present when the instance is built, reused to go back online because
     * setOnline(false) replaces it with null.
     */
    private val online = connectivity.activeNetworkInfo
    private lateinit var activity: HomeActivity
    private lateinit var fragment: StorefrontFragment

    @Before
    fun setUp() {
        Analytics.register(object : AnalyticTracker {
            override fun trackEvent(event: String, params: Map<String, String>) { events += event to params }
            override fun trackScreen(screen: String) = Unit
        })
    }

    /**
     * Runs up to 500 rounds of advancing the looper 10 ms and sleeping 10 ms, about ten seconds in
     * all. Returns the first non-null result, otherwise throws AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // This return exits waitFor itself, because repeat is inline.
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun start() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The storefront is found by HomeFragment's tag; the cast fails if another fragment holds
        // that tag.
        fragment = activity.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as StorefrontFragment
    }

    private fun setOnline(on: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(if (on) online else null)

    /**
     * Only rows currently attached as children of the outer list are seen, which is why the class
     * asks for a 2000dp tall screen.
     */
    private fun rows() = fragment.binding.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        .filterIsInstance<BaseTitledRecyclerView>()

    /** The cards of the row titled [title] (null: the first untitled row, the banners), once laid out. */
    private fun cards(title: String?) = waitFor {
        // A null title matches the row whose title view is GONE. A row counts only once its inner
        // list has a child, so waitFor keeps polling until cards are bound.
        rows().firstOrNull { it.requireViewById<TextView>(R.id.tv_title).let { t -> if (title == null) t.visibility == View.GONE else t.text.toString() == title } }
            ?.requireViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 }
    }

    private fun clickCard(cards: RecyclerView, position: Int) {
        // Scrolls first so the holder at that position gets created, then waits for it, because
        // layout happens on a later looper pass.
        cards.scrollToPosition(position)
        waitFor { cards.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    }

    /**
     * Throws NoSuchElementException when no event with that name has been recorded.
     */
    private fun lastEvent(name: String) = events.last { it.first == name }.second

    /** Snackbars on screen: their text, and their action's text when it shows one. */
    private fun snackbars(): List<Pair<String, String?>> {
        val found = mutableListOf<Pair<String, String?>>()
        fun visit(view: View) {
            // The action's text is kept only when it is visible. Otherwise the pair's second part
            // is null, which tells retry snackbars apart from plain ones.
            if (view.id == R.id.snackbar_text) {
                val action = (view.parent as View).requireViewById<TextView>(R.id.snackbar_action)
                found += (view as TextView).text.toString() to action.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(activity.window.decorView)
        return found
    }

    @Test
    fun showsTheListsAndOpensWhatACardShows() {
        start()
        cards("Latest issues")
        val titles = rows().map { it.requireViewById<TextView>(R.id.tv_title).text.toString() }
        // The first row is the untitled banner row, so its title text is empty.
        assertEquals(listOf("", "Latest issues", "Recommended for you", "Featured articles"), titles.take(4))

        clickCard(cards("Recommended for you"), 0)
        // A recommendation card carries no article, so article_id is reported as an empty string.
        assertEquals(
            mapOf(
                "publication_id" to "20", "list_id" to "recommended", "issue_id" to "202", "article_id" to "", "clicked_card_position" to "0",
                "clicked_list_name" to "list_recommended_issues", "clicked_card_type" to "recommendation", "source_screen" to "storefront"
            ),
            lastEvent("click_storefront_card")
        )
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(MagazineProfileActivity::class.java.name, profile.component?.className)
        // The profile intent carries the same issue 202 and publication 20 as the event, plus the
        // card's two titles.
        assertEquals(IssueViewParams(202, 20, "Mountain Passes", "Open Road", null), profile.getParcelableExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW))

        clickCard(cards("Featured articles"), 0)
        assertEquals("2001", lastEvent("click_storefront_card")["article_id"])
        // An article card opens through the SDK rather than an activity, so the test waits for the
        // SDK's recorded open request for article 2001 in issue 201.
        waitFor { CalnovoPro.sdk().openRequests.lastOrNull()?.takeIf { it.articleId == 2001 && it.issueId == 201 } }
    }

    @Test
    fun bannerClickReportsTypeConditionAndOpensItsTarget() {
        start()
        // Each banner click must record a click_banner_top event and start whatever its type leads
        // to.
        val banners = cards(null)
        fun click(position: Int): Map<String, String> {
            clickCard(banners, position)
            return lastEvent("click_banner_top")
        }
        fun started() = shadowOf(activity).nextStartedActivity.component?.className

        val issue = click(0)
        assertEquals(listOf("1", "banner_type1", "102", "banner_condition_signed_out"),
            listOf(issue["banner_id"], issue["banner_type"], issue["banner_dest_screen"], issue["banner_condition"]))
        // A type 1 banner reports issue 102 as its destination and starts the issue profile.
        assertEquals(MagazineProfileActivity::class.java.name, started())

        val subscription = click(1)
        assertEquals(listOf("banner_type2", "screen_product_page", "banner_condition_no_subscription"),
            listOf(subscription["banner_type"], subscription["banner_dest_screen"], subscription["banner_condition"]))
        // A subscription banner shows the subscription dialog instead of starting an activity; the
        // dialog is dismissed before the next click.
        assertNotNull(waitFor { activity.supportFragmentManager.findFragmentByTag(MultiSubscriptionDialog.TAG) })
        (activity.supportFragmentManager.findFragmentByTag(MultiSubscriptionDialog.TAG) as MultiSubscriptionDialog).dismissDialog()

        // Position 2 is not clicked. Position 3 reports the subscription condition and starts
        // ArticlesActivity.
        assertEquals("banner_condition_subscription", click(3)["banner_condition"])
        assertEquals(ArticlesActivity::class.java.name, started())

        val signIn = click(4)
        assertEquals(listOf("banner_type5", "sign_in", "banner_condition_empty"),
            listOf(signIn["banner_type"], signIn["banner_dest_screen"], signIn["banner_condition"]))
        // Sign-in is started for a result, so it is read from the for-result queue rather than
        // from nextStartedActivity.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        val campaign = click(5)
        // A campaign banner reports its URL as the destination screen along with its campaign id,
        // and opens the web view.
        assertEquals(listOf("banner_type3", "https://sale.example.com/", "SPRING24", "banner_condition_empty"),
            listOf(campaign["banner_type"], campaign["banner_dest_screen"], campaign["banner_campaign_id"], campaign["banner_condition"]))
        assertEquals(WebViewActivity::class.java.name, started())
    }

    @Test
    fun errorViewWhenNothingIsShownElseSnackbarWithRetry() {
        // Offline before start, so the first load has nothing to show and the full error view
        // appears.
        setOnline(false)
        start()
        val errorView = fragment.binding.viewstubErrorView
        waitFor { errorView.errorView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No internet connection", errorView.errorMessage.text.toString())

        setOnline(true)
        // Retry with the network back reloads, and the error view is hidden once cards appear.
        errorView.retryButton.performClick()
        val articles = cards("Featured articles")
        assertEquals(View.GONE, errorView.errorView.visibility)

        setOnline(false)
        // A failed refresh while content is already shown raises a snackbar with Retry instead of
        // the error view.
        fragment.refresh()
        assertEquals("No internet connection" to "Retry", waitFor { snackbars().firstOrNull { it.second != null } })
        assertEquals(View.GONE, errorView.errorView.visibility)

        // Clicking a card while offline shows the same snackbar, with the most recent dialog no
        // longer showing.
        clickCard(articles, 1)
        waitFor { snackbars().firstOrNull { it == ("No internet connection" to "Retry") && !ShadowDialog.getLatestDialog().isShowing } }
        setOnline(true)
    }

    @Test
    fun activityResultsReloadOrCheckTheSubscription() {
        start()
        cards("Latest issues")
        // For request code 1024 with RESULT_OK the fragment is expected to show a generic error
        // snackbar without an action.
        fragment.onActivityResult(1024, Activity.RESULT_OK, null)
        assertEquals("Something went wrong" to null, waitFor { snackbars().firstOrNull() })

        setOnline(false)
        fragment.onActivityResult(1012, Activity.RESULT_CANCELED, Intent())
        // Code 1012, cancelled, is expected to show nothing. Since absence cannot be polled for,
        // the looper runs a fixed 30 rounds of about 20 ms each before the check.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertFalse(snackbars().any { it.second != null })

        // Code 1011 with result code 1000 while offline must yield a Retry snackbar; takeIf turns
        // false into null, so waitFor keeps polling.
        fragment.onActivityResult(1011, 1000, null)
        assertTrue(waitFor { snackbars().any { it.second == "Retry" }.takeIf { it } })
        setOnline(true)
    }
}
