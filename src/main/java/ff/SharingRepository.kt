package ff

import android.app.Application
import android.content.Context
import android.content.Intent
import com.audiencemedia.app1049.R
import gf.ShareArticleListener
import gf.ShareMagazineData
import od.ConfigurationRepository
import javax.inject.Inject

/** Shares issues and stories through the system's share chooser. */
class SharingRepository @Inject constructor(
    private val application: Application,
    private val configurationRepository: ConfigurationRepository
) {
    fun shareMagazine(data: ShareMagazineData) =
        share(application, application.getString(R.string.issue_share_magazine_text, data.issueName, data.publicationName))

    /** Shares a link to the story under the configured story link base URL. */
    fun articleShareListener() = ShareArticleListener { context, article ->
        share(context, "${configurationRepository.getStoryLinkBaseUrl().trimEnd('/')}/${article.id}")
    }

    /** Shares the story's own text: its title and publication. */
    fun storyShareListener() = ShareArticleListener { context, article ->
        share(context, application.getString(R.string.issue_share_story_text, article.title, article.publicationName))
    }

    private fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(
            Intent.createChooser(send, application.getString(R.string.issue_share_title)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
