package com.calnovo.baseapplication.home.presentation.view.fragment

/**
 * The home screen's fragment slot: the tag its tab's fragment is added under.
 */
object HomeFragment {
    const val TAG = "HomeFragment"
}
