/*
 * Wraps an included single-TextView layout. bind has only two steps: a null check with
 * NullPointerException, then a cast that throws ClassCastException if the root is not a TextView.
 * Nothing is inflated here; the view must already exist.
 */
package bb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds the included paypal_form_view layout, a single text view.
 */
public final class PaypalFormViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaypalFormViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalFormViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new PaypalFormViewBinding((TextView) rootView);
  }
}
