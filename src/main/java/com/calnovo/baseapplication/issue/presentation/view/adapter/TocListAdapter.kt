/*
 * Shows table-of-contents entries as rows of section, title and excerpt, and passes a tap on with
 * the clicked view, the entry and its position.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.issue.domain.model.IssueToc

class TocListAdapter(
    private val context: Context,
    private val items: List<IssueToc>,
    private val listener: Listener
) : RecyclerView.Adapter<TocListAdapter.ViewHolder>() {

    interface Listener {
        fun onTocIssueClicked(view: View, issueToc: IssueToc, position: Int)
    }

    /**
     * The views are looked up once per holder and reused on every bind, so a layout that lacks any
     * of the three ids fails when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val section: TextView = view.findViewById<TextView>(R.id.toc_section)!!
        val title: TextView = view.findViewById<TextView>(R.id.toc_title)!!
        val excerpt: TextView = view.findViewById<TextView>(R.id.toc_excerpt)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_toc, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val issueToc = items[position]
        holder.section.text = issueToc.section
        holder.title.text = issueToc.title
        holder.excerpt.text = issueToc.excerpt
        // The position is the one captured at bind time, not read at click time, so it matches the
        // entry passed with it.
        holder.itemView.setOnClickListener { listener.onTocIssueClicked(it, issueToc, position) }
    }
}
