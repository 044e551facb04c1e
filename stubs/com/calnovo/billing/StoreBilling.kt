/*
 * Stand-in for the store's billing service (Google Play Billing). It takes no payment: every
 * purchase answers unpaid, and no subscription is active.
 */
package com.calnovo.billing

object StoreBilling {
    /** Whether [product] is paid for after the purchase. */
    fun purchaseSubscription(product: String): Boolean = false

    fun hasActiveSubscription() = false
}
