/*
 * Holds typed references to one row of a country store list: a country icon, a material radio
 * button and a country name text, under a RelativeLayout root. inflate creates the row and defers
 * to bind. bind looks up the three children in a fixed order and throws, naming the first one it
 * cannot find. Each instance keeps only these final references.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class InternationalStoresRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryIcon;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView tvNewsstandCountryName;

  private InternationalStoresRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountryIcon, @NonNull MaterialRadioButton radio,
      @NonNull TextView tvNewsstandCountryName) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.radio = radio;
    this.tvNewsstandCountryName = tvNewsstandCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout parameters. When attachToParent is true, the
   * row is attached by addView, which needs a non-null parent.
   */
  @NonNull
  public static InternationalStoresRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.international_stores_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalStoresRecyclerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several are
      // missing.
      id = R.id.iv_country_icon;
      ImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = com.facebook.R.id.radio;
      // The found view is assigned to a MaterialRadioButton field. A view of another type under
      // this id fails when it is assigned here, not later in callers.
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_newsstand_country_name;
      TextView tvNewsstandCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsstandCountryName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all child checks, so a missing child is reported
      // before a wrong root type.
      return new InternationalStoresRecyclerItemBinding((RelativeLayout) rootView, ivCountryIcon,
          radio, tvNewsstandCountryName);
    }
    // Built from the id left by the failed lookup. For example, a row lacking both radio and
    // tv_newsstand_country_name reports only radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
