/*
 * Renders ProfileItem rows and opens a titled ProfileSection screen.
 */
package zc

import com.calnovo.baseapplication.user.presentation.profile.view.fragment.ProfileSection

interface PreferencesView {
    fun showItems(items: List<ProfileItem>)
    fun navigateToScreen(title: String, section: ProfileSection)
}
