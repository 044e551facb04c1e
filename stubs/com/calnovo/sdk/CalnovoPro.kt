/*
 * Stand-in for the Calnovo Pro reader SDK (an outside reader engine and renderer). It keeps what
 * it is configured with and records what it is asked to open; it renders nothing.
 */
package com.calnovo.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import fa.AnalyticTracker
import gf.ShareArticleListener
import java.util.concurrent.CopyOnWriteArrayList

class CalnovoPro private constructor(
    val apiConfiguration: CalnovoApiConfiguration,
    val configuration: CalnovoConfiguration
) {
    val engine = Engine()
    val preferences = CalnovoProPreferences(configuration)
    val readerCustomizationInteractor = ReaderCustomizationInteractor(configuration)

    /** What the reader was asked to open, oldest first. */
    val openRequests: MutableList<OpenRequest> = CopyOnWriteArrayList()

    data class OpenRequest(val issueId: Int, val articleId: Int?, val meteredPaywallInfo: MeteredPaywallInfo?)

    fun openIssue(issueId: Int) = record(OpenRequest(issueId, null, null))

    fun openArticle(issueId: Int, articleId: Int, meteredPaywallInfo: MeteredPaywallInfo?) =
        record(OpenRequest(issueId, articleId, meteredPaywallInfo))

    fun cancelDownload(issueId: Int) {
        Log.i(TAG, "cancel download $issueId")
    }

    private fun record(request: OpenRequest) {
        Log.i(TAG, "open $request")
        openRequests += request
    }

    /** The intents the download notifications open, by download event. */
    class Engine {
        val pendingIntents = mutableMapOf<String, Intent>()
        fun setDownloadCompletedPendingIntent(intent: Intent) { pendingIntents["completed"] = intent }
        fun setDownloadErrorPendingIntent(intent: Intent) { pendingIntents["error"] = intent }
        fun setDownloadProgressPendingIntent(intent: Intent) { pendingIntents["progress"] = intent }
        fun setDownloadPausedMobileDataPendingIntent(intent: Intent) { pendingIntents["paused_mobile_data"] = intent }
        fun setDownloadPausedNoInternetPendingIntent(intent: Intent) { pendingIntents["paused_no_internet"] = intent }
    }

    companion object {
        private const val TAG = "CalnovoPro"
        private var instance: CalnovoPro? = null

        fun initialize(
            application: Application,
            calnovoApiConfiguration: CalnovoApiConfiguration,
            configuration: CalnovoConfiguration,
            firebaseNaturalLanguage: FirebaseNaturalLanguage?
        ) {
            instance = CalnovoPro(calnovoApiConfiguration, configuration)
        }

        fun sdk(): CalnovoPro = instance ?: throw IllegalStateException("CalnovoPro.initialize has not run")
    }
}

data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val newsstandId: Int,
    val applicationId: Int,
    val projectId: Int,
    val zenithHost: String
)

data class CalnovoConfiguration(
    val bookmarkEnabled: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val ttsEnabled: Boolean = false,
    val allowMobileDataDownloads: Boolean = false,
    val thumbnailsNavigation: Boolean = false,
    val defaultReaderMode: ReadMode = ReadMode.PDF,
    val defaultAutoDeleteMode: AutoDeleteMode = AutoDeleteMode.NEVER,
    val pdfModeEnabled: Boolean = true,
    val textModeEnabled: Boolean = false,
    val shareArticleListener: ShareArticleListener? = null,
    val conversionBoxAction: ((Context, ArticleInformation, Boolean) -> Unit)? = null,
    val paywallConversionButtonAction: ((Context, ArticleInformation) -> Unit)? = null,
    val meteredPaywallBannerAction: ((Context, Int, Int) -> Unit)? = null,
    val trackers: List<AnalyticTracker> = emptyList()
) {
    class Builder(application: Application) {
        private var configuration = CalnovoConfiguration()
        private fun set(change: CalnovoConfiguration.() -> CalnovoConfiguration) = apply { configuration = configuration.change() }

        fun enableBookmark(enable: Boolean) = set { copy(bookmarkEnabled = enable) }
        fun enableNotifications(enable: Boolean) = set { copy(notificationsEnabled = enable) }
        fun enableTTS(enable: Boolean) = set { copy(ttsEnabled = enable) }
        fun allowMobileDataDownloads(allow: Boolean) = set { copy(allowMobileDataDownloads = allow) }
        fun enableThumbnailsNavigation(enable: Boolean) = set { copy(thumbnailsNavigation = enable) }
        fun setDefaultReaderMode(mode: ReadMode) = set { copy(defaultReaderMode = mode) }
        fun setDefaultAutoDeleteMode(mode: AutoDeleteMode) = set { copy(defaultAutoDeleteMode = mode) }
        fun enablePdfMode(enable: Boolean) = set { copy(pdfModeEnabled = enable) }
        fun enableTextMode(enable: Boolean) = set { copy(textModeEnabled = enable) }
        fun enableShareStoryLink(listener: ShareArticleListener?) = set { copy(shareArticleListener = listener) }
        fun enableConversionBoxAction(action: (Context, ArticleInformation, Boolean) -> Unit) = set { copy(conversionBoxAction = action) }
        fun enablePaywallConversionButtonAction(action: (Context, ArticleInformation) -> Unit) = set { copy(paywallConversionButtonAction = action) }
        fun enableMeteredPaywallBannerAction(action: (Context, Int, Int) -> Unit) = set { copy(meteredPaywallBannerAction = action) }
        fun addTracker(tracker: AnalyticTracker) = set { copy(trackers = trackers + tracker) }
        fun build() = configuration
    }
}

/** The reader's own preferences, seeded from its configuration. */
class CalnovoProPreferences(configuration: CalnovoConfiguration) {
    var autoDeleteMode = configuration.defaultAutoDeleteMode
    var allowMobileDataDownloads = configuration.allowMobileDataDownloads
    var enableThumbnailsNavigation = configuration.thumbnailsNavigation
    var thankYouForReadingButton: ThankYouForReadingButton? = null

    data class IssueViewIdentifier(val issueId: Int, val publicationId: Int)

    class ThankYouForReadingButton(val text: Int, val action: (IssueViewIdentifier) -> Unit, val successMessage: Int)

    fun setThankYouForReadingButtonAction(text: Int, action: (IssueViewIdentifier) -> Unit, successMessage: Int) {
        thankYouForReadingButton = ThankYouForReadingButton(text, action, successMessage)
    }
}
