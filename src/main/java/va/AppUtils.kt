package va

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object AppUtils {
    /**
     * The app's own text for a service error code (the string signin_error_<code>), else the
     * service's message.
     */
    fun getErrorFromResource(context: Context, internalError: String, message: String): String {
        val id = context.resources.getIdentifier("signin_error_$internalError", "string", context.packageName)
        return if (id != 0) context.getString(id) else message
    }

    fun closeKeyBoard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
