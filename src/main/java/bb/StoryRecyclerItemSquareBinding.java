/*
 * Binds the square story card used as a list item: the MaterialCardView root plus twelve
 * descendant views for the title, section, excerpt, publication and issue names, reading time with
 * its icon, a separator text, a guideline, and the image wrapper with its cropped image and
 * placeholder. inflate loads story_recycler_item_square and hands it to bind, which looks up the
 * descendants in a fixed order and throws a NullPointerException naming the first one that is
 * absent.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app1049.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemSquareBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Same object as the private root, so changes made through either reach the one card view.
   */
  public final MaterialCardView articleCard;

  /**
   * A ConstraintLayout helper, found by ID like any other descendant and required just the same.
   */
  public final Guideline bottomGuideline;

  public final ImageView readingTimeIv;

  public final TextView storyExcerpt;

  public final TextView storyHeadingSeparation;

  /**
   * The view with story_image must be an ImageViewCroppedTop or a subclass; otherwise the
   * assignment from findChildViewById throws ClassCastException instead of breaking out.
   */
  public final ImageViewCroppedTop storyImage;

  public final ImageView storyImagePlaceholder;

  public final FrameLayout storyImageWrapper;

  public final TextView storyIssueName;

  public final TextView storyPublicationName;

  public final TextView storyReadingTime;

  public final TextView storySection;

  public final TextView storyTitle;

  private StoryRecyclerItemSquareBinding(MaterialCardView rootView, MaterialCardView articleCard,
      Guideline bottomGuideline, ImageView readingTimeIv, TextView storyExcerpt,
      TextView storyHeadingSeparation, ImageViewCroppedTop storyImage,
      ImageView storyImagePlaceholder, FrameLayout storyImageWrapper, TextView storyIssueName,
      TextView storyPublicationName, TextView storyReadingTime, TextView storySection,
      TextView storyTitle) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIv = readingTimeIv;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static StoryRecyclerItemSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params to the inflater; the root is attached by addView
   * only when attachToParent is true, and parent must then be non-null.
   */
  public static StoryRecyclerItemSquareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, and the cast checks this first, so a different root type
   * throws ClassCastException before any ID is tried.
   */
  public static StoryRecyclerItemSquareBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken by cast, because findChildViewById searches only the children and their descendants,
      // never rootView.
      MaterialCardView articleCard = (MaterialCardView) rootView;

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageViewCroppedTop storyImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView storyImagePlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      FrameLayout storyImageWrapper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyImageWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so every field of the result is non-null.
      return new StoryRecyclerItemSquareBinding((MaterialCardView) rootView, articleCard,
          bottomGuideline, readingTimeIv, storyExcerpt, storyHeadingSeparation, storyImage,
          storyImagePlaceholder, storyImageWrapper, storyIssueName, storyPublicationName,
          storyReadingTime, storySection, storyTitle);
    }
    // Example: a layout lacking reading_time_iv passes bottom_guideline, fails the second lookup,
    // and reports reading_time_iv even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
