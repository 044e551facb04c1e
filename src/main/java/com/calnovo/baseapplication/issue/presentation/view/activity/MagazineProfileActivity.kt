package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Context
import android.content.Intent
import com.calnovo.core.presentation.view.BaseActivity
import qb.IssueViewParams

// SKELETON: the issue area writes this screen.
class MagazineProfileActivity : BaseActivity() {
    companion object {
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
        const val EXTRA_OPEN_READER = "EXTRA_OPEN_READER"
        const val EXTRA_PARAM_ORIGIN = "EXTRA_PARAM_ORIGIN"

        fun getCallingIntent(context: Context, issueViewParams: IssueViewParams, sourceScreen: String): Intent =
            Intent(context, MagazineProfileActivity::class.java)
                .putExtra(EXTRA_ISSUE_VIEW, issueViewParams)
                .putExtra(EXTRA_PARAM_ORIGIN, sourceScreen)
    }
}
