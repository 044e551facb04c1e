package com.calnovo.baseapplication.user.presentation.view.fragment

import androidx.fragment.app.Fragment

/**
 * What the authentication forms hand to their host activity.
 */
interface OnAuthenticationFragmentInteractionListener {
    fun authenticationError(message: String?)

    fun networkError(retry: () -> Unit)

    fun unexpectedError(retry: () -> Unit)

    fun authenticationSuccess()

    fun closeAuthenticationScreen()

    fun goToForgotPasswordFragment()

    fun goToSignUpFormFragment()
}

/** The host activity's listener; null while the fragment is detached. */
val Fragment.onAuthenticationFragmentInteraction: OnAuthenticationFragmentInteractionListener?
    get() = activity as? OnAuthenticationFragmentInteractionListener
