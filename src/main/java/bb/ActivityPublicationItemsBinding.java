/*
 * Holds typed references to the publication items layout: a frame used as fragment container, an
 * included app bar and a select-all view, all under a CoordinatorLayout root. inflate builds the
 * layout and defers to bind. bind finds each child by id in field order and throws, naming the
 * first one it cannot find.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;

import hd.AppBarBinding;

public final class ActivityPublicationItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds the app bar's own binding rather than the raw include view.
   */
  @NonNull
  public final AppBarBinding include;

  @NonNull
  public final SelectAllView librarySelectAll;

  private ActivityPublicationItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarBinding include,
      @NonNull SelectAllView librarySelectAll) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.include = include;
    this.librarySelectAll = librarySelectAll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when asked. attachToParent true therefore
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityPublicationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publication_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicationItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // The include's container is found first and only then handed to the app bar binding, so a
      // missing container is reported under this id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      AppBarBinding binding_include = AppBarBinding.bind(include);

      id = R.id.library_select_all;
      SelectAllView librarySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (librarySelectAll == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A missing child is therefore
      // reported before a wrong root type would surface as ClassCastException.
      return new ActivityPublicationItemsBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_include, librarySelectAll);
    }
    // id keeps the last value assigned before the break. If both fragment_container and
    // library_select_all are missing, only fragment_container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
