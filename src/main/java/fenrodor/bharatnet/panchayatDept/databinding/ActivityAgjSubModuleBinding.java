/*
 * Exposes the views of the activity_agj_sub_module layout as public final fields and offers static
 * ways to get a binding for that layout. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already holds it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones that take an Object. A subclass such as ActivityAgjSubModuleBindingImpl locates
 * the views and hands them to the protected constructor, which only stores them.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityAgjSubModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView ivGeoTag;

  @NonNull
  public final ImageView ivIdentification;

  @NonNull
  public final ImageView ivVerification;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view arrives already located by the subclass. _localFieldCount is the number of observed
   * fields the base class tracks, and ActivityAgjSubModuleBindingImpl passes 0.
   */
  protected ActivityAgjSubModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackToLanding, ImageView ivGeoTag, ImageView ivIdentification,
      ImageView ivVerification, ImageView logoutIv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackToLanding = ivBackToLanding;
    this.ivGeoTag = ivGeoTag;
    this.ivIdentification = ivIdentification;
    this.ivVerification = ivVerification;
    this.logoutIv = logoutIv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAgjSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    // When root is non-null and attachToRoot is true, the inflated layout is also added to root;
    // the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agj_sub_module, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgjSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type is always paired with
    // activity_agj_sub_module.
    return ViewDataBinding.<ActivityAgjSubModuleBinding>inflateInternal(inflater, R.layout.activity_agj_sub_module, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgjSubModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ parameters have no parent to resolve
    // against and the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_agj_sub_module, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAgjSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgjSubModuleBinding>inflateInternal(inflater, R.layout.activity_agj_sub_module, null, false, component);
  }

  public static ActivityAgjSubModuleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_agj_sub_module, because the binding looked
    // up for that layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAgjSubModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgjSubModuleBinding)bind(component, view, R.layout.activity_agj_sub_module);
  }
}
