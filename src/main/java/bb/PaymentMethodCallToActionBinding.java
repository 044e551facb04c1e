/*
 * Wraps an included layout whose root is a single Button with nothing beneath it to find. bind
 * rejects a null root with NullPointerException and casts the root, throwing ClassCastException if
 * it is not a Button. There is no inflate, so it only binds a view already in the tree.
 */
package bb;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds the included payment_method_call_to_action layout, a single button.
 */
public final class PaymentMethodCallToActionBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private PaymentMethodCallToActionBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodCallToActionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new PaymentMethodCallToActionBinding((Button) rootView);
  }
}
