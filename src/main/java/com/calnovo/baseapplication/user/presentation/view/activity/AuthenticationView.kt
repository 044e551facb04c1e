/*
 * Declares FH login routing and guest merging, each given the source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

interface AuthenticationView {
    fun goToFhLoginActivity(sourceScreen: String)

    fun mergeGuestUser(sourceScreen: String)
}
