/*
 * Wraps the application_splashscreen_activity layout, a ConstraintLayout root with no bound
 * children, so the binding carries only that root. inflate builds the view tree and calls bind,
 * which checks for null and casts.
 */
package fenrodor.bharatnet.bn2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fenrodor.bharatnet.bn2o.R;

public final class ApplicationSplashscreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ApplicationSplashscreenActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationSplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationSplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here, and attaching below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.application_splashscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationSplashscreenActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and give a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ApplicationSplashscreenActivityBinding((ConstraintLayout) rootView);
  }
}
