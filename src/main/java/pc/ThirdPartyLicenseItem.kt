/*
 * Library name and licence text; ThirdPartyLibrariesAdapter shows one row per item.
 */
package pc

class ThirdPartyLicenseItem(val name: String, val license: String)
