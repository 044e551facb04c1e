package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The library's tab pager.
 */
class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
