package com.calnovo.baseapplication.user.presentation.view.fragment

import android.view.View
import android.widget.TextView
import com.calnovo.baseapplication.user.domain.AuthTextElement
import com.google.android.material.textfield.TextInputLayout

/**
 * What the sign-in and forgot-password forms show: their texts, loading and a request's outcome.
 */
interface AuthFormView {
    /** The id of the view that shows each text. */
    val textViewRefs: Map<AuthTextElement, Int>

    /** Sets each text on its view; a text field's layout takes it as its hint. */
    fun overrideTexts(view: View, textsToOverride: Map<AuthTextElement, Int>) {
        textsToOverride.forEach { (element, text) ->
            when (val target = textViewRefs[element]?.let { view.findViewById<View>(it) }) {
                is TextInputLayout -> target.hint = view.context.getString(text)
                is TextView -> target.setText(text)
            }
        }
    }

    fun incorrectEmail()

    fun showLoading()

    fun hideLoading()

    fun onSuccess()

    fun onAuthenticationFailed(internalError: String, message: String)

    fun onNetworkError()

    fun onUnexpectedError()
}
