/*
 * For each library tab, the test starts a real action mode on an activity with
 * LibraryActionModeCallback and a Recorder listener. It enables download, unarchive and delete,
 * then lets the callback refresh the menu. It checks which items are visible, whether each is
 * enabled and its icon tint, and which listener calls follow a click on every action id. Finishing
 * the mode must add a final destroy call.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.library.presentation.view.fragment.LibraryTabId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The bulk-action menu of each library tab on a real action mode. */
@RunWith(RobolectricTestRunner::class)
class LibraryActionModeCallbackTest {

    /**
     * The order matches names at the loop's start, so index i pairs a menu id with its name.
     */
    private val actions = listOf(R.id.action_download, R.id.action_archive, R.id.action_unarchive, R.id.action_delete)

    @Test
    fun eachTabShowsItsItemsAndClicksReachTheListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Enabled icons are tinted with secondary_label and disabled ones with tertiary_label.
        val enabled = ContextCompat.getColor(activity, R.color.secondary_label)
        val disabled = ContextCompat.getColor(activity, R.color.tertiary_label)
        // The expected visible names per tab, in the same order as names, because filterIndexed
        // keeps that order.
        val visible = mapOf(
            LibraryTabId.ISSUES to listOf("download", "archive", "delete"),
            LibraryTabId.DOWNLOADED to listOf("archive", "unarchive", "delete"),
            LibraryTabId.ARCHIVED to listOf("download", "unarchive", "delete"),
            LibraryTabId.BOOKMARKS to listOf("delete"),
        )
        visible.forEach { (tab, shown) ->
            val calls = mutableListOf<String>()
            val callback = LibraryActionModeCallback(activity, tab, Recorder(calls))
            val mode = activity.startActionMode(callback)!!
            // Archive stays disabled: it is greyed and its click goes nowhere.
            callback.setDownloadMenuItemEnabled(true)
            callback.setUnarchiveMenuItemEnabled(true)
            callback.setDeleteMenuItemEnabled(true)
            // Called after the three setters so the menu's items reflect the flags just set.
            callback.onSelectedItemsChanged(mode.menu)

            val names = listOf("download", "archive", "unarchive", "delete")
            // The tab name is the assertion message, so a failure names the tab.
            assertEquals(tab.name, shown, names.filterIndexed { i, _ -> mode.menu.findItem(actions[i]).isVisible })
            shown.forEach { name ->
                val item = mode.menu.findItem(actions[names.indexOf(name)])
                assertEquals("$tab $name", name != "archive", item.isEnabled)
                assertEquals("$tab $name", if (name != "archive") enabled else disabled, tint(item.icon!!))
            }
            // Every id is performed, hidden ones too; only visible, enabled items reach the
            // listener. For BOOKMARKS the expected calls are delete then destroy.
            actions.forEach { mode.menu.performIdentifierAction(it, 0) }
            mode.finish()
            assertEquals(tab.name, shown.filter { it != "archive" } + "destroy", calls)
        }
    }

    /**
     * Reads the icon's tint by reflection from the private mTint field of its mBitmapState, using
     * the colour of the default state.
     */
    private fun tint(icon: Drawable): Int =
        ReflectionHelpers.getField<ColorStateList>(ReflectionHelpers.getField(icon, "mBitmapState"), "mTint").defaultColor

    /**
     * Appends one name per listener callback, so the list shows the order of the calls.
     */
    private class Recorder(val calls: MutableList<String>) : LibraryActionModeCallback.LibraryActionModeListener {
        override fun onBulkDownloadClicked() { calls += "download" }
        override fun onBulkDeleteClicked() { calls += "delete" }
        override fun onBulkArchivedClicked() { calls += "archive" }
        override fun onBulkUnArchivedClicked() { calls += "unarchive" }
        override fun onDestroyActionMode() { calls += "destroy" }
    }
}
