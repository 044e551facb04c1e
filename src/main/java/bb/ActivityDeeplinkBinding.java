/*
 * Binds the deep-link activity layout, whose ConstraintLayout root has no children to resolve by
 * id, so the binding holds only that root.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.audiencemedia.app1049.R;

import java.util.Objects;

public final class ActivityDeeplinkBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityDeeplinkBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Throws NullPointerException with the message "rootView" on null input, and
     * ClassCastException when the view is not a ConstraintLayout. No child ids are checked.
     */
    public static ActivityDeeplinkBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ActivityDeeplinkBinding((ConstraintLayout)view);
    }

    public static ActivityDeeplinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ActivityDeeplinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_deeplink, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
