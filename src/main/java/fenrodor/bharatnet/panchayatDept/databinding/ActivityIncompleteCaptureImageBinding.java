/*
 * Holds typed references to the capture screen's views and offers static factories that inflate or
 * bind activity_incomplete_capture_image. There are eighteen fields: seventeen plain views, namely
 * readouts, a status spinner and its container, an image and text actions, plus
 * incompleteCaptureLayout, which is the binding of an included layout rather than a view.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the component-taking overloads, which hand the layout id to ViewDataBinding. The concrete
 * subclass fills every field from the mapped tree.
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

/**
 * Binding for activity_incomplete_capture_image, the online capture screen of one beneficiary.
 */
public abstract class ActivityIncompleteCaptureImageBinding extends ViewDataBinding {
  /**
   * This is a binding object, so views inside the included layout are reached through its own
   * fields. The outer binding refreshes it as a contained binding.
   */
  @NonNull
  public final CommonYellowOverlapBtnBinding incompleteCaptureLayout;

  /**
   * Each coordinate readout pairs an ImageView with two TextViews. Nothing here writes their
   * values, so the screen code must set the texts.
   */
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
   * Container of the status spinner below; it is exposed separately so the screen code can handle
   * it apart from the spinner.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * No adapter is set here, so the spinner is empty until the screen supplies entries.
   */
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

  /**
   * Many parameters share a type, so swapping two of them, such as tvLati and tvLatitude, still
   * compiles but binds the wrong views. The subclass must pass its casts in exactly this order.
   */
  protected ActivityIncompleteCaptureImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonYellowOverlapBtnBinding incompleteCaptureLayout, ImageView ivAccuracy, ImageView ivBackToLanding, ImageView ivCaptureImg, ImageView ivLatitude, ImageView ivLongitude, ImageView logoutIv, RelativeLayout rlStatus, Spinner spnStatus, TextView tvAccu, TextView tvAccuracy, TextView tvDraft, TextView tvLati, TextView tvLatitude, TextView tvLong, TextView tvLongitude, TextView tvStatus, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incompleteCaptureLayout = incompleteCaptureLayout;
    this.ivAccuracy = ivAccuracy;
    this.ivBackToLanding = ivBackToLanding;
    this.ivCaptureImg = ivCaptureImg;
    this.ivLatitude = ivLatitude;
    this.ivLongitude = ivLongitude;
    this.logoutIv = logoutIv;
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
  }

  @NonNull
  public static ActivityIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves the inflated root for the caller to add; true attaches it to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding object created for that id.
    return ViewDataBinding.<ActivityIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_incomplete_capture_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached root that has no parent layout parameters.
    return ViewDataBinding.<ActivityIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_incomplete_capture_image, null, false, component);
  }

  public static ActivityIncompleteCaptureImageBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncompleteCaptureImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_incomplete_capture_image, or the cast fails.
    return (ActivityIncompleteCaptureImageBinding)bind(component, view, R.layout.activity_incomplete_capture_image);
  }
}
