/*
 * Adapts a fixed list of items into cards. Items that are StoryEntity get view type 1 and a
 * StoryRecyclerItemSquareBinding card; all others get type 0 and the storefront_issue_card layout.
 * onBindViewHolder fills story cards through the binding and issue cards by id. Every card reports
 * clicks to the Listener together with the list's code, type and title.
 */
package com.calnovo.baseapplication.base.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bb.StoryRecyclerItemSquareBinding
import com.audiencemedia.app1049.R
import eb.StoryEntity
import qa.BaseRecyclerItem
import qb.IssueCardItem

/**
 * The cards of one list: story cards for stories, issue cards for issues. A click reports the item
 * with its list and position. In a horizontal list the cards get a fixed width.
 */
class BaseRecyclerAdapter(
    private val context: Context,
    private val items: List<BaseRecyclerItem>,
    private val listCode: String,
    private val listType: String,
    private val listTitle: String,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onClickRecyclerItem(
            view: View,
            calnovoBaseRecyclerItem: BaseRecyclerItem,
            listCode: String,
            position: Int,
            listType: String,
            listTitle: String
        )
    }

    override fun getItemCount() = items.size

    /**
     * Any item that is not a StoryEntity gets type 0, including one that is not an IssueCardItem.
     * Such an item gets an issue card that onBindViewHolder leaves unfilled.
     */
    override fun getItemViewType(position: Int) = if (items[position] is StoryEntity) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val card = if (viewType == 1) StoryRecyclerItemSquareBinding.inflate(inflater, parent, false).root
        else inflater.inflate(R.layout.storefront_issue_card, parent, false)
        // Takes the parent to be the RecyclerView itself. When its layout manager scrolls
        // horizontally, as in a carousel row, the card's width is set to storefront_card_width.
        // With no layout manager, the check is false and the width is left as inflated.
        if ((parent as RecyclerView).layoutManager?.canScrollHorizontally() == true) {
            card.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.storefront_card_width)
        }
        // An anonymous holder is enough because the views are found again on every bind rather
        // than cached.
        return object : RecyclerView.ViewHolder(card) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is StoryEntity -> StoryRecyclerItemSquareBinding.bind(holder.itemView).apply {
                storySection.text = item.section
                storyTitle.text = item.title
                storyExcerpt.text = item.excerpt
                storyPublicationName.text = item.publicationName
                storyIssueName.text = item.issueName
                // readingTime is the format argument of storefront_reading_time; the string
                // resource decides how it reads.
                storyReadingTime.text = context.getString(R.string.storefront_reading_time, item.readingTime)
            }
            is IssueCardItem -> {
                holder.itemView.requireViewById<TextView>(R.id.storefront_issue_name).text = item.issueName
                holder.itemView.requireViewById<TextView>(R.id.storefront_issue_publication).text = item.publicationName
            }
        }
        // A new listener is set on each bind. item is the one captured at bind time, while
        // adapterPosition is read at click time. That position can be NO_POSITION (-1) while a
        // layout change is pending.
        holder.itemView.setOnClickListener {
            listener.onClickRecyclerItem(it, item, listCode, holder.adapterPosition, listType, listTitle)
        }
    }
}
