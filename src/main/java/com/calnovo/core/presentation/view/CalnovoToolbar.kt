package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * The app's toolbar; its setters return it so a screen can set it up in one chain.
 */
class CalnovoToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    private var activity: AppCompatActivity? = null

    /** Makes this toolbar the activity's support action bar; call it before the other setters. */
    fun setActivity(activity: AppCompatActivity): CalnovoToolbar {
        this.activity = activity
        activity.setSupportActionBar(this)
        return this
    }

    fun setHomeButtonVisible(visible: Boolean): CalnovoToolbar {
        activity?.supportActionBar?.setHomeButtonEnabled(visible)
        return this
    }

    /** Shows the up arrow, which finishes the activity. */
    fun setBackButtonVisible(visible: Boolean): CalnovoToolbar {
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(visible)
        if (visible) setNavigationOnClickListener { activity?.finish() }
        return this
    }

    /** Set through the action bar when there is one, so the activity's label does not replace it. */
    fun setTitle(title: String): CalnovoToolbar {
        activity?.supportActionBar?.let { it.title = title } ?: super.setTitle(title)
        return this
    }
}
