package com.calnovo.baseapplication.issue.presentation.view.custom

/**
 * A screen that offers subscriptions: a subscription deeplink opens the offer, and a completed
 * purchase is reported back.
 */
interface SubscriptionListener {
    fun onSubscriptionDeeplinkOpened(subscriptionType: Int)
    fun onPurchaseCompleted()
}
