/*
 * Receives the full list of SettingsListItem rows to render.
 */
package zc

interface SettingsView {
    fun showItems(items: List<SettingsListItem>)
}
