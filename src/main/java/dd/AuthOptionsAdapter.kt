/*
 * Builds one full-width button in code and labels it with the option's string resource. A click
 * reports the source screen given at construction.
 */
package dd

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsClickListener

/**
 * The extra option of the sign-in form (signing up) as one button.
 */
class AuthOptionsAdapter(
    private val context: Context,
    private val option: Int,
    private val clickListener: AuthOptionsClickListener,
    private val sourceScreen: String
) : RecyclerView.Adapter<AuthOptionsAdapter.OptionHolder>() {

    class OptionHolder(val button: Button) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(Button(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    /**
     * Always one item, so only a single button is ever bound.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        holder.button.setText(option)
        // The listener gets the same source screen on every click; the button's label is not
        // passed on.
        holder.button.setOnClickListener { clickListener.onAuthOptionClicked(sourceScreen) }
    }
}
