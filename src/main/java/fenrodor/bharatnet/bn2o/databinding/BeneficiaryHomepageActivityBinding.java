/*
 * Holds typed references to the views of the beneficiary home page layout. Six text fields show
 * beneficiary details, and a button, several cards and a records container make up the rest. The
 * inflate overloads build the tree from beneficiary_homepage_activity and pass its root to bind.
 * bind resolves the thirteen children one by one and creates the binding only when all of them are
 * present. Otherwise it throws, naming the first id it could not find. getRoot returns the tree's
 * RelativeLayout root for use as screen content.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fenrodor.bharatnet.bn2o.R;

/**
 * Every view field is final, so a binding always refers to the tree it was bound to; a new tree
 * needs a new binding.
 */
public final class BeneficiaryHomepageActivityBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which keeps the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benefathersname;

  @NonNull
  public final TextView benefy;

  @NonNull
  public final TextView benename;

  @NonNull
  public final TextView beneregdno;

  @NonNull
  public final TextView benescheme;

  @NonNull
  public final TextView beneworklevel;

  @NonNull
  public final MaterialButton callNumber;

  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final LinearLayout recordsLayout;

  @NonNull
  public final MaterialCardView upload;

  @NonNull
  public final MaterialCardView viewCaseRecord;

  @NonNull
  public final MaterialCardView viewDrafts;

  @NonNull
  public final MaterialCardView viewWorkOrder;

  private BeneficiaryHomepageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView benefathersname, @NonNull TextView benefy, @NonNull TextView benename,
      @NonNull TextView beneregdno, @NonNull TextView benescheme, @NonNull TextView beneworklevel,
      @NonNull MaterialButton callNumber, @NonNull MaterialCardView captureImage,
      @NonNull LinearLayout recordsLayout, @NonNull MaterialCardView upload,
      @NonNull MaterialCardView viewCaseRecord, @NonNull MaterialCardView viewDrafts,
      @NonNull MaterialCardView viewWorkOrder) {
    this.rootView = rootView;
    this.benefathersname = benefathersname;
    this.benefy = benefy;
    this.benename = benename;
    this.beneregdno = beneregdno;
    this.benescheme = benescheme;
    this.beneworklevel = beneworklevel;
    this.callNumber = callNumber;
    this.captureImage = captureImage;
    this.recordsLayout = recordsLayout;
    this.upload = upload;
    this.viewCaseRecord = viewCaseRecord;
    this.viewDrafts = viewDrafts;
    this.viewWorkOrder = viewWorkOrder;
  }

  /**
   * Returns the top of the bound tree, the view to set as content or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static BeneficiaryHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it and
   * fails.
   */
  @NonNull
  public static BeneficiaryHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the layout's own root is returned; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.beneficiary_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from beneficiary_homepage_activity. The views are looked up in a
   * fixed order and the search stops at the first missing one, so only that one is reported.
   */
  @NonNull
  public static BeneficiaryHomepageActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.benefathersname;
      // Returns null when nothing beneath rootView carries the id. A view of another class fails
      // with ClassCastException here instead.
      TextView benefathersname = ViewBindings.findChildViewById(rootView, id);
      if (benefathersname == null) {
        break missingId;
      }

      id = R.id.benefy;
      TextView benefy = ViewBindings.findChildViewById(rootView, id);
      if (benefy == null) {
        break missingId;
      }

      // The benename id is read from fenrodor.bharatnet.panchayatDept.R while the rest use this
      // package's R; if that id is absent from the layout, this step breaks out.
      id = fenrodor.bharatnet.panchayatDept.R.id.benename;
      TextView benename = ViewBindings.findChildViewById(rootView, id);
      if (benename == null) {
        break missingId;
      }

      id = R.id.beneregdno;
      TextView beneregdno = ViewBindings.findChildViewById(rootView, id);
      if (beneregdno == null) {
        break missingId;
      }

      id = R.id.benescheme;
      TextView benescheme = ViewBindings.findChildViewById(rootView, id);
      if (benescheme == null) {
        break missingId;
      }

      id = R.id.beneworklevel;
      TextView beneworklevel = ViewBindings.findChildViewById(rootView, id);
      if (beneworklevel == null) {
        break missingId;
      }

      id = R.id.callNumber;
      MaterialButton callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      id = R.id.captureImage;
      MaterialCardView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.recordsLayout;
      LinearLayout recordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordsLayout == null) {
        break missingId;
      }

      id = R.id.upload;
      MaterialCardView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.viewCaseRecord;
      MaterialCardView viewCaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewCaseRecord == null) {
        break missingId;
      }

      id = R.id.viewDrafts;
      MaterialCardView viewDrafts = ViewBindings.findChildViewById(rootView, id);
      if (viewDrafts == null) {
        break missingId;
      }

      id = R.id.viewWorkOrder;
      MaterialCardView viewWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkOrder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new BeneficiaryHomepageActivityBinding((RelativeLayout) rootView, benefathersname,
          benefy, benename, beneregdno, benescheme, beneworklevel, callNumber, captureImage,
          recordsLayout, upload, viewCaseRecord, viewDrafts, viewWorkOrder);
    }
    // Turns the failing numeric id into its "package:id/name" form; a missing viewDrafts gives a
    // name ending in ":id/viewDrafts".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as a NullPointerException carrying that name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
