/*
 * Wraps the recommendation engine. It fetches recommended publications for a block and page, and
 * records user events, each sent with a fixed event-name string and its own arguments.
 */
package com.calnovo.baseapplication.issue.domain

import com.calnovo.recommendations.RecommendationEngine
import od.ConfigurationRepository
import javax.inject.Inject

/** The recommendation engine: recommended issues and the events that feed it. */
class RecommendationsInteractor @Inject constructor(
    configurationRepository: ConfigurationRepository,
    private val engine: RecommendationEngine
) {
    /**
     * Read once when the interactor is built, so this instance does not see later configuration
     * changes.
     */
    val areRecommendationsEnabled = configurationRepository.areRecommendationsEnabled()

    /**
     * The argument order differs from this method's, because the engine takes the block first.
     */
    fun getRecommendations(publicationId: Int, limit: Int, page: Int, block: String) =
        engine.recommend(block, publicationId, limit, page)

    fun trackViewEvent(publicationId: Int) = engine.track("view", publicationId)

    fun trackRecClickEvent(activityName: String, publicationId: Int, recommendationId: String?) =
        engine.track("rec_click", activityName, publicationId, recommendationId)

    fun trackShowRecommendActionEvent(activityName: String, publicationIds: List<Int>) =
        engine.track("show_recommend", activityName, publicationIds)

    fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        engine.track("buy_init", publicationId, issueId, productType)

    fun trackReadEvent(publicationId: Int, issueId: Int) = engine.track("read", publicationId, issueId)
}
