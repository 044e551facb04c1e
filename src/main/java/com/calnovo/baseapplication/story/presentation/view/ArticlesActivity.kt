/*
 * Shows an explore-tab article list. A caller builds the launch Intent with getCallingIntent,
 * which stores the tab string as an extra. onCreate inflates the layout, sets up the toolbar, then
 * places an ArticlesFragment for that tab in the container.
 */
package com.calnovo.baseapplication.story.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bb.FeaturedListBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.base.presentation.extension.replace
import com.calnovo.baseapplication.story.presentation.view.fragment.ArticlesFragment
import com.calnovo.core.presentation.view.BaseActivity

class ArticlesActivity : BaseActivity() {

    companion object {
        /**
         * Key shared by getCallingIntent and onCreate; both sides must use it.
         */
        private const val EXPLORE_TAB = "EXPLORE_TAB"
        fun getCallingIntent(context: Context, exploreTab: String): Intent =
            Intent(context, ArticlesActivity::class.java).apply {
                putExtra(EXPLORE_TAB, exploreTab)
            }
    }

    private lateinit var binding: FeaturedListBinding

    /**
     * Must run after binding is assigned, or the lateinit access throws.
     */
    private fun setupToolbar() {
        binding.toolbarContainer.toolbar.setActivity(this)
            .setHomeButtonVisible(true)
            .setBackButtonVisible(true)
            .setTitle(getString(com.calnovo.sdk.R.string.tab_title_explore))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeaturedListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on first creation. The tab is null if the extra is missing.
        if (savedInstanceState == null) {
            supportFragmentManager.replace(
                R.id.fragment_container,
                ArticlesFragment.newInstance(
                    isFeaturedStories = false,
                    exploreTab = intent.getStringExtra(EXPLORE_TAB),
                )
            )
        }
    }
}
