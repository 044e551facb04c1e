/*
 * Binds a titled list section: a ConstraintLayout root with a RecyclerView, a title TextView and a
 * view-all Button. bind finds the three in the order recycler_view, tv_title, tv_view_all and
 * throws naming the first one missing. The inflate overloads load the layout and pass it to bind.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.audiencemedia.app1049.R;

public final class TitledRecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView tvTitle;

    /**
     * Typed as Button, so the tv_view_all view must be a Button or a subclass. Otherwise the
     * unchecked generic lookup in bind throws ClassCastException at the assignment.
     */
    public final Button tvViewAll;

    private TitledRecyclerViewBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView tvTitle, Button tvViewAll) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    public static TitledRecyclerViewBinding bind(View view) {
        int i = R.id.recycler_view;
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            i = R.id.tv_title;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                i = R.id.tv_view_all;
                Button tvViewAll = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_view_all);
                // The root is cast after the three lookups, so a wrong root type shows up as
                // ClassCastException only once every child is found.
                if (tvViewAll != null)
                    return new TitledRecyclerViewBinding((ConstraintLayout)view, recyclerView, tvTitle, tvViewAll);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TitledRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; the view is added before bind runs.
     */
    public static TitledRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.titled_recycler_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
