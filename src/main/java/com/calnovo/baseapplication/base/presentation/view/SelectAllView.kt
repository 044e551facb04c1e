package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bb.SelectAllViewBinding

/**
 * The library's "select all" bar: the select_all_view layout inflated into itself.
 */
class SelectAllView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
