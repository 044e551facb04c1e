/*
 * Distinguishes three modes: SINGLE_ISSUE, SUBSCRIPTION and RESTORE.
 */
package com.calnovo.services.model.request

enum class PurchaseMode {
    SINGLE_ISSUE,
    SUBSCRIPTION,
    RESTORE
}
