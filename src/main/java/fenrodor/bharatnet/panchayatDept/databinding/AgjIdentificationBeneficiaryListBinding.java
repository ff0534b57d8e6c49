/*
 * Gives typed access to the views of the agj_identification_beneficiary_list layout, eighteen in
 * all counting the root card. It also provides static factories that inflate that layout or wrap a
 * view already built from it. Each factory without a component argument supplies DataBindingUtil's
 * default component and forwards to its deprecated overload. That overload hands the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass fills every field once
 * through the protected constructor, and the final fields let callers read views but not replace
 * them.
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

public abstract class AgjIdentificationBeneficiaryListBinding extends ViewDataBinding {
  @NonNull
  public final CardView listCard;

  @NonNull
  public final RelativeLayout rlFinYr;

  @NonNull
  public final RelativeLayout rlHouseStatus;

  @NonNull
  public final RelativeLayout rlMobileNo;

  @NonNull
  public final RelativeLayout rlPanchayat;

  @NonNull
  public final RelativeLayout rlVillage;

  @NonNull
  public final TextView tvCalamityType;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEligible;

  @NonNull
  public final TextView tvFatherOrHusbandName;

  @NonNull
  public final TextView tvFinYr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotEligible;

  @NonNull
  public final TextView tvPanchayat;

  @NonNull
  public final TextView tvRegdNo;

  @NonNull
  public final TextView tvVillage;

  /**
   * The eighteen view parameters follow alphabetical order of field name, with listCard first and
   * tvVillage last. A subclass must pass each array slot to the matching parameter. Where two
   * neighbours share a type, such as the many TextViews, a swapped argument would silently put the
   * wrong view in a field rather than fail.
   */
  protected AgjIdentificationBeneficiaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView listCard, RelativeLayout rlFinYr, RelativeLayout rlHouseStatus,
      RelativeLayout rlMobileNo, RelativeLayout rlPanchayat, RelativeLayout rlVillage,
      TextView tvCalamityType, TextView tvCategory, TextView tvDelete, TextView tvEdit,
      TextView tvEligible, TextView tvFatherOrHusbandName, TextView tvFinYr, TextView tvName,
      TextView tvNotEligible, TextView tvPanchayat, TextView tvRegdNo, TextView tvVillage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCard = listCard;
    this.rlFinYr = rlFinYr;
    this.rlHouseStatus = rlHouseStatus;
    this.rlMobileNo = rlMobileNo;
    this.rlPanchayat = rlPanchayat;
    this.rlVillage = rlVillage;
    this.tvCalamityType = tvCalamityType;
    this.tvCategory = tvCategory;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEligible = tvEligible;
    this.tvFatherOrHusbandName = tvFatherOrHusbandName;
    this.tvFinYr = tvFinYr;
    this.tvName = tvName;
    this.tvNotEligible = tvNotEligible;
    this.tvPanchayat = tvPanchayat;
    this.tvRegdNo = tvRegdNo;
    this.tvVillage = tvVillage;
  }

  @NonNull
  public static AgjIdentificationBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false with a non-null root lets root supply layout params without adding the card. A
    // container such as a RecyclerView then adds the item itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AgjIdentificationBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding from the layout id; the type argument only types the
    // result.
    return ViewDataBinding.<AgjIdentificationBeneficiaryListBinding>inflateInternal(inflater, R.layout.agj_identification_beneficiary_list, root, attachToRoot, component);
  }

  @NonNull
  public static AgjIdentificationBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the call above but with no parent at all, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static AgjIdentificationBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the card comes back detached. Its layout_ attributes
    // are not resolved until the caller attaches getRoot() to a parent.
    return ViewDataBinding.<AgjIdentificationBeneficiaryListBinding>inflateInternal(inflater, R.layout.agj_identification_beneficiary_list, null, false, component);
  }

  public static AgjIdentificationBeneficiaryListBinding bind(@NonNull View view) {
    // view must be the root view inflated from agj_identification_beneficiary_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AgjIdentificationBeneficiaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, whose id is passed to select
    // the binding.
    return (AgjIdentificationBeneficiaryListBinding)bind(component, view, R.layout.agj_identification_beneficiary_list);
  }
}
