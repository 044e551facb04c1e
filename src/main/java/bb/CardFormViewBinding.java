package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.audiencemedia.app1049.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for card_form_view: first name, last name and card number fields, plus TextInputLayout
 * wrappers for first name, card number and last name (lastNameTip). All six children are required.
 */
public final class CardFormViewBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;

    public final TextInputEditText cardFirstNameField;

    public final TextInputLayout cardFirstNameTip;

    public final TextInputEditText cardLastNameField;

    public final TextInputEditText cardNumberField;

    public final TextInputLayout cardNumberTip;

    public final TextInputLayout lastNameTip;

    private CardFormViewBinding(CardView rootView, TextInputEditText cardFirstNameField, TextInputLayout cardFirstNameTip, TextInputEditText cardLastNameField, TextInputEditText cardNumberField, TextInputLayout cardNumberTip, TextInputLayout lastNameTip) {
        this.rootView = rootView;
        this.cardFirstNameField = cardFirstNameField;
        this.cardFirstNameTip = cardFirstNameTip;
        this.cardLastNameField = cardLastNameField;
        this.cardNumberField = cardNumberField;
        this.cardNumberTip = cardNumberTip;
        this.lastNameTip = lastNameTip;
    }

    /**
     * Six lookups in constructor order. i is updated before each one, so the exception names the
     * first id whose lookup returned null.
     */
    public static CardFormViewBinding bind(View view) {
        int i = R.id.card_first_name_field;
        TextInputEditText textInputEditText1 = (TextInputEditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_first_name_field);
        if (textInputEditText1 != null) {
            i = R.id.card_first_name_tip;
            TextInputLayout textInputLayout1 = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_first_name_tip);
            if (textInputLayout1 != null) {
                i = R.id.card_last_name_field;
                TextInputEditText textInputEditText2 = (TextInputEditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_last_name_field);
                if (textInputEditText2 != null) {
                    i = R.id.card_number_field;
                    TextInputEditText textInputEditText3 = (TextInputEditText)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_number_field);
                    if (textInputEditText3 != null) {
                        i = R.id.card_number_tip;
                        TextInputLayout textInputLayout2 = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_number_tip);
                        if (textInputLayout2 != null) {
                            i = R.id.last_name_tip;
                            TextInputLayout textInputLayout3 = (TextInputLayout)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.last_name_tip);
                            // Only the fully populated case reaches the CardView cast. A root of
                            // another type throws ClassCastException here.
                            if (textInputLayout3 != null)
                                return new CardFormViewBinding((CardView)view, textInputEditText1, textInputLayout1, textInputEditText2, textInputEditText3, textInputLayout2, textInputLayout3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardFormViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static CardFormViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. When attachToParent is true, addView attaches it and needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.card_form_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
