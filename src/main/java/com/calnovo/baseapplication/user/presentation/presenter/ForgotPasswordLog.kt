/*
 * Holds the log tag for the forgot-password flow.
 */
package com.calnovo.baseapplication.user.presentation.presenter

object ForgotPasswordLog {
    const val TAG = "ForgotPassword"
}
