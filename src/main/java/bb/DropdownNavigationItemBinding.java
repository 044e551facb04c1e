/*
 * Holds typed references to a dropdown navigation row: an arrow image, a label, a guideline and
 * two material text views for title and subtitle, under a ConstraintLayout root. inflate creates
 * the row and passes it to bind. bind resolves each child by id in a fixed order and throws on the
 * first id it cannot find. The returned object only exposes these final references.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.google.android.material.textview.MaterialTextView;

public final class DropdownNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextView dropdownLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private DropdownNavigationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownArrow, @NonNull TextView dropdownLabel, @NonNull Guideline guideline,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.dropdownLabel = dropdownLabel;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout parameters. When attachToParent is true, addView
   * attaches the row, so a null parent with true fails there.
   */
  @NonNull
  public static DropdownNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownNavigationItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids come from more than one resource class, but every lookup goes through the same check.
      // Any id absent from this row's hierarchy stops binding at that point.
      id = R.id.dropdownArrow;
      ImageView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.dropdownLabel;
      TextView dropdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLabel == null) {
        break missingId;
      }

      id = com.calnovo.sdk.R.id.guideline;
      // Guidelines are views in the hierarchy, so they are found and null-checked like the visible
      // children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all five children are found.
      return new DropdownNavigationItemBinding((ConstraintLayout) rootView, dropdownArrow,
          dropdownLabel, guideline, subtitle, title);
    }
    // Only the first missing id is reported. For example, with subtitle and title both absent, the
    // message names subtitle, whose check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
