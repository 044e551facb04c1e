/*
 * Binds the add-payment-method screen layout to typed view references. inflate loads the layout
 * and hands its root to bind, which looks up each required view by ID and returns a holder of
 * them. The app bar and the billing, card and PayPal sub-forms are wrapped in their own binding
 * classes by calling their bind on the found child view. Lookups run in a fixed order and stop at
 * the first absent view, which surfaces as a NullPointerException naming that ID, so a partly
 * built binding is never returned.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnovo.sdk.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding keeps the views found at bind time even if the tree later changes.
 */
public final class ActivityAddPaymentMethodBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as activityPaymentInfoRoot, because bind passes
   * the one root view for both.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout activityPaymentInfoRoot;

  /**
   * Nested binding built from the app_bar child view; that layout's own views are reached through
   * its fields.
   */
  public final hd.AppBarBinding appBar;

  public final LinearLayout billingInfoFormContainer;

  public final BillingInfoFormBinding billingInfoFormViewId;

  public final RelativeLayout billingInfoRl;

  public final LinearLayout cardFormContainer;

  public final CardFormViewBinding cardFormViewId;

  public final LinearLayout cardHeaderContainer;

  public final RelativeLayout creditCardRl;

  public final CardView mainContent;

  public final LinearLayout paymentInfoFooter;

  public final LinearLayout paypalFormContainer;

  public final PaypalFormViewBinding paypalFormViewId;

  public final RelativeLayout paypalHeaderContainer;

  public final RelativeLayout paypalRl;

  public final ProgressBar progressBar;

  public final RadioButton radioCards;

  public final RadioButton radioPaypal;

  public final ScrollView scrollView;

  public final TextView tvBillingTitle;

  public final TextView tvTitle;

  /**
   * Does no checking of its own; bind makes sure every argument is non-null before calling it.
   */
  private ActivityAddPaymentMethodBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityPaymentInfoRoot, hd.AppBarBinding appBar, LinearLayout billingInfoFormContainer,
      BillingInfoFormBinding billingInfoFormViewId, RelativeLayout billingInfoRl,
      LinearLayout cardFormContainer, CardFormViewBinding cardFormViewId, LinearLayout cardHeaderContainer,
      RelativeLayout creditCardRl, CardView mainContent, LinearLayout paymentInfoFooter,
      LinearLayout paypalFormContainer, PaypalFormViewBinding paypalFormViewId,
      RelativeLayout paypalHeaderContainer, RelativeLayout paypalRl, ProgressBar progressBar,
      RadioButton radioCards, RadioButton radioPaypal, ScrollView scrollView,
      TextView tvBillingTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.activityPaymentInfoRoot = activityPaymentInfoRoot;
    this.appBar = appBar;
    this.billingInfoFormContainer = billingInfoFormContainer;
    this.billingInfoFormViewId = billingInfoFormViewId;
    this.billingInfoRl = billingInfoRl;
    this.cardFormContainer = cardFormContainer;
    this.cardFormViewId = cardFormViewId;
    this.cardHeaderContainer = cardHeaderContainer;
    this.creditCardRl = creditCardRl;
    this.mainContent = mainContent;
    this.paymentInfoFooter = paymentInfoFooter;
    this.paypalFormContainer = paypalFormContainer;
    this.paypalFormViewId = paypalFormViewId;
    this.paypalHeaderContainer = paypalHeaderContainer;
    this.paypalRl = paypalRl;
    this.progressBar = progressBar;
    this.radioCards = radioCards;
    this.radioPaypal = radioPaypal;
    this.scrollView = scrollView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are dropped and whatever later adds the view supplies its params.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching LayoutParams, always with
   * attachToRoot false; the root is added by addView afterwards when attachToParent is true, and
   * parent must then be non-null or addView is called on null.
   */
  public static ActivityAddPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.audiencemedia.app1049.R.layout.activity_add_payment_method,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout inflated from activity_add_payment_method;
   * any other root type throws ClassCastException before any ID is tried. On success every field
   * is non-null.
   */
  public static ActivityAddPaymentMethodBinding bind(View rootView) {
    // Holds the ID of the lookup just tried, so after a break it names the first missing view, and
    // the error reports exactly that one.
    int id;
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only the children of
      // rootView and their descendants, never rootView itself.
      CoordinatorLayout activityPaymentInfoRoot = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      View appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      hd.AppBarBinding binding_appBar = hd.AppBarBinding.bind(appBar);

      id = com.audiencemedia.app1049.R.id.billing_info_form_container;
      // findChildViewById returns a type inferred from the target, so a view of the wrong class
      // under this ID throws ClassCastException at the assignment instead of breaking out of the
      // block.
      LinearLayout billingInfoFormContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.billing_info_form_view_id;
      View billingInfoFormViewId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (billingInfoFormViewId == null) {
        break missingId;
      }
      // BillingInfoFormBinding.bind runs at once, so a billing form lacking one of its eight views
      // throws from there, naming that inner ID, before the later lookups here run; it also
      // requires this child to be a CardView.
      BillingInfoFormBinding binding_billingInfoFormViewId = BillingInfoFormBinding.bind(billingInfoFormViewId);

      id = com.audiencemedia.app1049.R.id.billing_info_rl;
      RelativeLayout billingInfoRl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (billingInfoRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.card_form_container;
      LinearLayout cardFormContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.card_form_view_id;
      View cardFormViewId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardFormViewId == null) {
        break missingId;
      }
      CardFormViewBinding binding_cardFormViewId = CardFormViewBinding.bind(cardFormViewId);

      id = com.audiencemedia.app1049.R.id.card_header_container;
      LinearLayout cardHeaderContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.credit_card_rl;
      RelativeLayout creditCardRl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (creditCardRl == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.main_content;
      CardView mainContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.payment_info_footer;
      LinearLayout paymentInfoFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoFooter == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.paypal_form_container;
      LinearLayout paypalFormContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paypalFormContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.paypal_form_view_id;
      View paypalFormViewId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paypalFormViewId == null) {
        break missingId;
      }
      PaypalFormViewBinding binding_paypalFormViewId = PaypalFormViewBinding.bind(paypalFormViewId);

      id = com.audiencemedia.app1049.R.id.paypal_header_container;
      RelativeLayout paypalHeaderContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paypalHeaderContainer == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.paypal_rl;
      RelativeLayout paypalRl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paypalRl == null) {
        break missingId;
      }

      // This ID is read from a different R class than the other lookups; it is used as is, and the
      // lookup breaks out like any other if no descendant carries it.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.radio_cards;
      RadioButton radioCards = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioCards == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.radio_paypal;
      RadioButton radioPaypal = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioPaypal == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.scroll_view;
      ScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.tv_billing_title;
      TextView tvBillingTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = com.audiencemedia.app1049.R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast repeats the earlier one and
      // cannot fail here.
      return new ActivityAddPaymentMethodBinding((CoordinatorLayout) rootView,
          activityPaymentInfoRoot, binding_appBar, billingInfoFormContainer,
          binding_billingInfoFormViewId, billingInfoRl, cardFormContainer, binding_cardFormViewId,
          cardHeaderContainer, creditCardRl, mainContent, paymentInfoFooter, paypalFormContainer,
          binding_paypalFormViewId, paypalHeaderContainer, paypalRl, progressBar, radioCards,
          radioPaypal, scrollView, tvBillingTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so an absent
    // tv_title, for example, is reported by that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; an incomplete layout fails at bind
    // time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
