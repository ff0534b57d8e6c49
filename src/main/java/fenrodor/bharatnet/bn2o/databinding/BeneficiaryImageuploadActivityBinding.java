/*
 * Holds typed references to the views of the beneficiary image upload layout. These are the
 * accuracy, latitude and longitude text views, a work-level spinner, an image view and two
 * buttons. inflate builds the tree from beneficiary_imageupload_activity and passes its root to
 * bind. bind resolves all eight children in order and constructs the binding only if each is
 * found. Otherwise it throws with the name of the first missing id.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fenrodor.bharatnet.bn2o.R;

public final class BeneficiaryImageuploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView benename;

  @NonNull
  public final MaterialButton buttonChoose;

  @NonNull
  public final Button draft;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView latti;

  @NonNull
  public final TextView longi;

  @NonNull
  public final Spinner worklevel;

  private BeneficiaryImageuploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracy, @NonNull TextView benename,
      @NonNull MaterialButton buttonChoose, @NonNull Button draft, @NonNull ImageView imageView,
      @NonNull TextView latti, @NonNull TextView longi, @NonNull Spinner worklevel) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.benename = benename;
    this.buttonChoose = buttonChoose;
    this.draft = draft;
    this.imageView = imageView;
    this.latti = latti;
    this.longi = longi;
    this.worklevel = worklevel;
  }

  /**
   * Returns the LinearLayout root of the bound tree, the view to set as content or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static BeneficiaryImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static BeneficiaryImageuploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root; attaching, if asked for, happens
    // right after.
    View root = inflater.inflate(R.layout.beneficiary_imageupload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from beneficiary_imageupload_activity. The first absent id in
   * the fixed lookup order ends the search and is the only one reported.
   */
  @NonNull
  public static BeneficiaryImageuploadActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.accuracy;
      // Returns null when no view beneath rootView has the id; a view of the wrong class fails
      // with ClassCastException at this assignment.
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      // benename and imageView take their ids from fenrodor.bharatnet.panchayatDept.R, unlike the
      // other views here; each must be present in this layout or bind fails.
      id = fenrodor.bharatnet.panchayatDept.R.id.benename;
      TextView benename = ViewBindings.findChildViewById(rootView, id);
      if (benename == null) {
        break missingId;
      }

      id = R.id.buttonChoose;
      MaterialButton buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.draft;
      Button draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.latti;
      TextView latti = ViewBindings.findChildViewById(rootView, id);
      if (latti == null) {
        break missingId;
      }

      id = R.id.longi;
      TextView longi = ViewBindings.findChildViewById(rootView, id);
      if (longi == null) {
        break missingId;
      }

      id = R.id.worklevel;
      // The work-level selector must be a Spinner in the layout, or the typed assignment here
      // fails.
      Spinner worklevel = ViewBindings.findChildViewById(rootView, id);
      if (worklevel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new BeneficiaryImageuploadActivityBinding((LinearLayout) rootView, accuracy, benename,
          buttonChoose, draft, imageView, latti, longi, worklevel);
    }
    // Converts the failing id into its "package:id/name" form for the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
