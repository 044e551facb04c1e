/*
 * Wraps the inflated payment summary screen. It holds typed references to the coordinator root,
 * the app bar, the error view, the call-to-action and summary sub-layouts, and a progress bar.
 * Callers either inflate the layout, which then runs bind, or call bind on a hierarchy they
 * already hold. bind looks up each required child in a fixed order and wraps each included
 * sub-layout in that sub-layout's own binding. It throws on the first missing id. A built object
 * keeps only final references and no other state.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;

import hd.AppBarBinding;

public final class ActivityPaymentSummaryBinding implements ViewBinding {
  /**
   * Same object as activityPaymentSummaryRoot, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityPaymentSummaryRoot;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ErrorViewBinding errorViewId;

  @NonNull
  public final PaymentMethodCallToActionBinding paymentMethodCallToActionId;

  @NonNull
  public final PaymentSummaryViewBinding paymentSummaryViewId;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * reference.
   */
  private ActivityPaymentSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityPaymentSummaryRoot, @NonNull AppBarBinding appBar,
      @NonNull ErrorViewBinding errorViewId,
      @NonNull PaymentMethodCallToActionBinding paymentMethodCallToActionId,
      @NonNull PaymentSummaryViewBinding paymentSummaryViewId, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityPaymentSummaryRoot = activityPaymentSummaryRoot;
    this.appBar = appBar;
    this.errorViewId = errorViewId;
    this.paymentMethodCallToActionId = paymentMethodCallToActionId;
    this.paymentSummaryViewId = paymentSummaryViewId;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters, and attaching is left to addView
   * afterwards. So attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.audiencemedia.app1049.R.layout.activity_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root fills this field by cast, not by lookup. A root that is not a CoordinatorLayout
      // fails here with ClassCastException before any child is checked.
      CoordinatorLayout activityPaymentSummaryRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found include container is passed to the sub-layout's own bind, which checks that
      // sub-layout's children in turn.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.audiencemedia.app1049.R.id.error_view_id;
      View errorViewId = ViewBindings.findChildViewById(rootView, id);
      if (errorViewId == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorViewId = ErrorViewBinding.bind(errorViewId);

      id = com.audiencemedia.app1049.R.id.payment_method_call_to_action_id;
      View paymentMethodCallToActionId = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCallToActionId == null) {
        break missingId;
      }
      PaymentMethodCallToActionBinding binding_paymentMethodCallToActionId = PaymentMethodCallToActionBinding.bind(paymentMethodCallToActionId);

      id = com.audiencemedia.app1049.R.id.payment_summary_view_id;
      View paymentSummaryViewId = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryViewId == null) {
        break missingId;
      }
      PaymentSummaryViewBinding binding_paymentSummaryViewId = PaymentSummaryViewBinding.bind(paymentSummaryViewId);

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPaymentSummaryBinding((CoordinatorLayout) rootView, activityPaymentSummaryRoot,
          binding_appBar, binding_errorViewId, binding_paymentMethodCallToActionId,
          binding_paymentSummaryViewId, progressBar);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if both
    // app_bar and progress_bar are absent, the message names app_bar, because its check runs
    // first. getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
