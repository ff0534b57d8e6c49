/*
 * Wraps one inflated completed-beneficiary card and holds typed references to its text views, so
 * callers skip repeated view lookups. Either inflate method builds the card from its layout and
 * hands the root to bind. bind resolves each required child by ID in a fixed order and stops at
 * the first one that is absent. The result is immutable: every field is final and set once by the
 * private constructor, which only bind calls.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class CompletedBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final MaterialTextView editNumber;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView financialYear;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView regdNumber;

  @NonNull
  public final TextView schemeName;

  /**
   * This is not a child lookup: bind assigns the root card here, so this field and getRoot() refer
   * to the same view.
   */
  @NonNull
  public final MaterialCardView takePicture;

  private CompletedBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull MaterialTextView editNumber,
      @NonNull TextView fatherName, @NonNull TextView financialYear,
      @NonNull TextView mobileNumber, @NonNull TextView regdNumber,
      @NonNull TextView schemeName, @NonNull MaterialCardView takePicture) {
    this.rootView = rootView;
    this.benName = benName;
    this.editNumber = editNumber;
    this.fatherName = fatherName;
    this.financialYear = financialYear;
    this.mobileNumber = mobileNumber;
    this.regdNumber = regdNumber;
    this.schemeName = schemeName;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // the inflater still returns the card itself rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.completed_beneficiary_adapter, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block reports exactly the first missing view. A full successful pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      // These IDs come from the fenrodor.bharatnet.panchayatDept R class, not the bn2o R used to
      // inflate, so both must hold the same ID values.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.edit_number;
      MaterialTextView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.financial_year;
      TextView financialYear = ViewBindings.findChildViewById(rootView, id);
      if (financialYear == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regd_number;
      TextView regdNumber = ViewBindings.findChildViewById(rootView, id);
      if (regdNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.scheme_name;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      MaterialCardView takePicture = (MaterialCardView) rootView;

      // The cast fails with ClassCastException if the layout's top view is not a MaterialCardView.
      return new CompletedBeneficiaryAdapterBinding((MaterialCardView) rootView, benName,
          editNumber, fatherName, financialYear, mobileNumber, regdNumber, schemeName,
          takePicture);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, for example
    // one ending in id/ben_name when the benName lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
