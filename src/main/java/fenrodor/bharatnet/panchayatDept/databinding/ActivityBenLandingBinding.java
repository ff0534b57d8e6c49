/*
 * Exposes the views of activity_ben_landing as public final fields and gives static inflate and
 * bind entry points for that layout. The protected constructor only stores views that a subclass
 * has already located. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ben_landing.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityBenLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIncompleteHouse;

  @NonNull
  public final ImageView ivInstallment;

  @NonNull
  public final LinearLayout ivprofile;

  /**
   * A SwitchCompat from AndroidX appcompat. This binding neither sets nor reads its checked state,
   * so the owning code must do both.
   */
  @NonNull
  public final SwitchCompat langSwitch;

  @NonNull
  public final ImageView llWorkorder;

  @NonNull
  public final ImageView logoimg;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final TextView tvIncompleteHouse;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvWorkorder;

  /**
   * Views come in field order, and a subclass must pass them in exactly this order. Same-typed
   * neighbours, such as the three TextViews or the ImageViews, would compile in any order but
   * would attach each field to the wrong view.
   */
  protected ActivityBenLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIncompleteHouse, ImageView ivInstallment, LinearLayout ivprofile,
      SwitchCompat langSwitch, ImageView llWorkorder, ImageView logoimg, ImageView logoutIv,
      TextView tvIncompleteHouse, TextView tvInstallment, TextView tvWorkorder) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIncompleteHouse = ivIncompleteHouse;
    this.ivInstallment = ivInstallment;
    this.ivprofile = ivprofile;
    this.langSwitch = langSwitch;
    this.llWorkorder = llWorkorder;
    this.logoimg = logoimg;
    this.logoutIv = logoutIv;
    this.tvIncompleteHouse = tvIncompleteHouse;
    this.tvInstallment = tvInstallment;
    this.tvWorkorder = tvWorkorder;
  }

  @NonNull
  public static ActivityBenLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    // When root is non-null and attachToRoot is true, the inflated layout is also added to root;
    // the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ben_landing, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBenLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type is only ever paired with
    // activity_ben_landing.
    return ViewDataBinding.<ActivityBenLandingBinding>inflateInternal(inflater, R.layout.activity_ben_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBenLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ parameters have no parent to resolve against
    // and the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ben_landing, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBenLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBenLandingBinding>inflateInternal(inflater, R.layout.activity_ben_landing, null, false, component);
  }

  public static ActivityBenLandingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_ben_landing, because the binding found for
    // that layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBenLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view was inflated from a different layout, the cast here fails.
    return (ActivityBenLandingBinding)bind(component, view, R.layout.activity_ben_landing);
  }
}
