/*
 * Binds the children of the mason_progress_activity layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate method builds the layout and passes
 * its root to bind, or a caller can pass an already inflated root straight to bind. bind looks up
 * eight children in a fixed order and creates the binding only if every one is found. The first
 * missing child stops the lookup with a NullPointerException that names its id.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonProgressActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field, with the ViewBinding return type narrowed to ConstraintLayout;
   * bind casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView batchListText;

  @NonNull
  public final AppCompatAutoCompleteTextView blockDropDown;

  @NonNull
  public final TextInputLayout blockLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView districtDropDown;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView progressRecyclerView;

  @NonNull
  public final Guideline verticalConstraint;

  private MasonProgressActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView batchListText,
      @NonNull AppCompatAutoCompleteTextView blockDropDown, @NonNull TextInputLayout blockLayout,
      @NonNull AppCompatAutoCompleteTextView districtDropDown,
      @NonNull TextInputLayout districtLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView progressRecyclerView, @NonNull Guideline verticalConstraint) {
    this.rootView = rootView;
    this.batchListText = batchListText;
    this.blockDropDown = blockDropDown;
    this.blockLayout = blockLayout;
    this.districtDropDown = districtDropDown;
    this.districtLayout = districtLayout;
    this.progressBar = progressBar;
    this.progressRecyclerView = progressRecyclerView;
    this.verticalConstraint = verticalConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and bind needs that root; the parent is still passed so the root gets layout
    // parameters from it. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.mason_progress_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonProgressActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // batchListText, blockDropDown, districtDropDown, progressBar and progressRecyclerView take
      // their ids from fenrodor.bharatnet.panchayatDept.R, and the rest use the imported R. Either
      // way, the inflated layout must carry that exact id, or the lookup returns null.
      id = fenrodor.bharatnet.panchayatDept.R.id.batchListText;
      MaterialTextView batchListText = ViewBindings.findChildViewById(rootView, id);
      if (batchListText == null) {
        // Breaking out of the labeled block skips every later lookup and leaves id holding the id
        // that failed. Because lookups run in field order, if blockLayout and progressBar are both
        // absent, only blockLayout is reported.
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.blockDropDown;
      AppCompatAutoCompleteTextView blockDropDown = ViewBindings.findChildViewById(rootView, id);
      if (blockDropDown == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      TextInputLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.districtDropDown;
      AppCompatAutoCompleteTextView districtDropDown = ViewBindings.findChildViewById(rootView, id);
      if (districtDropDown == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.progressRecyclerView;
      RecyclerView progressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (progressRecyclerView == null) {
        break missingId;
      }

      id = R.id.verticalConstraint;
      Guideline verticalConstraint = ViewBindings.findChildViewById(rootView, id);
      if (verticalConstraint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MasonProgressActivityBinding((ConstraintLayout) rootView, batchListText,
          blockDropDown, blockLayout, districtDropDown, districtLayout, progressBar,
          progressRecyclerView, verticalConstraint);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
