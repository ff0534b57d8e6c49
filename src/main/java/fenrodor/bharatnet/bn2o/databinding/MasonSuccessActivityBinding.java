/*
 * Binds the three children of the mason_success_activity layout, a button, an image and a text
 * view, to typed final fields under a ConstraintLayout root. The inflate methods build the layout
 * and hand its root to bind. bind checks the children in field order and throws a
 * NullPointerException naming the first absent id.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fenrodor.bharatnet.bn2o.R;

public final class MasonSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView successText;

  private MasonSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull ImageView imageView,
      @NonNull MaterialTextView successText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.imageView = imageView;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasonSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasonSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root for bind; a true
    // flag then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.mason_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasonSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // All three ids here come from fenrodor.bharatnet.panchayatDept.R, not the imported R, so
      // the layout must use those ids.
      id = fenrodor.bharatnet.panchayatDept.R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = fenrodor.bharatnet.panchayatDept.R.id.successText;
      MaterialTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new MasonSuccessActivityBinding((ConstraintLayout) rootView, doneButton, imageView,
          successText);
    }
    // id still holds the failed lookup's id, because each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
