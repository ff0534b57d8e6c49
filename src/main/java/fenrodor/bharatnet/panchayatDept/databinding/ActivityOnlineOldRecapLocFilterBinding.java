/*
 * Holds the view references of the online old-house / recapture location filter: three image
 * views, four spinners and two text views. It also offers static factories that inflate that
 * layout or adopt a view already inflated from it. Each path ends in ViewDataBinding or
 * DataBindingUtil, keyed by R.layout.activity_online_old_recap_loc_filter. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
 * ActivityOnlineOldRecapLocFilterBindingImpl is the subclass whose constructor supplies every
 * field.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_online_old_recap_loc_filter.
 */
public abstract class ActivityOnlineOldRecapLocFilterBinding extends ViewDataBinding {
  /**
   * Field names match view ids in the layout. Each field is final and set once in the constructor.
   */
  @NonNull
  public final ImageView blocklistDropdownSymbol;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView logoutIv;

  /**
   * The four spinners are exposed only as plain Spinner references; this binding gives them no
   * adapters or selections.
   */
  @NonNull
  public final Spinner spnBlockList;

  @NonNull
  public final Spinner spnDistrictList;

  @NonNull
  public final Spinner spnGPList;

  @NonNull
  public final Spinner spnVillageList;

  /**
   * tvSubmit and tvSubmitForOffline are distinct views, and each needs its own wiring.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitForOffline;

  /**
   * Parameters are in alphabetical field order. The subclass casts its slots in exactly this
   * order, so a new field shifts which argument each cast feeds. _localFieldCount is 0 because
   * nothing is observed.
   */
  protected ActivityOnlineOldRecapLocFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView blocklistDropdownSymbol, ImageView ivBackToLanding, ImageView logoutIv, Spinner spnBlockList, Spinner spnDistrictList, Spinner spnGPList, Spinner spnVillageList, TextView tvSubmit, TextView tvSubmitForOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blocklistDropdownSymbol = blocklistDropdownSymbol;
    this.ivBackToLanding = ivBackToLanding;
    this.logoutIv = logoutIv;
    this.spnBlockList = spnBlockList;
    this.spnDistrictList = spnDistrictList;
    this.spnGPList = spnGPList;
    this.spnVillageList = spnVillageList;
    this.tvSubmit = tvSubmit;
    this.tvSubmitForOffline = tvSubmitForOffline;
  }

  /**
   * Follows LayoutInflater rules: root may be null, and with attachToRoot true the new tree is
   * added to it.
   */
  @NonNull
  public static ActivityOnlineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOldRecapLocFilterBinding>inflateInternal(inflater, R.layout.activity_online_old_recap_loc_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityOnlineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOldRecapLocFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOldRecapLocFilterBinding>inflateInternal(inflater, R.layout.activity_online_old_recap_loc_filter, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no views are created.
   */
  public static ActivityOnlineOldRecapLocFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOldRecapLocFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_online_old_recap_loc_filter, or the cast fails.
    return (ActivityOnlineOldRecapLocFilterBinding)bind(component, view, R.layout.activity_online_old_recap_loc_filter);
  }
}
