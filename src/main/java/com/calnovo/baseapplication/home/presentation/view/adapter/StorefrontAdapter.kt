/*
 * Lays out the storefront as titled rows, one per list entity, and picks each row's inner adapter
 * by the list's type. Banner and category rows get their own adapters, with items filtered by
 * class and no titled listener, so their title and view-all button stay hidden. Every other type
 * uses BaseRecyclerAdapter with the item and view-all listeners. When hasCategories is false,
 * category lists are dropped before counting or binding.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bb.TitledRecyclerViewBinding
import com.calnovo.baseapplication.base.presentation.adapter.BaseRecyclerAdapter
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import eb.BannerItem
import nb.Category
import qa.BaseListEntity

/**
 * The storefront: one titled row per list. Category rows are shown only when the storefront is
 * configured with categories ([hasCategories]).
 */
class StorefrontAdapter(
    private val context: Context,
    private val dataset: List<BaseListEntity>,
    private val itemListener: BaseRecyclerAdapter.Listener,
    private val bannerListener: BannerAdapter.Listener,
    private val titledListener: BaseTitledRecyclerView.Listener,
    private val categoryListener: CategoryAdapter.Listener,
    private val hasCategories: Boolean
) : RecyclerView.Adapter<StorefrontAdapter.RowHolder>() {

    class RowHolder(val row: BaseTitledRecyclerView) : RecyclerView.ViewHolder(row)

    /**
     * Recomputed on each access. With categories off, a dataset of [banner, category, issues]
     * yields two rows, and position 1 maps to the issues list.
     */
    private val rows: List<BaseListEntity>
        get() = if (hasCategories) dataset else dataset.filter { it.type != BaseListEntity.TYPE_CATEGORY }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(TitledRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false).root as BaseTitledRecyclerView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val list = rows[position]
        when (list.type) {
            BaseListEntity.TYPE_BANNER -> holder.row.bind(list, BannerAdapter(list.items.filterIsInstance<BannerItem>(), bannerListener), null)
            BaseListEntity.TYPE_CATEGORY -> holder.row.bind(list, CategoryAdapter(list.items.filterIsInstance<Category>(), categoryListener), null)
            else -> holder.row.bind(
                list, BaseRecyclerAdapter(context, list.items, list.code, list.type, list.title, itemListener), titledListener
            )
        }
    }
}
