/*
 * Binds one library list item: a RelativeLayout root holding a cover image, issue and publication
 * name texts, and a child wrapped by EntitlementsByTitleCoversBinding. bind looks these up in
 * order and throws a NullPointerException naming the first missing ID, so any returned binding has
 * all four fields set.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.audiencemedia.app1049.R;

/**
 * Every field except entitlementsByTitleCoversId holds a view found under the RelativeLayout root.
 * That field holds an EntitlementsByTitleCoversBinding built from the view with that ID.
 */
public final class ItemLibraryPublicationIssuesBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;

  public final ImageView ivCoverFront;

  public final TextView tvIssueName;

  public final TextView tvPublicationName;

  private ItemLibraryPublicationIssuesBinding(RelativeLayout rootView,
      EntitlementsByTitleCoversBinding entitlementsByTitleCoversId, ImageView ivCoverFront, TextView tvIssueName,
      TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attachment, when requested, is a separate addView call that needs a
   * non-null parent.
   */
  public static ItemLibraryPublicationIssuesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup yields null from the first lookup, so the error then names
   * entitlements_by_title_covers_id; a ViewGroup that is not a RelativeLayout passes all lookups
   * and fails only at the final cast.
   */
  public static ItemLibraryPublicationIssuesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.entitlements_by_title_covers_id;
      View entitlementsByTitleCoversId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (entitlementsByTitleCoversId == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so any exception it raises comes
      // ahead of a missing iv_cover_front or any later ID.
      EntitlementsByTitleCoversBinding binding_entitlementsByTitleCoversId = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);

      id = R.id.iv_cover_front;
      ImageView ivCoverFront = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationName == null) {
        break missingId;
      }

      return new ItemLibraryPublicationIssuesBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // id still holds the failed lookup, so the message names the first absent view, not the last
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
