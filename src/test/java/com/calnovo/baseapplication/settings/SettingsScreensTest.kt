/*
 * Robolectric tests that open PreferencesActivity on one screen per test and work its list the way
 * a user would. open starts the activity and waits for the list's adapter. rows lays the list out
 * and collects each row's visible texts, and click and choose act on the row found by its first
 * text. A tracker registered before every test records events with their parameters and screen
 * names. The tests check row titles, tracked screens and events, the intents each click starts,
 * and the values saved to ReaderConfigurationRepository and the SDK preferences.
 */
package com.calnovo.baseapplication.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.activity.LibrarySyncActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import ea.Analytics
import fa.AnalyticTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import qd.UserManagerRepository
import ra.ReaderConfigurationRepository

/** Each list screen as PreferencesActivity starts it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so events and screens start empty in every test.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val screens = mutableListOf<String>()

    /**
     * Runs before each test, so the tracker catches events sent while the activity is being set
     * up.
     */
    @Before
    fun recordAnalytics() {
        Analytics.register(object : AnalyticTracker {
            override fun trackEvent(event: String, params: Map<String, String>) { events += event to params }
            override fun trackScreen(screen: String) { screens += screen }
        })
    }

    @Test
    fun aboutListsTheLinksForTheConfiguredUrls() {
        val (activity, list) = open(PreferencesActivity.SCREEN_ABOUT)
        // config.xml sets no terms, privacy, CCPA or do-not-sell URL: both default links, no CCPA rows.
        assertEquals(listOf("Terms of service", "Privacy policy", "Third party libraries"), rows(list).take(3).map { it.first() })
        assertEquals(4, rows(list).size)
        assertTrue(rows(list).last().first().startsWith("Version 1.0"))
        // Opening the screen tracks screen_about exactly once.
        assertEquals(listOf("screen_about"), screens)

        click(list, "Terms of service")
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each later
        // call sees the following start.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(app.getString(R.string.settings_default_terms_of_service_url), web.getStringExtra(WebViewActivity.EXTRA_URL))
        // The terms click is tracked with settings as its source screen.
        assertEquals("click_terms_and_conditions" to mapOf("source_screen" to "payment_info_source_screen_settings"), events.last())

        click(list, "Third party libraries")
        assertEquals(ThirdPartyLibrariesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("click_third_parties_licenses", events.last().first)
    }

    @Test
    fun theEleventhVersionClickTogglesTestMode() {
        val (_, list) = open(PreferencesActivity.SCREEN_ABOUT)
        val settings = SettingsInteractor(app)
        // Ten clicks leave test mode off, and the eleventh turns it on with a toast. Eleven more
        // turn it off again, so each run of eleven clicks toggles it.
        repeat(10) { click(list, "Version") }
        assertFalse(settings.isTestModeEnabled())
        click(list, "Version")
        assertTrue(settings.isTestModeEnabled())
        assertEquals("Test Mode Enabled", ShadowToast.getTextOfLatestToast())
        repeat(11) { click(list, "Version") }
        assertFalse(settings.isTestModeEnabled())
    }

    @Test
    fun thirdPartyScreenListsTheLicences() {
        // Started on its own calling intent rather than through open, since it is a separate
        // activity.
        val activity = Robolectric.buildActivity(ThirdPartyLibrariesActivity::class.java, ThirdPartyLibrariesActivity.getCallingIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.activity_third_party_libraries_rv)!!
        val libraries = app.resources.getStringArray(R.array.settings_third_party_libraries)
        // One adapter item per entry of the string array; the first row shows the library name and
        // then its licence.
        assertEquals(libraries.size, list.adapter!!.itemCount)
        assertEquals(listOf("AndroidX AppCompat", "Apache License 2.0"), rows(list).first())
    }

    @Test
    fun libraryPreferencesSyncAndAutoDelete() {
        // The screen is passed as its raw name.
        val (activity, list) = open("LIBRARY_STORAGE")
        assertEquals(listOf("Library storage", "Sync library", "Automatic downloads", "Delete downloads"), rows(list).map { it.first() })
        assertEquals(listOf("screen_library_preferences"), screens)

        click(list, "Sync library")
        // With no signed-in email, Sync library asks for sign-in with AuthenticationActivity under
        // request code 1008. Once an email is stored, the same click starts LibrarySyncActivity
        // directly.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1008, signIn.requestCode)
        assertEquals(AuthenticationActivity::class.java.name, signIn.intent.component!!.className)
        UserManagerRepository(app).setUserEmail("reader@example.com")
        click(list, "Sync library")
        assertEquals(LibrarySyncActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The week item's id is saved as WEEK, and WEEK shows as the week item again.
        choose(list, "Delete downloads", R.id.delete_download_week)
        // The choice is written to both the SDK preferences and the reader repository, and the
        // event names the term as 1 week.
        assertEquals(AutoDeleteMode.WEEK, CalnovoPro.sdk().preferences.autoDeleteMode)
        assertEquals(AutoDeleteMode.WEEK, ReaderConfigurationRepository(app).getAutoDeleteMode())
        assertEquals("action_auto_delete_term_change" to mapOf("term" to "1 week"), events.last())
        // A freshly opened screen must read WEEK back and show it in its last row.
        assertTrue("After one week" in rows(open("LIBRARY_STORAGE").second).last())
    }

    @Test
    fun downloadPreferencesSaveTheMobileDataSwitch() {
        val (_, list) = open("DOWNLOAD_OPTIONS")
        assertEquals(listOf("Download options", "Use mobile data"), rows(list).map { it.first() })
        // This row's first child is a CompoundButton, so click toggles the switch rather than the
        // row.
        click(list, "Use mobile data")
        assertTrue(ReaderConfigurationRepository(app).canDownloadUsingCellular())
        assertTrue(CalnovoPro.sdk().preferences.allowMobileDataDownloads)
        assertEquals(listOf("screen_download_preferences"), screens)
        assertEquals("action_disable_wifi", events.last().first)
    }

    @Test
    fun howToNavigateShowsOneRowPerReaderOption() {
        val (_, list) = open(PreferencesActivity.SCREEN_HOW_TO_NAVIGATE)
        val options = CalnovoPro.sdk().readerCustomizationInteractor.getHowToNavigateOptions()
        // One row per navigation option the SDK reports; the screen tracks no screen event.
        assertEquals(options.size, rows(list).size)
        assertEquals(listOf("Tap on screen", "Swipe", "Page mode"), rows(list).take(3).map { it.first() })
        assertTrue(screens.isEmpty())
    }

    @Test
    fun preferencesListOpensItsSections() {
        val (activity, list) = open(PreferencesActivity.SCREEN_PROFILE)
        // Delivery email notifications are configured, so the notifications row is listed.
        assertEquals(listOf("Library storage", "Download options", "Reader", "Notifications"), rows(list).map { it.first() })
        click(list, "Reader")
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals("READER", reader.getStringExtra(PreferencesActivity.EXTRA_SCREEN))
        assertEquals("Preferences", reader.getStringExtra(PreferencesActivity.EXTRA_TITLE))
        assertEquals("click_reader_preferences", events.last().first)

        // The notifications click without a signed-in user must not track an event, only request
        // sign-in under code 1009.
        val tracked = events.size
        click(list, "Notifications")
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1009, signIn.requestCode)
        assertEquals(tracked, events.size)
        UserManagerRepository(app).setUserEmail("reader@example.com")
        click(list, "Notifications")
        val notifications = shadowOf(activity).nextStartedActivity
        assertEquals("NOTIFICATIONS", notifications.getStringExtra(PreferencesActivity.EXTRA_SCREEN))
        assertEquals("click_notification_preferences", events.last().first)

        // Building the activity from the started intent shows its EXTRA_TITLE in the action bar
        // and adds no fragment.
        val host = Robolectric.buildActivity(PreferencesActivity::class.java, notifications).setup().get()
        assertEquals("Preferences", host.supportActionBar!!.title)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun readerPreferencesSaveThumbnailsAndReadingMode() {
        val (_, list) = open("READER")
        assertEquals(listOf("Reader", "Thumbnail navigation", "Default reading mode"), rows(list).map { it.first() })
        // The last text of the last row is the current default reading mode.
        assertEquals("Page", rows(list).last().last())
        assertEquals(listOf("screen_reader_preferences"), screens)

        click(list, "Thumbnail navigation")
        // Clicking the switch turns thumbnail navigation off in the repository and tracks
        // action_disable_thumb.
        assertFalse(ReaderConfigurationRepository(app).shouldEnableThumbnailNavigation())
        assertEquals("action_disable_thumb", events.last().first)

        // The options are the configured modes, "pdf" and "html", in that order.
        val popup = choose(list, "Default reading mode", 1)
        // Menu item id 1 is Text; choosing it stores 1 as the default reading mode and updates the
        // row.
        assertEquals(listOf("Page", "Text"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        assertEquals(1, ReaderConfigurationRepository(app).getDefaultReadingMode())
        assertEquals("Text", rows(list).last().last())
    }

    /**
     * The list is the first child of settings_container. Waits up to 500 rounds of idling and 10
     * ms sleeps for its adapter, then throws AssertionError.
     */
    private fun open(screen: String): Pair<Activity, RecyclerView> {
        val intent: Intent = PreferencesActivity.getCallingIntent(app, "Preferences", screen)
        val activity = Robolectric.buildActivity(PreferencesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(R.id.settings_container)!!.getChildAt(0) as RecyclerView
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) return activity to list
            Thread.sleep(10)
        }
        throw AssertionError("no rows shown")
    }

    /** The texts of each row, laid out in a tall list so every row is bound. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // Measured exactly at 480 by 5000 pixels and laid out in that box, so all rows of these
        // short lists get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 5000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Walks the view tree depth first in child order. Views that are not visible are skipped with
     * their children, and empty texts are dropped; a row with a title and an empty subtitle gives
     * just the title.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(list: RecyclerView, title: String) {
        rows(list)
        // Takes the first row whose first text starts with title, so Version matches the row
        // showing the version number.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first().startsWith(title) }
        ((row as ViewGroup).getChildAt(0) as? CompoundButton ?: row).performClick()
        // Idling runs anything the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the row's popup with click, then calls its item listener directly with the item of
     * this id, without the popup being shown. The popup is returned so its items can be checked.
     */
    private fun choose(list: RecyclerView, title: String, id: Int): android.widget.PopupMenu {
        click(list, title)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        return popup
    }
}
