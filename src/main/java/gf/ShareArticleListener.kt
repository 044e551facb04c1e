package gf

import android.content.Context
import com.calnovo.sdk.domain.model.external.ArticleInformation

/**
 * What the reader calls when the user shares the article being read.
 */
fun interface ShareArticleListener {
    fun onShareArticle(context: Context, articleInformation: ArticleInformation)
}
