package com.calnovo.core.presentation.view

import android.view.View
import bb.ErrorViewBinding

/**
 * Shows an error_view layout with its message; retry hides it again before running.
 */
fun View.showErrorView(message: Int, retry: () -> Unit) {
    val errorViewBinding = ErrorViewBinding.bind(this)
    errorViewBinding.errorMessage.setText(message)
    errorViewBinding.retryButton.setOnClickListener {
        visibility = View.GONE
        retry()
    }
    visibility = View.VISIBLE
}
