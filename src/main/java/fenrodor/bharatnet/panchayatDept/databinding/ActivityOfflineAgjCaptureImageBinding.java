/*
 * Gives callers typed, final references to the views of the activity_offline_agj_capture_image
 * layout, so no id lookups are needed after inflation. Every static entry point reduces to one of
 * two base calls with that layout id. The inflate overloads go to ViewDataBinding.inflateInternal
 * and the bind overloads go to ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class finds no views itself:
 * ActivityOfflineAgjCaptureImageBindingImpl locates them and passes each one into the protected
 * constructor, after which the set of views is fixed.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityOfflineAgjCaptureImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccuracy;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView ivCaptureImg;

  @NonNull
  public final ImageView ivLatitude;

  @NonNull
  public final ImageView ivLongitude;

  @NonNull
  public final ImageView logoutIv;

  /**
   * Holds the binding of an included layout, not a view; its inner views are reached through its
   * own fields, and the subclass forwards invalidation and rebinding to it.
   */
  @NonNull
  public final CommonYellowOverlapBtnBinding offlineIncompleteCaptureLayout;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final Spinner spnStatus;

  @NonNull
  public final TextView tvAccu;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvLati;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position, so their order must agree with the subclass's super call;
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * sets it to 1 for the included button binding.
   */
  protected ActivityOfflineAgjCaptureImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccuracy, ImageView ivBackToLanding,
      ImageView ivCaptureImg, ImageView ivLatitude, ImageView ivLongitude, ImageView logoutIv,
      CommonYellowOverlapBtnBinding offlineIncompleteCaptureLayout, RelativeLayout rlStatus,
      Spinner spnStatus, TextView tvAccu, TextView tvAccuracy, TextView tvDraft, TextView tvLati,
      TextView tvLatitude, TextView tvLong, TextView tvLongitude, TextView tvStatus,
      TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccuracy = ivAccuracy;
    this.ivBackToLanding = ivBackToLanding;
    this.ivCaptureImg = ivCaptureImg;
    this.ivLatitude = ivLatitude;
    this.ivLongitude = ivLongitude;
    this.logoutIv = logoutIv;
    this.offlineIncompleteCaptureLayout = offlineIncompleteCaptureLayout;
    this.rlStatus = rlStatus;
    this.spnStatus = spnStatus;
    this.tvAccu = tvAccu;
    this.tvAccuracy = tvAccuracy;
    this.tvDraft = tvDraft;
    this.tvLati = tvLati;
    this.tvLatitude = tvLatitude;
    this.tvLong = tvLong;
    this.tvLongitude = tvLongitude;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller attaches the returned root view.
   */
  @NonNull
  public static ActivityOfflineAgjCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineAgjCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast; the
    // result wraps the newly inflated root.
    return ViewDataBinding.<ActivityOfflineAgjCaptureImageBinding>inflateInternal(inflater, R.layout.activity_offline_agj_capture_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineAgjCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOfflineAgjCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout parameters apply and the caller
    // must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityOfflineAgjCaptureImageBinding>inflateInternal(inflater, R.layout.activity_offline_agj_capture_image, null, false, component);
  }

  public static ActivityOfflineAgjCaptureImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOfflineAgjCaptureImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding to build, so view must be the root of
    // activity_offline_agj_capture_image for the cast to hold.
    return (ActivityOfflineAgjCaptureImageBinding)bind(component, view, R.layout.activity_offline_agj_capture_image);
  }
}
