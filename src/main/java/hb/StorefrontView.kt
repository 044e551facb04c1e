package hb

import android.content.Context
import android.content.Intent
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionListener
import eb.StoryEntity
import qa.BaseListEntity

/**
 * The storefront screen as its presenter sees it. The two start calls are the fragment's own, so
 * results come back to its onActivityResult.
 */
interface StorefrontView : SubscriptionListener {
    val sourceScreen: String
    fun getViewContext(): Context?
    fun getSignInTitle(): String
    fun startActivity(intent: Intent)
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun showGhostMode()
    fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>)
    fun showLoading(active: Boolean)
    fun hideLoading()
    fun showSnackbar(messageRes: Int)
    fun showMagazineSubscriptionError()
    fun onNetworkError()
    fun onUnexpectedError()
    fun onGetStoryNetworkError(storyEntity: StoryEntity)
    fun onGetStoryUnexpectedError(storyEntity: StoryEntity)
    fun onGetStoryError(storyEntity: StoryEntity, message: String, throwable: Throwable?)
}
