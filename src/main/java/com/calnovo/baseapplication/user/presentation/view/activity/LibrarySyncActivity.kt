package com.calnovo.baseapplication.user.presentation.view.activity

import com.calnovo.core.presentation.view.BaseActivity

// SKELETON: the user area writes this screen (implements LibrarySyncView for LibrarySyncPresenter).
class LibrarySyncActivity : BaseActivity()
