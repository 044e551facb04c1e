/*
 * Binds the card form layout: a CardView root holding fields for first name, last name and card
 * number, with TextInputLayout wrappers. The inflate overloads load the layout and hand it to
 * bind. bind finds the six children by id in a fixed order and throws on the first one absent;
 * otherwise every field of the returned instance is non-null.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.audiencemedia.app1049.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Unlike the other fields, the root is not found by id; it is the view given to bind, cast to
     * CardView.
     */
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
     * Each lookup runs only after the previous one has succeeded, and i is moved to the next id
     * first. So a layout missing both card_number_field and last_name_tip reports
     * card_number_field. The CardView cast happens only after all six children are found, so a
     * non-CardView root that has every child still fails, with ClassCastException instead of the
     * missing-view error.
     */
    public static CardFormViewBinding bind(View view) {
        int i = R.id.card_first_name_field;
        TextInputEditText cardFirstNameField = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_first_name_field);
        if (cardFirstNameField != null) {
            i = R.id.card_first_name_tip;
            TextInputLayout cardFirstNameTip = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_first_name_tip);
            if (cardFirstNameTip != null) {
                i = R.id.card_last_name_field;
                TextInputEditText cardLastNameField = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_last_name_field);
                if (cardLastNameField != null) {
                    i = R.id.card_number_field;
                    TextInputEditText cardNumberField = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_number_field);
                    if (cardNumberField != null) {
                        i = R.id.card_number_tip;
                        TextInputLayout cardNumberTip = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card_number_tip);
                        if (cardNumberTip != null) {
                            i = R.id.last_name_tip;
                            TextInputLayout lastNameTip = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.last_name_tip);
                            if (lastNameTip != null)
                                return new CardFormViewBinding((CardView)view, cardFirstNameField, cardFirstNameTip, cardLastNameField, cardNumberField, cardNumberTip, lastNameTip);
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of i, for example
        // '<package>:id/card_number_tip' when that is the first child not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardFormViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent for layout params but never lets the inflater attach. Attaching, if requested,
     * is done by addView before bind runs, and it requires a non-null parent.
     */
    public static CardFormViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.card_form_view, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
