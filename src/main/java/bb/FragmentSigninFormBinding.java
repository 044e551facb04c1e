/*
 * Inflates the fragment_signin_form layout and binds eight required views: a close button, email
 * and password inputs with their TextInputLayouts, a forgot text, a sign-in button and a
 * RecyclerView of extra auth options. bind finds them one by one in a fixed order and stops at the
 * first missing id, so only that one is reported. Only the three-argument inflate exists, which
 * matches a fragment's onCreateView because that method receives the container.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the sign-in form: its fields, their layouts, the buttons and the extra options list.
 */
public final class FragmentSigninFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText emailField;

  /**
   * A TextInputLayout, the Material container that shows the hint and error text for an input.
   */
  @NonNull
  public final TextInputLayout emailTip;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  /**
   * Typed as the custom PasswordTextInputEditText. bind's local variable casts the found view to
   * that class, so if password_field is a plain EditText in the layout, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordTip;

  @NonNull
  public final Button signInButton;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentSigninFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailTip,
      @NonNull TextView forgotButton, @NonNull RecyclerView fragmentSigninFormExtraAuthOptionsRv,
      @NonNull PasswordTextInputEditText passwordField, @NonNull TextInputLayout passwordTip,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotButton = forgotButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signin_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in alphabetical field order. For example, if both close_button and
      // sign_in_button are missing, the error names close_button.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.email_field;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.email_tip;
      TextInputLayout emailTip = ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }
      id = R.id.forgot_button;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }
      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
        break missingId;
      }
      id = R.id.password_field;
      PasswordTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      id = R.id.password_tip;
      TextInputLayout passwordTip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTip == null) {
        break missingId;
      }
      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      // rootView is cast only after all eight lookups succeed. A root of the wrong type therefore
      // shows up as ClassCastException only when every child was found.
      return new FragmentSigninFormBinding((LinearLayout) rootView, closeButton, emailField, emailTip,
          forgotButton, fragmentSigninFormExtraAuthOptionsRv, passwordField, passwordTip, signInButton);
    }
    // Reached only through break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
