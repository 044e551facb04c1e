package com.calnovo.baseapplication.user.domain

/**
 * The texts of the authentication forms that the app sets in place of the layouts' own.
 */
enum class AuthTextElement {
    SignInTitle, SignInDescription, SignInButton, EmailTip, PasswordTip, ForgotButton,
    ForgotPasswordTitle, ForgotPasswordDescription, SendButton
}
