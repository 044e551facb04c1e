/*
 * Chooses one paywall mode per call from two configuration flags.
 */
package nd

import od.ConfigurationRepository

/**
 * Each resolve gives exactly one of these; NoPaywall when neither flag is set.
 */
sealed class PaywallDecision {
    object MeteredPaywall : PaywallDecision()
    object AycrSubscription : PaywallDecision()
    object NoPaywall : PaywallDecision()
}

/** The metered paywall wins when the AYCR subscription is configured too. */
class PaywallResolver {
    /**
     * The repository is passed per call rather than held, and each call rereads both flags.
     */
    fun resolve(configurationRepository: ConfigurationRepository): PaywallDecision = when {
        configurationRepository.isMeteredPaywallEnabled() -> PaywallDecision.MeteredPaywall
        configurationRepository.isAycrSubscriptionEnabled() -> PaywallDecision.AycrSubscription
        else -> PaywallDecision.NoPaywall
    }
}
