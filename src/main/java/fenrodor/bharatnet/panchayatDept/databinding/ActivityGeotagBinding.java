/*
 * Abstract data binding for the beneficiary geotag screen. It holds the bindings of the two
 * included cards and the back and logout icons. The overloads that take no component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding's helpers to build the concrete binding for activity_geotag.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_geotag: the roof-top and bottom cards are included layouts.
 */
public abstract class ActivityGeotagBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own bindings, so their views are reached through these
   * fields.
   */
  @NonNull
  public final CommonHomeBottomCardBinding geoTagHomeBottom;

  @NonNull
  public final CommonHomeRoofTopBinding geoTagRoofTop;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView logoutIv;

  /**
   * _localFieldCount sizes the base class's observed-field table; the Impl passes 2, one per
   * include.
   */
  protected ActivityGeotagBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHomeBottomCardBinding geoTagHomeBottom, CommonHomeRoofTopBinding geoTagRoofTop, ImageView ivBackToLanding, ImageView logoutIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geoTagHomeBottom = geoTagHomeBottom;
    this.geoTagRoofTop = geoTagRoofTop;
    this.ivBackToLanding = ivBackToLanding;
    this.logoutIv = logoutIv;
  }

  @NonNull
  public static ActivityGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeotagBinding>inflateInternal(inflater, R.layout.activity_geotag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeotagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeotagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityGeotagBinding>inflateInternal(inflater, R.layout.activity_geotag, null, false, component);
  }

  public static ActivityGeotagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeotagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_geotag, or the cast fails.
    return (ActivityGeotagBinding)bind(component, view, R.layout.activity_geotag);
  }
}
