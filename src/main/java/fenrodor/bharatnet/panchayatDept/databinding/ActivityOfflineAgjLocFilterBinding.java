/*
 * Gives typed, final references to the spinners, containers and icons of the
 * activity_offline_agj_loc_filter layout, set once through the protected constructor. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityOfflineAgjLocFilterBindingImpl finds the views
 * and passes them in.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityOfflineAgjLocFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final LinearLayout llFinYearOffline;

  @NonNull
  public final LinearLayout llVillage;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final RelativeLayout rlSubmitForOffline;

  @NonNull
  public final Spinner spnBlockList;

  @NonNull
  public final Spinner spnDistrictList;

  @NonNull
  public final Spinner spnFinYearOffline;

  @NonNull
  public final Spinner spnGPList;

  @NonNull
  public final Spinner spnScheme;

  @NonNull
  public final Spinner spnVillage;

  /**
   * Views are matched by position, so this order must agree with the subclass's super call; the
   * subclass passes 0 for _localFieldCount because this layout observes no fields, and the
   * included bottom logo has no field here.
   */
  protected ActivityOfflineAgjLocFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackToLanding, LinearLayout llFinYearOffline,
      LinearLayout llVillage, ImageView logoutIv, RelativeLayout rlSubmitForOffline,
      Spinner spnBlockList, Spinner spnDistrictList, Spinner spnFinYearOffline, Spinner spnGPList,
      Spinner spnScheme, Spinner spnVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackToLanding = ivBackToLanding;
    this.llFinYearOffline = llFinYearOffline;
    this.llVillage = llVillage;
    this.logoutIv = logoutIv;
    this.rlSubmitForOffline = rlSubmitForOffline;
    this.spnBlockList = spnBlockList;
    this.spnDistrictList = spnDistrictList;
    this.spnFinYearOffline = spnFinYearOffline;
    this.spnGPList = spnGPList;
    this.spnScheme = spnScheme;
    this.spnVillage = spnVillage;
  }

  @NonNull
  public static ActivityOfflineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_offline_agj_loc_filter and returns the binding attached to its root.
    return ViewDataBinding.<ActivityOfflineAgjLocFilterBinding>inflateInternal(inflater, R.layout.activity_offline_agj_loc_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityOfflineAgjLocFilterBinding>inflateInternal(inflater, R.layout.activity_offline_agj_loc_filter, null, false, component);
  }

  public static ActivityOfflineAgjLocFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOfflineAgjLocFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of this layout for the
    // cast to hold.
    return (ActivityOfflineAgjLocFilterBinding)bind(component, view, R.layout.activity_offline_agj_loc_filter);
  }
}
