package com.calnovo.baseapplication.settings.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.user.presentation.presenter.ItemsPresenter
import com.calnovo.baseapplication.user.presentation.view.fragment.BaseBindingFragment

/**
 * A list screen: a list of its presenter's rows, reloaded each time the screen starts. Its
 * arguments are the extras of [PreferencesActivity]; [screen] picks the presenter.
 */
abstract class ItemsFragment<T : Any> : BaseBindingFragment<ViewBinding>() {

    abstract override val presenter: ItemsPresenter<T>

    protected val screen: String?
        get() = arguments?.getString(PreferencesActivity.EXTRA_SCREEN)

    override fun attachBinding(list: MutableList<ViewBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        val recyclerView = RecyclerView(layoutInflater.context).apply { layoutManager = LinearLayoutManager(context) }
        list.add(ViewBinding { recyclerView })
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    fun showItems(items: List<T>) = withBinding {
        (root as RecyclerView).adapter = SettingsAdapter(items)
    }
}
