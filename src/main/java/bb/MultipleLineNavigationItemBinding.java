/*
 * Binds a navigation row layout: a ConstraintLayout root holding an icon, a title and a subtitle.
 * bind finds the three children by id, icon first, then subtitle, then title, and throws
 * NullPointerException naming the first one absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MultipleLineNavigationItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView icon;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    private MultipleLineNavigationItemBinding(ConstraintLayout rootView, ShapeableImageView icon, MaterialTextView subtitle, MaterialTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The icon and title ids come from the imported R class, while subtitle uses the app's R
     * class. Each lookup works only if that constant equals the id the inflated layout gave the
     * view.
     */
    public static MultipleLineNavigationItemBinding bind(View view) {
        int i = R.id.icon;
        ShapeableImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            i = com.audiencemedia.app1049.R.id.subtitle;
            MaterialTextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.subtitle);
            if (subtitle != null) {
                i = R.id.title;
                MaterialTextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                // The root is cast to ConstraintLayout only after all three children are found, so
                // a root of another type fails with ClassCastException here.
                if (title != null)
                    return new MultipleLineNavigationItemBinding((ConstraintLayout)view, icon, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MultipleLineNavigationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView before bind rather than by the inflater. parent must be
     * non-null when attachToParent is true.
     */
    public static MultipleLineNavigationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.audiencemedia.app1049.R.layout.multiple_line_navigation_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
