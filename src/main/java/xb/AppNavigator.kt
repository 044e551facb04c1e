package xb

import android.app.Activity
import android.content.Intent
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationActivity
import com.calnovo.baseapplication.user.presentation.view.activity.LibrarySyncActivity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import javax.inject.Inject

/**
 * Opens the app's screens from the current one.
 */
class AppNavigator @Inject constructor(private val activity: Activity) {

    /** Finishes every screen of the task, so the next screen starts a fresh stack. */
    fun clearStack() {
        activity.finishAffinity()
    }

    fun navigateToFhAuthentication(titleRes: Int, url: String, sourceScreen: String) {
        activity.startActivity(WebViewActivity.getCallingIntent(activity, activity.getString(titleRes), url))
    }

    fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int) {
        activity.startActivityForResult(AuthenticationActivity.getCallingIntent(activity, title, sourceScreen), requestCode)
    }

    fun navigateToSyncLibrary() {
        activity.startActivity(Intent(activity, LibrarySyncActivity::class.java))
    }
}
