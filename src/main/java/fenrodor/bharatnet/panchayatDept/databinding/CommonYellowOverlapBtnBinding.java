/*
 * Wraps the common_yellow_overlap_btn layout, whose only exposed view is the LinearLayout
 * llCaptureImgBtn, in a binding made either by inflating the layout or by binding an existing
 * view. The public inflate and bind overloads fill in DataBindingUtil.getDefaultComponent(). They
 * then delegate to deprecated overloads that take an explicit component and hand the layout id to
 * ViewDataBinding.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class CommonYellowOverlapBtnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCaptureImgBtn;

  protected CommonYellowOverlapBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCaptureImgBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only field assignment; the view arrives already resolved from the subclass.
    this.llCaptureImgBtn = llCaptureImgBtn;
  }

  @NonNull
  public static CommonYellowOverlapBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonYellowOverlapBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonYellowOverlapBtnBinding>inflateInternal(inflater, R.layout.common_yellow_overlap_btn, root, attachToRoot, component);
  }

  @NonNull
  public static CommonYellowOverlapBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonYellowOverlapBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated tree detached and without
    // parent-derived layout parameters, so the caller must add it somewhere itself.
    return ViewDataBinding.<CommonYellowOverlapBtnBinding>inflateInternal(inflater, R.layout.common_yellow_overlap_btn, null, false, component);
  }

  @NonNull
  public static CommonYellowOverlapBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonYellowOverlapBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding through the layout id lets the library return the subclass registered for
    // common_yellow_overlap_btn, which makes this cast line up.
    return (CommonYellowOverlapBtnBinding)bind(component, view, R.layout.common_yellow_overlap_btn);
  }
}
