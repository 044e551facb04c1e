/*
 * Binds the regular multi-line navigation row: a ConstraintLayout root with icon, subtitle and
 * title children. They are resolved by the same ids, and in the same order, as in
 * MultipleLineNavigationItemBinding, but the view is inflated from its own layout. An instance
 * exists only when all three children were found.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MultipleLineRegularNavigationItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView icon;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    private MultipleLineRegularNavigationItemBinding(ConstraintLayout rootView, ShapeableImageView icon, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * i tracks the id about to be looked up, so a layout lacking both subtitle and title reports
     * subtitle, and title is never looked up. icon and title resolve through the imported R class,
     * subtitle through the app's R class.
     */
    public static MultipleLineRegularNavigationItemBinding bind(View view) {
        int i = R.id.icon;
        ShapeableImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            i = com.audiencemedia.app1049.R.id.subtitle;
            MaterialTextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.subtitle);
            if (subtitle != null) {
                i = R.id.title;
                MaterialTextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                // The root is cast last, so a non-ConstraintLayout root with all three children
                // ends in ClassCastException.
                if (title != null)
                    return new MultipleLineRegularNavigationItemBinding((ConstraintLayout)view, icon, subtitle, title);
            }
        }
        // The message ends with getResourceName's package:type/entry form, for example
        // '<package>:id/subtitle'.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MultipleLineRegularNavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Without attachToParent, the view only gets parent's layout params and is left detached; with
     * it, parent must be non-null.
     */
    public static MultipleLineRegularNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.audiencemedia.app1049.R.layout.multiple_line_regular_navigation_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
