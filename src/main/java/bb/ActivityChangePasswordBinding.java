/*
 * Wraps the change-password screen's inflated LinearLayout root and exposes eleven views as final
 * fields: the root itself, stored again as authenticationContainer, plus ten children found by id.
 * Callers either inflate the layout through an inflate overload, which always ends in bind, or
 * pass an already inflated view to bind directly. bind resolves the children in a fixed order and
 * either returns an instance whose fields were all found non-null or throws. The constructor is
 * private, so bind is the only way to get an instance.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;

public final class ActivityChangePasswordBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as authenticationContainer, because bind casts the one view it receives for both
     * fields.
     */
    private final LinearLayout rootView;

    /**
     * Not looked up by id: this is the root view itself, so the layout needs no child with this
     * name.
     */
    public final LinearLayout authenticationContainer;

    public final TextView cancelButton;

    public final TextView changePasswordTitle;

    public final TextView confirmButton;

    public final PasswordTextInputEditText confirmPasswordField;

    public final TextInputLayout confirmPasswordTip;

    public final PasswordTextInputEditText newPasswordField;

    public final TextInputLayout newPasswordTip;

    public final PasswordTextInputEditText oldPasswordField;

    public final TextInputLayout oldPasswordTip;

    public final RelativeLayout titleContainer;

    private ActivityChangePasswordBinding(LinearLayout rootView, LinearLayout authenticationContainer, TextView cancelButton, TextView changePasswordTitle, TextView confirmButton, PasswordTextInputEditText confirmPasswordField, TextInputLayout confirmPasswordTip, PasswordTextInputEditText newPasswordField, TextInputLayout newPasswordTip, PasswordTextInputEditText oldPasswordField, TextInputLayout oldPasswordTip, RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.authenticationContainer = authenticationContainer;
        this.cancelButton = cancelButton;
        this.changePasswordTitle = changePasswordTitle;
        this.confirmButton = confirmButton;
        this.confirmPasswordField = confirmPasswordField;
        this.confirmPasswordTip = confirmPasswordTip;
        this.newPasswordField = newPasswordField;
        this.newPasswordTip = newPasswordTip;
        this.oldPasswordField = oldPasswordField;
        this.oldPasswordTip = oldPasswordTip;
        this.titleContainer = titleContainer;
    }

    /**
     * Ten lookups are nested so that each one runs only after the one before it has succeeded. The
     * first null result skips every later lookup and falls through to the throw at the end.
     */
    public static ActivityChangePasswordBinding bind(View view) {
        // Precondition: view must be a LinearLayout. This cast runs before any lookup, so a root
        // of the wrong type fails with ClassCastException even when every child exists.
        LinearLayout authenticationContainer = (LinearLayout)view;
        // Ids here come from three R classes: com.facebook.R, the app's R and com.calnovo.sdk.R for
        // confirm_button. A lookup only succeeds if the constant's value matches the id in this
        // layout.
        int i = R.id.cancel_button;
        TextView cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel_button);
        if (cancelButton != null) {
            // i is moved to the next id before each lookup, so the final throw reports the lookup
            // that just failed. For example, if cancelButton and changePasswordTitle are found but
            // confirmButton is not, i still holds the confirm_button id when control leaves the
            // nesting.
            i = com.audiencemedia.app1049.R.id.change_password_title;
            TextView changePasswordTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.change_password_title);
            if (changePasswordTitle != null) {
                i = com.calnovo.sdk.R.id.confirm_button;
                TextView confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(view, com.calnovo.sdk.R.id.confirm_button);
                if (confirmButton != null) {
                    i = com.audiencemedia.app1049.R.id.confirm_password_field;
                    PasswordTextInputEditText confirmPasswordField = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.confirm_password_field);
                    if (confirmPasswordField != null) {
                        i = com.audiencemedia.app1049.R.id.confirm_password_tip;
                        TextInputLayout confirmPasswordTip = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.confirm_password_tip);
                        if (confirmPasswordTip != null) {
                            i = com.audiencemedia.app1049.R.id.new_password_field;
                            PasswordTextInputEditText newPasswordField = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.new_password_field);
                            if (newPasswordField != null) {
                                i = com.audiencemedia.app1049.R.id.new_password_tip;
                                TextInputLayout newPasswordTip = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.new_password_tip);
                                if (newPasswordTip != null) {
                                    i = com.audiencemedia.app1049.R.id.old_password_field;
                                    PasswordTextInputEditText oldPasswordField = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.old_password_field);
                                    if (oldPasswordField != null) {
                                        i = com.audiencemedia.app1049.R.id.old_password_tip;
                                        TextInputLayout oldPasswordTip = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.old_password_tip);
                                        if (oldPasswordTip != null) {
                                            i = com.audiencemedia.app1049.R.id.title_container;
                                            RelativeLayout titleContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, com.audiencemedia.app1049.R.id.title_container);
                                            // Only reached once all ten lookups have returned
                                            // non-null. The root is cast again here for rootView,
                                            // which gives the same object as
                                            // authenticationContainer.
                                            if (titleContainer != null)
                                                return new ActivityChangePasswordBinding((LinearLayout)view, authenticationContainer, cancelButton, changePasswordTitle, confirmButton, confirmPasswordField, confirmPasswordTip, newPasswordField, newPasswordTip, oldPasswordField, oldPasswordTip, titleContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a package:type/entry string, so the message reads like 'Missing
        // required view with ID: <package>:id/old_password_tip'. If i is not a known resource id,
        // getResourceName itself throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root have nothing to
     * resolve against and are not applied. The view is left detached.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params, and the inflater is always told not
     * to attach. The view is then added here when asked. With attachToParent true, parent must be
     * non-null or addView throws NullPointerException. Because bind runs after the view is
     * attached, a failed lookup leaves the view already in parent.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.audiencemedia.app1049.R.layout.activity_change_password, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
