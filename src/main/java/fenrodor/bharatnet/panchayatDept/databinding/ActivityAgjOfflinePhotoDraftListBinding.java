/*
 * Abstract data binding for the offline photo draft list, exposing the back and landing icons and
 * the list. The inflate and bind overloads that take no component supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding's helpers, which
 * build the concrete binding registered for the layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Binding for activity_agj_offline_photo_draft_list.
 */
public abstract class ActivityAgjOfflinePhotoDraftListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  @NonNull
  public final RecyclerView rvCommonList;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because it
   * watches nothing.
   */
  protected ActivityAgjOfflinePhotoDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivLanding, RecyclerView rvCommonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLanding = ivLanding;
    this.rvCommonList = rvCommonList;
  }

  @NonNull
  public static ActivityAgjOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it. The layout id
    // is the only thing tying the result to this class.
    return ViewDataBinding.<ActivityAgjOfflinePhotoDraftListBinding>inflateInternal(inflater, R.layout.activity_agj_offline_photo_draft_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgjOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<ActivityAgjOfflinePhotoDraftListBinding>inflateInternal(inflater, R.layout.activity_agj_offline_photo_draft_list, null, false, component);
  }

  public static ActivityAgjOfflinePhotoDraftListBinding bind(@NonNull View view) {
    // Same as calling the two-argument form with the default component, so both paths end in one
    // bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgjOfflinePhotoDraftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_agj_offline_photo_draft_list, or the cast fails.
    return (ActivityAgjOfflinePhotoDraftListBinding)bind(component, view, R.layout.activity_agj_offline_photo_draft_list);
  }
}
