/*
 * Declares the typed view references for the geo-tag image capture layout. These are an included
 * binding plus image, text and spinner views named for capture, latitude, longitude, accuracy,
 * status, draft and submit. Every inflate and bind call is routed to ViewDataBinding with this
 * layout id, which supplies the concrete implementation. The overloads without a component use
 * DataBindingUtil's default one. Fields are set once in the protected constructor.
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
 * A view Binding object class corresponding to activity_agj_geo_tag_capture_image.xml.
 */
@SuppressWarnings("unused")
public abstract class ActivityAgjGeoTagCaptureImageBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, not a plain view; its children are reached through it.
   */
  @NonNull
  public final CommonYellowOverlapBtnBinding incompleteCaptureLayout;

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

  /**
   * Only a subclass can call this; _bindingComponent and _localFieldCount go to the base class
   * untouched, and every view argument is stored as given.
   */
  protected ActivityAgjGeoTagCaptureImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonYellowOverlapBtnBinding incompleteCaptureLayout,
      ImageView ivAccuracy, ImageView ivBackToLanding, ImageView ivCaptureImg,
      ImageView ivLatitude, ImageView ivLongitude, ImageView logoutIv, RelativeLayout rlStatus,
      Spinner spnStatus, TextView tvAccu, TextView tvAccuracy, TextView tvDraft, TextView tvLati,
      TextView tvLatitude, TextView tvLong, TextView tvLongitude, TextView tvStatus,
      TextView tvSubmit) {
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
  public static ActivityAgjGeoTagCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so with true the inflater adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjGeoTagCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the data-binding library
    // creates for it, typed through the type argument.
    return ViewDataBinding.<ActivityAgjGeoTagCaptureImageBinding>inflateInternal(inflater, R.layout.activity_agj_geo_tag_capture_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgjGeoTagCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgjGeoTagCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, as for a standalone view tree.
    return ViewDataBinding.<ActivityAgjGeoTagCaptureImageBinding>inflateInternal(inflater, R.layout.activity_agj_geo_tag_capture_image, null, false, component);
  }

  public static ActivityAgjGeoTagCaptureImageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgjGeoTagCaptureImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (ActivityAgjGeoTagCaptureImageBinding)bind(component, view, R.layout.activity_agj_geo_tag_capture_image);
  }
}
