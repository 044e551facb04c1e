/*
 * Connects three buttons to the presenter: start the sync, open the library, open help. It answers
 * the two view callbacks by replacing the status text. Starting the sync reads the stored email
 * and launches the entitlement sync through the injected dispatchers, so the screen does not wait
 * for it to finish.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.user.presentation.presenter.LibrarySyncPresenter
import com.calnovo.core.presentation.view.BaseActivity
import com.calnovo.signin.SignInService
import javax.inject.Inject
import qd.UserManagerRepository
import vd.CoroutineDispatchers
import vd.launch
import zc.LibrarySyncView

/**
 * Syncs the signed-in user's library to this device, or goes to the library or to help.
 */
class LibrarySyncActivity : BaseActivity(), LibrarySyncView {
    @Inject lateinit var librarySyncPresenter: LibrarySyncPresenter
    @Inject lateinit var signInService: SignInService
    @Inject lateinit var userManagerRepository: UserManagerRepository
    @Inject lateinit var coroutineDispatchers: CoroutineDispatchers

    override val presenter: LibrarySyncPresenter
        get() = librarySyncPresenter

    /**
     * Looked up on each access, so it is only valid after setContentView in onCreate.
     */
    private val status: TextView get() = findViewById(R.id.library_sync_status)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_sync)
        findViewById<View>(R.id.library_sync_button).setOnClickListener { presenter.startLibrarySync() }
        findViewById<View>(R.id.library_sync_library_button).setOnClickListener { presenter.goToLibrary() }
        findViewById<View>(R.id.library_sync_help_button).setOnClickListener { presenter.goToFaqsAndHelp() }
    }

    override fun onNetworkError() = status.setText(R.string.network_error)

    /** The sync runs on in the background; a failed one is dropped and can be started again by the button. */
    override fun launchSyncService() {
        // Read before launching, so the sync uses the account stored at the moment of the call.
        val email = userManagerRepository.userEmail
        coroutineDispatchers.launch { runCatching { signInService.syncEntitlements(email) } }
        // Set at once, so it says the sync has started, not that it has finished.
        status.setText(R.string.signin_sync_started)
    }
}
