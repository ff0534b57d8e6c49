/*
 * Holds typed references to the views of the agj_geo_tag_beneficiary_list layout. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The inflate and bind overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to their deprecated twins. Those twins pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass supplies every
 * view through the protected constructor, and because the fields are final they are set there once
 * and never reassigned.
 */
package fenrodor.bharatnet.panchayatDept.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenrodor.bharatnet.panchayatDept.R;

public abstract class AgjGeoTagBeneficiaryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final CardView listCard;

  @NonNull
  public final RelativeLayout rlFinYr;

  @NonNull
  public final RelativeLayout rlScheme;

  @NonNull
  public final TextView tvFatherOrHusbandName;

  @NonNull
  public final TextView tvFinYr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegdNo;

  @NonNull
  public final TextView tvScheme;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must
   * match each argument to its parameter by name. The subclass passes 0 for _localFieldCount
   * because this layout observes no fields.
   */
  protected AgjGeoTagBeneficiaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivCamera, CardView listCard, RelativeLayout rlFinYr,
      RelativeLayout rlScheme, TextView tvFatherOrHusbandName, TextView tvFinYr, TextView tvName,
      TextView tvRegdNo, TextView tvScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.listCard = listCard;
    this.rlFinYr = rlFinYr;
    this.rlScheme = rlScheme;
    this.tvFatherOrHusbandName = tvFatherOrHusbandName;
    this.tvFinYr = tvFinYr;
    this.tvName = tvName;
    this.tvRegdNo = tvRegdNo;
    this.tvScheme = tvScheme;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout params and the caller
   * adds the view itself. With true, the inflated card is added to root at once.
   */
  @NonNull
  public static AgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what inflateInternal builds; the type argument only fixes the static
    // return type.
    return ViewDataBinding.<AgjGeoTagBeneficiaryListBinding>inflateInternal(inflater, R.layout.agj_geo_tag_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static AgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AgjGeoTagBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is detached and the card's own layout params are
    // not resolved against a container until the caller adds getRoot() somewhere.
    return ViewDataBinding.<AgjGeoTagBeneficiaryListBinding>inflateInternal(inflater, R.layout.agj_geo_tag_beneficiary_list, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from agj_geo_tag_beneficiary_list, not a child inside
   * it.
   */
  public static AgjGeoTagBeneficiaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AgjGeoTagBeneficiaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from this layout, since the layout id passed here selects
    // the binding that bind produces.
    return (AgjGeoTagBeneficiaryListBinding)bind(component, view, R.layout.agj_geo_tag_beneficiary_list);
  }
}
