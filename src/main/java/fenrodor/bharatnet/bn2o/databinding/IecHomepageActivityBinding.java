/*
 * Gives typed access to the iec_homepage_activity layout, a ConstraintLayout wrapping a single
 * FragmentContainerView. inflate creates the tree and passes it to bind. bind requires the
 * iec_host_fragment view and throws NullPointerException with its resource name if it is absent.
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

public final class IecHomepageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container view itself; any fragment placed in it is not referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView iecHostFragment;

  private IecHomepageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView iecHostFragment) {
    this.rootView = rootView;
    this.iecHostFragment = iecHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IecHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IecHomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iec_homepage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IecHomepageActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This layout has only one required child, so a break can only ever report
      // iec_host_fragment.
      id = R.id.iec_host_fragment;
      FragmentContainerView iecHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (iecHostFragment == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new IecHomepageActivityBinding((ConstraintLayout) rootView, iecHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
