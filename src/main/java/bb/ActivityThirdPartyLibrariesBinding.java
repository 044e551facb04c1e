/*
 * Binds the activity_third_party_libraries layout to typed fields. Both inflate methods build the
 * view tree and hand its root to bind. bind finds the one required RecyclerView by id, or throws
 * an error that names the missing id. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;

/**
 * Binds the third party libraries screen: the app bar include and the list of licences.
 */
public final class ActivityThirdPartyLibrariesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityThirdPartyLibrariesRv;

  private ActivityThirdPartyLibrariesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityThirdPartyLibrariesRv) {
    this.rootView = rootView;
    this.activityThirdPartyLibrariesRv = activityThirdPartyLibrariesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the call returns the layout's own root and not the parent.
    // The parent, when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_third_party_libraries, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyLibrariesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the view that was
    // not found.
    missingId: {
      id = R.id.activity_third_party_libraries_rv;
      RecyclerView activityThirdPartyLibrariesRv = ViewBindings.findChildViewById(rootView, id);
      if (activityThirdPartyLibrariesRv == null) {
        break missingId;
      }

      return new ActivityThirdPartyLibrariesBinding((LinearLayout) rootView, activityThirdPartyLibrariesRv);
    }
    // Turns the int id into its full resource name for the message, so the error names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
