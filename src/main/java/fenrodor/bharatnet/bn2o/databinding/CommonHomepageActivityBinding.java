/*
 * Gives typed access to the views of the common home page layout: an app version text view and
 * three CardViews named offlineImageCapture, onlineImageCapture and viewDrafts. inflate builds the
 * view tree and passes its root to bind. bind looks up the four children by ID, in that order. It
 * either wraps them with the ConstraintLayout root, or it throws a NullPointerException naming the
 * first child that is missing.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class CommonHomepageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final CardView offlineImageCapture;

  @NonNull
  public final CardView onlineImageCapture;

  @NonNull
  public final CardView viewDrafts;

  /**
   * Private, so every instance comes from bind with all four references already checked for null.
   */
  private CommonHomepageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull CardView offlineImageCapture,
      @NonNull CardView onlineImageCapture, @NonNull CardView viewDrafts) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.offlineImageCapture = offlineImageCapture;
    this.onlineImageCapture = onlineImageCapture;
    this.viewDrafts = viewDrafts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.common_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHomepageActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID comes from the fenrodor.bharatnet.panchayatDept R class, unlike the card IDs below,
      // which use bn2o R.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.offlineImageCapture;
      CardView offlineImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (offlineImageCapture == null) {
        break missingId;
      }

      id = R.id.onlineImageCapture;
      CardView onlineImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageCapture == null) {
        break missingId;
      }

      id = R.id.viewDrafts;
      CardView viewDrafts = ViewBindings.findChildViewById(rootView, id);
      if (viewDrafts == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new CommonHomepageActivityBinding((ConstraintLayout) rootView, appVersionText,
          offlineImageCapture, onlineImageCapture, viewDrafts);
    }
    // The reported ID is the first one that failed. For example, with appVersionText and
    // viewDrafts both missing, the message names appVersionText, because the block stops at the
    // first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
