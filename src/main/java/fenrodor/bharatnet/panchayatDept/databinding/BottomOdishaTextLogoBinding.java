/*
 * Binding for the bottom_odisha_text_logo layout, offering static methods that inflate it or
 * attach to a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component and defer to deprecated overloads that pass the layout id to ViewDataBinding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

/**
 * Declares no view fields, so callers reach this layout's views only through getRoot().
 */
public abstract class BottomOdishaTextLogoBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, with no view references to store.
   */
  protected BottomOdishaTextLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomOdishaTextLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root at once; false lets root supply layout
    // params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomOdishaTextLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the type argument, decides which binding inflateInternal creates.
    return ViewDataBinding.<BottomOdishaTextLogoBinding>inflateInternal(inflater, R.layout.bottom_odisha_text_logo, root, attachToRoot, component);
  }

  @NonNull
  public static BottomOdishaTextLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomOdishaTextLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must add getRoot() to a container for it to appear.
    return ViewDataBinding.<BottomOdishaTextLogoBinding>inflateInternal(inflater, R.layout.bottom_odisha_text_logo, null, false, component);
  }

  public static BottomOdishaTextLogoBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from bottom_odisha_text_logo.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BottomOdishaTextLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from this layout.
    return (BottomOdishaTextLogoBinding)bind(component, view, R.layout.bottom_odisha_text_logo);
  }
}
