/*
 * Routes the user when authentication is requested and starts the guest-user merge check.
 * goToFhLoginActivity sends a logged-in user to the home tab. Otherwise it opens the
 * authentication screen at the configured fhLoginUrl, or falls back to the default tab and logs an
 * error when no URL is configured. Every branch clears the navigation stack before navigating.
 * mergeGuestUser runs the migration check as a background task through BasePresenter.runTask.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Log
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.domain.guestuser.GuestUserMigrationInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import com.calnovo.core.presentation.presenter.BasePresenter
import fb.HomeNavigator
import javax.inject.Inject
import od.ConfigurationRepository
import qd.UserManagerRepository
import vd.CoroutineDispatchers
import xb.AppNavigator

class AuthenticationPresenter @Inject constructor(private val configurationRepository: ConfigurationRepository,
                                                  private val navigator: AppNavigator,
                                                  private val homeNavigator: HomeNavigator,
                                                  private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
                                                  private val userManagerRepository: UserManagerRepository, private val coroutineDispatchers: CoroutineDispatchers)
    : BasePresenter(), AuthenticationView {

    override fun goToFhLoginActivity(sourceScreen: String) {
        // A user who is already logged in never sees the login screen and lands on the home tab
        // instead.
        if (userManagerRepository.isUserLogged()) {
            navigator.clearStack()
            homeNavigator.navigateToTab(HomeNavigator.Tab.HomeTab())
        } else {
            val fhLoginUrl = configurationRepository.fhLoginUrl
            // An empty URL means no login screen can be opened, so the user goes to the default
            // tab rather than the sign-in tab.
            if (fhLoginUrl.isNotEmpty()) {
                navigator.clearStack()
                navigator.navigateToFhAuthentication(R.string.authentication_sign_in_tab, fhLoginUrl, sourceScreen)
            } else {
                navigator.clearStack()
                homeNavigator.navigateToTab(HomeNavigator.Tab.DefaultTab())
                Log.e(AuthenticationLog.TAG, "fhLoginUrl not found")
            }
        }
    }

    override fun mergeGuestUser(sourceScreen: String) {
        // No success or error callbacks are passed, so this presenter does not react to the merge
        // result or to a failure.
        runTask(task = { guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen) }, coroutineDispatchers = coroutineDispatchers)
    }
}
