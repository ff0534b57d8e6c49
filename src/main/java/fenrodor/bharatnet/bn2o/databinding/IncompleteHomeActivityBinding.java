/*
 * Binds the screen layout R.layout.incomplete_home_activity, whose ConstraintLayout root holds one
 * FragmentContainerView. inflate creates the tree and calls bind, which throws if the container
 * cannot be found under the root.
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

public final class IncompleteHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView incompleteHostFragment;

  private IncompleteHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView incompleteHostFragment) {
    this.rootView = rootView;
    this.incompleteHostFragment = incompleteHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompleteHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompleteHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is a separate step, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.incomplete_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompleteHomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is kept in id so that the failure message can name this container.
      id = R.id.incomplete_host_fragment;
      FragmentContainerView incompleteHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (incompleteHostFragment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the container lookup passes.
      return new IncompleteHomeActivityBinding((ConstraintLayout) rootView, incompleteHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
