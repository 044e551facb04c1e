package com.calnovo.baseapplication.common.presentation

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** The list's size does not follow its content. */
fun RecyclerView.prepare() {
    setHasFixedSize(true)
}

/** Shows the progress view (id progress) of the activity's layout. */
fun Activity.showProgressView() {
    findViewById<View>(R.id.progress)?.show()
}

fun Activity.hideProgressView() {
    findViewById<View>(R.id.progress)?.hide()
}
