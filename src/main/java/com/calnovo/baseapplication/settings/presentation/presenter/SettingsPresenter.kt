/*
 * Builds the rows of the settings screen and handles their clicks. The rows are created once, when
 * the presenter is constructed. Each link row records a click event and then opens a web page or
 * the third-party licenses screen. On every call, getItems reads the configuration again to choose
 * which rows appear, and it always ends with the version row, whose taps are counted in
 * clicksOnVersion to toggle test mode.
 */
package com.calnovo.baseapplication.settings.presentation.presenter

import android.util.SparseArray

import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.domain.SettingsInteractor
import com.calnovo.baseapplication.settings.presentation.SettingsFragment
import com.calnovo.baseapplication.user.presentation.presenter.BasePresenter

import javax.inject.Inject

import od.ConfigurationRepository
import pd.ResourcesRepository
import ia.CalnovoAnalyticsRepository
import wc.AuthenticationTrackerInteractor
import xb.AppNavigator
import com.calnovo.baseapplication.webview.navigator.WebViewNavigator
import nc.SettingsNavigator
import vd.CoroutineDispatchers

import zc.AppVersionItem
import zc.SettingsItem
import zc.SettingsListItem
import zc.SettingsView

/**
 * Presenter for settings screen.
 */
class SettingsPresenter @Inject constructor(
    view: SettingsView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val settingsInteractor: SettingsInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val appNavigator: AppNavigator,
    private val webViewNavigator: WebViewNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * Taps on the version row since the last toggle; set back to 0 after each toggle.
     */
    private var clicksOnVersion = 0
    private val screenId = R.string.an_screen_about

    /**
     * Titles are read once during construction, so the row keeps the string fetched at that point.
     */
    private val termsAndConditions = SettingsItem(
        title = resourcesRepository.getString(R.string.profile_about_terms_of_service),
        onClick = {
            trackOpenTermsOfServiceEvent(
                resourcesRepository.getString(
                    R.string.an_value_payment_info_source_screen_settings
                )
            )
            webViewNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service)
        }
    )
    private val privacyPolicy = SettingsItem(
        title = resourcesRepository.getString(R.string.profile_about_privacy_policy),
        onClick = {
            trackOpenPrivacyPolicyEvent(
                resourcesRepository.getString(
                    R.string.an_value_payment_info_source_screen_settings
                )
            )
            webViewNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy)
        }
    )

    private val thirdParty = SettingsItem(
        title = resourcesRepository.getString(R.string.profile_about_third_party_libraries),
        onClick = {
            trackOpenThirdPartiesLibrariesEvent()
            settingsNavigator.navigateToThirdPartyLibraries()
        }
    )

    /**
     * The title comes from configuration; the row is listed only when a CCPA URL is configured,
     * see hasCCPA.
     */
    private val ccpa = SettingsItem(
        title = configurationRepository.ccpaTitle(),
        onClick = {
            calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
            webViewNavigator.navigateToCCPA()
        }
    )

    private val doNotSellMyData = SettingsItem(
        title = configurationRepository.doNotSellTitle(),
        onClick = {
            calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
            webViewNavigator.navigateToDoNotSellMyData()
        }
    )

    /**
     * Read from the view during construction. If the view is not a SettingsFragment, or the
     * fragment has no activity yet, the version is empty.
     */
    private val appVersion = AppVersionItem(
        version = (view as? SettingsFragment)?.getVersion().orEmpty(),
        description = "${resourcesRepository.getString(R.string.powered_by_calnovo_pro)} v1.51.6",
        clearCache = {
            // Repeated clicks on the version toggle test mode
            if (clicksOnVersion == 10) {
                // The toggle runs on the eleventh tap. Taps one to ten raise the count from 0 to
                // 10, and the next tap finds it at 10 and flips the stored test mode state.
                if (!settingsInteractor.isTestModeEnabled()) {
                    settingsInteractor.enableTestMode()
                    (view as? SettingsFragment)?.showTestModeEnabled()
                } else {
                    settingsInteractor.disableTestMode()
                    (view as? SettingsFragment)?.showTestModeDisabled()
                }
                // After the reset, another eleven taps are needed for the next toggle.
                clicksOnVersion = 0
            } else {
                clicksOnVersion++
            }
        }
    )

    override fun getScreenId(): Int = screenId

    /**
     * These four flags query configuration on every read, so each getItems call reflects the
     * current URLs; an empty URL counts as absent.
     */
    private val hasCCPA: Boolean
        get() {
            return configurationRepository.ccpaUrl().isNotEmpty()
        }

    private val hasDoNotSellMyData: Boolean
        get() {
            return configurationRepository.doNotSellUrl().isNotEmpty()
        }

    private val hasCustomTermsOfServiceUrl: Boolean
        get() {
            return configurationRepository.termsOfServiceUrl().isNotEmpty()
        }

    private val hasCustomPrivacyPolicyUrl: Boolean
        get() {
            return configurationRepository.privacyPolicyUrl().isNotEmpty()
        }

    /**
     * The source screen is passed in a SparseArray keyed by the SDK's parameter resource id. Terms
     * clicks go through the authentication tracker, while privacy policy clicks go straight to
     * analytics.
     */
    private fun trackOpenTermsOfServiceEvent(source: String) {
        val args = SparseArray<String>()
        args.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
        authenticationTrackerInteractor.trackClickOnConditionsLink(
            R.string.an_click_terms_and_conditions,
            args
        )
    }

    private fun trackOpenPrivacyPolicyEvent(source: String) {
        val args = SparseArray<String>()
        args.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, args)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }

    /**
     * Row order is terms, privacy, third-party, CCPA, do-not-sell, version.
     */
    override suspend fun getItems(): List<SettingsListItem> {
        val settings = ArrayList<SettingsListItem>()

        // With no custom terms or privacy URL, both rows still appear; once either is configured,
        // only the configured ones are shown. For example, with only a privacy URL set, the list
        // is privacy, third-party, any CCPA or do-not-sell rows, then the version.
        if (!hasCustomTermsOfServiceUrl && !hasCustomPrivacyPolicyUrl) {
            settings.add(termsAndConditions)
            settings.add(privacyPolicy)
        } else {
            if (hasCustomTermsOfServiceUrl) settings.add(termsAndConditions)
            if (hasCustomPrivacyPolicyUrl) settings.add(privacyPolicy)
        }

        settings.add(thirdParty)

        if (hasCCPA) {
            settings.add(ccpa)
        }

        if (hasDoNotSellMyData) {
            settings.add(doNotSellMyData)
        }

        settings.add(appVersion)

        return settings
    }
}
