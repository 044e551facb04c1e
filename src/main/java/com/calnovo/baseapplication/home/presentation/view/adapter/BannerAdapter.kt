/*
 * Binds each banner's title into an inflated TextView row and passes taps to the listener with the
 * banner that was bound.
 */
package com.calnovo.baseapplication.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import eb.BannerItem

/**
 * The storefront's banners.
 */
class BannerAdapter(private val banners: List<BannerItem>, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onBannerClickedListener(bannerItem: BannerItem)
    }

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.storefront_banner_item, parent, false)) {}

    /**
     * The row's root view must be a TextView, or the cast throws. The click listener captures the
     * banner object itself, so a tap reports the item that was bound rather than a position that
     * may have moved.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = banners[position]
        (holder.itemView as TextView).text = banner.title
        holder.itemView.setOnClickListener { listener.onBannerClickedListener(banner) }
    }
}
