package com.calnovo.baseapplication.base.presentation.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts [fragment] in the container [containerId] in place of what it holds. */
fun FragmentManager.replace(containerId: Int, fragment: Fragment) {
    beginTransaction().replace(containerId, fragment).commit()
}
