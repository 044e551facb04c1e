package wd

import androidx.appcompat.app.AppCompatActivity

/** The activity's progress dialog, not cancelable. */
object ProgressDialogs {
    fun show(activity: AppCompatActivity) = activity.showProgress(false)

    fun hide(activity: AppCompatActivity) = activity.hideProgress()
}
