/*
 * Binds the mobile-update dialog layout, R.layout.common_mobile_update_dialog, to typed
 * references. Three MaterialTextViews and one TextInputLayout sit under a ConstraintLayout root.
 * The inflate overloads build the tree and call bind. bind resolves each view in a fixed order and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class CommonMobileUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView benMobile;

  @NonNull
  public final MaterialTextView benName;

  @NonNull
  public final MaterialTextView benRegd;

  /**
   * This is the input wrapper, not the text field itself; the typed number is reached through its
   * getEditText().
   */
  @NonNull
  public final TextInputLayout enterMobileNumber;

  private CommonMobileUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView benMobile, @NonNull MaterialTextView benName,
      @NonNull MaterialTextView benRegd, @NonNull TextInputLayout enterMobileNumber) {
    this.rootView = rootView;
    this.benMobile = benMobile;
    this.benName = benName;
    this.benRegd = benRegd;
    this.enterMobileNumber = enterMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMobileUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the dialog content has no container layout params until the caller places
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMobileUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; when attachToParent is true it is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.common_mobile_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMobileUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ben_mobile, ben_name, ben_regd, enter_mobile_number; id is updated before each,
    // so a break leaves id on the first view that returned null.
    missingId: {
      id = R.id.ben_mobile;
      MaterialTextView benMobile = ViewBindings.findChildViewById(rootView, id);
      if (benMobile == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from fenrodor.bharatnet.panchayatDept.R.
      id = fenrodor.bharatnet.panchayatDept.R.id.ben_name;
      MaterialTextView benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.ben_regd;
      MaterialTextView benRegd = ViewBindings.findChildViewById(rootView, id);
      if (benRegd == null) {
        break missingId;
      }

      id = R.id.enter_mobile_number;
      TextInputLayout enterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterMobileNumber == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CommonMobileUpdateDialogBinding((ConstraintLayout) rootView, benMobile, benName,
          benRegd, enterMobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
