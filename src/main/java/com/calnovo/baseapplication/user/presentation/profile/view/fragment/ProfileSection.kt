/*
 * Enumerates four sections: library storage, download options, reader and notifications.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.fragment

enum class ProfileSection { LIBRARY_STORAGE, DOWNLOAD_OPTIONS, READER, NOTIFICATIONS }
