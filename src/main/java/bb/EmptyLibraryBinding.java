/*
 * Holds typed references to the empty library layout: a barrier, six guidelines, a call-to-action
 * button, an image, title and message texts, and the ConstraintLayout root under a second name.
 * inflate creates the layout and hands it to bind. bind resolves the eleven children by id in
 * field order and only then takes the root by cast. The first missing id ends binding with an
 * exception. The result holds nothing but these final references.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app1049.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

public final class EmptyLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final CalnovoConversionButton buttonCtaEmptyLibrary;

  @NonNull
  public final ImageView ivEmptyLibrary;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline leftGuideCta;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Guideline rightGuideCta;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, filled by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout viewEmptyLibraryId;

  /**
   * Private, so every instance passes through bind's eleven null checks first.
   */
  private EmptyLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull Guideline bottomGuide, @NonNull CalnovoConversionButton buttonCtaEmptyLibrary,
      @NonNull ImageView ivEmptyLibrary, @NonNull Guideline leftGuide,
      @NonNull Guideline leftGuideCta, @NonNull Guideline rightGuide,
      @NonNull Guideline rightGuideCta, @NonNull Guideline topGuide, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewEmptyLibraryId) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.buttonCtaEmptyLibrary = buttonCtaEmptyLibrary;
    this.ivEmptyLibrary = ivEmptyLibrary;
    this.leftGuide = leftGuide;
    this.leftGuideCta = leftGuideCta;
    this.rightGuide = rightGuide;
    this.rightGuideCta = rightGuideCta;
    this.topGuide = topGuide;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewEmptyLibraryId = viewEmptyLibraryId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLibraryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Barrier and guidelines have ids in the hierarchy too, so a layout missing any of them
      // fails to bind, just as a missing text view would.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.button_cta_empty_library;
      CalnovoConversionButton buttonCtaEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.iv_empty_library;
      ImageView ivEmptyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLibrary == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.left_guide_cta;
      Guideline leftGuideCta = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideCta == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.right_guide_cta;
      Guideline rightGuideCta = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideCta == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // This id comes from a different resource class than its neighbours, but the lookup treats
      // it the same. It must still resolve to a child of this hierarchy.
      id = com.calnovo.sdk.R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Taken only after every child is found. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, after all child checks have passed.
      ConstraintLayout viewEmptyLibraryId = (ConstraintLayout) rootView;

      return new EmptyLibraryBinding((ConstraintLayout) rootView, bottomBarrier, bottomGuide,
          buttonCtaEmptyLibrary, ivEmptyLibrary, leftGuide, leftGuideCta, rightGuide, rightGuideCta,
          topGuide, tvMessage, tvTitle, viewEmptyLibraryId);
    }
    // id holds the lookup that broke out. If tv_message is absent, the first nine lookups succeed,
    // the tenth breaks, and the message names tv_message even when tv_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
