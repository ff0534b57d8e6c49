/*
 * Holds the views of the activity_offline_photo_draft_list layout: two image views, a
 * RecyclerView, and the binding of the included bottom logo layout. The included layout is exposed
 * as the public odishaLogoFrame field, so callers reach its views through that binding. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, using the default component when none is given.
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

public abstract class ActivityOfflinePhotoDraftListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanding;

  /**
   * A nested binding, not a View; its own root view sits inside this layout.
   */
  @NonNull
  public final BottomOdishaTextLogoBinding odishaLogoFrame;

  @NonNull
  public final RecyclerView rvCommonList;

  /**
   * The concrete subclass supplies the views and the nested binding from its mapped slot array;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityOfflinePhotoDraftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivLanding,
      BottomOdishaTextLogoBinding odishaLogoFrame, RecyclerView rvCommonList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLanding = ivLanding;
    this.odishaLogoFrame = odishaLogoFrame;
    this.rvCommonList = rvCommonList;
  }

  @NonNull
  public static ActivityOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot only has an effect
    // when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflinePhotoDraftListBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_photo_draft_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflinePhotoDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityOfflinePhotoDraftListBinding>inflateInternal(inflater, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_photo_draft_list, null, false, component);
  }

  public static ActivityOfflinePhotoDraftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflinePhotoDraftListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return (ActivityOfflinePhotoDraftListBinding)bind(component, view, fenrodor.bharatnet.panchayatDept.R.layout.activity_offline_photo_draft_list);
  }
}
