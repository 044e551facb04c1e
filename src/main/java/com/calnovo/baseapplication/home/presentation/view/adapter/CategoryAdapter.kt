/*
 * Shows each category's name in a TextView row and reports a tap to the listener with the category
 * and its current adapter position.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import nb.Category

/**
 * The storefront's categories, one button each.
 */
class CategoryAdapter(private val categories: List<Category>, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onCategoryClickedListener(category: Category, position: Int)
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.storefront_category_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        (holder.itemView as TextView).text = category.name
        // The position is read at tap time from adapterPosition, so it can be
        // RecyclerView.NO_POSITION (-1) if the row was removed before the click is handled.
        holder.itemView.setOnClickListener { listener.onCategoryClickedListener(category, holder.adapterPosition) }
    }
}
