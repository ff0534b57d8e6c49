/*
 * Describes the views of the incentive_beneficiary_list layout as public final fields: a CardView
 * at the root, a set of TextViews, RelativeLayouts whose names share a suffix with a TextView, and
 * one ImageView. Callers get an instance only through the static inflate and bind factories, which
 * default the binding component and pass the layout id to ViewDataBinding. The concrete subclass
 * supplies every view through the protected constructor.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class IncentiveBeneficiaryListBinding extends ViewDataBinding {
  /**
   * Typed as TextView despite its iv prefix, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final ImageView ivEditMob;

  /**
   * Holds the layout's root: the subclass takes it from slot 0 of its mapped views, so listCard
   * and getRoot() refer to the same view.
   */
  @NonNull
  public final CardView listCard;

  @NonNull
  public final RelativeLayout rlCapturedate;

  @NonNull
  public final RelativeLayout rlFinYr;

  @NonNull
  public final RelativeLayout rlHouseStatus;

  @NonNull
  public final RelativeLayout rlMobileNo;

  @NonNull
  public final RelativeLayout rlScheme;

  @NonNull
  public final TextView tvCapturedate;

  @NonNull
  public final TextView tvFatherOrHusbandName;

  @NonNull
  public final TextView tvFinYr;

  @NonNull
  public final TextView tvHouseStatus;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegdNo;

  @NonNull
  public final TextView tvScheme;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so the
   * subclass must pass views in exactly this sequence. Swapping two same-typed arguments would
   * still compile and bind the wrong view.
   */
  protected IncentiveBeneficiaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivCamera, ImageView ivEditMob, CardView listCard,
      RelativeLayout rlCapturedate, RelativeLayout rlFinYr, RelativeLayout rlHouseStatus,
      RelativeLayout rlMobileNo, RelativeLayout rlScheme, TextView tvCapturedate,
      TextView tvFatherOrHusbandName, TextView tvFinYr, TextView tvHouseStatus,
      TextView tvMobileNo, TextView tvName, TextView tvRegdNo, TextView tvScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivEditMob = ivEditMob;
    this.listCard = listCard;
    this.rlCapturedate = rlCapturedate;
    this.rlFinYr = rlFinYr;
    this.rlHouseStatus = rlHouseStatus;
    this.rlMobileNo = rlMobileNo;
    this.rlScheme = rlScheme;
    this.tvCapturedate = tvCapturedate;
    this.tvFatherOrHusbandName = tvFatherOrHusbandName;
    this.tvFinYr = tvFinYr;
    this.tvHouseStatus = tvHouseStatus;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRegdNo = tvRegdNo;
    this.tvScheme = tvScheme;
  }

  @NonNull
  public static IncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and, through the library, the concrete binding
    // returned.
    return ViewDataBinding.<IncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.incentive_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentiveBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncentiveBeneficiaryListBinding>inflateInternal(inflater, R.layout.incentive_beneficiary_list, null, false, component);
  }

  @NonNull
  public static IncentiveBeneficiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncentiveBeneficiaryListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an incentive_beneficiary_list tree, since the lookup is keyed by
    // that layout id.
    return (IncentiveBeneficiaryListBinding)bind(component, view, R.layout.incentive_beneficiary_list);
  }
}
