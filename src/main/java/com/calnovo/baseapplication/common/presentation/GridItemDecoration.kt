package com.calnovo.baseapplication.common.presentation

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same margin, a dimension resource, around every item of a grid. */
class GridItemDecoration(context: Context, marginRes: Int) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, margin, margin, margin)
    }
}
