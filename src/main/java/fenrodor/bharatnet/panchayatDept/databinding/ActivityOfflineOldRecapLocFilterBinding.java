/*
 * Holds typed references to eight views of the activity_offline_old_recap_loc_filter layout: four
 * spinners, two image views, a linear layout and a relative layout. Every static inflate and bind
 * method ends in one of two ViewDataBinding entry points, inflateInternal or bind, with this
 * layout's id, and casts the result to this type. A concrete subclass fills the final fields
 * through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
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

/**
 * Abstract, so instances come only from inflate or bind, which pick the concrete binding for this
 * layout id; each view field is final and set once in the constructor.
 */
public abstract class ActivityOfflineOldRecapLocFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackToLanding;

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
  public final Spinner spnGPList;

  @NonNull
  public final Spinner spnVillage;

  /**
   * The subclass passes each view already cast from its slot in the mapped bindings array;
   * _localFieldCount is the number of observed local fields and goes to ViewDataBinding unchanged.
   */
  protected ActivityOfflineOldRecapLocFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackToLanding, LinearLayout llVillage, ImageView logoutIv,
      RelativeLayout rlSubmitForOffline, Spinner spnBlockList, Spinner spnDistrictList,
      Spinner spnGPList, Spinner spnVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackToLanding = ivBackToLanding;
    this.llVillage = llVillage;
    this.logoutIv = logoutIv;
    this.rlSubmitForOffline = rlSubmitForOffline;
    this.spnBlockList = spnBlockList;
    this.spnDistrictList = spnDistrictList;
    this.spnGPList = spnGPList;
    this.spnVillage = spnVillage;
  }

  @NonNull
  public static ActivityOfflineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot only has an effect
    // when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineOldRecapLocFilterBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_old_recap_loc_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityOfflineOldRecapLocFilterBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_old_recap_loc_filter, null, false, component);
  }

  public static ActivityOfflineOldRecapLocFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineOldRecapLocFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, rather than inflating a new one.
    return (ActivityOfflineOldRecapLocFilterBinding)bind(component, view, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_old_recap_loc_filter);
  }
}
