package com.calnovo.baseapplication.home.presentation.view.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.presentation.view.fragment.BaseBindingFragment
import com.calnovo.core.presentation.view.showErrorView
import com.google.android.material.snackbar.Snackbar

/**
 * A tab of the home screen: it reloads on request and when the connection returns, and shows
 * errors either in its error view or, over content, in a snackbar.
 */
abstract class BaseHomeFragment<B : ViewBinding> : BaseBindingFragment<B>() {

    abstract val sourceScreen: String

    abstract fun refresh()

    abstract fun onConnectionLost()

    abstract fun onConnectionAvailable()

    abstract fun getErrorView(): View

    abstract fun setErrorView(view: View)

    fun showSnackbar(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    fun showSnackbar(message: String, action: String, listener: View.OnClickListener) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener).show()
    }

    fun showNetworkErrorView(retry: () -> Unit) = getErrorView().showErrorView(R.string.network_error, retry)

    fun showUnexpectedErrorView(retry: () -> Unit) = getErrorView().showErrorView(R.string.unexpected_error, retry)

    fun hideErrorView() {
        getErrorView().visibility = View.GONE
    }
}
