/*
 * Holds the log tag for the settings screens.
 */
package com.calnovo.baseapplication.settings.presentation

object SettingsLog {
    const val TAG = "Settings"
}
