/*
 * Holds typed references to the two MaterialCardViews and four containers of the
 * common_home_bottom_card layout. It also supplies static methods that inflate the layout or
 * attach to a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and forward to deprecated overloads. Those pass the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor stores
 * each view once in a final field.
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

import com.google.android.material.card.MaterialCardView;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class CommonHomeBottomCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardLeft;

  @NonNull
  public final MaterialCardView cardRight;

  @NonNull
  public final RelativeLayout llOfflineCaptBtn;

  @NonNull
  public final LinearLayout llOfflineImgCapture;

  @NonNull
  public final RelativeLayout llOnlineCaptBtn;

  @NonNull
  public final LinearLayout llOnlineImgCapture;

  /**
   * Parameters run alphabetically by field name. llOfflineCaptBtn and llOnlineCaptBtn are
   * RelativeLayout while llOfflineImgCapture and llOnlineImgCapture are LinearLayout, so a
   * subclass must cast each slot to the declared type, not the prefix.
   */
  protected CommonHomeBottomCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardLeft, MaterialCardView cardRight,
      RelativeLayout llOfflineCaptBtn, LinearLayout llOfflineImgCapture,
      RelativeLayout llOnlineCaptBtn, LinearLayout llOnlineImgCapture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.llOfflineCaptBtn = llOfflineCaptBtn;
    this.llOfflineImgCapture = llOfflineImgCapture;
    this.llOnlineCaptBtn = llOnlineCaptBtn;
    this.llOnlineImgCapture = llOnlineImgCapture;
  }

  @NonNull
  public static CommonHomeBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the caller
    // adds the view; true adds it to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CommonHomeBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding inflateInternal builds; the type argument only types the
    // result.
    return ViewDataBinding.<CommonHomeBottomCardBinding>inflateInternal(inflater, R.layout.common_home_bottom_card, root, attachToRoot, component);
  }

  @NonNull
  public static CommonHomeBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CommonHomeBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The card tree comes back detached, with layout params unresolved until getRoot() is added to
    // a parent.
    return ViewDataBinding.<CommonHomeBottomCardBinding>inflateInternal(inflater, R.layout.common_home_bottom_card, null, false, component);
  }

  public static CommonHomeBottomCardBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from common_home_bottom_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CommonHomeBottomCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, whose id is passed so bind picks the
    // matching binding.
    return (CommonHomeBottomCardBinding)bind(component, view, R.layout.common_home_bottom_card);
  }
}
