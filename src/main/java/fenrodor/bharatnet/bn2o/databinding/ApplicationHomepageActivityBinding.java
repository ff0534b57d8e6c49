/*
 * Binds the application_homepage_activity layout, a RelativeLayout root with a version label and
 * six card views, so callers reach each one without their own lookups. inflate creates the view
 * tree and hands it to bind, which checks each child in declaration order. bind returns a holder
 * only when all seven are present. A missing child stops the search there, and the
 * NullPointerException names its resource.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class ApplicationHomepageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView appVersionText;

  @NonNull
  public final CardView benVetting;

  @NonNull
  public final CardView incentive;

  @NonNull
  public final CardView recaptureHouses;

  @NonNull
  public final CardView statusComplete;

  @NonNull
  public final CardView statusIncomplete;

  @NonNull
  public final CardView statusOldHouse;

  private ApplicationHomepageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView appVersionText, @NonNull CardView benVetting,
      @NonNull CardView incentive, @NonNull CardView recaptureHouses,
      @NonNull CardView statusComplete, @NonNull CardView statusIncomplete,
      @NonNull CardView statusOldHouse) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.benVetting = benVetting;
    this.incentive = incentive;
    this.recaptureHouses = recaptureHouses;
    this.statusComplete = statusComplete;
    this.statusIncomplete = statusIncomplete;
    this.statusOldHouse = statusOldHouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.application_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationHomepageActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id still naming it. For example, if status_complete is
    // absent, the four earlier lookups have passed, and the message names status_complete.
    missingId: {
      // This ID is read from the fenrodor.bharatnet.panchayatDept R class, the others from the
      // imported fenrodor.bharatnet.bn2o R, so each must resolve to an ID present in this layout.
      id = fenrodor.bharatnet.panchayatDept.R.id.appVersionText;
      MaterialTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.ben_vetting;
      CardView benVetting = ViewBindings.findChildViewById(rootView, id);
      if (benVetting == null) {
        break missingId;
      }

      id = R.id.incentive;
      CardView incentive = ViewBindings.findChildViewById(rootView, id);
      if (incentive == null) {
        break missingId;
      }

      id = R.id.recapture_houses;
      CardView recaptureHouses = ViewBindings.findChildViewById(rootView, id);
      if (recaptureHouses == null) {
        break missingId;
      }

      id = R.id.status_complete;
      CardView statusComplete = ViewBindings.findChildViewById(rootView, id);
      if (statusComplete == null) {
        break missingId;
      }

      id = R.id.status_incomplete;
      CardView statusIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (statusIncomplete == null) {
        break missingId;
      }

      id = R.id.status_old_house;
      CardView statusOldHouse = ViewBindings.findChildViewById(rootView, id);
      if (statusOldHouse == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root is a different view
      // type.
      return new ApplicationHomepageActivityBinding((RelativeLayout) rootView, appVersionText,
          benVetting, incentive, recaptureHouses, statusComplete, statusIncomplete, statusOldHouse);
    }
    // Only a break from the block above reaches this line, so id is always set to the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
