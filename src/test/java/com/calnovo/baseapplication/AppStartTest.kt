package com.calnovo.baseapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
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
 * Job 1, and the README's start command: starts the app as a launcher does, prints what the
 * first screen shows and draws it into target/start.png.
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
        assertEquals(5, sdk.engine.pendingIntents.size)
        assertEquals(com.calnovo.sdk.R.id.menu_read, sdk.engine.pendingIntents["completed"]!!.getIntExtra("TAB_MENU_ID_EXTRA", 0))

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val root = activity.window.decorView
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (lists(root).any { (it.adapter?.itemCount ?: 0) > 0 }) return@repeat
            Thread.sleep(10)
        }
        val texts = texts(root)
        println("Screen: ${activity.javaClass.simpleName}\n" + texts.joinToString("\n"))
        assertTrue(texts.isNotEmpty())
        draw(root, File("target/start.png"))
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
