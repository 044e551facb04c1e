/*
 * Binds a single filter option layout whose CardView root holds one RadioButton. bind finds that
 * button and returns it with the root, throwing a NullPointerException that names filter_option if
 * it is absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import com.audiencemedia.app1049.R;

public final class FilterOptionViewHolderBinding implements androidx.viewbinding.ViewBinding {
  private final CardView rootView;

  public final RadioButton filterOption;

  public final CardView filterOptionCard;

  private FilterOptionViewHolderBinding(CardView rootView, RadioButton filterOption,
      CardView filterOptionCard) {
    this.rootView = rootView;
    this.filterOption = filterOption;
    this.filterOptionCard = filterOptionCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, otherwise addView is called on null.
   */
  public static FilterOptionViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterOptionViewHolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filter_option;
      RadioButton filterOption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterOption == null) {
        break missingId;
      }

      // Taken by cast, because findChildViewById skips the root; filterOptionCard and rootView are
      // the same object, so getRoot() and filterOptionCard reach the same card.
      CardView filterOptionCard = (CardView) rootView;

      return new FilterOptionViewHolderBinding((CardView) rootView, filterOption, filterOptionCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
