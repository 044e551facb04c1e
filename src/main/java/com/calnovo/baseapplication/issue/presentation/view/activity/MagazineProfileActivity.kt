/*
 * Shows one issue's profile and lets the user read it, share it or open its table of contents. The
 * issue arrives as IssueViewParams. When its issue or publication name is missing, the issue is
 * fetched from the current newsstand, and the params are replaced with a copy that carries the
 * fetched names and cover before they are displayed. Network errors and other errors get separate
 * error views, and their retry runs the load again. The activity's BasePresenter is used here only
 * to run tasks on the injected dispatchers.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import be.NewsstandsDatabaseRepository
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.common.presentation.hide
import com.calnovo.baseapplication.common.presentation.hideProgressView
import com.calnovo.baseapplication.common.presentation.show
import com.calnovo.baseapplication.common.presentation.showProgressView
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.core.presentation.view.BaseActivity
import java.io.IOException
import javax.inject.Inject
import od.ConfigurationRepository
import qb.IssueViewParams
import vd.CoroutineDispatchers
import ve.NewsstandsService

/** An issue's profile: its names, read, share and its table of contents. */
class MagazineProfileActivity : BaseActivity() {

    @Inject
    lateinit var interactor: MagazineProfileInteractor

    @Inject
    lateinit var newsstandsService: NewsstandsService

    @Inject
    lateinit var newsstandsDatabaseRepository: NewsstandsDatabaseRepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    override val presenter = BasePresenter()

    /**
     * Replaced once the names are fetched, so share and reader actions after that point use the
     * filled-in copy.
     */
    private lateinit var issue: IssueViewParams
    private lateinit var content: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magazine_profile)
        issue = intent.getParcelableExtra(EXTRA_ISSUE_VIEW)!!
        content = findViewById<View>(R.id.magazine_profile_content)!!
        findViewById<View>(R.id.magazine_profile_read)!!.setOnClickListener { openReader() }
        findViewById<View>(R.id.magazine_profile_share)!!.setOnClickListener {
            // Missing names are passed as empty strings, for example when share is tapped before
            // the fetch completes.
            interactor.shareMagazine(issue.issueId, issue.issueName.orEmpty(), issue.publicationId, issue.publicationName.orEmpty())
        }
        findViewById<View>(R.id.magazine_profile_toc)!!.apply {
            if (configurationRepository.shouldHideIssueToc()) hide()
            setOnClickListener { openTocList() }
        }
        // The reader is opened on request only on first creation, so a rotation does not reopen
        // it. It runs alongside the issue load, not after it.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_OPEN_READER, false)) openReader()
        loadIssue()
    }

    /** The names come from the newsstand when the caller did not have them. */
    private fun loadIssue() {
        // Returns early only when both names are known. Params with a null publicationName still
        // go to the network even if issueName is set.
        if (issue.issueName != null && issue.publicationName != null) return showIssue()
        content.hide()
        showProgressView()
        // On failure, the retry lambdas call loadIssue again, which rechecks the names before
        // fetching.
        presenter.runTask({ newsstandsService.getIssue(newsstandsDatabaseRepository.getCurrentNewsstand().id, issue.issueId) }, onSuccess = {
            hideProgressView()
            issue = issue.copy(issueName = it.name, publicationName = it.publicationName, coverUrl = it.coverUrl)
            showIssue()
        }, onError = {
            hideProgressView()
            val errorView = findViewById<View>(R.id.viewstub_error_view)!!
            if (it is IOException) showNetworkErrorView(errorView) { loadIssue() } else showUnexpectedErrorView(errorView) { loadIssue() }
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun showIssue() {
        content.show()
        findViewById<TextView>(R.id.magazine_profile_publication)!!.text = issue.publicationName
        findViewById<TextView>(R.id.magazine_profile_issue)!!.text = issue.issueName
        // Tracked each time showIssue runs, whether from the early return or after a successful
        // fetch; a missing origin extra is sent as an empty string.
        interactor.trackOpenIssueProfileEvent(
            issue.issueId, issue.publicationId, issue.publicationName.orEmpty(), intent.getStringExtra(EXTRA_PARAM_ORIGIN).orEmpty()
        )
    }

    private fun openReader() {
        presenter.runTask({ interactor.openReader(issue.issueId, issue.publicationId, false) }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun openTocList() {
        interactor.trackOpenTocListClickEvent(issue.issueId, issue.publicationId)
        // The extras use literal keys, which TocListActivity has to read under the same strings.
        startActivity(
            Intent(this, TocListActivity::class.java)
                .putExtra("EXTRA_ISSUE_ID", issue.issueId)
                .putExtra("EXTRA_PUBLICATION_ID", issue.publicationId)
        )
    }

    companion object {
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
        const val EXTRA_OPEN_READER = "EXTRA_OPEN_READER"
        const val EXTRA_PARAM_ORIGIN = "EXTRA_PARAM_ORIGIN"

        /**
         * Sets the issue and origin but not EXTRA_OPEN_READER, so the reader opens only for
         * intents that add that flag themselves.
         */
        fun getCallingIntent(context: Context, issueViewParams: IssueViewParams, sourceScreen: String): Intent =
            Intent(context, MagazineProfileActivity::class.java)
                .putExtra(EXTRA_ISSUE_VIEW, issueViewParams)
                .putExtra(EXTRA_PARAM_ORIGIN, sourceScreen)
    }
}
