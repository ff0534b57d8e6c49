/*
 * Binds a card layout used for one beneficiary row: five text views plus the card itself. The
 * inflate methods build oldhouse_beneficiary_adapter and pass its root to bind. bind resolves the
 * text views in field order and throws a NullPointerException naming the first missing id. The
 * takePicture field is not looked up; it is the root card itself.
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

import fenrodor.bharatnet.bn2o.R;

public final class OldhouseBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView financialYear;

  @NonNull
  public final TextView regdNumber;

  @NonNull
  public final TextView schemeName;

  /**
   * This is the same object as the root that getRoot returns, so a listener or style set on
   * takePicture applies to the whole card.
   */
  @NonNull
  public final MaterialCardView takePicture;

  private OldhouseBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull TextView fatherName, @NonNull TextView financialYear,
      @NonNull TextView regdNumber, @NonNull TextView schemeName,
      @NonNull MaterialCardView takePicture) {
    this.rootView = rootView;
    this.benName = benName;
    this.fatherName = fatherName;
    this.financialYear = financialYear;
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
  public static OldhouseBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldhouseBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card instead of the parent. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.oldhouse_beneficiary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldhouseBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Every text view id here comes from fenrodor.bharatnet.panchayatDept.R. A layout missing,
      // say, father_name fails at that step and skips the remaining lookups.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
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

      // No lookup and no null check are needed, because the root view itself is reused; a root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView takePicture = (MaterialCardView) rootView;

      return new OldhouseBeneficiaryAdapterBinding((MaterialCardView) rootView, benName, fatherName,
          financialYear, regdNumber, schemeName, takePicture);
    }
    // Only the text view lookups can reach this point, so the reported name is always one of those
    // five ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
