package fb

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import javax.inject.Inject

/**
 * Opens the home screen on one of its tabs, as the root of a new task.
 */
class HomeNavigator @Inject constructor(private val activity: Activity) {

    sealed class Tab {
        class HomeTab : Tab()
        class DefaultTab : Tab()
        class Id(val id: Int) : Tab()
    }

    fun navigateToTab(tab: Tab) {
        val intent = Intent(activity, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (tab is Tab.Id) {
            intent.putExtra(HomeActivity.TAB_MENU_ID_EXTRA, tab.id)
        }
        activity.startActivity(intent)
    }
}
