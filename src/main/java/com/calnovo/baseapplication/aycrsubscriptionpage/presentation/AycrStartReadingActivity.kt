/*
 * Sets up the subscription screen and handles taps on start reading. A tap first records the
 * click. It then opens the reader for the issue and publication from the intent, provided the
 * store reports an active subscription or a new purchase succeeds. Otherwise the message view
 * shows the unpaid text.
 */
package com.calnovo.baseapplication.aycrsubscriptionpage.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.billing.StoreBilling
import com.calnovo.core.presentation.view.BaseActivity
import javax.inject.Inject
import vd.CoroutineDispatchers

/**
 * The all-you-can-read subscription's page: buys the subscription through the store, then starts
 * reading the issue the metered paywall stopped; an unpaid purchase shows its answer here.
 */
class AycrStartReadingActivity : BaseActivity() {

    @Inject
    lateinit var interactor: MagazineProfileInteractor

    @Inject
    lateinit var coroutineDispatchers: CoroutineDispatchers

    override val presenter = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aycr_start_reading)
        // A missing extra falls back to -1, which is passed to openReader unchanged; nothing here
        // checks for it.
        val issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
        val publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
        findViewById<View>(R.id.aycr_start_reading)!!.setOnClickListener {
            interactor.trackClickStartReadingReaderAppEvent()
            // The || short-circuits, so the purchase starts only when no active subscription is
            // found, and a subscriber is never asked to buy again.
            if (StoreBilling.hasActiveSubscription() || StoreBilling.purchaseSubscription("aycr")) {
                // The reader is opened through presenter.runTask using the injected dispatchers,
                // not run directly in the click handler.
                presenter.runTask({ interactor.openReader(issueId, publicationId, false) }, coroutineDispatchers = coroutineDispatchers)
            } else {
                findViewById<TextView>(R.id.aycr_message)!!.setText(R.string.storefront_purchase_unpaid)
            }
        }
    }
}
