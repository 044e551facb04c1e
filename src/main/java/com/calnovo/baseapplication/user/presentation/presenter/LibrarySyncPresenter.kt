/*
 * Presenter for a library sync screen that sends the user to the library tab or to help content,
 * or starts a sync. Only the help and sync actions check connectivity, and each checks it at the
 * moment it runs; going offline makes the view show a network error. The help path first loads
 * device metadata through runTask on the injected dispatchers. It then passes that metadata, with
 * the help resource ids, to the help navigator.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import fb.HomeNavigator
import fd.ZendeskNavigator
import vd.CoroutineDispatchers
import zc.LibrarySyncContract
import zc.LibrarySyncView

import javax.inject.Inject

class LibrarySyncPresenter @Inject constructor(
    private val view: LibrarySyncView,
    private val settingsInteractor: SettingsInteractor,
    private val homeNavigator: HomeNavigator,
    private val zendeskNav: ZendeskNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), LibrarySyncContract {
    override fun goToLibrary() {
        // 1008: library tab
        homeNavigator.navigateToTab(HomeNavigator.Tab.Id(1008))
    }

    override fun goToFaqsAndHelp() {
        // The metadata is loaded before connectivity is checked, so offline taps still run the
        // load; only the navigation is replaced by the error.
        runTask(
            { settingsInteractor.getDeviceMetadata() },
            onSuccess = { metadata ->
                if (settingsInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToHelp(
                        R.string.zendesk_label,
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        metadata
                    )
                } else {
                    view.onNetworkError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun startLibrarySync() {
        if (settingsInteractor.isConnectedToInternet()) {
            // The view owns the sync service; this presenter only triggers it and does not follow
            // its progress.
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}
