/*
 * Inflates the featured_list layout and binds its included app bar. bind finds the include's root
 * by toolbar_container and hands it to AppBarBinding.bind, which builds the nested binding. The
 * outer root must be a LinearLayout, because bind casts it.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;

import hd.AppBarBinding;

/**
 * Binds the featured list screen: the included app bar.
 */
public final class FeaturedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbarContainer;

  private FeaturedListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent params are applied; the root comes back detached, for
    // example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.featured_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_container;
      // Found as a plain View because the include's root type is set by the app bar layout, not by
      // this one.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Any exception from AppBarBinding.bind propagates as is. The missingId path below covers
      // only toolbar_container itself.
      return new FeaturedListBinding((LinearLayout) rootView, AppBarBinding.bind(toolbarContainer));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
