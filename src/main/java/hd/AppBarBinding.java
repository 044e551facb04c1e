/*
 * Finds the toolbar inside an inflated app bar and keeps both views, so callers get typed access
 * without their own lookups.
 */
package hd;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the included app bar: an AppBarLayout holding the toolbar.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CalnovoToolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull CalnovoToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the single throw below; the id is kept
    // so the message can name it.
    missingId: {
      id = R.id.toolbar;
      CalnovoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast to AppBarLayout, so binding any other view type throws
      // ClassCastException.
      return new AppBarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
