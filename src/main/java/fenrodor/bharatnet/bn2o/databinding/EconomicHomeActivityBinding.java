/*
 * Binds the economic home screen layout: a ConstraintLayout root with one required
 * FragmentContainerView. bind confirms the container is present before it constructs the binding,
 * and otherwise throws, naming the missing ID.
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

public final class EconomicHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView economicHostFragment;

  private EconomicHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView economicHostFragment) {
    this.rootView = rootView;
    this.economicHostFragment = economicHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomicHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching returns this layout, not the parent, while the
    // parent's layout parameters still apply. The separate addView needs a non-null parent.
    View root = inflater.inflate(R.layout.economic_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // If the container lookup yields null, control breaks past the return to the throw, with id
    // holding the container's ID.
    missingId: {
      id = R.id.economic_host_fragment;
      FragmentContainerView economicHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (economicHostFragment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new EconomicHomeActivityBinding((ConstraintLayout) rootView, economicHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
