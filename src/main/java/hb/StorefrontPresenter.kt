/*
 * Drives the storefront screen: it fetches the storefront lists for the current newsstand, hands
 * them to StorefrontView and turns clicks on cards, stories, banners, categories and view-all into
 * new screens. Each request goes through BasePresenter's runTask with the injected dispatchers,
 * and each failure hides loading and reports an IOException apart from other errors. The last
 * loaded lists are kept so a view-all click can be matched by list code.
 */
package hb

import android.view.View
import be.NewsstandsDatabaseRepository
import com.audiencemedia.app1049.R
import com.calnovo.billing.StoreBilling
import com.calnovo.baseapplication.home.presentation.view.activity.PublicationItemsActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.story.presentation.view.ArticlesActivity
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import eb.BannerItem
import eb.BannerTypeFive
import eb.BannerTypeFour
import eb.BannerTypeOne
import eb.BannerTypeThree
import eb.BannerTypeTwo
import eb.StoryEntity
import nb.Category
import od.ConfigurationRepository
import qa.BaseListEntity
import qb.IssueCardItem
import qb.IssueViewParams
import ra.CalnovoSdkRepository
import vd.CoroutineDispatchers
import ve.NewsstandsService
import java.io.IOException
import javax.inject.Inject

/**
 * Loads the storefront from the newsstand service and opens what its items point at.
 */
class StorefrontPresenter @Inject constructor(
    private val view: StorefrontView,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsService: NewsstandsService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsApiConverter: NewsstandsApiConverter,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /**
     * REQUEST_SIGN_IN is the request code of the sign-in screen a banner opens; SCREEN_SIGN_IN is
     * the banner destination that opens it.
     */
    companion object {
        const val REQUEST_SIGN_IN = 1001
        const val SCREEN_SIGN_IN = "sign_in"
    }

    val hasCategories: Boolean
        get() = configurationRepository.hasStorefrontCategories()

    /**
     * The lists of the last successful load: empty until then, and kept when a later refresh
     * fails, so view-all clicks match against them.
     */
    private var lists: List<BaseListEntity> = emptyList()

    /**
     * Looked up on each request, so a change of current newsstand is used by the next call.
     */
    private val newsstandId: Int
        get() = newsstandsDatabaseRepository.getCurrentNewsstand().id

    fun loadStorefront() {
        view.showGhostMode()
        // On success the lists are stored before the view gets them; an IOException becomes a
        // network error, anything else an unexpected one.
        runTask(
            { newsstandsApiConverter.toStorefrontLists(newsstandsService.getStorefront(newsstandId)) },
            onSuccess = {
                lists = it
                view.loadStorefrontLists(it)
            },
            onError = {
                view.hideLoading()
                if (it is IOException) view.onNetworkError() else view.onUnexpectedError()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun onSwipedToRefresh() = loadStorefront()

    /**
     * Issue and recommendation cards take the same path: the card becomes IssueViewParams with its
     * names and cover.
     */
    fun onClickIssueItem(itemView: View, item: IssueCardItem, sourceScreen: String) = openIssue(item.toIssueViewParams(), sourceScreen)

    fun onClickRecommendationItem(itemView: View, item: IssueCardItem, sourceScreen: String) = openIssue(item.toIssueViewParams(), sourceScreen)

    private fun openIssue(issueViewParams: IssueViewParams, sourceScreen: String) {
        val context = view.getViewContext() ?: return
        view.startActivity(MagazineProfileActivity.getCallingIntent(context, issueViewParams, sourceScreen))
    }

    /** The story is asked for again so the reader opens what the server holds now. */
    fun onClickStoryItem(storyEntity: StoryEntity) {
        // Failures hand the clicked story back to the view with the error kind.
        view.showLoading(true)
        // The article opens by the issue and story ids of the server's answer, not the clicked
        // entity's, and with no metered paywall info.
        runTask(
            { newsstandsService.getStory(newsstandId, storyEntity.id) },
            onSuccess = {
                view.hideLoading()
                calnovoSdkRepository.openArticle(it.issueId, it.id)
            },
            onError = {
                view.hideLoading()
                if (it is IOException) view.onGetStoryNetworkError(storyEntity) else view.onGetStoryUnexpectedError(storyEntity)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    fun onClickBannerItem(bannerItem: BannerItem) {
        // A missing context stops every banner kind, even those that only call the view.
        val context = view.getViewContext() ?: return
        when (bannerItem) {
            is BannerTypeOne -> bannerItem.targetResource?.toIntOrNull()?.let {
                // The target must parse as an issue id: "1234" opens issue 1234 of the banner's
                // publication, while null or "abc" opens nothing. Names and cover stay null as the
                // banner carries none.
                openIssue(IssueViewParams(it, bannerItem.publicationId, null, null, null), view.sourceScreen)
            }
            is BannerTypeTwo -> view.onSubscriptionDeeplinkOpened(bannerItem.subscriptionType)
            is BannerTypeThree -> bannerItem.targetResource?.let {
                view.startActivity(WebViewActivity.getCallingIntent(context, bannerItem.title, it))
            }
            is BannerTypeFour -> view.startActivity(ArticlesActivity.getCallingIntent(context, bannerItem.targetResource ?: ""))
            is BannerTypeFive -> if (bannerItem.destScreen == SCREEN_SIGN_IN) {
                // Only the sign_in destination acts; other destinations open nothing.
                view.startActivityForResult(
                    AuthenticationActivity.getCallingIntent(context, view.getSignInTitle(), view.sourceScreen), REQUEST_SIGN_IN
                )
            }
        }
    }

    fun onViewAllClicked(code: String, listTitle: String, listType: String, numItems: Int) {
        // Only the code picks the list: the first list with that code opens, and an unknown code,
        // or a click before any load, opens nothing.
        lists.firstOrNull { it.code == code }?.let(::openList)
    }

    fun onClickCategory(category: Category, position: Int) {
        view.showLoading(true)
        // The category's issues become a TYPE_ISSUE list coded "category" plus the id, so category
        // 7 gives "category7"; failures show a snackbar instead of an error screen.
        runTask(
            { newsstandsService.getCategoryIssues(newsstandId, category.id).map(newsstandsApiConverter::toIssueCard) },
            onSuccess = {
                view.hideLoading()
                openList(BaseListEntity(BaseListEntity.TYPE_CATEGORY + category.id, category.name, BaseListEntity.TYPE_ISSUE, it))
            },
            onError = {
                view.hideLoading()
                view.showSnackbar(if (it is IOException) R.string.network_error else R.string.unexpected_error)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun openList(list: BaseListEntity) {
        val context = view.getViewContext() ?: return
        view.startActivity(PublicationItemsActivity.getCallingIntent(context, list))
    }

    fun checkIfIsNotActiveSubscription() {
        // The error shows only when the billing library reports no active subscription.
        if (!StoreBilling.hasActiveSubscription()) view.showMagazineSubscriptionError()
    }

    /** The loading dialog was cancelled: the pending requests are dropped. */
    fun onLoadingCancelled() {
        onDestroy()
        view.hideLoading()
    }
}
