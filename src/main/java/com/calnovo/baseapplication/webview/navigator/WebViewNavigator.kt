/*
 * Each navigate call picks a title and URL and starts WebViewActivity from the injected activity.
 */
package com.calnovo.baseapplication.webview.navigator

import android.app.Activity
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.webview.presentation.WebViewActivity
import od.ConfigurationRepository
import javax.inject.Inject

/**
 * Opens the legal pages in the web view: the configured URL, or for terms and privacy the
 * default one when none is configured.
 */
class WebViewNavigator @Inject constructor(
    private val activity: Activity,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * The title comes from the caller's string resource; ifEmpty swaps in the bundled default only
     * when the configured URL is empty.
     */
    fun navigateToTermsOfService(titleRes: Int) = open(
        activity.getString(titleRes),
        configurationRepository.termsOfServiceUrl().ifEmpty { activity.getString(R.string.settings_default_terms_of_service_url) }
    )

    fun navigateToPrivacyPolicy(titleRes: Int) = open(
        activity.getString(titleRes),
        configurationRepository.privacyPolicyUrl().ifEmpty { activity.getString(R.string.settings_default_privacy_policy_url) }
    )

    /**
     * Title and URL both come from configuration with no default, so an empty URL is passed on
     * unchanged.
     */
    fun navigateToCCPA() = open(configurationRepository.ccpaTitle(), configurationRepository.ccpaUrl())

    fun navigateToDoNotSellMyData() = open(configurationRepository.doNotSellTitle(), configurationRepository.doNotSellUrl())

    private fun open(title: String, url: String) {
        activity.startActivity(WebViewActivity.getCallingIntent(activity, title, url))
    }
}
