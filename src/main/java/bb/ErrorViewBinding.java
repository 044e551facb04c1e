/*
 * Binds the error_view layout by finding its message text and retry button under the given root.
 * Both are required, and the first one missing ends bind with a NullPointerException that names
 * its id. There is no inflate, so it binds a tree already inflated elsewhere, as the storefront
 * and table of contents bindings do.
 */
package bb;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;

/**
 * Binds the error view: a message and its retry button. The root is exposed as errorView too.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Same instance as rootView, so showing or hiding it shows or hides the whole error view.
   */
  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final Button retryButton;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull LinearLayout errorView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run message first, then retry button. id is overwritten before each one, so the
      // error below reports whichever lookup was tried last.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as errorView.
      return new ErrorViewBinding((LinearLayout) rootView, errorMessage, (LinearLayout) rootView,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
