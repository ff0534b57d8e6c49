/*
 * Binds one incentive_beneficiary_adapter card, whose root is a MaterialCardView, to six text
 * views describing a beneficiary record, a MaterialTextView named editNumber, and the card itself
 * exposed as takePicture. bind reads seven child IDs, all from the
 * fenrodor.bharatnet.panchayatDept R class, and then reuses the root as takePicture, so that last
 * field can never fail its lookup. Any absent child stops bind with a NullPointerException naming
 * that ID. Because inflate always routes through bind, a binding it returns has every field set.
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

public final class IncentiveBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  /**
   * Declared as MaterialTextView rather than TextView, so the view with this ID must be of that
   * class.
   */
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
   * Same object as rootView; it is not a separate child card.
   */
  @NonNull
  public final MaterialCardView takePicture;

  private IncentiveBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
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
  public static IncentiveBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incentive_beneficiary_adapter, parent, false);
    // Only this path adds the view, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Every child ID in this binding comes from the fenrodor.bharatnet.panchayatDept R class,
      // not the imported R.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.edit_number;
      // A plain TextView with this ID makes the typed assignment throw ClassCastException instead
      // of taking the missing-view path.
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

      // No lookup and no null check: the root card is reused, so this cast succeeds only when the
      // layout root is a MaterialCardView.
      MaterialCardView takePicture = (MaterialCardView) rootView;

      // Reached only when all seven lookups succeeded; rootView and takePicture are passed as the
      // same card.
      return new IncentiveBeneficiaryAdapterBinding((MaterialCardView) rootView, benName,
          editNumber, fatherName, financialYear, mobileNumber, regdNumber, schemeName,
          takePicture);
    }
    // For example, if mobile_number is absent, bind breaks at the fifth lookup, and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
