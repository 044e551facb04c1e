package bb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds the included paypal_form_view layout, a single text view.
 */
public final class l2_2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private l2_2(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static l2_2 bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new l2_2((TextView) rootView);
  }
}
