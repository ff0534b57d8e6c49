/*
 * Binds the recapture_home_activity layout, whose one required child is a FragmentContainerView
 * inside a ConstraintLayout root. The inflate methods create the layout and pass its root to bind,
 * which throws a NullPointerException naming the id if the container is absent.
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

public final class RecaptureHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView recaptureHostFragment;

  private RecaptureHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView recaptureHostFragment) {
    this.rootView = rootView;
    this.recaptureHostFragment = recaptureHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecaptureHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecaptureHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; a true flag adds it to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.recapture_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecaptureHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a failure here is the only way to reach the error path, so the
      // message always names recapture_host_fragment's id.
      id = R.id.recapture_host_fragment;
      FragmentContainerView recaptureHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (recaptureHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new RecaptureHomeActivityBinding((ConstraintLayout) rootView, recaptureHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
