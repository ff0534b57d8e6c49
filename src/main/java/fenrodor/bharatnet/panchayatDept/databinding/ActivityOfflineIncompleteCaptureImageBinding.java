/*
 * Declares typed handles to the offline incomplete capture image layout: labels and icons for
 * latitude, longitude and accuracy, a status spinner in its own row, a capture image, submit and
 * draft texts, header controls, and an included button layout. The static inflate overloads
 * inflate activity_offline_incomplete_capture_image through inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The forms without a component use
 * DataBindingUtil's default. The final fields are filled once by a subclass through the protected
 * constructor.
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

public abstract class ActivityOfflineIncompleteCaptureImageBinding extends ViewDataBinding {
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
   * The included button layout is held as its own binding object, not as a view; its views are
   * reached through that binding.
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
   * Stores each argument unchanged. Subclasses must follow this parameter order, which lists the
   * image views first, then the included binding, the status row and spinner, and then the text
   * views.
   */
  protected ActivityOfflineIncompleteCaptureImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccuracy, ImageView ivBackToLanding, ImageView ivCaptureImg,
      ImageView ivLatitude, ImageView ivLongitude, ImageView logoutIv,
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

  @NonNull
  public static ActivityOfflineIncompleteCaptureImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineIncompleteCaptureImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and builds the binding class registered for its id.
    return ViewDataBinding.<ActivityOfflineIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_offline_incomplete_capture_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineIncompleteCaptureImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the top view gets no parent-dependent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineIncompleteCaptureImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result is a detached tree that the caller must add itself.
    return ViewDataBinding.<ActivityOfflineIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_offline_incomplete_capture_image, null, false, component);
  }

  public static ActivityOfflineIncompleteCaptureImageBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineIncompleteCaptureImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the id selects the matching
    // binding class.
    return (ActivityOfflineIncompleteCaptureImageBinding)bind(component, view, R.layout.activity_offline_incomplete_capture_image);
  }
}
