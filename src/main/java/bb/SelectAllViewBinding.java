/*
 * Holds typed references to a select-all strip: one AppCompatCheckBox and the ConstraintLayout
 * root, which is exposed twice. inflate creates the layout and passes it to bind. bind checks the
 * single child and throws if it is absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;

public final class SelectAllViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectAll;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final ConstraintLayout selectAllRoot;

  private SelectAllViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox selectAll,
      @NonNull ConstraintLayout selectAllRoot) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.selectAllRoot = selectAllRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. addView attaches the view
   * afterwards when asked, so true with a null parent fails there.
   */
  @NonNull
  public static SelectAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_all;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The root is cast only once the checkbox is found. A missing checkbox is reported first,
      // and a wrong root type then fails with ClassCastException.
      ConstraintLayout selectAllRoot = (ConstraintLayout) rootView;

      return new SelectAllViewBinding((ConstraintLayout) rootView, selectAll, selectAllRoot);
    }
    // With one lookup, id is always select_all when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
