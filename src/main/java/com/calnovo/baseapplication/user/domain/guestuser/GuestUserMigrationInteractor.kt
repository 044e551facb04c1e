package com.calnovo.baseapplication.user.domain.guestuser

import com.calnovo.signin.SignInService
import javax.inject.Inject
import qd.UserManagerRepository

class GuestUserMigrationInteractor @Inject constructor(
    private val signInService: SignInService,
    private val userManagerRepository: UserManagerRepository
) {
    /**
     * Moves what was bought as a guest on this device to the signed-in account; false when no one is
     * signed in or there was nothing to move.
     */
    fun shouldMergeGuestUserEntitlements(sourceScreen: String): Boolean =
        userManagerRepository.isUserLogged() && signInService.mergeGuestEntitlements(userManagerRepository.userEmail, sourceScreen)
}
