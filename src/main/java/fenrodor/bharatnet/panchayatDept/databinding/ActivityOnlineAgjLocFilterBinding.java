/*
 * Holds typed references to twelve views of the activity_online_agj_loc_filter layout: six
 * spinners, three image views, two text views and a linear layout. A concrete subclass fills the
 * final fields through the protected constructor. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from inflate or bind, which pick the concrete binding for this
 * layout id.
 */
public abstract class ActivityOnlineAgjLocFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blocklistDropdownSymbol;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final LinearLayout llFinYearOnline;

  @NonNull
  public final ImageView logoutIv;

  @NonNull
  public final Spinner spnBlockList;

  @NonNull
  public final Spinner spnDistrictList;

  @NonNull
  public final Spinner spnFinYearOnline;

  @NonNull
  public final Spinner spnGPList;

  @NonNull
  public final Spinner spnScheme;

  @NonNull
  public final Spinner spnVillageList;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitForOffline;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must match
   * each view to its parameter by name; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityOnlineAgjLocFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView blocklistDropdownSymbol, ImageView ivBackToLanding,
      LinearLayout llFinYearOnline, ImageView logoutIv, Spinner spnBlockList,
      Spinner spnDistrictList, Spinner spnFinYearOnline, Spinner spnGPList, Spinner spnScheme,
      Spinner spnVillageList, TextView tvSubmit, TextView tvSubmitForOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blocklistDropdownSymbol = blocklistDropdownSymbol;
    this.ivBackToLanding = ivBackToLanding;
    this.llFinYearOnline = llFinYearOnline;
    this.logoutIv = logoutIv;
    this.spnBlockList = spnBlockList;
    this.spnDistrictList = spnDistrictList;
    this.spnFinYearOnline = spnFinYearOnline;
    this.spnGPList = spnGPList;
    this.spnScheme = spnScheme;
    this.spnVillageList = spnVillageList;
    this.tvSubmit = tvSubmit;
    this.tvSubmitForOffline = tvSubmitForOffline;
  }

  @NonNull
  public static ActivityOnlineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot only has an effect
    // when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineAgjLocFilterBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_online_agj_loc_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineAgjLocFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityOnlineAgjLocFilterBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_online_agj_loc_filter, null, false, component);
  }

  public static ActivityOnlineAgjLocFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineAgjLocFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return (ActivityOnlineAgjLocFilterBinding)bind(component, view, fenrodor.bharatnet.panchayatDept.R.layout.activity_online_agj_loc_filter);
  }
}
