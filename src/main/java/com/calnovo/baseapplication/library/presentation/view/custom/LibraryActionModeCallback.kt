/*
 * Runs the contextual action bar for bulk actions on library items. The menu is inflated once,
 * then each prepare pass or selection change reconfigures it for the current tab. Those passes
 * show or hide items, enable and tint them from a map of flags, and rebind the click lambdas.
 * Callers set the flags through the setters and then call onSelectedItemsChanged, because the
 * setters alone don't touch the menu. A click on a menu item runs the matching lambda, which
 * forwards to the listener, and closing the mode is passed straight to the listener.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.base.presentation.extension.tintIcon
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTabId: LibraryTabId,
    private val libraryActionModeListener: LibraryActionModeListener,
) : ActionMode.Callback {

    // Enabled state of each menu item, keyed by item index
    private val enabledIconsMap: MutableMap<Int, Boolean> = mutableMapOf()

    // Action listeners
    private var downloadActionListener: (() -> Unit)? = null
    /**
     * These are null until the first setup pass, so a click before that does nothing. Setup
     * replaces each one with a forwarder for a shown item or an empty lambda for a hidden one.
     */
    private var deleteActionListener: (() -> Unit)? = null
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null

    /**
     * The host implements this. The four bulk methods are reached only through the lambdas bound
     * during setup.
     */
    interface LibraryActionModeListener {

        fun onBulkDownloadClicked()
        fun onBulkDeleteClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
        fun onDestroyActionMode()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        // Returning true lets the action mode start.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Each prepare pass rebuilds visibility, enabled state, icons and lambdas from the tab and
        // the current flags.
        setupActionMode(menu)
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            // The four known ids count as handled even if their lambda is still null. Any other id
            // returns false, so the click is passed on.
            R.id.action_download -> {
                downloadActionListener?.invoke()
                true
            }
            R.id.action_delete -> {
                deleteActionListener?.invoke()
                true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Only notifies the host; the flags and lambdas are kept for the next mode.
        libraryActionModeListener.onDestroyActionMode()
    }

    // region Methods
    // region SetupActionMode
    private fun setupActionMode(menu: Menu) {
        // The tabs show these items: issues shows download, archive and delete; downloaded shows
        // archive, unarchive and delete; archived shows download, unarchive and delete; bookmarks
        // shows delete only.
        when (libraryTabId) {
            LibraryTabId.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTabId.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTabId.ARCHIVED -> setUpArchivedActionMode(menu)
            LibraryTabId.BOOKMARKS -> setUpBookmarksActionMode(menu)
        }
    }

    /**
     * Shows the action mode for the issues tab: download, archive and delete.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        // Configure download item.
        val downloadOption = menu.findItem(R.id.action_download)
        // setupMenuItem doesn't change visibility, so shown items keep their visibility from
        // inflation.
        setupMenuItem(downloadOption, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        // Configure archive option.
        val archiveOption = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveOption, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        // Configure unarchive option.
        val unArchiveOption = menu.findItem(R.id.action_unarchive)
        unArchiveOption.isVisible = false
        // A hidden item gets an empty lambda, so a forwarder bound for another tab can't fire
        // here.
        unArchiveActionListener = {}
        // Configure delete option.
        val deleteOption = menu.findItem(R.id.action_delete)
        setupMenuItem(deleteOption, R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Downloaded tab: download is hidden and the other three items are shown.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        // Configure download item.
        val downloadOption = menu.findItem(R.id.action_download)
        downloadOption.isVisible = false
        downloadActionListener = {}
        // Configure archive option.
        val archiveOption = menu.findItem(R.id.action_archive)
        setupMenuItem(archiveOption, R.drawable.ic_action_archive, isArchiveMenuItemEnabled())
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        // Configure unarchive option.
        val unArchiveOption = menu.findItem(R.id.action_unarchive)
        setupMenuItem(unArchiveOption, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
        unArchiveActionListener = {
            libraryActionModeListener.onBulkUnArchivedClicked()
        }
        // Configure delete option.
        val deleteOption = menu.findItem(R.id.action_delete)
        setupMenuItem(deleteOption, R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Archived tab: archive is hidden, and unarchive is offered in its place.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        // Configure download item.
        val downloadOption = menu.findItem(R.id.action_download)
        setupMenuItem(downloadOption, R.drawable.ic_action_download, isDownloadMenuItemEnabled())
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        // Configure archive option.
        val archiveOption = menu.findItem(R.id.action_archive)
        archiveOption.isVisible = false
        archiveActionListener = {}
        // Configure unarchive option.
        val unArchiveOption = menu.findItem(R.id.action_unarchive)
        setupMenuItem(unArchiveOption, R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled())
        unArchiveActionListener = {
            libraryActionModeListener.onBulkUnArchivedClicked()
        }
        // Configure delete option.
        val deleteOption = menu.findItem(R.id.action_delete)
        setupMenuItem(deleteOption, R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Bookmarks tab: every item except delete is hidden.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        // Configure download item.
        val downloadOption = menu.findItem(R.id.action_download)
        downloadOption.isVisible = false
        downloadActionListener = {}
        // Configure archive option.
        val archiveOption = menu.findItem(R.id.action_archive)
        archiveOption.isVisible = false
        archiveActionListener = {}
        // Configure unarchive option.
        val unArchiveOption = menu.findItem(R.id.action_unarchive)
        unArchiveOption.isVisible = false
        unArchiveActionListener = {}
        // Configure delete option.
        val deleteOption = menu.findItem(R.id.action_delete)
        // Only this tab sets delete visible explicitly.
        deleteOption.isVisible = true
        setupMenuItem(deleteOption, R.drawable.ic_action_delete, isDeleteMenuItemEnabled())
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }
    // endregion

    private fun setupMenuItem(menuItem: MenuItem, iconResId: Int, isEnabled: Boolean) {
        // Enabled items are tinted secondary_label and disabled ones tertiary_label.
        val iconColorResId = if (isEnabled) {
            R.color.secondary_label
        } else {
            R.color.tertiary_label
        }

        menuItem.isEnabled = isEnabled
        // With a null context, or when tintIcon returns null, the icon is left unchanged but the
        // enabled state is still applied.
        context?.tintIcon(iconResId, iconColorResId)?.let { menuItem.icon = it }
    }
    // endregion

    // region GetterAndSetters
    fun isDownloadMenuItemEnabled(): Boolean = enabledIconsMap[0] ?: false

    /**
     * Key 0 is download. The value only takes effect at the next setup pass, and an unset key
     * reads as false. For example, setDownloadMenuItemEnabled(true) followed by
     * onSelectedItemsChanged(menu) on the issues tab enables download and tints its icon
     * secondary_label.
     */
    fun setDownloadMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[0] = isEnabled
    }

    /**
     * Key 1 is delete.
     */
    fun isDeleteMenuItemEnabled(): Boolean = enabledIconsMap[1] ?: false

    fun setDeleteMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[1] = isEnabled
    }

    /**
     * Key 2 is archive.
     */
    fun isArchiveMenuItemEnabled(): Boolean = enabledIconsMap[2] ?: false

    fun setArchiveMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[2] = isEnabled
    }

    /**
     * Key 3 is unarchive.
     */
    fun isUnarchiveMenuItemEnabled(): Boolean = enabledIconsMap[3] ?: false

    fun setUnarchiveMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[3] = isEnabled
    }

    /**
     * Refreshes the menu items when the selected items change.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        // Call this after changing the flags so the menu shows them.
        setupActionMode(menu)
    }
    // endregion
}
