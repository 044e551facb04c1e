/*
 * Robolectric tests that start TocListActivity with issue and publication ids as Int extras and
 * read what it shows. start builds and resumes the activity, waitFor idles the main looper until a
 * condition holds, and rows waits until the story list has bound rows. One test lists issue 101's
 * stories, reloads them and opens one through the SDK. The other shows the error view when the
 * issue id is absent, and the forbidden dialog, with no open request, for issue 202.
 */
package com.calnovo.baseapplication.issue

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.issue.presentation.view.activity.TocListActivity
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.sdk.CalnovoPro
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TocListActivityTest {

    /**
     * Each pair becomes an Int extra under its key; setup drives the activity through create,
     * start and resume before it is returned.
     */
    private fun start(vararg ids: Pair<String, Int>): TocListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TocListActivity::class.java)
        ids.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(TocListActivity::class.java, intent).setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds, and returns
        // quietly on timeout, so the next assertion is what fails.
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    private fun rows(activity: TocListActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for adapter items and attached child views both, since only attached children can
        // be read by getChildAt.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return list
    }

    @Test
    fun showsTheIssueStoriesAndOpensOne() {
        val list = rows(start("EXTRA_ISSUE_ID" to 101, "EXTRA_PUBLICATION_ID" to 10))
        // Reads only the laid-out children, so the titles are the rows actually bound on screen,
        // in list order.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.toc_title).text.toString() }
        assertEquals(listOf("Peas in April", "Wild Garlic"), titles)
        val activity = list.context as TocListActivity
        // Puts the activity into its loading state and asks the presenter to reload issue 101,
        // then waits until the list is visible again after the reload.
        activity.showLoading(true)
        activity.presenter.getIssueTocInformationList(101)
        waitFor { list.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.visibility)
        // The second row is story 1002 of issue 101; its click should leave an open request with
        // no third value.
        list.getChildAt(1).performClick()
        waitFor { CalnovoPro.sdk().openRequests.isNotEmpty() }
        assertEquals(CalnovoPro.OpenRequest(101, 1002, null), CalnovoPro.sdk().openRequests.last())
    }

    @Test
    fun missingIdShowsTheErrorAndForbiddenContentTheDialog() {
        // With no EXTRA_ISSUE_ID, the error view is already visible after setup, and retrying
        // keeps it visible because the id is still missing.
        val missing = start("EXTRA_PUBLICATION_ID" to 10)
        val errorView = missing.findViewById<View>(R.id.viewstub_error_view)
        assertEquals(View.VISIBLE, errorView.visibility)
        errorView.findViewById<View>(R.id.retry_button).performClick()
        assertEquals(View.VISIBLE, errorView.visibility)

        val forbidden = start("EXTRA_ISSUE_ID" to 202, "EXTRA_PUBLICATION_ID" to 20)
        // Clicking issue 202's first story shows ForbiddenDownloadDialog instead of opening it;
        // the message carries the 403/7 codes and the SDK records no open request.
        rows(forbidden).getChildAt(0).performClick()
        waitFor { forbidden.supportFragmentManager.findFragmentByTag(ForbiddenDownloadDialog.TAG) != null }
        val dialog = forbidden.supportFragmentManager.findFragmentByTag(ForbiddenDownloadDialog.TAG) as ForbiddenDownloadDialog
        val message = dialog.requireDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("You have no access to this content (403/7).", message)
        assertEquals(0, CalnovoPro.sdk().openRequests.size)
    }
}
