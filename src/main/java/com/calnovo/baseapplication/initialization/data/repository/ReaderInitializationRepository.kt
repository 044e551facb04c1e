/*
 * Configures the reader SDK and starts it, and routes the reader's in-article actions back to app
 * screens. A lazily created CalnovoConfiguration.Builder reads feature flags from the
 * configuration repositories and registers callbacks for the conversion box, the paywall button
 * and the metered paywall banner. Those callbacks open MagazineProfileActivity or the AYCR
 * start-reading screen, and the first two also log a click-CTA analytics event. initializeReader
 * builds the configuration, passes it with the API credentials to CalnovoPro.initialize, then sets
 * the engine's download intents. addAnalyticTracker writes to the same builder, and
 * setThankYouCallbackAction calls CalnovoPro.sdk() directly.
 */
package com.calnovo.baseapplication.initialization.data.repository

import android.app.Application
import android.content.Intent
import com.audiencemedia.app1049.R
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.SharingRepositoryInteractor
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import ea.Analytics
import fa.AnalyticTracker
import gf.ShareArticleListener
import javax.inject.Inject
import jb.ReaderInitializer
import nd.PaywallDecision
import nd.PaywallResolver
import od.ConfigurationRepository
import pd.ResourcesRepository
import qb.IssueViewParams
import qd.UserManagerRepository
import ra.ReaderConfigurationRepository
import wd.StringUtils

/**
 * Implements ReaderInitializer on top of the app's repositories. firebaseNaturalLanguage defaults
 * to null and is handed to CalnovoPro.initialize unchanged.
 */
class ReaderInitializationRepository @Inject constructor(
    private val application: Application,
    private val userManagerRepository: UserManagerRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,

    private val sharingRepositoryInteractor: SharingRepositoryInteractor,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ReaderInitializer {
    /**
     * The builder is created on first access, by addAnalyticTracker or initializeReader, whichever
     * comes first. Every repository flag below is read once at that moment, so later changes to
     * those settings are not seen by this builder.
     */
    override val readerConfiguration: CalnovoConfiguration.Builder by lazy {
        CalnovoConfiguration.Builder(application)
            .enableBookmark(true)
            .enableNotifications(true)
            .enableTTS(true)
            .allowMobileDataDownloads(readerConfigurationRepository.canDownloadUsingCellular())
            .enableThumbnailsNavigation(readerConfigurationRepository.shouldEnableThumbnailNavigation())
            .setDefaultReaderMode(readerConfigurationRepository.getDefaultReadingModeForReaderSDK())
            .setDefaultAutoDeleteMode(readerConfigurationRepository.getAutoDeleteMode())
            .enablePdfMode(configurationRepository.isPdfModeEnabled())
            .enableTextMode(configurationRepository.isTextModeEnable())
            .enableShareStoryLink(getShareArticleListener())
            .enableConversionBoxAction { context, articleInformation, openReader ->
                startMagazineProfileFromConvertBox(
                    articleInformation.issueId,
                    articleInformation.publicationId,
                    openReader
                )
                // Runs after the profile screen is launched. openReader is forwarded, so the
                // logged destination screen matches what was opened: reader when true, profile
                // when false.
                trackClickCTAArticleReader(
                    publicationId = articleInformation.publicationId,
                    issueId = articleInformation.issueId,
                    articleId = articleInformation.id,
                    articleName = articleInformation.title,
                    publicationName = articleInformation.publicationName,
                    sourceScreen = resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader = openReader,
                    fromPaywall = false,
                    featuredArticle = articleInformation.isFeaturedArticle
                )
            }
            .enablePaywallConversionButtonAction { context, previewArticleInformation ->
                startMagazineProfileFromConvertBox(
                    previewArticleInformation.issueId, previewArticleInformation.publicationId, false
                )
                // The paywall button always opens the profile without the reader. Tracking
                // therefore uses openReader false, which logs the issue-profile destination, with
                // fromPaywall true and featuredArticle false.
                trackClickCTAArticleReader(
                    publicationId = previewArticleInformation.publicationId,
                    issueId = previewArticleInformation.issueId,
                    articleId = previewArticleInformation.id,
                    articleName = previewArticleInformation.title,
                    publicationName = previewArticleInformation.publicationName,
                    sourceScreen = resourcesRepository.getString(R.string.an_screen_article_reader),
                    openReader = false,
                    fromPaywall = true,
                    featuredArticle = false
                )
            }
            .enableMeteredPaywallBannerAction { context, publicationId, issueId ->
                val paywallDecision = PaywallResolver().resolve(configurationRepository)
                // A new PaywallResolver reads the current configuration on each banner tap.
                // MeteredPaywall opens the profile with a counter origin, and AycrSubscription
                // opens the AYCR page. Any other decision does nothing.
                if (paywallDecision is PaywallDecision.MeteredPaywall) {
                    startMagazineProfileFromMeteredPaywallConvertBox(
                        issueId, publicationId
                    )
                } else if (paywallDecision is PaywallDecision.AycrSubscription) {
                    startAycrSubscriptionPage(issueId, publicationId)
                }
            }
    }

    /**
     * Each call returns a new Intent. initializeReader calls it four times, so each engine setter
     * gets its own instance.
     */
    private fun getLibraryIntent(): Intent {
        val intent = Intent(application, HomeActivity::class.java)
        // The tab id comes from the SDK's resources, not the app's, so HomeActivity must match
        // against com.calnovo.sdk.R.id.menu_read.
        intent.putExtra("TAB_MENU_ID_EXTRA", com.calnovo.sdk.R.id.menu_read)
        return intent
    }

    /**
     * Opens PreferencesActivity on SCREEN_PROFILE, titled with the profile_preferences string.
     * initializeReader uses it only for the paused-on-mobile-data case.
     */
    private fun getProfileIntent(): Intent {
        return PreferencesActivity.getCallingIntent(application, resourcesRepository.getString(R.string.profile_preferences), PreferencesActivity.SCREEN_PROFILE)
    }

    /**
     * Worked cases: sharing off gives null. Story link on, with a non-empty base URL and
     * isStoryLinkDisabled false, gives the article listener. Story link on with an empty base URL
     * gives the story listener. Story link on with a non-empty URL but isStoryLinkDisabled true
     * gives null, and so does story link off.
     */
    private fun getShareArticleListener(): ShareArticleListener? {
        var shareArticleListener: ShareArticleListener? = null
        if (configurationRepository.isShareEnabled()) {
            if (configurationRepository.isShareStoryLinkEnabled() && configurationRepository.getStoryLinkBaseUrl().isNotEmpty()
                && !configurationRepository.isStoryLinkDisabled()
            ) {
                shareArticleListener = sharingRepositoryInteractor.sharingRepository.articleShareListener()
            } else if (configurationRepository.isShareStoryLinkEnabled() && configurationRepository.getStoryLinkBaseUrl().isNullOrEmpty()
            ) {
                shareArticleListener = sharingRepositoryInteractor.sharingRepository.storyShareListener()
            }
        }
        return shareArticleListener
    }

    /**
     * Client id, secret, application id, project id and host come from app resources, and the
     * newsstand id comes from the user manager. All are read when initializeReader runs.
     */
    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration {
        return CalnovoApiConfiguration(
            clientId = StringUtils.toSafeString(resourcesRepository.getString(R.string.zenith_client_id)),
            clientSecret = StringUtils.toSafeString(resourcesRepository.getString(R.string.zenith_client_secret)),
            newsstandId = userManagerRepository.getNewsstandId(),
            applicationId = resourcesRepository.getInt(R.integer.zenith_application_id),
            projectId = resourcesRepository.getInt(R.integer.zenith_project_id),
            zenithHost = resourcesRepository.getString(R.string.zenith_host)
        )
    }

    private fun startAycrSubscriptionPage(
        issueId: Int,
        publicationId: Int
    ) {
        // The target is named by a string, not a class reference, so the compiler does not check
        // it. Renaming or moving that activity means updating this string too.
        val intent = Intent()
        intent.setClassName(
            application,
            "com.calnovo.baseapplication.aycrsubscriptionpage.presentation.AycrStartReadingActivity"
        )
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as this Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // These two extras carry the ids given by the metered paywall banner callback.
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        application.startActivity(intent)
    }

    /**
     * Shared by the conversion box and the paywall button callbacks. IssueViewParams carries only
     * the issue and publication ids; its other three arguments are null.
     */
    private fun startMagazineProfileFromConvertBox(issueId: Int, publicationId: Int, openReader: Boolean) {
        val intent = Intent(application, MagazineProfileActivity::class.java)
        intent.putExtra(
            "EXTRA_ISSUE_VIEW",
            IssueViewParams(issueId, publicationId, null, null, null)
        )
        // EXTRA_OPEN_READER is added only when openReader is true; otherwise the extra is simply
        // absent.
        if (openReader) {
            intent.putExtra("EXTRA_OPEN_READER", true)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    /**
     * Same as startMagazineProfileFromConvertBox with openReader false, plus an EXTRA_PARAM_ORIGIN
     * value taken from an SDK string resource. This marks the launch as coming from the
     * article-counter CTA.
     */
    private fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int
    ) {
        val intent = Intent(application, MagazineProfileActivity::class.java)
        intent.putExtra(
            "EXTRA_ISSUE_VIEW",
            IssueViewParams(issueId, publicationId, null, null, null)
        )
        intent.putExtra(
            "EXTRA_PARAM_ORIGIN",
            resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_article_counter_cta)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    private fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        articleName: String,
        publicationName: String,
        sourceScreen: String,
        openReader: Boolean,
        fromPaywall: Boolean,
        featuredArticle: Boolean
    ) {
        // Keys are localized string resources, some from the app's R and some from the SDK's R.
        // Values are plain strings: publicationId 42 becomes "42", and fromPaywall true becomes
        // "true".
        val data: MutableMap<String, String> = HashMap()
        data[resourcesRepository.getString(R.string.an_param_publication_id)] = "$publicationId"
        data[resourcesRepository.getString(R.string.an_param_issue_id)] = "$issueId"
        data[resourcesRepository.getString(R.string.an_param_article_id)] = "$articleId"
        data[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_article_name)] = articleName
        data[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name)] = publicationName
        data[resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen)] = sourceScreen

        // Destination screen: the issue-reader screen name when openReader is true, the
        // issue-profile screen name otherwise.
        if (openReader) {
            data[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_reader)
        } else {
            data[resourcesRepository.getString(R.string.an_param_dest_screen)] =
                resourcesRepository.getString(R.string.an_screen_issue_profile)
        }
        data[resourcesRepository.getString(R.string.an_param_paywall)] = fromPaywall.toString()
        data[resourcesRepository.getString(R.string.an_param_featured_article)] = featuredArticle.toString()
        // Sent under the an_click_cta event name with the map built above.
        Analytics.track(resourcesRepository.getString(R.string.an_click_cta), data)
    }

    /**
     * initialize must run first, since every engine call below goes through CalnovoPro.sdk(), and
     * the lazy builder is built here with whatever trackers were added before.
     */
    override fun initializeReader() {
        CalnovoPro.initialize(
            application = application,
            calnovoApiConfiguration = getCalnovoApiConfiguration(),
            configuration = readerConfiguration.build(),
            firebaseNaturalLanguage = firebaseNaturalLanguage
        )

        // Download completed, error, progress and paused-without-internet all point to the library
        // tab. Only paused-on-mobile-data points to the profile preferences screen.
        CalnovoPro.sdk().engine.setDownloadCompletedPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadErrorPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadProgressPendingIntent(getLibraryIntent())
        CalnovoPro.sdk().engine.setDownloadPausedMobileDataPendingIntent(getProfileIntent())
        CalnovoPro.sdk().engine.setDownloadPausedNoInternetPendingIntent(getLibraryIntent())
    }

    override fun addAnalyticTracker(
        tracker: AnalyticTracker
    ) {
        // Adds the tracker to the lazy builder, creating the builder first if needed.
        // initializeReader calls build() on this same builder, so a tracker has to be added before
        // that call to be part of the configuration passed to initialize.
        readerConfiguration.addTracker(tracker)
    }

    override fun setThankYouCallbackAction(
        action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit
    ) {
        // The two string resource ids are passed on either side of the callback. The wrapping
        // lambda forwards each IssueViewIdentifier to action unchanged.
        CalnovoPro.sdk().preferences
            .setThankYouForReadingButtonAction(
                R.string.archive_this_issue, { identifier -> action(identifier) },
                R.string.archived_successfully
            )
    }
}
