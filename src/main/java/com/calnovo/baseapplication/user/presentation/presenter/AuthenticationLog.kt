/*
 * Holds the log tag for the authentication screens.
 */
package com.calnovo.baseapplication.user.presentation.presenter

object AuthenticationLog {
    const val TAG = "Authentication"
}
