/*
 * Each call asks CalnovoPro.sdk() anew and returns what the SDK returns.
 */
package ra

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import javax.inject.Inject

/**
 * Opens issues and articles in the reader SDK.
 */
class CalnovoSdkRepository @Inject constructor() {

    fun openReader(issueId: Int) = CalnovoPro.sdk().openIssue(issueId)

    /**
     * Metered paywall info defaults to null; the storefront opens articles without it.
     */
    fun openArticle(issueId: Int, articleId: Int, meteredPaywallInfo: MeteredPaywallInfo? = null) =
        CalnovoPro.sdk().openArticle(issueId, articleId, meteredPaywallInfo)

    fun cancelDownload(issueId: Int) = CalnovoPro.sdk().cancelDownload(issueId)
}
