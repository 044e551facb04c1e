/*
 * Shows an issue's table of contents as a staggered grid and passes user actions to an injected
 * presenter. onCreate reads the issue and publication ids from the intent, builds the toolbar,
 * list and swipe-to-refresh, then asks the presenter for the contents. The presenter answers
 * through the TocListView callbacks, which refill the shared dataSet the adapter is built from and
 * switch the loading and error views. The refresh gesture and the error view's retry both go back
 * through loadIssues, and tapping an entry opens that story through the presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.databinding.ActivityTocListBinding
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocListAdapter
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialog
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import com.calnovo.baseapplication.issue.domain.model.IssueToc
import com.calnovo.baseapplication.issue.presentation.TocListPresenter
import com.calnovo.baseapplication.issue.presentation.TocListView
import com.calnovo.baseapplication.issue.domain.model.IssueTocInformationList
import com.calnovo.baseapplication.common.presentation.hide
import com.calnovo.baseapplication.common.presentation.hideProgressView
import com.calnovo.baseapplication.common.presentation.show
import com.calnovo.baseapplication.common.presentation.showProgressView
import com.calnovo.baseapplication.common.presentation.prepare
import com.calnovo.baseapplication.common.presentation.GridItemDecoration
import javax.inject.Inject

class TocListActivity :
    BaseActivity(),
    TocListView,
    TocListAdapter.Listener {

    @Inject
    override lateinit var presenter: TocListPresenter

    private lateinit var binding: ActivityTocListBinding

    private lateinit var toolbar: CalnovoToolbar

    /**
     * Filled and cleared in place, and each change is followed by notifyDataSetChanged on the
     * adapter built from this list.
     */
    private val dataSet: MutableList<IssueToc> = mutableListOf()
    /**
     * Created on first access, which happens in setupRecyclerView.
     */
    private val adapter: TocListAdapter by lazy {
        TocListAdapter(this, dataSet, this)
    }

    /**
     * -1 marks an id missing from the intent, and loadIssues won't query the presenter with it.
     */
    private var issueId: Int = -1
    private var publicationId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTocListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ids must be read before loadIssues and trackScreen, which both use them.
        getIntentParams()
        setupToolbar()
        setupRecyclerView()
        setupSwipeToRefresh()
        // If EXTRA_ISSUE_ID was absent, loadIssues shows the error view instead of querying, while
        // trackScreen below still runs with -1 for the missing id.
        loadIssues()
        presenter.trackScreen(issueId, publicationId)
    }

    private fun getIntentParams() {
        issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
        publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
    }

    private fun hideTocList() {
        dataSet.clear()
        adapter.notifyDataSetChanged()
    }

    private fun loadIssues() {
        // Clears any earlier error before a retry or refresh, so only the new outcome's view is
        // shown.
        hideErrorView()
        if (issueId != -1) {
            presenter.getIssueTocInformationList(issueId)
        } else {
            onUnexpectedError()
        }
    }

    /**
     * Network and unexpected errors both come here. The list is emptied first so old entries don't
     * remain behind the error view, and the retry action runs loadIssues again.
     */
    private fun onError() {
        hideTocList()
        showNetworkErrorView(binding.viewstubErrorView.errorView) {
            loadIssues()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The column count comes from an integer resource, so it can differ between device
            // configurations.
            layoutManager = StaggeredGridLayoutManager(
                resources.getInteger(R.integer.articles_column_count),
                StaggeredGridLayoutManager.VERTICAL
            )
            addItemDecoration(GridItemDecoration(this@TocListActivity, SdkR.dimen.grid_item_margin))
            adapter = this@TocListActivity.adapter
            prepare()
        }
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorAccent)
            setOnRefreshListener {
                loadIssues()
            }
        }
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setActivity(this).setHomeButtonVisible(true).setBackButtonVisible(true).setTitle(getString(R.string.in_this_issue_title))
    }

    override fun hideLoading() {
        binding.recyclerView.show()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun hideProgressLoading() {
        hideProgressView()
    }

    override fun onNetworkError() {
        onError()
    }

    override fun onTocIssueClicked(view: View, issueToc: IssueToc, position: Int) {
        // Sends the tapped entry's id and position to the presenter, together with the publication
        // and issue ids and two string resources.
        presenter.openStory(publicationId, issueId, issueToc.id, getString(R.string.an_list_recent_issues), position, getString(R.string.an_screen_issue_stories_list))
    }

    override fun onUnexpectedError() {
        onError()
    }

    override fun showForbiddenDownloadError(code: Int, subCode: Int) {
        ForbiddenDownloadDialog.newInstance(code, subCode).show(
            supportFragmentManager, ForbiddenDownloadDialog.TAG
        )
    }

    /**
     * isLoading is ignored: the list is always hidden and the refresh spinner shown until
     * hideLoading reverses both.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.recyclerView.hide()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showProgressLoading() {
        showProgressView()
    }

    /**
     * Replaces the whole contents instead of appending, so a refresh or retry after an earlier
     * load leaves no duplicates.
     */
    override fun showTocList(issueTocInformationList: IssueTocInformationList) {
        dataSet.clear()
        dataSet.addAll(issueTocInformationList.items)
        adapter.notifyDataSetChanged()
    }
}
