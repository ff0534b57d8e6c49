/*
 * Holds the references for the online / offline hub layout: two image views, a title text view and
 * two included sections. The included sections are exposed as child bindings rather than as plain
 * views. Static factories inflate R.layout.activity_online_offline_geotag or adopt an already
 * inflated view through ViewDataBinding and DataBindingUtil. The overloads without a component
 * forward DataBindingUtil's default component. ActivityOnlineOfflineGeotagBindingImpl is the
 * subclass that supplies every field and keeps the two child bindings in step with the parent.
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

/**
 * Binding for activity_online_offline_geotag: the roof-top and bottom cards are included layouts.
 */
public abstract class ActivityOnlineOfflineGeotagBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the mapped slots.
   */
  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView logoutIv;

  /**
   * A child binding, not a View. Views inside the bottom card are reached through this binding's
   * own fields.
   */
  @NonNull
  public final CommonHomeBottomCardBinding onlineOfflineGeoTagHomeBottom;

  /**
   * Also a child binding. The subclass observes it as local field 0 and the bottom card as local
   * field 1.
   */
  @NonNull
  public final CommonHomeRoofTopBinding onlineOfflineGeoTagRoofTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are alphabetical, so the bottom card precedes the roof top even though the roof top
   * has the lower slot. _localFieldCount is 2 from the subclass, one per include.
   */
  protected ActivityOnlineOfflineGeotagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackToLanding, ImageView logoutIv, CommonHomeBottomCardBinding onlineOfflineGeoTagHomeBottom, CommonHomeRoofTopBinding onlineOfflineGeoTagRoofTop, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackToLanding = ivBackToLanding;
    this.logoutIv = logoutIv;
    this.onlineOfflineGeoTagHomeBottom = onlineOfflineGeoTagHomeBottom;
    this.onlineOfflineGeoTagRoofTop = onlineOfflineGeoTagRoofTop;
    this.tvTitle = tvTitle;
  }

  /**
   * Follows LayoutInflater rules: root may be null, and with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityOnlineOfflineGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOfflineGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOfflineGeotagBinding>inflateInternal(inflater, R.layout.activity_online_offline_geotag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityOnlineOfflineGeotagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOfflineGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOfflineGeotagBinding>inflateInternal(inflater, R.layout.activity_online_offline_geotag, null, false, component);
  }

  /**
   * Adopts a view already inflated from this layout; nothing new is inflated.
   */
  public static ActivityOnlineOfflineGeotagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOfflineGeotagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_online_offline_geotag, or the cast fails.
    return (ActivityOnlineOfflineGeotagBinding)bind(component, view, R.layout.activity_online_offline_geotag);
  }
}
