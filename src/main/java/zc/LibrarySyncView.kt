/*
 * Callbacks for reporting a network error or launching the sync service.
 */
package zc

interface LibrarySyncView {
    fun onNetworkError()

    fun launchSyncService()
}
