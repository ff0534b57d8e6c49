/*
 * Wraps one inflated economic_survey_beneficiary_adapter layout, whose root is a MaterialCardView,
 * in an object holding direct references to its three text views and to the card itself. Callers
 * either use inflate, which always ends by calling bind, or pass an existing view straight to
 * bind. bind looks up each child by ID in a fixed order and throws NullPointerException naming the
 * first ID it cannot find. Every field is final and set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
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

public final class EconomicSurveyBeneficiaryAdapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView benName;

  /**
   * Same object as rootView: bind assigns the root card to this field instead of looking up a
   * child.
   */
  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final TextView fatherHusbandName;

  @NonNull
  public final TextView regdNo;

  private EconomicSurveyBeneficiaryAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView benName, @NonNull MaterialCardView captureImage,
      @NonNull TextView fatherHusbandName, @NonNull TextView regdNo) {
    this.rootView = rootView;
    this.benName = benName;
    this.captureImage = captureImage;
    this.fatherHusbandName = fatherHusbandName;
    this.regdNo = regdNo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicSurveyBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomicSurveyBeneficiaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // added by hand below, and only when asked, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.economic_survey_beneficiary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicSurveyBeneficiaryAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      TextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      // No lookup here: the root card itself serves as the capture-image view, so this cast
      // succeeds only when the layout root is a MaterialCardView.
      MaterialCardView captureImage = (MaterialCardView) rootView;

      id = fenrodor.bharatnet.panchayatDept.R.id.father_husband_name;
      TextView fatherHusbandName = ViewBindings.findChildViewById(rootView, id);
      if (fatherHusbandName == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.regd_no;
      TextView regdNo = ViewBindings.findChildViewById(rootView, id);
      if (regdNo == null) {
        break missingId;
      }

      return new EconomicSurveyBeneficiaryAdapterBinding((MaterialCardView) rootView, benName,
          captureImage, fatherHusbandName, regdNo);
    }
    // Reached only after a break, so id still holds the last ID assigned, the one whose lookup
    // returned null, and getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
