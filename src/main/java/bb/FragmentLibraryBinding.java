/*
 * Binds the library screen: a ConstraintLayout root holding a select-all view, a sync view with
 * its progress bar, a tab layout and a lockable view pager. bind looks up those five children by
 * id and throws on the first one missing. The root itself is taken from the argument, not looked
 * up. Both inflate overloads end in bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.audiencemedia.app1049.R;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class FragmentLibraryBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final SelectAllView librarySelectAll;

    public final ProgressBar librarySyncProgressBar;

    public final LinearLayout librarySyncView;

    public final TabLayout libraryTabLayout;

    public final LockableViewPager libraryViewPager;

    /**
     * Not found by id: bind assigns the root view itself, so this field and getRoot() return the
     * same ConstraintLayout.
     */
    public final ConstraintLayout relativeLayout;

    private FragmentLibraryBinding(ConstraintLayout rootView, SelectAllView librarySelectAll, ProgressBar librarySyncProgressBar, LinearLayout librarySyncView, TabLayout libraryTabLayout, LockableViewPager libraryViewPager, ConstraintLayout relativeLayout) {
        this.rootView = rootView;
        this.librarySelectAll = librarySelectAll;
        this.librarySyncProgressBar = librarySyncProgressBar;
        this.librarySyncView = librarySyncView;
        this.libraryTabLayout = libraryTabLayout;
        this.libraryViewPager = libraryViewPager;
        this.relativeLayout = relativeLayout;
    }

    /**
     * Runs five nested lookups, moving i to each id before looking it up, so the throw names the
     * first absent one. For example, if library_sync_view is missing, library_tab_layout and
     * library_view_pager are never looked up and the message names library_sync_view.
     */
    public static FragmentLibraryBinding bind(View view) {
        int i = R.id.library_select_all;
        SelectAllView librarySelectAll = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.library_select_all);
        if (librarySelectAll != null) {
            i = R.id.library_sync_progress_bar;
            ProgressBar librarySyncProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.library_sync_progress_bar);
            if (librarySyncProgressBar != null) {
                i = R.id.library_sync_view;
                LinearLayout librarySyncView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.library_sync_view);
                if (librarySyncView != null) {
                    i = R.id.library_tab_layout;
                    TabLayout libraryTabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.library_tab_layout);
                    if (libraryTabLayout != null) {
                        i = R.id.library_view_pager;
                        LockableViewPager libraryViewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.library_view_pager);
                        if (libraryViewPager != null) {
                            // The root is cast only after all five lookups succeed. So a
                            // non-ConstraintLayout root with every child present fails here with
                            // ClassCastException rather than with the missing-view message.
                            ConstraintLayout relativeLayout = (ConstraintLayout)view;
                            return new FragmentLibraryBinding((ConstraintLayout)view, librarySelectAll, librarySyncProgressBar, librarySyncView, libraryTabLayout, libraryViewPager, relativeLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed for layout params only. Attaching happens through addView before bind, so a
     * throwing bind leaves the view in parent. A true attachToParent needs a non-null parent.
     */
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
