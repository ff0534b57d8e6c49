/*
 * Binds the vetting_beneficiary_adapter layout to typed fields. Its MaterialCardView root holds
 * six beneficiary text views, an image and approve and reject buttons. inflate creates the view
 * tree and calls bind, which looks up nine children by id in a fixed order. bind stops at the
 * first one absent and throws with that id's resource name. Ids are taken from two different R
 * classes, so the inflated layout must contain each id as resolved by the class named at its
 * lookup. All fields are final, so a binding instance refers to the views of exactly one
 * inflation.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fenrodor.bharatnet.bn2o.R;

public final class VettingBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton approveRecord;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView constructionLevel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView panchayatName;

  @NonNull
  public final TextView regdNo;

  @NonNull
  public final MaterialButton rejectRecord;

  @NonNull
  public final TextView schemeName;

  @NonNull
  public final TextView villageName;

  private VettingBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton approveRecord, @NonNull TextView benName,
      @NonNull TextView constructionLevel, @NonNull ImageView imageView,
      @NonNull TextView panchayatName, @NonNull TextView regdNo,
      @NonNull MaterialButton rejectRecord, @NonNull TextView schemeName,
      @NonNull TextView villageName) {
    this.rootView = rootView;
    this.approveRecord = approveRecord;
    this.benName = benName;
    this.constructionLevel = constructionLevel;
    this.imageView = imageView;
    this.panchayatName = panchayatName;
    this.regdNo = regdNo;
    this.rejectRecord = rejectRecord;
    this.schemeName = schemeName;
    this.villageName = villageName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VettingBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the card gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VettingBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added manually below so that
    // root stays the card itself, which bind then casts.
    View root = inflater.inflate(R.layout.vetting_beneficiary_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VettingBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports when several are missing. For example,
      // with both approve_record and village_name absent, only approve_record is named.
      id = R.id.approve_record;
      MaterialButton approveRecord = ViewBindings.findChildViewById(rootView, id);
      if (approveRecord == null) {
        break missingId;
      }

      // This id and several below come from fenrodor.bharatnet.panchayatDept.R while others come from
      // this package's R; a lookup fails if the inflated layout does not carry the id from the
      // class used.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.construction_level;
      TextView constructionLevel = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevel == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // panchayat_name, reject_record and village_name are resolved through this package's R
      // instead.
      id = R.id.panchayat_name;
      TextView panchayatName = ViewBindings.findChildViewById(rootView, id);
      if (panchayatName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regd_no;
      TextView regdNo = ViewBindings.findChildViewById(rootView, id);
      if (regdNo == null) {
        break missingId;
      }

      id = R.id.reject_record;
      MaterialButton rejectRecord = ViewBindings.findChildViewById(rootView, id);
      if (rejectRecord == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.scheme_name;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      id = R.id.village_name;
      TextView villageName = ViewBindings.findChildViewById(rootView, id);
      if (villageName == null) {
        break missingId;
      }

      // Runs only after all nine views are found; casting the root throws ClassCastException for
      // any root that is not a MaterialCardView.
      return new VettingBeneficiaryAdapterBinding((MaterialCardView) rootView, approveRecord,
          benName, constructionLevel, imageView, panchayatName, regdNo, rejectRecord, schemeName,
          villageName);
    }
    // id holds the last value assigned before the break, which is the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
