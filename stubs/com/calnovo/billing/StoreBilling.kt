/*
 * Stand-in for the store's billing service (Google Play Billing). It takes no payment: every
 * purchase answers unpaid, and no subscription is active, unless a test turns [paysPurchases] on.
 */
package com.calnovo.billing

import java.util.concurrent.CopyOnWriteArraySet

object StoreBilling {
    var paysPurchases = false

    private val subscriptions = CopyOnWriteArraySet<String>()

    /** Whether [product] is paid for after the purchase. */
    fun purchaseSubscription(product: String): Boolean {
        if (paysPurchases) subscriptions += product
        return product in subscriptions
    }

    fun hasActiveSubscription() = subscriptions.isNotEmpty()
}
