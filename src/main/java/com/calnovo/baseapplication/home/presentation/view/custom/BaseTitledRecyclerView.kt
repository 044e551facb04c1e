package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bb.TitledRecyclerViewBinding
import qa.BaseListEntity

/**
 * One storefront row (titled_recycler_view): the list's title, its view-all button and its items
 * side by side.
 */
class BaseTitledRecyclerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onViewAllClicked(code: String, listTitle: String, listType: String, numItems: Int)
    }

    /** Title and view-all show only when a [listener] is given (banners and categories have none). */
    fun bind(list: BaseListEntity, adapter: RecyclerView.Adapter<*>, listener: Listener?) {
        val binding = TitledRecyclerViewBinding.bind(this)
        binding.tvTitle.text = list.title
        binding.tvTitle.visibility = if (listener == null) GONE else VISIBLE
        binding.tvViewAll.visibility = binding.tvTitle.visibility
        binding.tvViewAll.setOnClickListener {
            listener?.onViewAllClicked(list.code, list.title, list.type, list.items.size)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }
}
