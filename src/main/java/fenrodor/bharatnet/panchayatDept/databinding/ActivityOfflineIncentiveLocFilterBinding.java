/*
 * Declares typed handles to the views of the offline incentive location filter layout, which holds
 * several Spinner views, two LinearLayout rows, a submit RelativeLayout and two ImageView
 * controls, plus the static ways to get a binding. Every inflate overload ends in inflateInternal
 * on activity_offline_incentive_loc_filter, and every bind overload wraps a view already inflated
 * from it. The overloads without a component argument supply DataBindingUtil's default component.
 * A concrete subclass fills the final fields through the protected constructor after mapping the
 * inflated tree.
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

public abstract class ActivityOfflineIncentiveLocFilterBinding extends ViewDataBinding {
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
   * Stores each view exactly as given. _localFieldCount sizes the base class's table of observed
   * fields. Subclasses must pass views in this parameter order, whatever order their slots have.
   */
  protected ActivityOfflineIncentiveLocFilterBinding(Object _bindingComponent, View _root,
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
  public static ActivityOfflineIncentiveLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated top view and
    // does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineIncentiveLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding class registered for that layout id.
    return ViewDataBinding.<ActivityOfflineIncentiveLocFilterBinding>inflateInternal(inflater, R.layout.activity_offline_incentive_loc_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineIncentiveLocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters that need a parent are not applied to the top view
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineIncentiveLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineIncentiveLocFilterBinding>inflateInternal(inflater, R.layout.activity_offline_incentive_loc_filter, null, false, component);
  }

  public static ActivityOfflineIncentiveLocFilterBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineIncentiveLocFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; passing the layout id selects the
    // matching binding class.
    return (ActivityOfflineIncentiveLocFilterBinding)bind(component, view, R.layout.activity_offline_incentive_loc_filter);
  }
}
