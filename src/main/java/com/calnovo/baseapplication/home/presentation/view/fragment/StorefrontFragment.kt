/*
 * Shows the storefront screen as a vertical list of titled sections (banners, categories, issue
 * and story cards) whose content comes from StorefrontPresenter. onActivityCreated builds an empty
 * dataset, hands it to a StorefrontAdapter, wires swipe-to-refresh and then asks the presenter to
 * load; the presenter answers through loadStorefrontLists, which refills that same list and
 * redraws it. Clicks from the adapters come back to this fragment through its listener interfaces;
 * each is forwarded to the presenter and most are also reported to Analytics with parameter keys
 * read from string resources. Load failures show a full-screen error view while nothing is on
 * screen, or a retry snackbar once content is showing. Activity results either reload the
 * storefront or recheck the subscription, and every result is also passed to the subscription
 * dialog if one was opened.
 */
package com.calnovo.baseapplication.home.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import bb.FragmentStorefrontBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.BannerAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.CategoryAdapter
import com.calnovo.baseapplication.home.presentation.view.adapter.StorefrontAdapter
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.issue.presentation.view.custom.MultiSubscriptionDialog
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionListener
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import ea.Analytics
import eb.BannerItem
import eb.BannerTypeFive
import eb.BannerTypeFour
import eb.BannerTypeOne
import eb.BannerTypeThree
import eb.BannerTypeTwo
import eb.CampaignBanner
import eb.StoryEntity
import hb.StorefrontPresenter
import hb.StorefrontView
import nb.Category
import qa.BaseListEntity
import qa.BaseRecyclerItem
import qb.IssueCardItem
import wd.hideProgress
import wd.hideRecyclerView
import wd.showGhostRecyclerView
import wd.showProgress
import wd.showRecyclerView
import javax.inject.Inject

/**
 * The fragment implements every adapter, dialog and subscription listener itself, so
 * initRecyclerView can pass `this` for each listener the adapter takes.
 */
class StorefrontFragment : BaseHomeFragment<FragmentStorefrontBinding>(),
    StorefrontView,
    BaseRecyclerAdapter.Listener,
    BannerAdapter.Listener,
    BaseTitledRecyclerView.Listener,
    DialogInterface.OnCancelListener,
    SubscriptionListener,
    CategoryAdapter.Listener {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current dataset.
         */
        private const val RECYCLERS_DATASET = "recyclers_dataset"
    }

    /**
     * lateinit, so reading it before injection throws; refresh checks isInitialized before using
     * it.
     */
    @Inject
    override lateinit var presenter: StorefrontPresenter

    private var adapter: StorefrontAdapter? = null
    /**
     * The adapter is built around this list, and loadStorefrontLists clears and refills it in
     * place before notifying the adapter. It stays null until initRecyclerView runs, and until
     * then the `?.` calls that use it do nothing.
     */
    private var dataset: MutableList<BaseListEntity>? = null
    /**
     * Kept so onPurchaseCompleted can dismiss the dialog and onActivityResult can forward results
     * to it; it holds the most recently opened dialog.
     */
    private var multisubscriptionDialog: MultiSubscriptionDialog? = null

    override fun attachBinding(
        list: MutableList<FragmentStorefrontBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // The base class supplies the list, and this override only adds the single inflated
        // binding to it.
        list.add(
            FragmentStorefrontBinding.inflate(
                layoutInflater, container, attachToRoot
            )
        )
    }

    override fun getErrorView(): View {
        return binding.viewstubErrorView.errorView
    }

    override fun setErrorView(view: View) {
        // TODO implement this method
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the dataset and adapter must exist before loadStorefront, because the
        // presenter's reply in loadStorefrontLists writes into them through null-safe calls and
        // would otherwise be dropped silently.
        initRecyclerView()
        initSwipeToRefresh()
        presenter.loadStorefront()
    }

    private fun initRecyclerView() {
        dataset = ArrayList()
        // The four `this` arguments fill the adapter's listener parameters. hasCategories is read
        // once here, so a later change in the presenter does not reach this adapter.
        adapter = StorefrontAdapter(
            requireContext(),
            dataset as ArrayList<BaseListEntity>,
            this,
            this,
            this,
            this,
            presenter.hasCategories
        )
        withBinding {
            recyclerView.adapter = adapter
            recyclerView.showRecyclerView()
        }
    }

    private fun initSwipeToRefresh() {
        withBinding {
            // A pull gesture goes through refresh, so it is ignored if the presenter has not been
            // injected yet.
            swipeRefreshLayout.setOnRefreshListener { refresh() }
            swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        }
    }

    /**
     * Run before new data is shown, so the swipe spinner, the progress indicator and any error
     * view from a previous attempt are all cleared.
     */
    private fun onPreDraw() {
        hideLoading()
        hideErrorView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putParcelableArrayList needs the elements to be Parcelable at runtime. If
        // initRecyclerView has not run yet, the dataset is null and null is stored.
        outState.putParcelableArrayList(RECYCLERS_DATASET, dataset as ArrayList<out Parcelable>?)
        super.onSaveInstanceState(outState)
    }

    override fun showGhostMode() {
        hideErrorView()
        // Switches the list into its placeholder display while loading; the error view is hidden
        // first so the two never show together.
        binding.recyclerView.showGhostRecyclerView()
    }

    /**
     * The whole content is replaced on every call, and notifyDataSetChanged redraws every row
     * rather than only the changed ones.
     */
    override fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>) {
        onPreDraw()
        dataset?.clear()
        dataset?.addAll(storefrontEntity)
        adapter?.notifyDataSetChanged()
    }

    override val sourceScreen: String
        get() = getString(R.string.an_storefront)

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    ) {
        // The section type decides both the cast and the presenter call: "recommendation" and any
        // unmatched type expect an IssueCardItem, "article" expects a StoryEntity, and a different
        // item class throws ClassCastException. After each cast the item is smart-cast, so its ids
        // can be read directly.
        when (listType) {
            "recommendation" -> {
                presenter.onClickRecommendationItem(
                    view,
                    calnovoBaseRecyclerItem as IssueCardItem,
                    getString(R.string.an_value_open_issue_profile_source_screen_shop)
                )
                // Recommendation clicks pass the recommended-issues string as listNameOverride, so
                // the tracked list name is that label instead of the section title.
                trackClickStorefrontCard(
                    listCode,
                    calnovoBaseRecyclerItem.publicationId.toString(),
                    calnovoBaseRecyclerItem.issueId.toString(),
                    "",
                    position,
                    listType,
                    listTitle,
                    getString(R.string.an_list_recommended_issues)
                )
            }
            "article" -> {
                presenter.onClickStoryItem(calnovoBaseRecyclerItem as StoryEntity)
                // Example: tapping the story at position 3 in an "article" section sends its
                // publication, issue and story ids, with card position "3" and the section title
                // as list name.
                trackClickStorefrontCard(
                    listCode,
                    calnovoBaseRecyclerItem.publicationId.toString(),
                    calnovoBaseRecyclerItem.issueId.toString(),
                    calnovoBaseRecyclerItem.id.toString(),
                    position,
                    listType,
                    listTitle,
                    null
                )
            }
            else -> {
                presenter.onClickIssueItem(
                    view,
                    calnovoBaseRecyclerItem as IssueCardItem,
                    getString(R.string.an_value_open_issue_profile_source_screen_shop)
                )
                trackClickStorefrontCard(
                    listCode,
                    calnovoBaseRecyclerItem.publicationId.toString(),
                    calnovoBaseRecyclerItem.issueId.toString(),
                    "",
                    position,
                    listType,
                    listTitle,
                    null
                )
            }
        }
    }

    override fun onViewAllClicked(
        code: String,
        listTitle: String,
        listType: String,
        numItems: Int
    ) {
        presenter.onViewAllClicked(code, listTitle, listType, numItems)
    }

    override fun onGetStoryNetworkError(storyEntity: StoryEntity) {
        onGetStoryError(storyEntity, getString(R.string.network_error), null)
    }

    override fun onGetStoryUnexpectedError(storyEntity: StoryEntity) {
        onGetStoryError(storyEntity, getString(R.string.unexpected_error), null)
    }

    override fun onGetStoryError(
        storyEntity: StoryEntity,
        message: String,
        throwable: Throwable?
    ) {
        // The throwable is logged when one is given; the network and unexpected variants above
        // pass null and log only the message.
        throwable?.let {
            Log.e(HomeFragment.TAG, "Story request error", it)
        } ?: Log.e(HomeFragment.TAG, "Story request error")

        // UI work is skipped once the fragment has no context. The snackbar's retry action repeats
        // the same story click.
        context?.let {
            hideLoading()
            showSnackbar(
                message,
                getString(R.string.retry),
                View.OnClickListener { presenter.onClickStoryItem(storyEntity) }
            )
        }
    }

    override fun onNetworkError() {
        context?.let {
            // childCount counts the item views currently laid out. Zero means nothing is on
            // screen, so the error fills the screen; otherwise the loaded content stays and a
            // snackbar offers retry. Both paths retry with loadStorefront.
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView { presenter.loadStorefront() }
            } else {
                showSnackbar(
                    getString(R.string.network_error),
                    getString(R.string.retry),
                    { presenter.loadStorefront() }
                )
            }
        }
    }

    override fun onUnexpectedError() {
        context?.let {
            if (binding.recyclerView.childCount == 0) {
                showUnexpectedErrorView { presenter.loadStorefront() }
            } else {
                showSnackbar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry),
                    { presenter.loadStorefront() }
                )
            }
        }
    }

    override fun onBannerClickedListener(bannerItem: BannerItem) {
        // The presenter handles navigation first; everything after this builds the analytics
        // payload.
        presenter.onClickBannerItem(bannerItem)

        val params: MutableMap<String, String> = HashMap()
        params[getString(SdkR.string.an_param_banner_id)] = bannerItem.id.toString()
        // These are separate if statements rather than else-if, so if an item matched more than
        // one type, the last matching block would overwrite type and destination. A campaign
        // banner is labelled with the type3 string and also carries its campaign code. A missing
        // targetResource is sent as "".
        if (bannerItem is BannerTypeOne) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type1)
            params[getString(R.string.an_param_banner_dest_screen)] =
                bannerItem.targetResource ?: ""
        }
        if (bannerItem is BannerTypeThree) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] =
                bannerItem.targetResource ?: ""
        }
        if (bannerItem is CampaignBanner) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type3)
            params[getString(R.string.an_param_banner_dest_screen)] =
                bannerItem.targetResource ?: ""
            params[getString(SdkR.string.an_param_banner_campaign_id)] =
                bannerItem.campaignCode ?: ""
        }
        if (bannerItem is BannerTypeFour) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type4)
            params[getString(R.string.an_param_banner_dest_screen)] =
                bannerItem.targetResource ?: ""
        }
        if (bannerItem is BannerTypeTwo) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type2)
            // Type-two banners always report the product-page screen as destination, whatever the
            // banner's own fields hold.
            params[getString(R.string.an_param_banner_dest_screen)] =
                getString(R.string.an_screen_product_page)
        }
        if (bannerItem is BannerTypeFive) {
            params[getString(R.string.an_param_banner_type)] =
                getString(R.string.an_param_banner_type5)
            params[getString(R.string.an_param_banner_dest_screen)] = bannerItem.destScreen
        }
        // Any condition other than the four listed, including null, is reported with the "empty"
        // condition label.
        params[getString(R.string.an_param_banner_condition)] = when (bannerItem.trackCondition) {
            NewsstandsApiConverter.ConditionType.SignedOut ->
                getString(R.string.an_param_banner_condition_signed_out)
            NewsstandsApiConverter.ConditionType.SignedIn ->
                getString(R.string.an_param_banner_condition_signed_in)
            NewsstandsApiConverter.ConditionType.Subscribed ->
                getString(R.string.an_param_banner_condition_subscription)
            NewsstandsApiConverter.ConditionType.NotSubscribed ->
                getString(R.string.an_param_banner_condition_no_subscription)
            else ->
                getString(R.string.an_param_banner_condition_empty)
        }

        Analytics.trackEvent(
            getString(R.string.an_click_banner_top),
            params
        )
    }

    override fun onSubscriptionDeeplinkOpened(subscriptionType: Int) {
        // Each deep link builds a new dialog and replaces the stored reference, so later results
        // and dismissal reach only the most recent one.
        multisubscriptionDialog =
            MultiSubscriptionDialog.newInstance(null, subscriptionType, null, null)
        multisubscriptionDialog?.show(
            requireFragmentManager(),
            MultiSubscriptionDialog.TAG
        )
    }

    override fun refresh() {
        // Refresh can be triggered by a swipe or by onConnectionAvailable, and this check stops
        // either one from touching an uninjected presenter.
        if (::presenter.isInitialized) {
            presenter.onSwipedToRefresh()
        }
    }

    override fun onConnectionLost() {
        // TODO implement this method
    }

    override fun onConnectionAvailable() {
        refresh()
    }

    override fun showLoading(active: Boolean) {
        (activity as? AppCompatActivity)?.showProgress(active)
    }

    override fun hideLoading() {
        withBinding {
            // The spinner flag is cleared only when it is set.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            recyclerView.hideRecyclerView()
            (activity as? AppCompatActivity)?.hideProgress()
        }
    }

    override fun showSnackbar(
        messageRes: Int
    ) = showSnackbar(getString(messageRes))

    override fun showMagazineSubscriptionError() {
        showSnackbar(R.string.unexpected_error)
    }

    override fun onPurchaseCompleted() {
        // Dismisses only a dialog that is still attached; if there is none, or it is detached,
        // nothing happens.
        multisubscriptionDialog?.takeIf { it.isAdded }?.dismissDialog()
    }

    override fun getSignInTitle(): String =
        getString(R.string.sign_in_button)

    override fun getViewContext(): Context? = context

    /**
     * Always reports the same shop/storefront screen pair; the params argument is not read.
     */
    fun trackScreen(vararg params: String?) {
        Analytics.trackScreen(
            getString(R.string.an_shop),
            getString(R.string.an_storefront)
        )
    }

    override fun onCategoryClickedListener(category: Category, position: Int) =
        presenter.onClickCategory(category, position)

    override fun onCancel(dialogInterface: DialogInterface) {
        // Cancelling the dialog this fragment listens to tells the presenter to stop its pending
        // load.
        presenter.onLoadingCancelled()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        dataIntent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        // The request code is acted on only for RESULT_OK or one of the two other accepted result
        // codes; any other result skips the when block entirely.
        if (resultCode == Activity.RESULT_OK ||
            resultCode == 1000 ||
            resultCode == 1001
        ) {
            when (requestCode) {
                // Sign-in and requests 1011 and 1012 reload the whole storefront, 1024 only
                // rechecks the subscription, and other request codes do nothing here.
                StorefrontPresenter.REQUEST_SIGN_IN -> {
                    presenter.loadStorefront()
                }
                1011 -> {
                    presenter.loadStorefront()
                }
                1024 -> {
                    presenter.checkIfIsNotActiveSubscription()
                }
                1012 -> {
                    presenter.loadStorefront()
                }
            }
        }
        // The dialog receives every result, including ones filtered out above, after the
        // fragment's own handling.
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, dataIntent)
    }

    private fun trackClickStorefrontCard(
        listCode: String,
        publicationId: String,
        issueId: String,
        articleId: String?,
        clickedCardPosition: Int,
        clickedCardType: String,
        clickedListName: String,
        listNameOverride: String?
    ) {
        // Builds one click event from a fresh map. A null articleId leaves the article key out,
        // while "" sends it empty.
        val params: MutableMap<String, String> = HashMap()
        params[getString(R.string.an_param_publication_id)] = publicationId
        params[getString(SdkR.string.an_param_list_id)] = listCode
        params[getString(R.string.an_param_issue_id)] = issueId
        if (articleId != null) {
            params[getString(R.string.an_param_article_id)] = articleId
        }
        params[getString(R.string.an_param_clicked_card_position)] =
            clickedCardPosition.toString()
        params[getString(R.string.an_param_clicked_list_name)] = clickedListName
        params[getString(R.string.an_param_clicked_card_type)] = clickedCardType
        params[getString(SdkR.string.an_param_source_screen)] = getString(R.string.an_storefront)
        // Written after the clicked list name, so a non-null override replaces that value under
        // the same key instead of adding a second entry.
        listNameOverride?.let {
            params[getString(R.string.an_param_clicked_list_name)] = it
        }
        Analytics.trackEvent(
            getString(R.string.an_click_storefront_card),
            params
        )
    }
}
