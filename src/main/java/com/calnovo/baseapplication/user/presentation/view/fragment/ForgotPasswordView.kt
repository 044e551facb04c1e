/*
 * Gives the forgot-password form the shared callbacks and declares its presenter's four calls.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import com.calnovo.baseapplication.user.domain.AuthTextElement

interface ForgotPasswordView : AuthFormView

interface ForgotPasswordPresenter {
    fun forgotPasswordProcess(email: String)

    fun getTextsToOverride(): Map<AuthTextElement, Int>

    fun forgotPasswordSuccessMessage(): Int

    fun onLoadingCancelled()
}
