/*
 * Names the four library tabs; declaration order fixes each tab's ordinal.
 */
package com.calnovo.baseapplication.library.presentation.view.fragment

/** The library's tabs. */
enum class LibraryTabId {
    ISSUES,
    DOWNLOADED,
    ARCHIVED,
    BOOKMARKS,
}
