/*
 * Inflates fragment_storefront under a FrameLayout root and binds its list, its SwipeRefreshLayout
 * and an included error view. The include's root is found by viewstub_error_view and passed to
 * ErrorViewBinding.bind. A storefront binding therefore exists only when the error view's message
 * and retry button exist too. Each id is searched among the root's descendants, so the result does
 * not depend on which view nests which.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;

/**
 * Binds the storefront: its list inside the swipe-to-refresh layout, and the included error view.
 */
public final class FragmentStorefrontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound when bind runs, so a view with id viewstub_error_view must already be a real inflated
   * layout. If it is still an uninflated ViewStub, it has no children, and ErrorViewBinding.bind
   * throws for error_message.
   */
  @NonNull
  public final ErrorViewBinding viewstubErrorView;

  private FragmentStorefrontBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ErrorViewBinding viewstubErrorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewstubErrorView = viewstubErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorefrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storefront, parent, false);
    // With attachToParent true, parent must be non-null. Inflation still passed false, so the
    // FrameLayout root is what gets returned and added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorefrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view;
      View viewstubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewstubErrorView == null) {
        break missingId;
      }

      // If the nested bind throws, the message names error_message or retry_button rather than an
      // id of this layout.
      return new FragmentStorefrontBinding((FrameLayout) rootView, recyclerView, swipeRefreshLayout,
          ErrorViewBinding.bind(viewstubErrorView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
