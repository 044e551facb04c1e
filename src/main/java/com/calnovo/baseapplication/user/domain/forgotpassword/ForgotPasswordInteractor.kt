/*
 * Supplies the forgot-password form with an email format check, the reset request to the sign-in
 * service, and the string resources that replace the form's texts.
 */
package com.calnovo.baseapplication.user.domain.forgotpassword

import android.util.Patterns
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.AuthTextElement
import com.calnovo.signin.SignInService
import javax.inject.Inject

class ForgotPasswordInteractor @Inject constructor(private val signInService: SignInService) {

    /**
     * Checks only the format against the platform email pattern; whether the address exists is
     * left to the service.
     */
    fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Asks the service to send the reset email. */
    suspend fun forgotPassword(email: String) = signInService.forgotPassword(email)

    /**
     * Only these four texts are replaced; any other text on the form keeps its layout value.
     */
    fun overrideTexts() = mapOf(
        AuthTextElement.ForgotPasswordTitle to R.string.signin_forgot_title,
        AuthTextElement.ForgotPasswordDescription to R.string.signin_forgot_description,
        AuthTextElement.EmailTip to R.string.signin_email,
        AuthTextElement.SendButton to R.string.signin_send
    )

    /** This app keeps the default reset message. */
    fun overridePasswordSuccessMessage(): Int? = null
}
