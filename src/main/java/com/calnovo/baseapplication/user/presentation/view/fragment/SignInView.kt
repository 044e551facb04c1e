/*
 * Adds sign-in needs: source screen, tracking, password check, cancellable loading, sign-up
 * toggling.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

interface SignInView : AuthFormView {
    fun getSourceScreen(): String

    fun trackScreen(vararg params: String)

    fun emptyPassword()

    fun showLoading(isCancelable: Boolean)

    fun showZenithSignUp()

    fun hideZenithSignUp()
}
