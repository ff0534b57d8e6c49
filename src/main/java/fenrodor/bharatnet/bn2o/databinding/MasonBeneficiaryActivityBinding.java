/*
 * Wraps the inflated beneficiary screen and exposes its ConstraintLayout root plus five child
 * views as typed fields, so callers reach them without repeated lookups. Both inflate overloads
 * lead into bind. bind looks up the children in a fixed order and either returns a complete
 * instance or throws, so every field of a returned binding is non-null. Fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonBeneficiaryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView batchNumberText;

  @NonNull
  public final RecyclerView beneficiaryRecyclerView;

  @NonNull
  public final MaterialTextView endDateText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView startDateText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private MasonBeneficiaryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView batchNumberText, @NonNull RecyclerView beneficiaryRecyclerView,
      @NonNull MaterialTextView endDateText, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView startDateText) {
    this.rootView = rootView;
    this.batchNumberText = batchNumberText;
    this.beneficiaryRecyclerView = beneficiaryRecyclerView;
    this.endDateText = endDateText;
    this.progressBar = progressBar;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static MasonBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for, so layout
    // attributes on the root element are dropped; use the three-argument form when the target
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonBeneficiaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attachToRoot
    // stays false and attaching happens below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mason_beneficiary_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonBeneficiaryActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error below reports.
    int id;
    // Any missing child breaks out of this block and skips the constructor; only reaching its end
    // with all five views found produces a binding.
    missingId: {
      // These ids come from the fenrodor.bharatnet.panchayatDept R class, not the bn2o R used for the
      // layout, so both must define matching ids.
      id = fenrodor.bharatnet.panchayatDept.R.id.batchNumberText;
      MaterialTextView batchNumberText = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.beneficiaryRecyclerView;
      RecyclerView beneficiaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryRecyclerView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.endDateText;
      MaterialTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.startDateText;
      MaterialTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root element is not a ConstraintLayout.
      return new MasonBeneficiaryActivityBinding((ConstraintLayout) rootView, batchNumberText,
          beneficiaryRecyclerView, endDateText, progressBar, startDateText);
    }
    // getResourceName returns the package:type/entry form, so a missing end-date view would be
    // reported by an entry named endDateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
