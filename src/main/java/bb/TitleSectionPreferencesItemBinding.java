/*
 * Binds a preferences section title row: a RelativeLayout root, also exposed as
 * titleSectionPreferencesItem, and one required text child.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.audiencemedia.app1049.R;

public final class TitleSectionPreferencesItemBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The root view itself, not a looked-up child; the same object that getRoot() returns.
     */
    public final RelativeLayout titleSectionPreferencesItem;

    public final TextView titleSectionText;

    private TitleSectionPreferencesItemBinding(RelativeLayout rootView, RelativeLayout titleSectionPreferencesItem, TextView titleSectionText) {
        this.rootView = rootView;
        this.titleSectionPreferencesItem = titleSectionPreferencesItem;
        this.titleSectionText = titleSectionText;
    }

    /**
     * The cast runs first, so a view that is not a RelativeLayout fails with ClassCastException
     * before the single lookup of title_section_text. If that lookup returns null, the
     * NullPointerException names that id.
     */
    public static TitleSectionPreferencesItemBinding bind(View view) {
        RelativeLayout titleSectionPreferencesItem = (RelativeLayout)view;
        int i = R.id.title_section_text;
        TextView titleSectionText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_section_text);
        if (titleSectionText != null)
            return new TitleSectionPreferencesItemBinding((RelativeLayout)view, titleSectionPreferencesItem, titleSectionText);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TitleSectionPreferencesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params. addView attaches the view only when attachToParent is
     * true, and that case needs a non-null parent.
     */
    public static TitleSectionPreferencesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.title_section_preferences_item, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
