/*
 * Keeps a test-mode flag in the private "settings" shared preferences. It also reads the app
 * version and device model for support requests, and asks the connectivity service whether a
 * network is connected. The flag calls can come in any order. Each write is applied
 * asynchronously, but a later read in the same process already sees the new value.
 */
package com.calnovo.baseapplication.settings.domain

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import javax.inject.Inject

class SettingsInteractor @Inject constructor(private val application: Application) {

    /**
     * Opened once per interactor; the flag reads false until enableTestMode is called.
     */
    private val preferences = application.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun isTestModeEnabled(): Boolean = preferences.getBoolean(KEY_TEST_MODE, false)

    fun enableTestMode() = preferences.edit().putBoolean(KEY_TEST_MODE, true).apply()

    fun disableTestMode() = preferences.edit().putBoolean(KEY_TEST_MODE, false).apply()

    /** What a support request tells about this device and build. */
    suspend fun getDeviceMetadata(): Map<String, String> {
        // Flags 0 asks for no extra package details; a missing versionName becomes an empty string
        // below.
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        return mapOf(
            "app_version" to (packageInfo.versionName ?: ""),
            "os_version" to Build.VERSION.RELEASE,
            "device" to "${Build.MANUFACTURER} ${Build.MODEL}"
        )
    }

    /**
     * activeNetworkInfo is deprecated on newer platforms; a null result, meaning no active
     * network, counts as not connected.
     */
    @Suppress("DEPRECATION")
    fun isConnectedToInternet(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    private companion object {
        const val KEY_TEST_MODE = "test_mode"
    }
}
