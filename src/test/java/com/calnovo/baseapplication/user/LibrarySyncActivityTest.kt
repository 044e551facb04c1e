/*
 * Robolectric tests of LibrarySyncActivity's sync, library and help buttons. Each test clicks the
 * views of a set-up activity, then checks the status text and the intents started, first online
 * and then after the shadow connectivity manager reports no network.
 */
package com.calnovo.baseapplication.user

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.user.presentation.view.activity.LibrarySyncActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qd.UserManagerRepository

@RunWith(RobolectricTestRunner::class)
class LibrarySyncActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(LibrarySyncActivity::class.java).setup().get()
    private val status = activity.findViewById<TextView>(R.id.library_sync_status)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * With no active network info, any check of activeNetworkInfo?.isConnected sees the device as
     * offline for the rest of the test.
     */
    private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun waitFor(done: () -> Boolean) {
        // Runs queued main-looper work before each check and sleeps 10 ms between tries, so a
        // result that arrives later is caught within about 5 s (500 × 10 ms).
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    @Test
    fun syncStartsOnlyOnline() {
        UserManagerRepository(app).setUserEmail("reader@example.com")
        click(R.id.library_sync_button)
        assertEquals(app.getString(R.string.signin_sync_started), status.text.toString())
        goOffline()
        click(R.id.library_sync_button)
        assertEquals(app.getString(R.string.network_error), status.text.toString())
    }

    @Test
    fun libraryOpensItsTabAndHelpOpensOnlyOnline() {
        click(R.id.library_sync_library_button)
        val library = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, library.component?.className)
        assertEquals(1008, library.getIntExtra(HomeActivity.TAB_MENU_ID_EXTRA, 0))

        click(R.id.library_sync_help_button)
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(app.getString(R.string.zendesk_url), shadowOf(activity).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL))
        goOffline()
        click(R.id.library_sync_help_button)
        waitFor { status.text.toString() == app.getString(R.string.network_error) }
        // The help intent was already taken above, so null means the offline click started
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
