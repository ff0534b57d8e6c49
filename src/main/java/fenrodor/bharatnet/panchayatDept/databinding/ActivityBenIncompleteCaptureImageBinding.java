/*
 * Exposes the views of activity_ben_incomplete_capture_image as public final fields and gives
 * static inflate and bind entry points for that layout. Two fields, benIncompleteCaptureLayout and
 * odishaLogoFrame, hold bindings of included layouts rather than views, so their inner views are
 * reached through those bindings. The protected constructor only stores what a subclass such as
 * ActivityBenIncompleteCaptureImageBindingImpl has located. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-taking ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ben_incomplete_capture_image.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class ActivityBenIncompleteCaptureImageBinding extends ViewDataBinding {
  /**
   * Binding of the included common_yellow_overlap_btn layout.
   * ActivityBenIncompleteCaptureImageBindingImpl observes it as local field 0, forwards
   * invalidation and lifecycle owner to it, and runs its bindings first.
   */
  @NonNull
  public final CommonYellowOverlapBtnBinding benIncompleteCaptureLayout;

  @NonNull
  public final ImageView ivAccuracy;

  @NonNull
  public final ImageView ivBackToLanding;

  @NonNull
  public final ImageView ivCaptureImg;

  @NonNull
  public final ImageView ivEditMob;

  @NonNull
  public final ImageView ivLatitude;

  @NonNull
  public final ImageView ivLongitude;

  /**
   * A CardView from androidx.cardview, so the layout depends on that library being present.
   */
  @NonNull
  public final CardView listCard;

  @NonNull
  public final ImageView logoutIv;

  /**
   * Binding of the included bottom_odisha_text_logo layout.
   * ActivityBenIncompleteCaptureImageBindingImpl observes it as local field 1 and runs its
   * bindings after the button binding.
   */
  @NonNull
  public final BottomOdishaTextLogoBinding odishaLogoFrame;

  @NonNull
  public final RelativeLayout rlHouseStatus;

  @NonNull
  public final RelativeLayout rlMobileNo;

  @NonNull
  public final RelativeLayout rlScheme;

  @NonNull
  public final RelativeLayout rlStatus;

  /**
   * This binding gives the Spinner no adapter or selection, so the code that owns the binding must
   * supply them.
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
  public final TextView tvFatherOrHusbandName;

  @NonNull
  public final TextView tvHouseStatus;

  @NonNull
  public final TextView tvLati;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegdNo;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters are in field order, and the subclass must pass views in exactly this order.
   * Swapping two of the same type, such as tvLati and tvLatitude, would still compile but attach
   * each field to the other view.
   */
  protected ActivityBenIncompleteCaptureImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonYellowOverlapBtnBinding benIncompleteCaptureLayout,
      ImageView ivAccuracy, ImageView ivBackToLanding, ImageView ivCaptureImg, ImageView ivEditMob,
      ImageView ivLatitude, ImageView ivLongitude, CardView listCard, ImageView logoutIv,
      BottomOdishaTextLogoBinding odishaLogoFrame, RelativeLayout rlHouseStatus,
      RelativeLayout rlMobileNo, RelativeLayout rlScheme, RelativeLayout rlStatus, Spinner spnStatus,
      TextView tvAccu, TextView tvAccuracy, TextView tvDraft, TextView tvFatherOrHusbandName,
      TextView tvHouseStatus, TextView tvLati, TextView tvLatitude, TextView tvLong,
      TextView tvLongitude, TextView tvMobileNo, TextView tvName, TextView tvRegdNo,
      TextView tvScheme, TextView tvStatus, TextView tvSubmit) {
    // ActivityBenIncompleteCaptureImageBindingImpl passes 2 here, one for each included binding it
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.benIncompleteCaptureLayout = benIncompleteCaptureLayout;
    this.ivAccuracy = ivAccuracy;
    this.ivBackToLanding = ivBackToLanding;
    this.ivCaptureImg = ivCaptureImg;
    this.ivEditMob = ivEditMob;
    this.ivLatitude = ivLatitude;
    this.ivLongitude = ivLongitude;
    this.listCard = listCard;
    this.logoutIv = logoutIv;
    this.odishaLogoFrame = odishaLogoFrame;
    this.rlHouseStatus = rlHouseStatus;
    this.rlMobileNo = rlMobileNo;
    this.rlScheme = rlScheme;
    this.rlStatus = rlStatus;
    this.spnStatus = spnStatus;
    this.tvAccu = tvAccu;
    this.tvAccuracy = tvAccuracy;
    this.tvDraft = tvDraft;
    this.tvFatherOrHusbandName = tvFatherOrHusbandName;
    this.tvHouseStatus = tvHouseStatus;
    this.tvLati = tvLati;
    this.tvLatitude = tvLatitude;
    this.tvLong = tvLong;
    this.tvLongitude = tvLongitude;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRegdNo = tvRegdNo;
    this.tvScheme = tvScheme;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityBenIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    // When root is non-null and attachToRoot is true, the layout is also added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ben_incomplete_capture_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBenIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding type is only ever paired with
    // activity_ben_incomplete_capture_image.
    return ViewDataBinding.<ActivityBenIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_ben_incomplete_capture_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBenIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ parameters have no parent to resolve against
    // and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ben_incomplete_capture_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBenIncompleteCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBenIncompleteCaptureImageBinding>inflateInternal(inflater, R.layout.activity_ben_incomplete_capture_image, null, false, component);
  }

  public static ActivityBenIncompleteCaptureImageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_ben_incomplete_capture_image, because the
    // binding found for that layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBenIncompleteCaptureImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view was inflated from a different layout, the cast here fails.
    return (ActivityBenIncompleteCaptureImageBinding)bind(component, view, R.layout.activity_ben_incomplete_capture_image);
  }
}
