/*
 * Loads an issue's table of contents and opens its stories for a TocListView. Work runs through
 * runTask with the injected dispatchers. Both outcomes of the load first clear both loading
 * indicators, then show the list or an error: an IOException maps to a network error and anything
 * else to an unexpected one. Opening a story checks access by fetching the issue from the current
 * newsstand before the SDK opens the article.
 */
package com.calnovo.baseapplication.issue.presentation

import be.NewsstandsDatabaseRepository
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.domain.model.IssueTocInformationList
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.exception.ForbiddenException
import ia.CalnovoAnalyticsRepository
import java.io.IOException
import javax.inject.Inject
import ra.CalnovoSdkRepository
import vd.CoroutineDispatchers
import ve.NewsstandsService

class TocListPresenter @Inject constructor(
    private val view: TocListView,
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val newsstandsService: NewsstandsService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    /** A hidden table of contents (null from the interactor) shows as an empty list. */
    fun getIssueTocInformationList(issueId: Int) {
        view.showProgressLoading()
        runTask({ magazineProfileInteractor.getIssueTocInformationList(issueId) }, onSuccess = {
            onLoaded()
            view.showTocList(it ?: IssueTocInformationList(emptyList()))
        }, onError = {
            onLoaded()
            onError(it)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /** The issue is fetched first: the newsstand refuses content the user may not read. */
    fun openStory(publicationId: Int, issueId: Int, storyId: Int, listName: String, position: Int, sourceScreen: String) {
        // Tracked before the access check, so a refused story is still counted as a click.
        magazineProfileInteractor.trackClickIssueProfileCard(publicationId, issueId, null, position, listName, sourceScreen, storyId)
        runTask({
            newsstandsService.getIssue(newsstandsDatabaseRepository.getCurrentNewsstand().id, issueId)
            // Runs only if getIssue returned without throwing; a ForbiddenException stops the task
            // before this line and leads to the refusal being shown with its code and sub-code.
            calnovoSdkRepository.openArticle(issueId, storyId)
        }, onError = {
            if (it is ForbiddenException) view.showForbiddenDownloadError(it.code, it.subCode) else onError(it)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    fun trackScreen(issueId: Int, publicationId: Int) {
        calnovoAnalyticsRepository.trackScreen(R.string.an_screen_issue_stories_list)
    }

    private fun onLoaded() {
        view.hideLoading()
        view.hideProgressLoading()
    }

    /**
     * Also used by openStory for any failure other than ForbiddenException.
     */
    private fun onError(error: Throwable) = if (error is IOException) view.onNetworkError() else view.onUnexpectedError()
}
