/* Stand-in for the reader SDK's customization interactor (see com.calnovo.sdk.CalnovoPro). */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoConfiguration

class ReaderCustomizationInteractor(private val configuration: CalnovoConfiguration) {

    enum class HowToNavigateOption { TAP_ON, SWIPE, PDF_MODE, TEXT_MODE, TEXT_TOOLS, BOOKMARK, CONTENT_OVERVIEW }

    /** The gestures and modes the configured reader offers, in the reader's order. */
    fun getHowToNavigateOptions(): List<HowToNavigateOption> = listOfNotNull(
        HowToNavigateOption.TAP_ON,
        HowToNavigateOption.SWIPE,
        HowToNavigateOption.PDF_MODE.takeIf { configuration.pdfModeEnabled },
        HowToNavigateOption.TEXT_MODE.takeIf { configuration.textModeEnabled },
        HowToNavigateOption.TEXT_TOOLS.takeIf { configuration.textModeEnabled },
        HowToNavigateOption.BOOKMARK.takeIf { configuration.bookmarkEnabled },
        HowToNavigateOption.CONTENT_OVERVIEW.takeIf { configuration.thumbnailsNavigation }
    )
}
