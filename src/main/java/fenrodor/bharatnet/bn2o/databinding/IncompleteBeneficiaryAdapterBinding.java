/*
 * Holds typed references to the views of one beneficiary card: seven text fields, one
 * MaterialTextView and the card itself. inflate builds R.layout.incomplete_beneficiary_adapter and
 * hands the tree to bind, which resolves the views in declaration order and throws
 * NullPointerException naming the first ID it cannot find. Because every lookup must succeed
 * before the constructor runs, callers can use any public field without null checks.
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

public final class IncompleteBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  /**
   * The same object as the root card, not a separate child, so listeners set here and on getRoot()
   * act on one view.
   */
  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final TextView constructionLevel;

  @NonNull
  public final MaterialTextView editNumber;

  @NonNull
  public final TextView financialYear;

  @NonNull
  public final TextView firstInstallment;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView regdNo;

  @NonNull
  public final TextView schemeName;

  private IncompleteBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull MaterialCardView captureImage,
      @NonNull TextView constructionLevel, @NonNull MaterialTextView editNumber,
      @NonNull TextView financialYear, @NonNull TextView firstInstallment,
      @NonNull TextView mobileNumber, @NonNull TextView regdNo, @NonNull TextView schemeName) {
    this.rootView = rootView;
    this.benName = benName;
    this.captureImage = captureImage;
    this.constructionLevel = constructionLevel;
    this.editNumber = editNumber;
    this.financialYear = financialYear;
    this.firstInstallment = firstInstallment;
    this.mobileNumber = mobileNumber;
    this.regdNo = regdNo;
    this.schemeName = schemeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompleteBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompleteBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is a separate step after inflation, so passing attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.incomplete_beneficiary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompleteBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This lookup also runs first, which makes ben_name the ID reported when the layout lacks
      // more than one of these views.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is reused, so this step cannot break out of the
      // block. A root that is not a MaterialCardView throws ClassCastException at this line,
      // before the other lookups run.
      MaterialCardView captureImage = (MaterialCardView) rootView;

      id = fenrodor.bharatnet.panchayatDept.R.id.construction_level;
      TextView constructionLevel = ViewBindings.findChildViewById(rootView, id);
      if (constructionLevel == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.edit_number;
      // The target must be a MaterialTextView. A plain TextView with this ID would fail the
      // generic assignment with ClassCastException, not take the missing-view path.
      MaterialTextView editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.financial_year;
      TextView financialYear = ViewBindings.findChildViewById(rootView, id);
      if (financialYear == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.first_installment;
      TextView firstInstallment = ViewBindings.findChildViewById(rootView, id);
      if (firstInstallment == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regd_no;
      TextView regdNo = ViewBindings.findChildViewById(rootView, id);
      if (regdNo == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.scheme_name;
      TextView schemeName = ViewBindings.findChildViewById(rootView, id);
      if (schemeName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as captureImage.
      return new IncompleteBeneficiaryAdapterBinding((MaterialCardView) rootView, benName,
          captureImage, constructionLevel, editNumber, financialYear, firstInstallment,
          mobileNumber, regdNo, schemeName);
    }
    // It is reached only by a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
