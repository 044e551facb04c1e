/*
 * Opens the third-party libraries screen from the injected activity, with the intent that screen
 * builds itself.
 */
package nc

import android.app.Activity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import javax.inject.Inject

class SettingsNavigator @Inject constructor(private val activity: Activity) {

    fun navigateToThirdPartyLibraries() {
        activity.startActivity(ThirdPartyLibrariesActivity.getCallingIntent(activity))
    }
}
