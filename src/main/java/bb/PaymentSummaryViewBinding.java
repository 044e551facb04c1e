/*
 * Wraps an included layout that is a lone TextView. bind checks the root for null, then casts it,
 * failing with ClassCastException on any other view type. There is no inflate and no child lookup,
 * so there is no missing-id error.
 */
package bb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * Binds the included payment_summary_view layout, a single text view.
 */
public final class PaymentSummaryViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaymentSummaryViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new PaymentSummaryViewBinding((TextView) rootView);
  }
}
