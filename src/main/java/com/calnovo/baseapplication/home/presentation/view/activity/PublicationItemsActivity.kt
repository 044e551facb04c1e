/*
 * Shows every item of one storefront list in a grid and routes taps by item type. The list arrives
 * as a Parcelable extra built by getCallingIntent and is read once in onCreate. Its items, code,
 * type and title go to a BaseRecyclerAdapter that calls back into this activity. An issue card
 * opens MagazineProfileActivity, and a story is opened through the SDK repository.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bb.ActivityPublicationItemsBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.core.presentation.view.BaseActivity
import eb.StoryEntity
import qa.BaseListEntity
import qa.BaseRecyclerItem
import qb.IssueCardItem
import ra.CalnovoSdkRepository
import javax.inject.Inject

/**
 * All the items of one storefront list or category; an issue opens its profile, a story the reader.
 */
class PublicationItemsActivity : BaseActivity(), BaseRecyclerAdapter.Listener {

    companion object {
        private const val EXTRA_LIST = "EXTRA_LIST"

        /**
         * The whole list entity is parcelled into the intent, and onCreate finds its data only
         * there.
         */
        fun getCallingIntent(context: Context, list: BaseListEntity): Intent =
            Intent(context, PublicationItemsActivity::class.java).putExtra(EXTRA_LIST, list)
    }

    /**
     * Read only when a story item is tapped.
     */
    @Inject
    lateinit var calnovoSdkRepository: CalnovoSdkRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPublicationItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because of the non-null assertion, an intent not built by getCallingIntent crashes here
        // with a NullPointerException.
        val list = intent.getParcelableExtra<BaseListEntity>(EXTRA_LIST)!!
        binding.include.toolbar.setActivity(this).setBackButtonVisible(true).setTitle(list.title)
        binding.fragmentContainer.addView(RecyclerView(this).apply {
            // The column count comes from a resource integer, so it can differ by screen
            // configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.articles_column_count))
            adapter = BaseRecyclerAdapter(context, list.items, list.code, list.type, list.title, this@PublicationItemsActivity)
        })
    }

    override fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    ) {
        // Items that are neither issue cards nor stories are ignored.
        when (calnovoBaseRecyclerItem) {
            is IssueCardItem -> startActivity(
                MagazineProfileActivity.getCallingIntent(
                    this, calnovoBaseRecyclerItem.toIssueViewParams(), getString(R.string.an_value_open_issue_profile_source_screen_shop)
                )
            )
            is StoryEntity -> calnovoSdkRepository.openArticle(calnovoBaseRecyclerItem.issueId, calnovoBaseRecyclerItem.id)
        }
    }
}
