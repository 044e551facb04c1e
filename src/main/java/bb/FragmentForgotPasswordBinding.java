/*
 * Binds the forgot-password screen: a RelativeLayout root holding a back button, an email field
 * and its wrapper, a title, a description, a send button and a title container. Both inflate
 * overloads end in bind. bind resolves the seven children in order and returns an instance only
 * when all of them are present. Otherwise it throws NullPointerException naming the first absent
 * id.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.audiencemedia.app1049.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class FragmentForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Taken from the view given to bind by a cast; it is not among the seven ids looked up.
     */
    private final RelativeLayout rootView;

    public final ImageView backButton;

    public final TextInputEditText emailField;

    public final TextInputLayout emailTip;

    public final TextView forgotPasswordDescription;

    public final TextView forgotPasswordTitle;

    public final CalnovoConversionButton sendButton;

    public final RelativeLayout titleContainer;

    private FragmentForgotPasswordBinding(RelativeLayout rootView, ImageView backButton, TextInputEditText emailField, TextInputLayout emailTip, TextView forgotPasswordDescription, TextView forgotPasswordTitle, CalnovoConversionButton sendButton, RelativeLayout titleContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailField = emailField;
        this.emailTip = emailTip;
        this.forgotPasswordDescription = forgotPasswordDescription;
        this.forgotPasswordTitle = forgotPasswordTitle;
        this.sendButton = sendButton;
        this.titleContainer = titleContainer;
    }

    /**
     * Checks the required child ids in a fixed order and stops at the first null result from
     * ViewBindings.findChildViewById. Before each check, i is set to the id about to be checked, so the exception names
     * that first missing view only, even if later ones are missing too.
     */
    public static FragmentForgotPasswordBinding bind(View view) {
        int i = R.id.back_button;
        ImageView backButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            i = R.id.email_field;
            TextInputEditText emailField = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.email_field);
            if (emailField != null) {
                i = R.id.email_tip;
                TextInputLayout emailTip = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.email_tip);
                if (emailTip != null) {
                    i = R.id.forgot_password_description;
                    TextView forgotPasswordDescription = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.forgot_password_description);
                    if (forgotPasswordDescription != null) {
                        i = R.id.forgot_password_title;
                        TextView forgotPasswordTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.forgot_password_title);
                        if (forgotPasswordTitle != null) {
                            i = R.id.send_button;
                            // The generic lookup casts without a check. If send_button is some
                            // other View type, the ClassCastException is raised at this assignment
                            // rather than being reported as a missing view.
                            CalnovoConversionButton sendButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.send_button);
                            if (sendButton != null) {
                                i = R.id.title_container;
                                RelativeLayout titleContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_container);
                                // The root is cast to RelativeLayout only after every child is
                                // found. A root of another type with all children present ends in
                                // ClassCastException here.
                                if (titleContainer != null)
                                    return new FragmentForgotPasswordBinding((RelativeLayout)view, backButton, emailField, emailTip, forgotPasswordDescription, forgotPasswordTitle, sendButton, titleContainer);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. For example, if backButton and
        // emailField were found but emailTip was not, the message ends in
        // '<package>:id/email_tip'.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
     * not applied and the view stays detached.
     */
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here by addView rather than by the inflater, and it happens before bind.
     * So a lookup failure throws with the view already in parent. parent must be non-null when
     * attachToParent is true.
     */
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
