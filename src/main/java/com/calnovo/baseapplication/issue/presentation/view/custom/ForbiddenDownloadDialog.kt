/*
 * Shows an alert with the newsstand's refusal code and sub-code. newInstance stores both in the
 * fragment arguments so they survive the dialog being recreated.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app1049.R

/** Tells that the newsstand refused the content, with its code and sub-code. */
class ForbiddenDownloadDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the dialog was created without newInstance, since requireArguments needs a
        // bundle.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.issue_forbidden_title)
            .setMessage(getString(R.string.issue_forbidden_message, arguments.getInt(CODE), arguments.getInt(SUB_CODE)))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "ForbiddenDownloadDialog"
        private const val CODE = "code"
        private const val SUB_CODE = "sub_code"

        fun newInstance(code: Int, subCode: Int) = ForbiddenDownloadDialog().apply {
            arguments = Bundle().apply {
                putInt(CODE, code)
                putInt(SUB_CODE, subCode)
            }
        }
    }
}
