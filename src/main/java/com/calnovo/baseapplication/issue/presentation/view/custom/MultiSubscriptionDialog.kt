package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app1049.R
import com.calnovo.billing.StoreBilling

/**
 * Offers the subscriptions of one type (of one publication, or of all when none is given) and buys
 * one through the store; a paid purchase is reported to the screens listening for it.
 */
class MultiSubscriptionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(TITLE) ?: getString(R.string.storefront_subscribe_title))
            .setMessage(arguments.getString(MESSAGE) ?: getString(R.string.storefront_subscribe_message))
            .setPositiveButton(R.string.storefront_subscribe, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create().apply {
                // Wired after show, so an unpaid purchase keeps the dialog open with its answer.
                setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { purchase(this) } }
            }
    }

    private fun purchase(dialog: AlertDialog) {
        val arguments = requireArguments()
        if (StoreBilling.purchaseSubscription("${arguments.getInt(PUBLICATION_ID)}:${arguments.getInt(SUBSCRIPTION_TYPE)}")) {
            requireFragmentManager().fragments.filterIsInstance<SubscriptionListener>().forEach { it.onPurchaseCompleted() }
        } else {
            dialog.setMessage(getString(R.string.storefront_purchase_unpaid))
        }
    }

    fun dismissDialog() = dismissAllowingStateLoss()

    companion object {
        const val TAG = "MultiSubscriptionDialog"
        private const val PUBLICATION_ID = "publication_id"
        private const val SUBSCRIPTION_TYPE = "subscription_type"
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(publicationId: Int?, subscriptionType: Int, title: String?, message: String?) =
            MultiSubscriptionDialog().apply {
                arguments = Bundle().apply {
                    putInt(PUBLICATION_ID, publicationId ?: 0)
                    putInt(SUBSCRIPTION_TYPE, subscriptionType)
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                }
            }
    }
}
