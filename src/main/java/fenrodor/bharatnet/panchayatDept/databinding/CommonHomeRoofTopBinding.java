/*
 * Gives typed access to the three views of the common_home_roof_top layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. Only those twins name the layout id, so a layout rename touches just them.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class CommonHomeRoofTopBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardTop;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llViewBtn;

  protected CommonHomeRoofTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardTop, LinearLayout llDraft, LinearLayout llViewBtn) {
    // The superclass records the component, root and local field count before the view fields are
    // set; no view lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.llDraft = llDraft;
    this.llViewBtn = llViewBtn;
  }

  @NonNull
  public static CommonHomeRoofTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHomeRoofTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The library picks the
    // concrete binding from the layout id.
    return ViewDataBinding.<CommonHomeRoofTopBinding>inflateInternal(inflater, R.layout.common_home_roof_top, root, attachToRoot, component);
  }

  @NonNull
  public static CommonHomeRoofTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHomeRoofTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonHomeRoofTopBinding>inflateInternal(inflater, R.layout.common_home_roof_top, null, false, component);
  }

  @NonNull
  public static CommonHomeRoofTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHomeRoofTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns the binding for the layout id passed here, which is why the cast
    // to this type lines up.
    return (CommonHomeRoofTopBinding)bind(component, view, R.layout.common_home_roof_top);
  }
}
