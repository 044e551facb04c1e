/*
 * Shows a grid of story cards for one explore tab or for the featured stories. newInstance stores
 * both choices in the arguments. onViewCreated sets up the grid and asks the presenter to load,
 * and the presenter answers through showStories or showError. The error view's retry reloads with
 * the same arguments, and a tapped card goes back to the presenter to open the story. Injection
 * happens in onAttach, before any view callback reads the presenter.
 */
package com.calnovo.baseapplication.story.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.baseapplication.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.story.presentation.presenter.ArticlesPresenter
import com.calnovo.baseapplication.story.presentation.view.ArticlesView
import com.calnovo.core.presentation.view.showErrorView
import eb.StoryEntity
import qa.BaseListEntity
import qa.BaseRecyclerItem
import javax.inject.Inject

/**
 * The story cards of an explore tab, or the featured stories; a card opens the story.
 */
class ArticlesFragment : Fragment(), ArticlesView, BaseRecyclerAdapter.Listener {

    companion object {
        private const val IS_FEATURED_STORIES = "IS_FEATURED_STORIES"
        private const val EXPLORE_TAB = "EXPLORE_TAB"

        /**
         * Use this factory: loadStories calls requireArguments, which throws for a fragment
         * created without arguments.
         */
        fun newInstance(isFeaturedStories: Boolean, exploreTab: String?) = ArticlesFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FEATURED_STORIES, isFeaturedStories)
                putString(EXPLORE_TAB, exploreTab)
            }
        }
    }

    @Inject
    lateinit var presenter: ArticlesPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as CalnovoApplication).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_articles, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The column count comes from an integer resource, so it can differ per configuration.
        view.requireViewById<RecyclerView>(R.id.articles_recycler_view).layoutManager =
            GridLayoutManager(context, resources.getInteger(R.integer.articles_column_count))
        loadStories()
    }

    private fun loadStories() {
        val arguments = requireArguments()
        presenter.loadStories(arguments.getBoolean(IS_FEATURED_STORIES), arguments.getString(EXPLORE_TAB))
    }

    override fun showStories(stories: List<StoryEntity>) {
        // The presenter may answer after the view is gone, and the null-safe lookup then drops the
        // result. A null explore tab is passed on as an empty string.
        view?.findViewById<RecyclerView>(R.id.articles_recycler_view)?.adapter = BaseRecyclerAdapter(
            requireContext(), stories, requireArguments().getString(EXPLORE_TAB) ?: "", BaseListEntity.TYPE_ARTICLE, "", this
        )
    }

    override fun showError(messageRes: Int) {
        // The retry action calls loadStories again with the same arguments.
        view?.findViewById<View>(R.id.viewstub_error_view)?.showErrorView(messageRes) { loadStories() }
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    ) {
        // This adapter is built only from the StoryEntity list given to showStories, and the cast
        // relies on that.
        presenter.onClickStory(calnovoBaseRecyclerItem as StoryEntity)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
