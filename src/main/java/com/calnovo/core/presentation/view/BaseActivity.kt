/*
 * Subclasses expose their presenter, which is destroyed with the activity. The last error view
 * shown is remembered so that hideErrorView can hide it.
 */
package com.calnovo.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.core.presentation.presenter.BasePresenter

/**
 * Injects the screen from the app's graph and shows or hides its error view.
 */
abstract class BaseActivity : AppCompatActivity() {

    open val presenter: BasePresenter? = null

    private var errorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CalnovoApplication).inject(this)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * The retry button also hides the view before it runs retry.
     */
    fun showNetworkErrorView(errorView: View, retry: () -> Unit) {
        this.errorView = errorView
        errorView.showErrorView(R.string.network_error, retry)
    }

    fun showUnexpectedErrorView(errorView: View, retry: () -> Unit) {
        this.errorView = errorView
        errorView.showErrorView(R.string.unexpected_error, retry)
    }

    fun hideErrorView() {
        errorView?.visibility = View.GONE
    }
}
