/*
 * Declares the navigation and sync-start actions a library sync screen offers.
 */
package zc

interface LibrarySyncContract {
    fun goToLibrary()

    fun goToFaqsAndHelp()

    fun startLibrarySync()
}
