/*
 * Binds R.layout.common_recyclerview_new to a MaterialTextView, a ProgressBar and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * fills every field or throws a NullPointerException naming the first view it cannot find. The
 * RecyclerView has no adapter or layout manager set here; those are left to whoever holds the
 * binding.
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

public final class CommonRecyclerviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardCountText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is captured; adapter, layout manager and data all come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  private CommonRecyclerviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardCountText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.cardCountText = cardCountText;
    this.progressBar = progressBar;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind expects;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.common_recyclerview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run cardCountText, progressBar, recyclerViewList, and id is set before each, so a
    // break leaves id on the missing view.
    missingId: {
      id = R.id.cardCountText;
      MaterialTextView cardCountText = ViewBindings.findChildViewById(rootView, id);
      if (cardCountText == null) {
        break missingId;
      }

      // The progress bar id is taken from fenrodor.bharatnet.panchayatDept.R, as in
      // CommonPdfActivityBinding.
      id = fenrodor.bharatnet.panchayatDept.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CommonRecyclerviewNewBinding((ConstraintLayout) rootView, cardCountText,
          progressBar, recyclerViewList);
    }
    // getResourceName supplies the readable package:type/name text used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
