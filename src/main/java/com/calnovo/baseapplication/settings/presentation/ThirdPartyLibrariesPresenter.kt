/*
 * Reads the third-party library array from resources, splits each entry into name and licence, and
 * hands the whole list to the view in one call.
 */
package com.calnovo.baseapplication.settings.presentation

import com.audiencemedia.app1049.R
import com.calnovo.core.presentation.presenter.BasePresenter
import pc.ThirdPartyLicenseItem
import pd.ResourcesRepository
import javax.inject.Inject

class ThirdPartyLibrariesPresenter @Inject constructor(
    private val view: ThirdPartyLibrariesView,
    private val resourcesRepository: ResourcesRepository
) : BasePresenter() {

    /** Each entry of settings_third_party_libraries is "name|licence". */
    fun getThirdPartyLibrariesLicense() {
        view.showThirdPartyLicense(
            resourcesRepository.getStringArray(R.array.settings_third_party_libraries).mapTo(ArrayList()) {
                // An entry with no '|' throws, because destructuring needs two parts; any parts
                // after the second are ignored.
                val (name, license) = it.split('|')
                ThirdPartyLicenseItem(name, license)
            }
        )
    }
}
