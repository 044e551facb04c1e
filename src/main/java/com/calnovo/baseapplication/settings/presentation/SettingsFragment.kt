/*
 * Shows test mode changes as long toasts and builds the version text for the settings screen. A
 * presenter reads that text through getVersion, which needs the fragment to be attached to an
 * activity.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageManager
import android.widget.Toast

import com.audiencemedia.app1049.R

/**
 * Fragment which contains settings
 */
class SettingsFragment : BaseFragment() {

    fun showTestModeDisabled() {
        Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
    }

    fun showTestModeEnabled() {
        Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
    }

    private fun getZenithEnvironmentLabel(): String {
        val label = resources.getString(R.string.zenith_environment_label)
        // A non-empty label gets two leading spaces. With versionName 2.0 and label QA, getVersion
        // formats "2.0   QA"; an empty label leaves only a trailing space.
        return if (label.isNotEmpty()) "  $label" else ""
    }

    fun getVersion(): String {
        try {
            val activity = activity

            if (activity != null) {
                val packageManager = activity.packageManager
                val packageInfo = packageManager
                    .getPackageInfo(activity.packageName, 0)
                return getString(R.string.settings_version,
                    "${packageInfo?.versionName ?: ""} ${getZenithEnvironmentLabel()}")
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            logE(SettingsLog.TAG, "PackageManager.NameNotFoundException: $ex")
        }

        // Reached when the fragment has no activity or the package lookup failed.
        return ""
    }
}
