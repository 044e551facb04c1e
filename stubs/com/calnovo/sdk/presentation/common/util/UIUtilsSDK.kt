/* Stand-in for the reader SDK's UI helpers (see com.calnovo.sdk.CalnovoPro). */
package com.calnovo.sdk.presentation.common.util

import android.content.Context

object UIUtilsSDK {
    /** A tablet is a screen at least 600dp wide in its smallest width. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600
}
