/* Stand-in for the Zendesk support SDK behind the app's help navigator: it opens the help
 * center's URL in the app's web view. The app name, app id, client id, categories, contact-us
 * switch and device metadata configure the real SDK only. */
package fd

import android.app.Activity
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import javax.inject.Inject

class ZendeskNavigator @Inject constructor(private val activity: Activity) {

    @Suppress("UNUSED_PARAMETER")
    fun navigateToHelp(
        labelRes: Int,
        urlRes: Int,
        appNameRes: Int,
        appIdRes: Int,
        clientIdRes: Int,
        categoriesRes: Int,
        showContactUsRes: Int,
        metadata: Map<String, String>
    ) {
        activity.startActivity(WebViewActivity.getCallingIntent(activity, activity.getString(labelRes), activity.getString(urlRes)))
    }
}
