/*
 * Exposes the three text views of the app_update_dialog layout through final fields. It provides
 * static methods that inflate the layout or attach to a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default one and defer to deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class AppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView skipBtnTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateBtnTv;

  /**
   * A subclass passes the views in this alphabetical order, skipBtnTv, titleTv, then updateBtnTv,
   * and each is stored once.
   */
  protected AppUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skipBtnTv, TextView titleTv, TextView updateBtnTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipBtnTv = skipBtnTv;
    this.titleTv = titleTv;
    this.updateBtnTv = updateBtnTv;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog content is added to root immediately; with false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding inflateInternal builds, and the type argument only
    // types the result.
    return ViewDataBinding.<AppUpdateDialogBinding>inflateInternal(inflater, R.layout.app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached, and the caller decides where getRoot() is
    // placed.
    return ViewDataBinding.<AppUpdateDialogBinding>inflateInternal(inflater, R.layout.app_update_dialog, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from app_update_dialog.
   */
  public static AppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from this layout, whose id is passed to pick the binding.
    return (AppUpdateDialogBinding)bind(component, view, R.layout.app_update_dialog);
  }
}
