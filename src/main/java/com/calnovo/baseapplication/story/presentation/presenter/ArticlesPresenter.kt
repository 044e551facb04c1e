/*
 * Fetches the stories of one explore tab for the current newsstand and converts them for the view;
 * on failure it passes an error message resource instead. The fetch runs through runTask with the
 * injected dispatchers. Opening a story is handed to the SDK repository along with the story's
 * issue id and story id.
 */
package com.calnovo.baseapplication.story.presentation.presenter

import be.NewsstandsDatabaseRepository
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.story.presentation.view.ArticlesView
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import eb.StoryEntity
import ra.CalnovoSdkRepository
import vd.CoroutineDispatchers
import ve.NewsstandsService
import java.io.IOException
import javax.inject.Inject

/**
 * Loads the stories of an explore tab (or the featured ones) and opens a story in the reader.
 */
class ArticlesPresenter @Inject constructor(
    private val view: ArticlesView,
    private val newsstandsService: NewsstandsService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsApiConverter: NewsstandsApiConverter,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter() {

    companion object {
        /** The explore tab that holds the featured stories. */
        const val FEATURED_TAB = "featured"
    }

    /**
     * The featured flag wins over exploreTab: loadStories(true, "sports") asks for "featured".
     * With the flag false, a null exploreTab is passed on unchanged. An IOException shows the
     * network error; any other failure shows the generic one.
     */
    fun loadStories(isFeaturedStories: Boolean, exploreTab: String?) {
        val tab = if (isFeaturedStories) FEATURED_TAB else exploreTab
        runTask(
            { newsstandsService.getExploreStories(newsstandsDatabaseRepository.getCurrentNewsstand().id, tab).map(newsstandsApiConverter::toStory) },
            onSuccess = view::showStories,
            onError = { view.showError(if (it is IOException) R.string.network_error else R.string.unexpected_error) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Uses the story's issueId together with its own id to open it in the reader.
     */
    fun onClickStory(storyEntity: StoryEntity) = calnovoSdkRepository.openArticle(storyEntity.issueId, storyEntity.id)
}
