/*
 * Gives direct references to the text views and card of the activity_iec_draft_adapter layout,
 * whose root is a MaterialCardView. Both inflate overloads create the layout and pass the root to
 * bind. bind looks up each child by ID in a fixed order and builds the holder only if every lookup
 * succeeds. The first failed lookup ends the search and raises a NullPointerException naming that
 * view's resource.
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

public final class ActivityIecDraftAdapterBinding implements ViewBinding {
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
   * Not found among the children: bind sets this to the root card itself, so it and getRoot return
   * the same view.
   */
  @NonNull
  public final MaterialCardView takePicture;

  private ActivityIecDraftAdapterBinding(@NonNull MaterialCardView rootView,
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
  public static ActivityIecDraftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIecDraftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even though attachment waits for the step below;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_iec_draft_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIecDraftAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id still holds the ID tried last, which is
    // the missing one. For example, if ben_name is found but edit_number is not, the exception
    // names the edit_number resource.
    missingId: {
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

      // The root doubles as takePicture, so if the root is not a MaterialCardView this cast fails
      // with ClassCastException rather than the missing-view message.
      MaterialCardView takePicture = (MaterialCardView) rootView;

      return new ActivityIecDraftAdapterBinding((MaterialCardView) rootView, benName, editNumber,
          fatherName, financialYear, mobileNumber, regdNumber, schemeName, takePicture);
    }
    // Reached only through a break, and getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
