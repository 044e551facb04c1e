/*
 * Wraps an included layout whose root is the only bound view. bind rejects a null root and casts
 * it to FrameLayout, which throws ClassCastException if the root has another type. No child
 * lookups are done, so the missing-id error cannot occur here.
 */
package bb;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds the included entitlements_by_title_covers layout, a placeholder frame behind the front cover.
 */
public final class EntitlementsByTitleCoversBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EntitlementsByTitleCoversBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntitlementsByTitleCoversBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new EntitlementsByTitleCoversBinding((FrameLayout) rootView);
  }
}
