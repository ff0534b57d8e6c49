/*
 * Holds typed references to the landing screen's controls: a language switch, a logout image,
 * three LinearLayout tiles, three house images, and a FrameLayout with an image inside. It also
 * offers static factories that inflate activity_landing or bind a view inflated from it. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * component-taking overloads. Those hand R.layout.activity_landing to ViewDataBinding, and the
 * concrete subclass fills the fields from the mapped tree.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_landing, the officer dashboard with one tile per module.
 */
public abstract class ActivityLandingBinding extends ViewDataBinding {
  /**
   * Exposed together with ivAGJ as two fields, so the screen code can handle the frame and its
   * image separately.
   */
  @NonNull
  public final FrameLayout flAGJ;

  @NonNull
  public final ImageView ivAGJ;

  @NonNull
  public final ImageView ivCompletedHouse;

  @NonNull
  public final ImageView ivIncompleteHouse;

  @NonNull
  public final ImageView ivOldHouse;

  /**
   * Nothing here reacts to the switch; the screen code must attach its listener.
   */
  @NonNull
  public final SwitchCompat langSwitch;

  /**
   * A tile is a LinearLayout, so the screen code sets any click handling on the tile itself, not
   * on an inner view.
   */
  @NonNull
  public final LinearLayout llIncentive;

  @NonNull
  public final LinearLayout llInspectionVetting;

  @NonNull
  public final LinearLayout llRecapture;

  @NonNull
  public final ImageView logoutIv;

  /**
   * The subclass passes its casts in this parameter order. Several parameters share a type, so a
   * wrong order still compiles but binds the wrong views.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAGJ, ImageView ivAGJ, ImageView ivCompletedHouse, ImageView ivIncompleteHouse, ImageView ivOldHouse, SwitchCompat langSwitch, LinearLayout llIncentive, LinearLayout llInspectionVetting, LinearLayout llRecapture, ImageView logoutIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAGJ = flAGJ;
    this.ivAGJ = ivAGJ;
    this.ivCompletedHouse = ivCompletedHouse;
    this.ivIncompleteHouse = ivIncompleteHouse;
    this.ivOldHouse = ivOldHouse;
    this.langSwitch = langSwitch;
    this.llIncentive = llIncentive;
    this.llInspectionVetting = llInspectionVetting;
    this.llRecapture = llRecapture;
    this.logoutIv = logoutIv;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding object created for that id.
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout parameters.
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_landing, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_landing, or the cast fails.
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
