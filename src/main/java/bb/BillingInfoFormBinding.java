/*
 * Wraps the billing address form, whose root is a CardView, in a holder of eight typed views:
 * three text fields, three TextInputLayout wrappers, and country and province spinners. inflate
 * loads billing_info_form_view and defers to bind, which checks each ID in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.audiencemedia.app1049.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Also used as a nested binding: ActivityAddPaymentMethodBinding.bind calls this class's bind on
 * its billing_info_form_view_id child.
 */
public final class BillingInfoFormBinding implements androidx.viewbinding.ViewBinding {
  private final CardView rootView;

  public final TextInputEditText addressField;

  public final TextInputLayout addressTip;

  public final TextInputEditText cityField;

  public final TextInputLayout cityTip;

  public final AppCompatSpinner spCountry;

  public final AppCompatSpinner spProvince;

  public final TextInputEditText zipPostCodeField;

  public final TextInputLayout zipPostCodeTip;

  private BillingInfoFormBinding(CardView rootView, TextInputEditText addressField,
      TextInputLayout addressTip, TextInputEditText cityField, TextInputLayout cityTip,
      AppCompatSpinner spCountry, AppCompatSpinner spProvince, TextInputEditText zipPostCodeField,
      TextInputLayout zipPostCodeTip) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.addressTip = addressTip;
    this.cityField = cityField;
    this.cityTip = cityTip;
    this.spCountry = spCountry;
    this.spProvince = spProvince;
    this.zipPostCodeField = zipPostCodeField;
    this.zipPostCodeTip = zipPostCodeTip;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static BillingInfoFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the root is added with addView after
   * inflation, not by the inflater.
   */
  public static BillingInfoFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_info_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field is the root itself, so every field comes from a descendant lookup. A root that is not
   * a ViewGroup fails the first lookup and is reported as address_field. A ViewGroup root that is
   * not a CardView passes all eight lookups and throws ClassCastException only at construction.
   */
  public static BillingInfoFormBinding bind(View rootView) {
    int id;
    // Each break leaves the block with id still set to the failing lookup, so the constructor is
    // skipped.
    missingId: {
      id = R.id.address_field;
      TextInputEditText addressField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_tip;
      TextInputLayout addressTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.city_field;
      TextInputEditText cityField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.city_tip;
      TextInputLayout cityTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cityTip == null) {
        break missingId;
      }

      id = R.id.sp_country;
      AppCompatSpinner spCountry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.sp_province;
      AppCompatSpinner spProvince = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.zip_post_code_field;
      TextInputEditText zipPostCodeField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeField == null) {
        break missingId;
      }

      id = R.id.zip_post_code_tip;
      TextInputLayout zipPostCodeTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zipPostCodeTip == null) {
        break missingId;
      }

      return new BillingInfoFormBinding((CardView) rootView, addressField, addressTip, cityField,
          cityTip, spCountry, spProvince, zipPostCodeField, zipPostCodeTip);
    }
    // Example: if only zip_post_code_tip is absent, the first seven lookups pass, id ends as that
    // ID, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
