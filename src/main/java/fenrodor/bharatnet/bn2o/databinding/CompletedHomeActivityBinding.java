/*
 * Binds the completed home screen's layout, whose single required child is a
 * FragmentContainerView. Inflation returns the ConstraintLayout root, and bind checks that the
 * container exists, throwing with its resource name if it does not.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrodor.bharatnet.bn2o.R;

public final class CompletedHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView completedHostFragment;

  private CompletedHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView completedHostFragment) {
    this.rootView = rootView;
    this.completedHostFragment = completedHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // so that the returned root is this layout, not the parent.
    View root = inflater.inflate(R.layout.completed_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with the container's ID in id routes to the exception below; finding the
    // container returns straight from the block.
    missingId: {
      id = R.id.completed_host_fragment;
      FragmentContainerView completedHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (completedHostFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new CompletedHomeActivityBinding((ConstraintLayout) rootView, completedHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
