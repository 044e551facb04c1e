/*
 * Robolectric test that starts ArticlesActivity for the food tab. It checks the action bar title,
 * waits until the list shows three stories and compares their titles. Clicking the second story
 * must leave the SDK an open request for issue 101, story 1002.
 */
package com.calnovo.baseapplication.story

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.story.presentation.view.ArticlesActivity
import com.calnovo.sdk.CalnovoPro
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArticlesActivityTest {

    @Test
    fun showsTheExploreTitleAndTheTabsStories() {
        val intent = ArticlesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "food")
        val activity = Robolectric.buildActivity(ArticlesActivity::class.java, intent).setup().get()
        assertEquals("Explore", activity.supportActionBar?.title)

        val list = activity.requireViewById<RecyclerView>(R.id.articles_recycler_view)
        for (i in 0 until 500) {
            // idleFor moves the looper clock forward 10 ms each round, so delayed posts run too.
            // The loop stops at three rows or after 500 rounds, and the title check then fails if
            // rows are missing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (list.childCount == 3) break
            Thread.sleep(10)
        }
        val titles = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.story_title).text.toString() }
        assertEquals(listOf("Peas in April", "Wild Garlic", "Charcoal Basics"), titles)

        list.getChildAt(1).performClick()
        // Checked right after the click with no idling, so the click records the request without
        // further looper work.
        assertEquals(CalnovoPro.OpenRequest(101, 1002, null), CalnovoPro.sdk().openRequests.last())
    }
}
