/*
 * Exposes the presentation module's hide and show View extensions as plain functions.
 */
package wd

import android.view.View
import com.calnovo.baseapplication.common.presentation.hide
import com.calnovo.baseapplication.common.presentation.show

object ViewUtils {
    fun hide(view: View) = view.hide()

    fun show(view: View) = view.show()
}
