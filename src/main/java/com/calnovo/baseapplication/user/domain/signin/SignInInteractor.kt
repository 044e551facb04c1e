/*
 * Backs the sign-in form: it checks the email format, signs in through the service and then
 * records the email in the user repository. It also lists the string resources that replace the
 * form's texts.
 */
package com.calnovo.baseapplication.user.domain.signin

import android.util.Patterns
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.AuthTextElement
import com.calnovo.signin.SignInService
import javax.inject.Inject
import qd.UserManagerRepository

class SignInInteractor @Inject constructor(
    private val signInService: SignInService,
    private val userManagerRepository: UserManagerRepository
) {
    fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Signs in with the service; the user then stays signed in on this device. */
    suspend fun signIn(email: String, password: String) {
        signInService.signIn(email, password)
        // Runs only after signIn returns, so when signIn throws, the email is not stored.
        userManagerRepository.setUserEmail(email)
    }

    /**
     * Covers the six sign-in texts; the forgot-password texts come from ForgotPasswordInteractor
     * instead.
     */
    fun textsToOverride() = mapOf(
        AuthTextElement.SignInTitle to R.string.authentication_sign_in_tab,
        AuthTextElement.SignInDescription to R.string.start_reading,
        AuthTextElement.SignInButton to R.string.sign_in_button,
        AuthTextElement.EmailTip to R.string.signin_email,
        AuthTextElement.PasswordTip to R.string.signin_password,
        AuthTextElement.ForgotButton to R.string.signin_forgot_password
    )
}
