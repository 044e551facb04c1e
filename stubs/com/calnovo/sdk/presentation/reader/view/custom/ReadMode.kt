/* Stand-in for the reader SDK's reading settings (see com.calnovo.sdk.CalnovoPro). */
package com.calnovo.sdk.presentation.reader.view.custom

enum class ReadMode(val value: Int) {
    PDF(0),
    TEXT(1)
}

enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
