package oc

import com.calnovo.baseapplication.settings.presentation.SettingsAdapter
import pc.ThirdPartyLicenseItem
import zc.SettingsItem

/** One row per library: its name over its licence. */
class ThirdPartyLibrariesAdapter(items: ArrayList<ThirdPartyLicenseItem>) :
    SettingsAdapter(items.map { SettingsItem(it.name, it.license) {} })
