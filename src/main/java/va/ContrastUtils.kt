package va

import androidx.core.graphics.ColorUtils

/**
 * WCAG 2 contrast: white text is readable on a colour when their contrast ratio,
 * (1.0 + 0.05) / (luminance + 0.05), reaches 4.5:1 (level AA for normal text).
 */
object ContrastUtils {

    private const val MIN_CONTRAST_RATIO = 4.5

    fun isVisibleWithWhiteLabel(color: Int): Boolean =
        1.05 / (ColorUtils.calculateLuminance(color) + 0.05) >= MIN_CONTRAST_RATIO
}
