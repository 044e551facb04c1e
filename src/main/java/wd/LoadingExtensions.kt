package wd

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app1049.R
import java.util.WeakHashMap

private val progressDialogs = WeakHashMap<AppCompatActivity, Dialog>()

/**
 * Shows the activity's progress dialog. Cancelling a [cancelable] one is handed to the activity's
 * fragments that listen for it, so they can stop the work it waits for.
 */
fun AppCompatActivity.showProgress(cancelable: Boolean) {
    if (progressDialogs[this]?.isShowing == true) return
    progressDialogs[this] = AlertDialog.Builder(this)
        .setView(ProgressBar(this))
        .setCancelable(cancelable)
        .setOnCancelListener { dialog ->
            supportFragmentManager.fragments.forEach { (it as? DialogInterface.OnCancelListener)?.onCancel(dialog) }
        }
        .show()
}

fun AppCompatActivity.hideProgress() {
    progressDialogs.remove(this)?.dismiss()
}

fun RecyclerView.showRecyclerView() {
    visibility = View.VISIBLE
}

/**
 * While the list has nothing to show, placeholder rows stand in for it; its own adapter is kept
 * aside until [hideRecyclerView].
 */
fun RecyclerView.showGhostRecyclerView() {
    if (getTag(R.id.storefront_ghost_adapter) != null || (adapter?.itemCount ?: 0) > 0) return
    setTag(R.id.storefront_ghost_adapter, adapter)
    adapter = GhostAdapter()
}

/** Takes the placeholder rows away and gives the list its own adapter back. */
fun RecyclerView.hideRecyclerView() {
    val ownAdapter = getTag(R.id.storefront_ghost_adapter) as? RecyclerView.Adapter<*> ?: return
    setTag(R.id.storefront_ghost_adapter, null)
    adapter = ownAdapter
}

private class GhostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = View(parent.context).apply {
            val height = resources.getDimensionPixelSize(R.dimen.storefront_ghost_row_height)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply { bottomMargin = height / 8 }
            setBackgroundColor(ContextCompat.getColor(context, R.color.storefront_ghost_row))
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
