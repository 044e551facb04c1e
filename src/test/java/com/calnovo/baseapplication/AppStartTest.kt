/*
 * Boots the app in Robolectric with native graphics and checks that the SDK object took its host
 * and newsstand id from the app's resources. It then launches the activity named by the package's
 * launch intent and polls the looper until the storefront titles appear. Finally it prints and
 * renders the screen and drives the toolbar menu to check the About intent.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.audiencemedia.app1049.R
import com.calnovo.baseapplication.settings.presentation.PreferencesActivity
import com.calnovo.sdk.CalnovoPro
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as a launcher does, prints what the
 * first screen shows and draws it into target/start.png; the app bar's menu opens About.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsTheReaderAndShowsTheStorefront() {
        val app = RuntimeEnvironment.getApplication()
        val sdk = CalnovoPro.sdk()
        assertEquals(app.getString(R.string.zenith_host), sdk.apiConfiguration.zenithHost)
        assertEquals(app.resources.getInteger(R.integer.zenith_newsstand_id), sdk.apiConfiguration.newsstandId)
        // Exactly five pending intents are registered, and the one keyed completed must carry the
        // SDK's read tab id as its tab extra; 0 is the default when the extra is absent.
        assertEquals(5, sdk.engine.pendingIntents.size)
        assertEquals(com.calnovo.sdk.R.id.menu_read, sdk.engine.pendingIntents["completed"]!!.getIntExtra("TAB_MENU_ID_EXTRA", 0))

        // The activity class comes from the manifest's launch intent rather than being named, so
        // the test follows whichever activity is marked as launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val root = activity.window.decorView
        val titles = listOf("Newsstand", "Latest issues", "Summer Grill")
        // Polls up to 300 rounds: idle the looper, stop once all three titles are visible,
        // otherwise sleep 10 ms. This allows about three seconds for loading.
        val loaded = (1..300).any {
            shadowOf(Looper.getMainLooper()).idle()
            texts(root).containsAll(titles) || run { Thread.sleep(10); false }
        }
        // Printed before the assertion, so a failed load still shows what was on screen.
        println("Screen: ${activity.javaClass.simpleName}\n" + texts(root).joinToString("\n"))
        assertTrue("the storefront did not load", loaded)
        draw(root, File("target/start.png"))

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.home_menu_about, 0)
        val about = shadowOf(activity).nextStartedActivity
        assertEquals(PreferencesActivity::class.java.name, about.component!!.className)
        assertEquals(PreferencesActivity.SCREEN_ABOUT, about.getStringExtra(PreferencesActivity.EXTRA_SCREEN))
    }

    /**
     * Collects the non-blank text of visible TextViews depth-first. A hidden ViewGroup prunes its
     * whole subtree, and other views contribute nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Forces an exact 480 by 800 measure and layout so the view fills the bitmap. It then writes a
     * PNG at quality 100, creating the parent directory first.
     */
    private fun draw(view: View, file: File) {
        val width = 480
        val height = 800
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
