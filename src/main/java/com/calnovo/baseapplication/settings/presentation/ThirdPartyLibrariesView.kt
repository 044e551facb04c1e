/*
 * Receives the licence list that ThirdPartyLibrariesPresenter builds.
 */
package com.calnovo.baseapplication.settings.presentation

import pc.ThirdPartyLicenseItem

interface ThirdPartyLibrariesView {
    fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicenseItem>)
}
