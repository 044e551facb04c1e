/*
 * Robolectric test of PreferencesInteractor built from the app's real repositories over the test
 * application. A tracker that keeps only event names is registered first. The test then checks
 * which saves change the stored values and which emit events: two unchanged saves, a cellular
 * change and an auto-download save.
 */
package com.calnovo.baseapplication.settings

import com.calnovo.baseapplication.base.domain.CalnovoSdkInteractor
import com.calnovo.baseapplication.settings.domain.PreferencesInteractor
import com.calnovo.sdk.CalnovoPro
import ea.Analytics
import fa.AnalyticTracker
import ia.CalnovoAnalyticsRepository
import od.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pd.ResourcesRepository
import qd.UserManagerRepository
import ra.ReaderConfigurationRepository

/** PreferencesInteractor over the app's own repositories and the reader's preferences. */
@RunWith(RobolectricTestRunner::class)
class PreferencesInteractorTest {

    @Test
    fun savesAndTracksOnlyOnChangeWhereTheCodeSaysSo() {
        val events = mutableListOf<String>()
        // Registered before the interactor is built or used, so every event it tracks lands in
        // events.
        Analytics.register(object : AnalyticTracker {
            override fun trackEvent(event: String, params: Map<String, String>) { events += event }
            override fun trackScreen(screen: String) {}
        })
        val app = RuntimeEnvironment.getApplication()
        val readerConfiguration = ReaderConfigurationRepository(app)
        val resources = ResourcesRepository(app)
        // The same ReaderConfigurationRepository instance is passed both to the interactor and to
        // CalnovoSdkInteractor.
        val interactor = PreferencesInteractor(UserManagerRepository(app), readerConfiguration, CalnovoSdkInteractor(readerConfiguration),
            CalnovoAnalyticsRepository(resources), resources, ConfigurationRepository(app))

        // Unchanged against the reader's preferences: neither saved nor tracked.
        interactor.saveDownloadUsingCellular(false)
        interactor.saveEnableThumbnailNavigation(true)
        assertTrue(events.isEmpty())
        // Turning cellular downloads on is a change, so it is stored and tracked once, under the
        // name action_disable_wifi.
        interactor.saveDownloadUsingCellular(true)
        assertTrue(interactor.downloadUsingCellular)
        assertEquals(listOf("action_disable_wifi"), events)

        // Auto-download is saved and tracked on every call, changed or not.
        interactor.saveAutomaticallyDownloadIssues(false)
        assertFalse(interactor.automaticallyDownloadIssues)
        assertEquals("action_disable_auto_download", events.last())
        // The SDK still allows mobile-data downloads from the earlier cellular save; changing
        // auto-download does not reset that flag.
        assertTrue(CalnovoPro.sdk().preferences.allowMobileDataDownloads)
    }
}
