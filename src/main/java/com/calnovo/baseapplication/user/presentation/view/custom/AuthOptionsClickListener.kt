package com.calnovo.baseapplication.user.presentation.view.custom

interface AuthOptionsClickListener {
    /** The option offered on [sourceScreen] was chosen. */
    fun onAuthOptionClicked(sourceScreen: String)
}
