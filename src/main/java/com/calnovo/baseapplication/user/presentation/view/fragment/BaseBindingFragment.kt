/*
 * Subclasses supply the presenter and fill in the binding through attachBinding. The base class
 * injects itself on attach, holds the binding from onCreateView to onDestroyView, and tells the
 * presenter when the fragment is destroyed.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.CalnovoApplication
import com.calnovo.core.presentation.presenter.BasePresenter

/**
 * A fragment that inflates its view binding, injects itself when attached and drops the binding
 * with its view.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {

    abstract val presenter: BasePresenter

    /**
     * Null outside the view's lifetime; at such times binding throws, while withBinding skips its
     * block.
     */
    var unsafeBinding: B? = null
        private set

    val binding: B
        get() = unsafeBinding ?: throw IllegalStateException("Binding used outside the view's lifetime")

    abstract fun attachBinding(list: MutableList<B>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    fun withBinding(block: B.() -> Unit) {
        unsafeBinding?.block()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as CalnovoApplication).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = mutableListOf<B>()
        // The subclass must add at least one binding: an empty list makes first() throw, and only
        // the first entry is used.
        attachBinding(list, inflater, container, false)
        unsafeBinding = list.first()
        return list.first().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsafeBinding = null
    }

    override fun onDestroy() {
        // For a plain BasePresenter this cancels pending tasks, so their callbacks do not run
        // after the fragment is gone.
        presenter.onDestroy()
        super.onDestroy()
    }
}
